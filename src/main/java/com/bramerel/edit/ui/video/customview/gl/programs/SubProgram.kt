/*
 * Sets the matrix and texture uniforms of a single-texture quad shader and exposes its position
 * and texture-coordinate locations for the caller's vertex arrays; call useProgram first.
 */
package com.bramerel.edit.ui.video.customview.gl.programs

import android.content.Context
import android.opengl.GLES20.*

/**
 * Draws one textured quad (sticker or subtitle bitmap) with an mvp matrix.
 */
class SubProgram(context: Context, vertexShaderRes: Int, fragmentShaderRes: Int) :
    ShaderProgram(context, vertexShaderRes, fragmentShaderRes) {
    private val uMatrixHandle = glGetUniformLocation(program, U_MATRIX)
    private val uTextureHandle = glGetUniformLocation(program, U_TEXTURE)
    val aPositionHandle = glGetAttribLocation(program, A_POSITION)
    // Holds the a_texCoord location.
    val aVertexHandle = glGetAttribLocation(program, A_TEXCOORD)

    fun setUniforms(matrix: FloatArray, textureId: Int) {
        glUniformMatrix4fv(uMatrixHandle, 1, false, matrix, 0)
        // The texture is bound on unit 0, and the sampler is pointed at unit 0.
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureId)
        glUniform1i(uTextureHandle, 0)
    }
}
