/*
 * Binds the per-frame uniforms of a point-sprite particle shader and exposes its attribute
 * locations so the caller can feed per-particle position, direction, color, time offset and sizes.
 * The program must be in use (useProgram) before setUniforms, because glUniform calls write into
 * the current program.
 */
package com.bramerel.edit.ui.video.customview.gl.programs

import android.content.Context
import android.opengl.GLES20.*
import android.os.SystemClock

/**
 * Heart particles of the LOVE theme, drawn as GL_POINTS. The program keeps its own clock: time
 * runs from the first setUniforms, in real time for preview and one 1/28 s step per call while
 * exporting, so exported frames move at video speed.
 */
class ParticleProgram(context: Context, vertexShaderRes: Int, fragmentShaderRes: Int) :
    ShaderProgram(context, vertexShaderRes, fragmentShaderRes) {
    /**
     * Locations are looked up once here, after the base class has linked program; a name the
     * shader does not use gives -1.
     */
    private val uMatrixHandle = glGetUniformLocation(program, U_MATRIX)
    private val uTextureHandle = glGetUniformLocation(program, U_TEXTURE)
    private val uTimeHandle = glGetUniformLocation(program, U_TIME)
    private val uIsExportHandle = glGetUniformLocation(program, U_IS_EXPORT)

    /**
     * These are public so the drawing code can enable and point its vertex arrays at them; each
     * name must match a vertex-shader attribute.
     */
    val aPositionHandle = glGetAttribLocation(program, A_POSITION)
    val aDirectionHandle = glGetAttribLocation(program, A_DIRECTION)
    val aColorHandle = glGetAttribLocation(program, A_COLOR)
    val aTimeAddHandle = glGetAttribLocation(program, A_TIME_ADD)
    val aSizeHandle = glGetAttribLocation(program, A_SIZE)
    val aSizeStartHandle = glGetAttribLocation(program, A_SIZE_START)

    /**
     * A value of -1 means the preview clock has not started yet; the first preview call latches
     * it.
     */
    private var startTime = -1L
    private var exportFrames = 0

    fun setUniforms(matrix: FloatArray, textureId: Int, isExport: Boolean) {
        val time = if (isExport) {
            // This is a post-increment, so the first exported frame gets time 0 and frame 28 gets
            // 28 / 28 = 1.0 s.
            exportFrames++ / 28f
        } else {
            if (startTime < 0) startTime = SystemClock.uptimeMillis()
            (SystemClock.uptimeMillis() - startTime) / 1000f
        }
        glUniformMatrix4fv(uMatrixHandle, 1, false, matrix, 0)
        glUniform1f(uTimeHandle, time)
        glUniform1i(uIsExportHandle, if (isExport) 1 else 0)
        // The texture goes on unit 0, and the sampler is then told to read unit 0 to match.
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureId)
        glUniform1i(uTextureHandle, 0)
    }

    companion object {
        const val U_TIME = "u_Time"
        const val U_IS_EXPORT = "u_IsExport"
        const val A_DIRECTION = "a_Direction"
        const val A_COLOR = "a_Color"
        const val A_TIME_ADD = "a_TimeAdd"
        const val A_SIZE = "a_Size"
        const val A_SIZE_START = "a_SizeStart"
    }
}
