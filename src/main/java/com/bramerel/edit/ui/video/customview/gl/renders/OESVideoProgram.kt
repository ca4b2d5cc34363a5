/*
 * Loads the OES vertex and fragment shader sources from assets and builds a program from them
 * through ShaderUtils. It then records the uniform and attribute locations that OESVideoDrawer
 * reads on each draw. Construct it while a GL context is current; a compile or link error throws
 * from the constructor.
 */
package com.bramerel.edit.ui.video.customview.gl.renders

import android.content.Context
import android.opengl.GLES20.*

class OESVideoProgram(context: Context) {
    val programId: Int
    val uMatrixLocation: Int
    val uTextureLocation: Int
    val aPositionLocation: Int
    val aTexCoordLocation: Int

    init {
        // Load shaders from assets
        val vertexShaderCode = context.assets.open("shaders/oes_vertex.glsl").use {
            it.bufferedReader().readText()
        }
        val fragmentShaderCode = context.assets.open("shaders/oes_fragment.glsl").use {
            it.bufferedReader().readText()
        }

        val vertexShader = ShaderUtils.compileVertexShader(vertexShaderCode)
        val fragmentShader = ShaderUtils.compileFragmentShader(fragmentShaderCode)
        programId = ShaderUtils.linkProgram(vertexShader, fragmentShader)

        // Leaves this program bound once construction finishes.
        glUseProgram(programId)

        uMatrixLocation = glGetUniformLocation(programId, "u_Matrix")
        uTextureLocation = glGetUniformLocation(programId, "u_Texture")
        aPositionLocation = glGetAttribLocation(programId, "a_Position")
        aTexCoordLocation = glGetAttribLocation(programId, "a_TexCoord")
    }
}
