/*
 * Contract for GL objects: bind attributes to a program, then draw.
 */
package com.bramerel.edit.ui.video.customview.gl.gl

import com.bramerel.edit.ui.video.customview.gl.programs.ShaderProgram

abstract class ObjectGL {
    abstract fun bindData(program: ShaderProgram)
    abstract fun draw()
}
