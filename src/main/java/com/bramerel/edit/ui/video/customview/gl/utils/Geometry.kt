/*
 * Holds a plain 3D point type and a helper that draws uniformly random points on the z = 0 plane.
 */
package com.bramerel.edit.ui.video.customview.gl.utils

import kotlin.random.Random

object Geometry {
    class Point(val x: Float, val y: Float, val z: Float)

    /**
     * A random point on the z = 0 plane inside [-maxX, maxX] x [-maxY, maxY].
     */
    fun createPoint(maxX: Float, maxY: Float): Point {
        return Point(
            (Random.nextFloat() * 2f - 1f) * maxX,
            (Random.nextFloat() * 2f - 1f) * maxY,
            0f
        )
    }
}
