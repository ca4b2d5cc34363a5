/*
 * Draws a textured quad at a title position for a TitleProgram, using four interleaved vertices of
 * position (x, y, z=0) plus texture coordinate. These are drawn as two indexed triangles from a
 * client-side index buffer. bindData must precede draw so the attributes point into this object's
 * vertex buffer.
 */
package com.bramerel.edit.ui.video.customview.gl.gl

import android.opengl.GLES20
import com.bramerel.edit.model.SubTitleObj
import com.bramerel.edit.ui.video.customview.gl.data.VertexArray
import com.bramerel.edit.ui.video.customview.gl.programs.ShaderProgram
import com.bramerel.edit.ui.video.customview.gl.programs.TitleProgram
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

class TitleGL(
        private var subPosition: SubTitleObj.Position
) : ObjectGL() {

    private val indicesData = shortArrayOf(0, 1, 2, 0, 2, 3)

    private var verticesData = floatArrayOf(
            subPosition.left, subPosition.top, 0f, 0f, 0f,
            subPosition.left, subPosition.bottom, 0f, 0f, 1f,
            subPosition.right, subPosition.bottom, 0f, 1f, 1f,
            subPosition.right, subPosition.top, 0f, 1f, 0f
    )

    private var vertexArray: VertexArray = VertexArray(verticesData)
    /**
     * Position is rewound to 0 after put, which otherwise leaves it at 6, past the last index that
     * glDrawElements would read.
     */
    private var indexArray: ShortBuffer = ByteBuffer
            .allocateDirect(indicesData.size * Short.SIZE_BYTES)
            .order(ByteOrder.nativeOrder())
            .asShortBuffer()
            .put(indicesData)
            .position(0) as ShortBuffer


    override fun bindData(program: ShaderProgram) {
        // Any program other than TitleProgram fails this cast.
        program as TitleProgram
        vertexArray.setVertexAttribPointer(0, program.aPositionHandle, POSITION_COMPONENT_COUNT, STRIDE)
        vertexArray.setVertexAttribPointer(POSITION_COMPONENT_COUNT, program.aVertexHandle, TEXCOORD_COMPONENT_COUNT, STRIDE)

    }


    override fun draw() {
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indicesData.size, GLES20.GL_UNSIGNED_SHORT, indexArray)
    }

    companion object {
        /**
         * Five floats per vertex give a 20-byte stride; texture coordinates start 3 floats (12
         * bytes) into each vertex.
         */
        const val POSITION_COMPONENT_COUNT = 3
        const val TEXCOORD_COMPONENT_COUNT = 2
        private const val TOTAL_COMPONENT_COUNT = POSITION_COMPONENT_COUNT + TEXCOORD_COMPONENT_COUNT
        const val STRIDE = (POSITION_COMPONENT_COUNT + TEXCOORD_COMPONENT_COUNT) * Float.SIZE_BYTES
    }
}
