/*
 * Keeps an in-app language choice in private SharedPreferences and builds a Context whose
 * resources use that language. onAttach reads the saved choice, or falls back to the default
 * locale's language without saving it, and returns a wrapped Context. setLocale saves the new
 * choice first and then does the same wrapping. Both paths end in updateResources, which also
 * changes the process-wide default Locale, so callers must use the returned Context for resource
 * lookups.
 */
package com.yalantis.ucrop.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

object UCropLocaleHelper {
    private const val PREF_NAME = "language_photo_editor"
    private const val SELECTED_LANGUAGE = "Locale.Helper.Selected.Language"

    private fun applyLocale(context: Context, language: String): Context {
        return updateResources(context, language)
    }

    /**
     * Returns defaultLanguage when nothing is stored; getPersistedLanguage below does the same
     * read with a null default.
     */
    private fun getPersistedData(context: Context, defaultLanguage: String?): String? {
        val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage)
    }

    fun getPersistedLanguage(context: Context): String? {
        val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return preferences.getString(SELECTED_LANGUAGE, null)
    }


    /**
     * commit writes synchronously, so a getPersistedLanguage call right after setLocale already
     * sees the new value.
     */
    @SuppressLint("ApplySharedPref")
    private fun persist(context: Context, language: String?) {
        val preferences: SharedPreferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val editor = preferences.edit()
        editor.putString(SELECTED_LANGUAGE, language)
        editor.commit()
    }

    /**
     * Example: with nothing saved and a French default locale, lang is "fr", which is applied but
     * not stored; a saved "de" is applied again with persist false, so no write happens.
     */
    fun onAttach(context: Context): Context {
        val settings = getPersistedData(context, null)
        val lang = settings ?: Locale.getDefault().language
        return if (settings != null) setLocale(context, lang, false) else applyLocale(context, lang)
    }

    fun setLocale(context: Context, language: String): Context {
        return setLocale(context, language, true)
    }

    private fun setLocale(context: Context, language: String, persist: Boolean): Context {
        if (persist) {
            persist(context, language)
        }
        return applyLocale(context, language)
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context {
        var context = context
        val locale = Locale(language)
        // Locale.setDefault affects the whole process, so a later onAttach with nothing saved
        // falls back to the language last applied here.
        Locale.setDefault(locale)
        // The configuration is copied so the incoming context's resources stay unchanged;
        // createConfigurationContext then returns a new Context that carries the locale.
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        context = context.createConfigurationContext(configuration)
        return context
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
