/*
 * Draws an external OES texture as a full-screen quad. draw multiplies projection by view, binds
 * the given program, and feeds one interleaved vertex buffer to the position and
 * texture-coordinate attributes. It then binds the texture to unit 0 and draws a four-vertex
 * triangle strip. A GL context must be current, and the locations come from OESVideoProgram.
 */
package com.bramerel.edit.ui.video.customview.gl.renders

import android.opengl.GLES11Ext
import android.opengl.GLES20.*
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class OESVideoDrawer {

    /**
     * V is 1 at the bottom and 0 at the top, opposite to Y; the order BL, BR, TL, TR makes a strip
     * of two triangles.
     */
    private val vertexData = floatArrayOf(
        // X, Y, U, V
        -1f, -1f, 0f, 1f,  // Bottom Left
        1f, -1f, 1f, 1f,  // Bottom Right
        -1f, 1f, 0f, 0f,  // Top Left
        1f, 1f, 1f, 0f  // Top Right
    )

    /**
     * Direct buffer in native byte order, 4 bytes per float, so GL can read the floats from client
     * memory.
     */
    private val vertexBuffer: FloatBuffer = ByteBuffer
        .allocateDirect(vertexData.size * 4)
        .order(ByteOrder.nativeOrder())
        .asFloatBuffer()
        .apply {
            put(vertexData)
            position(0)
        }

    fun draw(
        textureId: Int,
        program: OESVideoProgram,
        projectionMatrix: FloatArray,
        viewMatrix: FloatArray
    ) {

        val finalMatrix = FloatArray(16)
        // multiplyMM computes lhs times rhs, so this gives projection * view.
        Matrix.multiplyMM(finalMatrix, 0, projectionMatrix, 0, viewMatrix, 0)

        glUseProgram(program.programId)

        glUniformMatrix4fv(program.uMatrixLocation, 1, false, finalMatrix, 0)

        glEnableVertexAttribArray(program.aPositionLocation)
        vertexBuffer.position(0)
        glVertexAttribPointer(program.aPositionLocation, 2, GL_FLOAT, false, 4 * 4, vertexBuffer)

        glEnableVertexAttribArray(program.aTexCoordLocation)
        // Starts 2 floats into each 16-byte stride, because U,V follow X,Y; the position attribute
        // above read from offset 0.
        vertexBuffer.position(2)
        glVertexAttribPointer(program.aTexCoordLocation, 2, GL_FLOAT, false, 4 * 4, vertexBuffer)

        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
        glUniform1i(program.uTextureLocation, 0)

        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4)

        glDisableVertexAttribArray(program.aPositionLocation)
        glDisableVertexAttribArray(program.aTexCoordLocation)
    }
}
