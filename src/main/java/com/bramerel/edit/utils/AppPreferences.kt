/*
 * Keeps app settings in a private SharedPreferences file. init must run before any getter or
 * setter, because preferences is lateinit and throws if it is used first. Each key is paired with
 * its default value, and every write goes through the local edit helper.
 */
package com.bramerel.edit.utils

import android.content.Context
import android.content.SharedPreferences

object AppPreferences {

    private const val NAME = "VideoSlideShowProVjp"
    private const val MODE = Context.MODE_PRIVATE
    private lateinit var preferences: SharedPreferences

    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    // SharedPrefs keys and default values
    private val RATIO = "RATIO" to (1.33333333f)
    private val IS_RATED = "IS_RATED" to false

    var ratio: Float
    set(value) {
        preferences.edit {
            putFloat(RATIO.first, value)
        }
    }

    get() {
        return preferences.getFloat(RATIO.first, RATIO.second)
    }

    fun setRated(value: Boolean) {
        preferences.edit {
            putBoolean(IS_RATED.first, value)
        }
    }

    fun isRated(): Boolean {
        return preferences.getBoolean(IS_RATED.first, IS_RATED.second)
    }

    /**
     * Finishes with apply, so the change shows in memory at once and is written to disk in the
     * background.
     */
    private inline fun SharedPreferences.edit(operation: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        editor.operation()
        editor.apply()
    }


}
