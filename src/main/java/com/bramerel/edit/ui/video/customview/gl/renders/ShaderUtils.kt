/*
 * Compiles vertex and fragment shaders and links them into a program, turning each GL failure into
 * a RuntimeException that carries the driver's info log. Callers compile both shaders first, then
 * pass their ids to linkProgram.
 */
package com.bramerel.edit.ui.video.customview.gl.renders

import android.opengl.GLES20.*
import android.util.Log

object ShaderUtils {

    private fun compileShader(type: Int, source: String): Int {
        val shader = glCreateShader(type)

        glShaderSource(shader, source)
        glCompileShader(shader)

        val compileStatus = IntArray(1)
        glGetShaderiv(shader, GL_COMPILE_STATUS, compileStatus, 0)

        // On failure the log and the full source go to logcat, and the shader object is deleted
        // before the throw.
        if (compileStatus[0] == GL_FALSE) {
            val log = glGetShaderInfoLog(shader)
            // Any type other than GL_VERTEX_SHADER is labelled FRAGMENT.
            val shaderType = if (type == GL_VERTEX_SHADER) "VERTEX" else "FRAGMENT"
            Log.e("ShaderUtils", "$shaderType shader compile error:\n$log\nSource:\n$source")
            glDeleteShader(shader)
            throw RuntimeException("$shaderType shader compile error: $log")
        }

        return shader
    }

    fun compileVertexShader(source: String) = compileShader(GL_VERTEX_SHADER, source)
    fun compileFragmentShader(source: String) = compileShader(GL_FRAGMENT_SHADER, source)

    fun linkProgram(vertexShaderId: Int, fragmentShaderId: Int): Int {
        val program = glCreateProgram()
        glAttachShader(program, vertexShaderId)
        glAttachShader(program, fragmentShaderId)
        glLinkProgram(program)

        val linkStatus = IntArray(1)
        glGetProgramiv(program, GL_LINK_STATUS, linkStatus, 0)

        // Only the program is deleted on link failure; the two shader ids passed in stay with the
        // caller.
        if (linkStatus[0] == GL_FALSE) {
            val log = glGetProgramInfoLog(program)
            glDeleteProgram(program)
            throw RuntimeException("Program link error: $log")
        }

        return program
    }
}
