/*
 * Turns bitmaps or drawable resources into 2D texture names. loadTexture generates a name and
 * hands it to updateTexture, which sets linear filtering and edge clamping, uploads level 0 and
 * unbinds. A result of 0 means no texture was made.
 */
package com.bramerel.edit.ui.video.customview.gl.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20.*
import android.opengl.GLUtils
import androidx.annotation.DrawableRes

/**
 * Uploads bitmaps as GL_TEXTURE_2D textures. Must run on the thread that owns the GL context.
 */
object TextureLoader {
    fun loadTexture(bitmap: Bitmap): Int {
        val ids = IntArray(1)
        glGenTextures(1, ids, 0)
        // 0 is never a valid texture name, so it doubles as the failure value.
        if (ids[0] == 0) return 0
        return updateTexture(bitmap, ids[0])
    }

    fun loadTexture(context: Context, @DrawableRes resId: Int): Int {
        // inScaled = false keeps the image at its stored pixel size instead of scaling it for
        // screen density.
        val options = BitmapFactory.Options().apply { inScaled = false }
        val bitmap = BitmapFactory.decodeResource(context.resources, resId, options) ?: return 0
        val id = loadTexture(bitmap)
        // The upload has copied the pixels into GL, so the decoded bitmap is freed here; callers
        // that pass their own bitmap keep ownership of it.
        bitmap.recycle()
        return id
    }

    fun loadTextures(bitmaps: List<Bitmap>): IntArray {
        // Returns one name per bitmap in the same order, and a failed upload shows up as 0.
        return IntArray(bitmaps.size) { loadTexture(bitmaps[it]) }
    }

    /**
     * Replaces the contents of textureId with bitmap and returns the same id.
     */
    fun updateTexture(bitmap: Bitmap, textureId: Int): Int {
        glBindTexture(GL_TEXTURE_2D, textureId)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0)
        // Leaves GL_TEXTURE_2D on the active unit unbound.
        glBindTexture(GL_TEXTURE_2D, 0)
        return textureId
    }
}
