/*
 * Compiles a vertex and a fragment shader from source strings and links them into a program in one
 * call, returning the program id; loadShader returns a single compiled shader id.
 */
package com.bramerel.edit.ui.video.customview.gl.utils

import android.opengl.GLES20.*

object ShaderHelper {
    fun creatProgram(vertexShaderSoure: String, fragmentShaderSoure: String): Int {
        val program = glCreateProgram()
        glAttachShader(program, loadShader(GL_VERTEX_SHADER, vertexShaderSoure))
        glAttachShader(program, loadShader(GL_FRAGMENT_SHADER, fragmentShaderSoure))
        glLinkProgram(program)
        return program
    }

    fun loadShader(type: Int, shaderCode: String): Int {
        val shader = glCreateShader(type)
        glShaderSource(shader, shaderCode)
        glCompileShader(shader)
        return shader
    }
}
