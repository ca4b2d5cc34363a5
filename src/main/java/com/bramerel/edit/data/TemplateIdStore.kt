/*
 * Persists a list of template ids in Preferences DataStore as one comma-joined string. Reads take
 * the first snapshot of the data flow and parse it. addTemplateId reads the current list, appends
 * the id only if it is absent, then rewrites the whole string.
 */
package com.bramerel.edit.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

@Singleton
class TemplateIdStore @Inject constructor(
    @ApplicationContext context: Context
) {
    private val dataStore = context.dataStore

    private val TEMPLATE_IDS_KEY = stringPreferencesKey("template_ids")

    private suspend fun saveList(list: List<Long>) {
        dataStore.edit { prefs ->
            prefs[TEMPLATE_IDS_KEY] = list.joinToString(",")
        }
    }

    suspend fun getTemplateIds(): List<Long> {
        val prefs = dataStore.data.first()
        // A missing key means nothing was saved yet, so an empty list is returned.
        val value = prefs[TEMPLATE_IDS_KEY] ?: return emptyList()
        // Pieces that do not parse are dropped, so "3,,x,7" yields [3, 7].
        return value.split(",").mapNotNull { it.toLongOrNull() }
    }

    suspend fun addTemplateId(id: Long) {
        val current = getTemplateIds().toMutableList()
        if (id in current) return  // tránh trùng
        current.add(id)
        saveList(current)
    }

    suspend fun contains(id: Long): Boolean {
        return getTemplateIds().contains(id)
    }
}
