/*
 * Adds a preferencesManager property to Activity, Fragment and Context; each access creates a new
 * PreferencesManager.
 */
package com.telnemex

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

val Activity.preferencesManager: PreferencesManager
    get() = PreferencesManager(this)


/**
 * requireContext throws if the fragment is not attached.
 */
val Fragment.preferencesManager: PreferencesManager
    get() = PreferencesManager(requireContext())

val Context.preferencesManager: PreferencesManager
    get() = PreferencesManager(this)
