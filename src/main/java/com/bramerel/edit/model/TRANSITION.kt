/*
 * Defines 21 transition ids as contiguous Int constants from 0 to 20. Lint checks them against
 * this IntDef wherever an Int is annotated with TRANSITION.
 */
package com.bramerel.edit.model

import androidx.annotation.IntDef

/**
 * Every constant must appear in this list to pass the lint check. A new transition needs both a
 * constant and an entry here.
 */
@IntDef(
    TRANSITION.NONE,
    TRANSITION.FADE_IN,
    TRANSITION.ZOOM,
    TRANSITION.SPIRAL,
    TRANSITION.WIND,
    TRANSITION.SQUEEZE,
    TRANSITION.MULTIPLE_POINT,
    TRANSITION.WINDOW_SLICE,
    TRANSITION.WIPE_UP,
    TRANSITION.LINEAR,
    TRANSITION.ANGLE,
    TRANSITION.HEART,
    TRANSITION.BURN,
    TRANSITION.CROSS_WARP,
    TRANSITION.RANDOM_SQUARE,
    TRANSITION.ROTATE,
    TRANSITION.SHAKE,
    TRANSITION.WATER_DROP,
    TRANSITION.RIPPLE,
    TRANSITION.PINWHEEL,
    TRANSITION.DOORWAY
)
annotation class TRANSITION {
    companion object {
        /**
         * Numbering here starts at 0, while THEME starts its NONE at 1, so the two sets of ids
         * cannot be swapped for each other.
         */
        const val NONE = 0
        const val FADE_IN = 1
        const val ZOOM = 2
        const val SPIRAL = 3
        const val WIND = 4
        const val SQUEEZE = 5
        const val MULTIPLE_POINT = 6
        const val WINDOW_SLICE = 7
        const val WIPE_UP = 8
        const val LINEAR = 9
        const val ANGLE = 10
        const val HEART = 11
        const val BURN = 12
        const val CROSS_WARP = 13
        const val RANDOM_SQUARE = 14
        const val ROTATE = 15
        const val SHAKE = 16
        const val WATER_DROP = 17
        const val RIPPLE = 18
        const val PINWHEEL = 19
        const val DOORWAY = 20
    }
}
