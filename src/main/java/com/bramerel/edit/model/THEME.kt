/*
 * Defines the theme ids 1 to 9 as Int constants that lint checks against this IntDef wherever a
 * parameter is annotated with THEME. It also maps each id to an English display name.
 */
package com.bramerel.edit.model

import androidx.annotation.IntDef

@IntDef( THEME.NONE, THEME.SUMMER, THEME.LOVE, THEME.WEDDING, THEME.SKY, THEME.BIRTHDAY, THEME.FRIEND, THEME.TRAVEL, THEME.VINTAGE)
annotation class THEME {
    companion object {
        const val NONE = 1
        const val SUMMER = 2
        const val LOVE = 3
        const val WEDDING = 4
        const val SKY = 5
        const val BIRTHDAY = 6
        const val FRIEND = 7
        const val TRAVEL = 8
        const val VINTAGE = 9

        /**
         * Lint only warns about values outside the IntDef, so other Ints can still arrive at
         * runtime. Any value outside 1 to 9, such as 0 or 10, falls to the else branch and returns
         * "Unknown".
         */
        fun getNameByType(@THEME type: Int): String {
            return when (type) {
                NONE -> "None"
                SUMMER -> "Summer"
                LOVE -> "Love"
                WEDDING -> "Wedding"
                SKY -> "Sky"
                BIRTHDAY -> "Birthday"
                FRIEND -> "Friend"
                TRAVEL -> "Travel"
                VINTAGE -> "Vintage"
                else -> "Unknown"
            }
        }
    }
}
