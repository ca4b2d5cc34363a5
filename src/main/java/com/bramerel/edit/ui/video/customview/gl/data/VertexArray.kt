/*
 * Wraps vertex floats in a direct, native-ordered FloatBuffer that GL can read from client memory.
 * It points shader attributes into that buffer at a float offset with a byte stride, and
 * overwrites slices of it in place.
 */
package com.bramerel.edit.ui.video.customview.gl.data

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

open class VertexArray {
    lateinit var vertexBuffer: FloatBuffer

    /**
     * Leaves vertexBuffer unset; a subclass must assign it before any other call, or the lateinit
     * access throws.
     */
    constructor()

    constructor(vertexData: FloatArray) {
        vertexBuffer = ByteBuffer
                .allocateDirect(vertexData.size * Float.SIZE_BYTES)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(vertexData)
    }

    fun setVertexAttribPointer(dataOffset: Int, attributeLocation: Int, componentCount: Int, stride: Int) {
        vertexBuffer.position(dataOffset)
        GLES20.glVertexAttribPointer(attributeLocation, componentCount, GLES20.GL_FLOAT, false, stride, vertexBuffer)
        GLES20.glEnableVertexAttribArray(attributeLocation)
        vertexBuffer.position(0)
    }

    fun updateBuffer(vertexData: FloatArray, start: Int, count: Int) {
        vertexBuffer.position(start)
        vertexBuffer.put(vertexData, start, count)
        vertexBuffer.position(0)
    }
}
