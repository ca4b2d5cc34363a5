/*
 * Keeps a set of Long ids as one comma-joined string under a single DataStore preferences key.
 * Each change reads the whole list, alters it in memory and writes it back through saveList.
 */
package com.bramerel.edit.data

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first

/**
 * 描述：存储模板视频的 ID 列表
 */
@Singleton
class TemplateVideoIdStore @Inject constructor(
    @ApplicationContext
    context: Context
) {
    private val dataStore = context.dataStore

    private val TEMPLATE_IDS_KEY = stringPreferencesKey("template_video_ids")

    private suspend fun saveList(idList: List<Long>) {
        dataStore.edit { preferences ->
            preferences[TEMPLATE_IDS_KEY] = idList.joinToString(",")
        }
    }

    suspend fun getTemplateIds(): List<Long> {
        // first() takes one current snapshot instead of collecting the flow forever.
        val preferences = dataStore.data.first()
        val idString = preferences[TEMPLATE_IDS_KEY]
        // For example, "3,x,7" yields [3, 7]: pieces that are not numbers are dropped, and a
        // missing key gives an empty list.
        return idString?.split(",")?.mapNotNull { it.toLongOrNull() } ?: emptyList()
    }

    suspend fun addTemplateId(id: Long) {
        val updatedList = getTemplateIds().toMutableList()
        if (id in updatedList) return // 已存在不加
        updatedList.add(id)
        saveList(updatedList)
    }

    suspend fun removeTemplateId(id: Long) {
        val updatedList = getTemplateIds().toMutableList()
        // Only the first matching entry is removed, and a missing id still triggers a write.
        updatedList.remove(id)
        saveList(updatedList)
    }

    suspend fun contains(id: Long): Boolean {
        val updatedList = getTemplateIds()
        return id in updatedList
    }

    suspend fun clearAll() {
        // Removing the key makes getTemplateIds return an empty list.
        dataStore.edit { preferences ->
            preferences.remove(TEMPLATE_IDS_KEY)
        }
    }
}
