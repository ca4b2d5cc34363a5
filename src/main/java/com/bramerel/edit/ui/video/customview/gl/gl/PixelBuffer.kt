/*
 * Renders offscreen into an EGL pbuffer of fixed width and height and reads the result back as a
 * Bitmap. The constructor creates an OpenGL ES 2 context and makes it current on the calling
 * thread. So setRendererOnGL, getBitmap and release must run on that thread, in that order.
 * setRendererOnGL runs the renderer's surface callbacks once; each getBitmap then passes frame
 * values to it, draws one frame and copies the pixels out.
 */
package com.bramerel.edit.ui.video.customview.gl.gl

import android.graphics.Bitmap
import android.opengl.EGL14
import android.opengl.GLSurfaceView
import com.bramerel.edit.ui.video.customview.gl.renders.RenderGL
import java.nio.IntBuffer
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLContext
import javax.microedition.khronos.egl.EGLDisplay
import javax.microedition.khronos.egl.EGLSurface
import javax.microedition.khronos.opengles.GL10

class PixelBuffer(private var width: Int, private var height: Int) {
    var renderer: GLSurfaceView.Renderer? = null
    private lateinit var egl: EGL10
    private lateinit var gl10: GL10
    private lateinit var eglDisplay: EGLDisplay
    private lateinit var eglConfig: EGLConfig
    private var eglConfigs: Array<EGLConfig?>? = null
    private lateinit var eglContext: EGLContext
    private lateinit var eglSurface: EGLSurface
    private var bitmap: Bitmap? = null

    init {
        val version = IntArray(2)
        val contextAttribs = intArrayOf(
                EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
                EGL10.EGL_NONE
        )
        val surfaceAttribs = intArrayOf(
                EGL10.EGL_WIDTH, width,
                EGL10.EGL_HEIGHT, height,
                EGL10.EGL_NONE
        )
        egl = EGLContext.getEGL() as EGL10
        eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY)
        egl.eglInitialize(eglDisplay, version)
        // The config must be chosen before the context and surface, since both are created against
        // it.
        eglConfig = chooseConfig()
        eglContext = egl.eglCreateContext(eglDisplay, eglConfig, EGL10.EGL_NO_CONTEXT, contextAttribs)
        eglSurface = egl.eglCreatePbufferSurface(eglDisplay, eglConfig, surfaceAttribs)
        egl.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, eglContext)
        gl10 = eglContext.gl as GL10
    }

    private fun chooseConfig(): EGLConfig {
        val attributes = intArrayOf(
                EGL10.EGL_DEPTH_SIZE, 0,
                EGL10.EGL_STENCIL_SIZE, 0,
                EGL10.EGL_RED_SIZE, 8,
                EGL10.EGL_GREEN_SIZE, 8,
                EGL10.EGL_BLUE_SIZE, 8,
                EGL10.EGL_ALPHA_SIZE, 8,
                EGL10.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL10.EGL_NONE
        )
        // First call only queries the number of matching configs
        val configCounts = IntArray(1)
        egl.eglChooseConfig(eglDisplay, attributes, null, 0, configCounts)
        val configSize = configCounts[0]
        eglConfigs = arrayOfNulls(configSize)
        egl.eglChooseConfig(eglDisplay, attributes, eglConfigs, configSize, configCounts)
        // Returns the first match; with no match the array is empty and this index throws.
        return eglConfigs!![0]!!
    }

    private fun convertToBitmap() {
        // Each Int holds one RGBA pixel's four bytes, so a 2x2 buffer is 4 ints or 16 bytes, the
        // same size the ARGB_8888 bitmap copies in.
        val pixelBuffer = IntBuffer.allocate(width * height)
        gl10.glReadPixels(0, 0, width, height, GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE, pixelBuffer)
        // A new bitmap is made on every call, so bitmaps returned earlier are not overwritten.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        if (bitmap != null) {
            bitmap?.copyPixelsFromBuffer(pixelBuffer)
        }
    }

    /**
     * Returns null until a renderer is set, and the renderer must be a RenderGL or the casts
     * throw. progress is stored as the renderer's blend opacity.
     */
    fun getBitmap(indexFrame: Int, progress: Float, frameCount: Int): Bitmap? {
        if (renderer == null) {
            return null
        }
        (renderer as RenderGL).frameCount = frameCount
        (renderer as RenderGL).indexFrame = indexFrame
        (renderer as RenderGL).opacityBlend = progress
        renderer?.onDrawFrame(gl10)
        convertToBitmap()

        return bitmap
    }

    /**
     * Unbinds and destroys the context and pbuffer, on the thread that created them.
     */
    fun release() {
        egl.eglMakeCurrent(eglDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT)
        egl.eglDestroySurface(eglDisplay, eglSurface)
        egl.eglDestroyContext(eglDisplay, eglContext)
        egl.eglTerminate(eglDisplay)
    }

    fun setRendererOnGL(renderer: GLSurfaceView.Renderer) {
        this.renderer = renderer
        // The surface callbacks are invoked immediately against the current pbuffer context, sized
        // to the pbuffer.
        this.renderer?.onSurfaceCreated(gl10, eglConfig)
        this.renderer?.onSurfaceChanged(gl10, width, height)
    }
}
