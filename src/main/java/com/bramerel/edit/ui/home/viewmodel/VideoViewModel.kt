/*
 * Exposes the saved videos as one LiveData list, newest file first. Each emission of the DAO query
 * is sorted by the on-disk last-modified time of each entry's path, then followed by the
 * exampleVideo items.
 */
package com.bramerel.edit.ui.home.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bramerel.edit.data.RoomDatabase
import com.bramerel.edit.data.entity.SavedVideo
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoViewModel : ViewModel() {
    private val dao = RoomDatabase.getDatabase().savedVideoDao()
    private val exampleVideo = mutableListOf<SavedVideo>()
    val showVideo = MediatorLiveData<List<SavedVideo>>()

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // MediatorLiveData needs addSource and value assignments on the main thread, so the
            // source is attached there.
            withContext(Dispatchers.Main) {
                showVideo.addSource(dao.all()) {
                    showVideo.value =
                        it.sortedByDescending { File(it.path).lastModified() } + exampleVideo
                }
            }
        }
    }

    fun deleteById(id: Int) {
        dao.deleteById(id)
    }
}
