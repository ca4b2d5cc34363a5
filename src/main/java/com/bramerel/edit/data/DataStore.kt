package com.bramerel.edit.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One preferences file for the app, shared by TemplateIdStore and TemplateVideoIdStore (each under
 * its own key). A DataStore must be single per file, hence the delegate at top level.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "template_store")
