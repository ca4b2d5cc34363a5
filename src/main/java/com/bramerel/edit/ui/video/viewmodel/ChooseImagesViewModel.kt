/*
 * Shares image-picking state between observers through LiveData. The image count, the selected
 * items and a (string, position) removal event sit behind read-only views, while the album lists,
 * the string-keyed gallery map and the back flag stay mutable. Each setter posts its value, so it
 * may be called from any thread.
 */
package com.bramerel.edit.ui.video.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bramerel.edit.model.AlbumObject

class ChooseImagesViewModel : ViewModel() {
    val isBack = MutableLiveData<Boolean>()

    private val _listImagesSizeLiveData = MutableLiveData<Int>()
    val uiListImagesSizeLiveData: LiveData<Int> get() = _listImagesSizeLiveData

    private val _listSelectedLiveData = MutableLiveData<List<AlbumObject>>()
    val uiListSelectedLiveData: LiveData<List<AlbumObject>> get() = _listSelectedLiveData

    private val _removePosLiveData = MutableLiveData<Pair<String, Int>>()
    val uiRemovePosLiveData: LiveData<Pair<String, Int>> get() = _removePosLiveData

    val listAlbum = MutableLiveData<List<AlbumObject>>()

    val listAlbumLiveData = MutableLiveData<List<AlbumObject>>()
    val listImageLiveData = MutableLiveData<List<AlbumObject>>()
    val hashMapGalleryLiveData = MutableLiveData<MutableMap<String, ArrayList<AlbumObject>>>()

    var indexTab = 0

    /**
     * Assigns through setValue rather than posting, so this must run on the main thread; observers
     * receive the value immediately.
     */
    fun sendData(data: Boolean) {
        isBack.value = data
    }

    fun setListImageSize(size:Int){
        _listImagesSizeLiveData.postValue(size)
    }

    fun setListSelected(list: List<AlbumObject>){
        _listSelectedLiveData.postValue(list)
    }

    fun setRemovePos(item: String,pos:Int){
        _removePosLiveData.postValue(Pair(item,pos))
    }
}
