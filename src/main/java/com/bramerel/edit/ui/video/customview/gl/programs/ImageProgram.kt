/*
 * Drives a GL shader program that draws a transition from a "from" image slide to a "to" image
 * slide. onCreatProgram compiles and links the shaders through ShaderHelper and caches every
 * uniform and attribute location in the fields. On each frame, setUniforms uses those cached
 * locations to upload the matrix, the progress values and each slide's scale, flip, filter mode
 * and background, and binds the textures to units 0 to 7. The order of calls is onCreatProgram
 * once, with a GL context current, then useProgram before each setUniforms, because glUniform
 * calls write only to the program that is currently in use.
 */
package com.bramerel.edit.ui.video.customview.gl.programs

import android.graphics.Color
import android.opengl.GLES20.*
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.customview.gl.utils.ShaderHelper

class ImageProgram {
    /**
     * GL program object id. It stays 0 until onCreatProgram runs, and every location below is
     * looked up against it.
     */
    var program = 0
    var uMatrixHandle = 0
    var uTextureFromHandle = 0
    var uTextureToHandle = 0
    var uTextureFilterForThemeVintage = 0
    var uTextureFilterFromHandle = 0
    var uTextureFilterToHandle = 0
    var uTransactionTextureHandle = 0
    var uTextureBlurFrom = 0
    var uTextureBlurTo = 0

    var u_ProgressHandle = 0
    var u_ProgressRealTimeHandle = 0
    var u_ProgressBeforeHandle = 0
    var u_ModeTransitionHandle = 0
    var u_ModeFilterFromHandle = 0
    var u_ModeFilterToHandle = 0

    var u_ScaleXToHandle = 0
    var u_ScaleYToHandle = 0
    var u_ScaleToHandle = 0
    var u_BlurFromHandle = 0
    var u_BackgroundFromHandle = 0
    var u_BlurToHandle = 0
    var u_BackgroundToHandle = 0

    var u_ScaleXFromHandle = 0
    var u_ScaleYFromHandle = 0
    var u_ScaleFromHandle = 0
    /**
     * Holds the location of the a_texCoord attribute, not a vertex position. The position
     * attribute's location is in aPositionHandle.
     */
    var aVertexHandle = 0
    var aPositionHandle = 0
    /**
     * The flip locations are private because only setUniforms writes these uniforms.
     */
    private var u_FlipFromHandle = 0
    private var u_FlipToHandle = 0
    private var u_FlipVerticalFromHandle = 0
    private var u_FlipVerticalToHandle = 0

    var u_BcsFromHandle = 0

    /**
     * These strings must match the identifiers in the GLSL source exactly. A misspelled or unused
     * name resolves to location -1, and GL silently ignores uniform writes to -1.
     */
    val U_MATRIX = "u_Matrix"
    val A_POSITION = "a_Position"
    val U_TEXTURE_FROM = "u_textureFrom"
    val U_TEXTURE_TO = "u_textureTo"
    val U_TEXTURE_FILTER_FROM = "u_textureFilterFrom"
    val U_TEXTURE_FILTER_FOR_THEME_VINTAGE = "u_textureFilterForThemeVintage"
    val U_TEXTURE_FILTER_TO = "u_textureFilterTo"
    val U_TEXTURE_BLUR_FROM = "u_textureBlurFrom"
    val U_TEXTURE_BLUR_TO = "u_textureBlurTo"
    val U_TRANSACTION_TEXTURE = "u_textureTransition"
    val U_PROGRESS = "u_Progress"
    val U_PROGRESS_REAL_TIME = "u_progressRealTime"
    val U_PROGRESS_BEFORE = "u_progressBefore"
    val U_MODE_TRANSITION = "u_ModeTransition"
    val U_MODE_FILTER_FROM = "u_ModeFilterFrom"
    val U_MODE_FILTER_TO = "u_ModeFilterTo"
    val U_SCALEX_TO = "u_ScaleXTo"
    val U_SCALEY_TO = "u_ScaleYTo"
    val U_SCALE_TO = "u_ScaleTo"
    val U_SCALEX_FROM = "u_ScaleXFrom"
    val U_SCALEY_FROM = "u_ScaleYFrom"
    val U_SCALE_FROM = "u_ScaleFrom"
    val U_BLUR_FROM = "u_BlurFrom"
    val U_BACKGROUND_FROM = "u_BackgroundFrom"
    val U_BLUR_TO = "u_BlurTo"
    val U_BACKGROUND_TO = "u_BackgroundTo"
    val U_FLIP_FROM = "u_FlipFrom"
    val U_FLIP_TO = "u_FlipTo"
    val U_FLIP_VERTICAL_FROM = "u_FlipVerticalFrom"
    val U_FLIP_VERTICAL_TO = "u_FlipVerticalTo"
    val U_BCS_FROM = "u_bcsFrom"
    val A_TEXCOORD = "a_texCoord"

    /**
     * Must run on the GL thread with a current context. It also replaces program, but it does not
     * delete any program created earlier.
     */
    fun onCreatProgram(vertex: String, fragment: String) {
        program = ShaderHelper.creatProgram(vertex, fragment)
        uMatrixHandle = glGetUniformLocation(program, U_MATRIX)
        uTextureFromHandle = glGetUniformLocation(program, U_TEXTURE_FROM)
        uTextureToHandle = glGetUniformLocation(program, U_TEXTURE_TO)
        uTextureFilterForThemeVintage =
            glGetUniformLocation(program, U_TEXTURE_FILTER_FOR_THEME_VINTAGE)
        uTextureFilterFromHandle = glGetUniformLocation(program, U_TEXTURE_FILTER_FROM)
        uTextureFilterToHandle = glGetUniformLocation(program, U_TEXTURE_FILTER_TO)
        uTransactionTextureHandle = glGetUniformLocation(program, U_TRANSACTION_TEXTURE)
        uTextureBlurFrom = glGetUniformLocation(program, U_TEXTURE_BLUR_FROM)
        uTextureBlurTo = glGetUniformLocation(program, U_TEXTURE_BLUR_TO)
        u_ProgressHandle = glGetUniformLocation(program, U_PROGRESS)
        u_ProgressRealTimeHandle = glGetUniformLocation(program, U_PROGRESS_REAL_TIME)
        u_ProgressBeforeHandle = glGetUniformLocation(program, U_PROGRESS_BEFORE)
        u_ModeTransitionHandle = glGetUniformLocation(program, U_MODE_TRANSITION)
        u_ModeFilterFromHandle = glGetUniformLocation(program, U_MODE_FILTER_FROM)
        u_ModeFilterToHandle = glGetUniformLocation(program, U_MODE_FILTER_TO)
        u_ScaleXToHandle = glGetUniformLocation(program, U_SCALEX_TO)
        u_ScaleYToHandle = glGetUniformLocation(program, U_SCALEY_TO)
        u_ScaleToHandle = glGetUniformLocation(program, U_SCALE_TO)
        u_BlurFromHandle = glGetUniformLocation(program, U_BLUR_FROM)
        u_BackgroundFromHandle = glGetUniformLocation(program, U_BACKGROUND_FROM)
        u_BlurToHandle = glGetUniformLocation(program, U_BLUR_TO)
        u_BackgroundToHandle = glGetUniformLocation(program, U_BACKGROUND_TO)
        u_ScaleXFromHandle = glGetUniformLocation(program, U_SCALEX_FROM)
        u_ScaleYFromHandle = glGetUniformLocation(program, U_SCALEY_FROM)
        u_ScaleFromHandle = glGetUniformLocation(program, U_SCALE_FROM)
        u_BcsFromHandle = glGetUniformLocation(program, U_BCS_FROM)
        // Attributes use glGetAttribLocation rather than the uniform lookup, and the result is -1
        // if the shader drops the input.
        aVertexHandle = glGetAttribLocation(program, A_TEXCOORD)
        aPositionHandle = glGetAttribLocation(program, A_POSITION)
        u_FlipFromHandle = glGetUniformLocation(program, U_FLIP_FROM)
        u_FlipToHandle = glGetUniformLocation(program, U_FLIP_TO)
        u_FlipVerticalFromHandle = glGetUniformLocation(program, U_FLIP_VERTICAL_FROM)
        u_FlipVerticalToHandle = glGetUniformLocation(program, U_FLIP_VERTICAL_TO)
    }

    /**
     * A non-null colorPair.second overrides the slide's own settings and forces blur off. For
     * example, Color.RED (0xFFFF0000) uploads a background of (1, 0, 0, 1). With no override, the
     * slide chooses between blur and its solid color. The alpha is always written as 1, whatever
     * the source alpha is.
     */
    private fun setBackgroundFrom(imageSlideObj: ImageSlideObj, colorPair: Pair<Int?, Int?>?) {
        if (colorPair?.second != null) {
            glUniform1i(u_BlurFromHandle, 0)
            colorPair.second?.let {
                glUniform4f(
                    u_BackgroundFromHandle,
                    Color.red(it) / 255f,
                    Color.green(it) / 255f,
                    Color.blue(it) / 255f,
                    1f
                )
            }
        } else {
            // When blur is on, the background uniform is not written and keeps whatever value was
            // last uploaded to this program.
            if (imageSlideObj.isBlur) {
                glUniform1i(u_BlurFromHandle, 1)
            } else {
                glUniform1i(u_BlurFromHandle, 0)
                glUniform4f(
                    u_BackgroundFromHandle,
                    Color.red(imageSlideObj.color) / 255f,
                    Color.green(imageSlideObj.color) / 255f,
                    Color.blue(imageSlideObj.color) / 255f,
                    1f
                )
            }
        }
    }

    /**
     * Same as the "from" case but without an override color, so the "to" slide always uses its own
     * blur flag or color.
     */
    private fun setBackgroundTo(imageSlideObj: ImageSlideObj) {
        if (imageSlideObj.isBlur) {
            glUniform1i(u_BlurToHandle, 1)
        } else {
            glUniform1i(u_BlurToHandle, 0)
            glUniform4f(
                u_BackgroundToHandle,
                Color.red(imageSlideObj.color) / 255f,
                Color.green(imageSlideObj.color) / 255f,
                Color.blue(imageSlideObj.color) / 255f,
                1f
            )
        }
    }

    /**
     * Sampler units are fixed as follows: 0 from, 1 to, 2 transition, 3 from-filter, 4 to-filter,
     * 5 vintage, 6 from-blur, 7 to-blur. The shader's sampler uniforms receive these unit indices,
     * not texture ids.
     */
    fun setUniforms(
        matrix: FloatArray,
        textureFromId: Int,
        textureBlurFromId: Int,
        from: ImageSlideObj,
        textureToId: Int,
        textureBlurToId: Int,
        to: ImageSlideObj,
        progress: Float,
        progressBefore: Float,
        progressRealTime: Float,
        textureVintageId: Int?,
        pair: Pair<Int?, Int?>?
    ) {
        glUniformMatrix4fv(uMatrixHandle, 1, false, matrix, 0)

        // glActiveTexture must come before glBindTexture, so that the bind lands on the unit that
        // the sampler uniform points at.
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, textureFromId)
        glUniform1i(uTextureFromHandle, 0)
        glUniform1i(u_ModeFilterFromHandle, from.modeFilter)
        glUniform1f(u_ScaleXFromHandle, from.scaleX)
        glUniform1f(u_ScaleYFromHandle, from.scaleY)

        setBackgroundFrom(from, pair)

        // The flip values are uploaded as floats, so the shader declares them as float uniforms.
        glUniform1f(u_FlipFromHandle, from.flipHorizontal)
        glUniform1f(u_FlipVerticalFromHandle, from.flipVertical)
        glUniform1f(u_ScaleFromHandle, from.scale)

        glActiveTexture(GL_TEXTURE1)
        glBindTexture(GL_TEXTURE_2D, textureToId)
        glUniform1i(uTextureToHandle, 1)
        // The three progress values describe the whole transition, not the "to" slide, even though
        // they are set in this block.
        glUniform1f(u_ProgressHandle, progress)
        glUniform1f(u_ProgressBeforeHandle, progressBefore)
        glUniform1f(u_ProgressRealTimeHandle, progressRealTime)
        glUniform1i(u_ModeFilterToHandle, to.modeFilter)
        glUniform1f(u_ScaleXToHandle, to.scaleX)
        glUniform1f(u_ScaleYToHandle, to.scaleY)

        setBackgroundTo(to)

        glUniform1f(u_FlipToHandle, to.flipHorizontal)
        glUniform1f(u_FlipVerticalToHandle, to.flipVertical)
        glUniform1f(u_ScaleToHandle, to.scale)

        // The transition texture comes only from the "from" slide. The "to" slide's
        // textureTransitionId is not used here.
        glActiveTexture(GL_TEXTURE2)
        glBindTexture(GL_TEXTURE_2D, from.textureTransitionId)
        glUniform1i(uTransactionTextureHandle, 2)


        glActiveTexture(GL_TEXTURE3)
        glBindTexture(GL_TEXTURE_2D, from.textureFilterId)
        glUniform1i(uTextureFilterFromHandle, 3)

        glActiveTexture(GL_TEXTURE4)
        glBindTexture(GL_TEXTURE_2D, to.textureFilterId)
        glUniform1i(uTextureFilterToHandle, 4)

        // Unit 5 is bound only when a vintage texture id is given. Otherwise the unit keeps
        // whatever texture was bound to it last, and the sampler keeps its last uploaded unit.
        textureVintageId?.let {
            glActiveTexture(GL_TEXTURE5)
            glBindTexture(GL_TEXTURE_2D, it)
            glUniform1i(uTextureFilterForThemeVintage, 5)
        }

        glActiveTexture(GL_TEXTURE6)
        glBindTexture(GL_TEXTURE_2D, textureBlurFromId)
        glUniform1i(uTextureBlurFrom, 6)

        glActiveTexture(GL_TEXTURE7)
        glBindTexture(GL_TEXTURE_2D, textureBlurToId)
        glUniform1i(uTextureBlurTo, 7)


        // The transition mode is also taken from the "from" slide only.
        glUniform1i(u_ModeTransitionHandle, from.modeTransition)
        // The shader gets the same three fixed values on every call, whatever the slide.
        glUniform3f(u_BcsFromHandle, 0.15f, 1.2f, 1.2f)
    }

    /**
     * Call this before setUniforms each frame, so that the uniform writes go to this program
     * rather than to one used earlier.
     */
    fun useProgram() {
        glUseProgram(program)
    }
}
