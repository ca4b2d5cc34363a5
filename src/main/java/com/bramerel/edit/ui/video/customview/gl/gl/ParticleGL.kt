/*
 * Keeps up to maxParticle point sprites in one interleaved float array used as a ring buffer.
 * addParticle overwrites the oldest slot and pushes just that slot into the GPU-visible buffer.
 * bindData maps each of the six per-particle fields to a ParticleProgram attribute, and draw
 * issues one point per live particle. bindData must run with a ParticleProgram before draw.
 */
package com.bramerel.edit.ui.video.customview.gl.gl

import android.content.Context
import android.graphics.Color
import android.opengl.GLES20
import com.intuit.sdp.R
import com.bramerel.edit.ui.video.customview.gl.data.VertexArray
import com.bramerel.edit.ui.video.customview.gl.programs.ParticleProgram
import com.bramerel.edit.ui.video.customview.gl.programs.ShaderProgram
import com.bramerel.edit.ui.video.customview.gl.utils.Geometry
import kotlin.random.Random

class ParticleGL(var context: Context, var maxParticle: Int) : ObjectGL() {
    private val POSITION_COUNT = 3
    private val DIRECTION_COUNT = 3
    private val COLOR_COUNT = 3
    private val TIME_COUNT = 1
    private val SIZE_COUNT = 1
    private val SIZE_START_COUNT = 1

    /**
     * Each particle takes 12 floats: 3 position, 3 direction and 3 color, then time, size and
     * size-start. So STRIDE is 48 bytes between consecutive particles.
     */
    private val TOTAL_COUNT = POSITION_COUNT + DIRECTION_COUNT + COLOR_COUNT + TIME_COUNT + SIZE_COUNT + SIZE_START_COUNT
    private val STRIDE = TOTAL_COUNT * Float.SIZE_BYTES

    private var vertexData: FloatArray = FloatArray(TOTAL_COUNT * maxParticle)
    private var vertexArray: VertexArray = VertexArray(vertexData)

    private var currentParticle = 0
    private var nextParticle = 0
    /**
     * Example with maxParticle 3: slots fill 0, 1, 2 while currentParticle climbs to 3. The fourth
     * call wraps nextParticle back to 0 and overwrites particle 0 at float offset 0, while
     * currentParticle stays at 3.
     */
    fun addParticle(point: Geometry.Point, color: Int, timeAdd: Float) {
        val particleOffset = nextParticle * TOTAL_COUNT
        var startIndex = particleOffset
        nextParticle++

        if (currentParticle < maxParticle) {
            currentParticle++
        }

        if (nextParticle == maxParticle) {
            nextParticle = 0
        }

        vertexData[startIndex++] = point.x
        vertexData[startIndex++] = point.y
        vertexData[startIndex++] = point.z

        vertexData[startIndex++] = Random.nextInt(0, 60).toFloat()
        vertexData[startIndex++] = Random.nextInt(0, 60).toFloat()
        vertexData[startIndex++] = point.z

        // Color channels are scaled from 0..255 to 0..1, so red 255 becomes 1.0.
        vertexData[startIndex++] = Color.red(color).toFloat() / 0xff
        vertexData[startIndex++] = Color.green(color).toFloat() / 0xff
        vertexData[startIndex++] = Color.blue(color).toFloat() / 0xff

        vertexData[startIndex++] = timeAdd
        // Size is a random pixel count between the two dimension resources, with the upper bound
        // exclusive.
        vertexData[startIndex++] = (Random.nextInt(context.resources.getDimensionPixelSize(R.dimen._20sdp),
                context.resources.getDimensionPixelSize(R.dimen._40sdp))).toFloat()
        vertexData[startIndex] = if (Random.nextBoolean()) 1f else 0f
        vertexArray.updateBuffer(vertexData, particleOffset, TOTAL_COUNT)
    }

    override fun bindData(program: ShaderProgram) {
        var dataOffset = 0
        // Any program type other than ParticleProgram fails this cast with ClassCastException.
        program as ParticleProgram
        vertexArray.setVertexAttribPointer(dataOffset, program.aPositionHandle, POSITION_COUNT, STRIDE)

        dataOffset += POSITION_COUNT
        vertexArray.setVertexAttribPointer(dataOffset, program.aDirectionHandle, DIRECTION_COUNT, STRIDE)

        dataOffset += DIRECTION_COUNT
        vertexArray.setVertexAttribPointer(dataOffset, program.aColorHandle, COLOR_COUNT, STRIDE)

        dataOffset += COLOR_COUNT
        vertexArray.setVertexAttribPointer(dataOffset, program.aTimeAddHandle, TIME_COUNT, STRIDE)

        dataOffset += TIME_COUNT
        vertexArray.setVertexAttribPointer(dataOffset, program.aSizeHandle, SIZE_COUNT, STRIDE)

        dataOffset += SIZE_COUNT
        vertexArray.setVertexAttribPointer(dataOffset, program.aSizeStartHandle, SIZE_START_COUNT, STRIDE)
    }

    override fun draw() {
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, currentParticle)
    }
}
