/*
 * Wraps the ADMOB_KIT_PREFS shared preferences. It writes longs with apply and maps the default
 * values read back to null.
 */
package com.telnemex

import android.content.Context
import android.content.SharedPreferences

class PreferencesManager(context: Context) {

    private val prefs: SharedPreferences = context.getSharedPreferences("ADMOB_KIT_PREFS", 0)

    fun save(key: String, value: Long) = save { it.putLong(key, value) }

    fun getInt(key: String): Int? {
        // A stored 0 reads back as null, the same as a missing key.
        return prefs.getInt(key, 0).takeIf { it != 0 }
    }

    fun getLong(key: String): Long? {
        // -1 marks a missing key, so a saved -1 also returns null.
        return prefs.getLong(key, -1).takeIf { it != -1L }
    }

    fun getString(key: String): String? {
        return "".let {
            // Empty and absent strings both return null.
            prefs.getString(key, it)?.takeIf { it.isNotEmpty() }
        }

    }

    private fun save(saveHandler: (SharedPreferences.Editor) -> Unit) {
        prefs.edit().also(saveHandler).apply()
    }

}
