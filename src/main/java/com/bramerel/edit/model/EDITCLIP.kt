/*
 * Int constants 0 to 4 that name clip edit actions, kept in an annotation's companion object.
 */
package com.bramerel.edit.model

annotation class EDITCLIP {
    companion object {
        const val DURATION = 0
        const val ROTATE = 1
        const val FLIP_V = 2
        const val FLIP_H = 3
        const val BACKGROUND = 4
    }
}
