/*
 * Reads the two shader sources from raw resources and builds one GL program from them at
 * construction. Subclasses then look up their uniform and attribute locations against that
 * program, and useProgram must be called before drawing or setting uniforms.
 */
package com.bramerel.edit.ui.video.customview.gl.programs

import android.content.Context
import android.opengl.GLES20.glUseProgram
import androidx.annotation.RawRes
import com.bramerel.edit.ui.video.customview.gl.utils.RawReader
import com.bramerel.edit.ui.video.customview.gl.utils.ShaderHelper

/**
 * Base of the programs drawn through ObjectGL: compiles the vertex and fragment raw resources into
 * one program. Must be built on the thread that owns the GL context.
 */
open class ShaderProgram(context: Context, @RawRes vertexShaderRes: Int, @RawRes fragmentShaderRes: Int) {
    /**
     * This is set while the base constructor runs, so it is ready by the time subclass property
     * initializers query locations.
     */
    val program: Int = ShaderHelper.creatProgram(
        RawReader.readTFfromRes(context, vertexShaderRes),
        RawReader.readTFfromRes(context, fragmentShaderRes)
    )

    fun useProgram() {
        glUseProgram(program)
    }

    companion object {
        /**
         * These are shared variable names, and each must match the shader sources exactly.
         */
        const val U_MATRIX = "u_Matrix"
        const val U_TEXTURE = "u_Texture"
        const val A_POSITION = "a_Position"
        const val A_TEXCOORD = "a_texCoord"
    }
}
