/*
 * Saves a chosen language code in private shared preferences and builds a Context whose resources
 * use that language. setLocale saves the code and then applies it. onAttach reads the saved code,
 * falls back to the default locale's language, and applies it without saving again. Applying also
 * replaces the process-wide default Locale, and only the returned Context carries the new
 * configuration.
 */
package com.bramerel.edit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {

    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    private const val PREF_NAME = "language_photo_editor"

    private fun applyLocale(context: Context, language: String): Context {
        return updateResources(context, language)
    }

    /**
     * Returns null when no language has been saved yet, unlike onAttach, which falls back to the
     * default.
     */
    fun getPersistedLanguage(context: Context): String? {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(SELECTED_LANGUAGE, null)
    }

    private fun getPersistedData(context: Context, defaultLanguage: String?): String? {
        val preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    fun onAttach(context: Context): Context {
        val lang = getPersistedData(context, null)
        val language = lang ?: Locale.getDefault().language
        // Both branches end in updateResources; only the saved-language path goes through
        // setLocale, with saving turned off.
        return if (lang != null) setLocale(context, language, false) else applyLocale(context, language)
    }

    fun setLocale(context: Context, language: String): Context {
        return setLocale(context, language, true)
    }

    private fun setLocale(context: Context, language: String, shouldPersist: Boolean): Context {
        if (shouldPersist) {
            persist(context, language)
        }
        return applyLocale(context, language)
    }

    @SuppressLint("ApplySharedPref")
    private fun persist(context: Context, language: String) {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = prefs.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        // commit writes synchronously, so the value is stored before setLocale applies it.
        editor.commit()
    }

    private fun updateResources(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        // Works on a copy so the passed context's own configuration stays unchanged.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    @Suppress("deprecation")
    private fun updateResourcesLegacy(context: Context, language: String): Context {
        val locale = Locale(language)
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.locale = locale
        resources.updateConfiguration(configuration, resources.displayMetrics)
        return context
    }
}
