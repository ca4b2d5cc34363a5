/*
 * Creates a texture object on the external OES target with linear filtering and edge clamping,
 * then returns its name. The target is left unbound, so later binds on the active unit start
 * clean.
 */
package com.bramerel.edit.ui.video.customview.gl.renders

import android.opengl.GLES11Ext
import android.opengl.GLES20.*

object GLUtils {
    /**
     * A GL_TEXTURE_EXTERNAL_OES texture that a SurfaceTexture can stream video frames into.
     */
    fun createOESTexture(): Int {
        val ids = IntArray(1)
        glGenTextures(1, ids, 0)
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0])
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MIN_FILTER, GL_LINEAR)
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)
        // Unbinding clears the target on the active unit; the parameters stay with the texture
        // object itself.
        glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)
        return ids[0]
    }
}
