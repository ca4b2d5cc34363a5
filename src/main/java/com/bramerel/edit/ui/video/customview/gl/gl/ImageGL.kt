/*
 * Builds and binds the vertex data for one full-view textured quad used by the GL slide renderer.
 * bindData must run after the program is in use and before draw. It reads the surface size from
 * Constants.Value and rebuilds the quad only when the aspect ratio changes; draw then issues one
 * four-vertex strip.
 */
package com.bramerel.edit.ui.video.customview.gl.gl

import android.opengl.GLES20
import com.bramerel.edit.ui.video.customview.gl.data.VertexArray
import com.bramerel.edit.ui.video.customview.gl.programs.ImageProgram
import com.bramerel.edit.ui.video.customview.gl.renders.RenderGL
import com.bramerel.edit.utils.Constants

/**
 * The slide quad: it covers the whole view at z = 0, y in [-MAXCOORY, MAXCOORY] and x in
 * [-MAXCOORX, MAXCOORX] (MAXCOORY × the surface aspect, known once onSurfaceChanged has stored the
 * size in Constants.Value). Texture coordinates run 0..1 over the view; the fragment shader fits
 * the image with the u_Scale uniforms. The view mirrors X, so in preview u runs from +x to -x;
 * export turns the quad 180° and reads rows bottom-up, which mirrors X once more, so there u runs
 * from -x to +x.
 */
class ImageGL(private val isExport: Boolean) {
    private var vertexArray: VertexArray? = null
    /**
     * Starts at 0 with no vertex array, so the first bindData always builds one.
     */
    private var aspect = 0f

    private fun buildVertices(): VertexArray {
        val y = RenderGL.MAXCOORY
        // Example: a 1080×1920 surface gives aspect 0.5625, so x is MAXCOORY × 0.5625.
        val x = y * aspect
        val uLeft = if (isExport) 0f else 1f
        val uRight = 1f - uLeft
        // Each vertex is x, y, z, u, v; v is 0 on the top edge (row 0 of the bitmap).
        return VertexArray(
            floatArrayOf(
                -x, -y, 0f, uLeft, 1f,
                x, -y, 0f, uRight, 1f,
                -x, y, 0f, uLeft, 0f,
                x, y, 0f, uRight, 0f
            )
        )
    }

    fun bindData(program: ImageProgram) {
        val height = Constants.Value.HEIGHT
        // Before the size is known, a square aspect is used.
        val newAspect = if (height > 0) Constants.Value.WIDTH.toFloat() / height else 1f
        if (vertexArray == null || newAspect != aspect) {
            aspect = newAspect
            vertexArray = buildVertices()
        }
        // Positions start at float 0 of each vertex and texture coordinates after the three
        // position floats, both with a 20-byte stride.
        vertexArray?.setVertexAttribPointer(0, program.aPositionHandle, POSITION_COMPONENT_COUNT, STRIDE)
        vertexArray?.setVertexAttribPointer(
            POSITION_COMPONENT_COUNT, program.aVertexHandle, TEXCOORD_COMPONENT_COUNT, STRIDE
        )
    }

    fun draw() {
        // Four vertices in the order bottom-left, bottom-right, top-left, top-right form two
        // triangles covering the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
    }

    companion object {
        const val POSITION_COMPONENT_COUNT = 3
        const val TEXCOORD_COMPONENT_COUNT = 2
        /**
         * Five floats of four bytes each, so 20 bytes per vertex.
         */
        const val STRIDE = (POSITION_COMPONENT_COUNT + TEXCOORD_COMPONENT_COUNT) * Float.SIZE_BYTES
    }
}
