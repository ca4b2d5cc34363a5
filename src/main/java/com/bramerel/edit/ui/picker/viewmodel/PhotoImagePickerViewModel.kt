/*
 * Holds the state of an image picker: it queries MediaStore for external images, newest first,
 * groups them into albums, and tracks which images are shown and which are selected. Until
 * loadImageAndAlbum publishes a list, addNewImage, filterByAlbum, onImageClicked and
 * removeSelectedImage leave the image list as it is. Selection changes replace the tapped entry
 * with a copy carrying a new selectedCount and update both lists together. Filtering changes
 * isShow in place and republishes the same list.
 */
package com.bramerel.edit.ui.picker.viewmodel

import android.content.ContentUris
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.bramerel.edit.model.PhotoAlbum
import com.bramerel.edit.model.PhotoMediaImage
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject

@HiltViewModel
class PhotoImagePickerViewModel @Inject constructor(@ApplicationContext val context: Context) :
    ViewModel() {

    private val _allImages = MutableLiveData<List<PhotoMediaImage>>()
    val allImages: LiveData<List<PhotoMediaImage>> = _allImages

    private val _selectedAlbum = MutableLiveData<String>()
    val selectedAlbum: LiveData<String> = _selectedAlbum

    private val _albums = MutableLiveData<List<PhotoAlbum>>()
    val albums: LiveData<List<PhotoAlbum>> = _albums

    private val _selectedImages = MutableLiveData<List<PhotoMediaImage>>(emptyList())
    val selectedImages: LiveData<List<PhotoMediaImage>> = _selectedImages


    /**
     * Caps onImageClicked, and it is read only when the selected list changes, so changing it
     * alone does not refresh selectionCountText.
     */
    var maxSelectable = 1

    val selectionCountText = _selectedImages.map {
        "Select ${it.size}/$maxSelectable"
    }


    private fun getLocalizedContext(context: Context, lang: String): Context {
        val locale = Locale(lang)
        Locale.setDefault(locale)
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    fun addNewImage(photoMediaImage: PhotoMediaImage) {
        val newList = _allImages.value?.toMutableList()
        if (newList != null) {
            val currentSelectAlbum = _selectedAlbum.value
            // Uses the same rule as filterByAlbum: a null or Recent selection shows every image.
            photoMediaImage.isShow =
                currentSelectAlbum == null || currentSelectAlbum == RECENT || photoMediaImage.album == currentSelectAlbum
            // Index 0 holds the placeholder tile, so new images go right after it
            newList.add(1, photoMediaImage)
        }
        _allImages.value = newList
    }

    fun clearSelection() {
        _selectedImages.value = emptyList()

        // Every entry, the placeholder included, is replaced by a copy with its count reset.
        val updatedAllImages = _allImages.value?.map { image ->
            image.copy(selectedCount = 0)
        }
        _allImages.value = updatedAllImages
    }


    fun filterByAlbum(albumName: String?) {
        val currentList = _allImages.value ?: return

        currentList.forEach { image ->
            image.isShow = albumName == null || albumName == RECENT || image.album == albumName
        }

        // This is the same list instance, but LiveData's setValue still notifies observers, so
        // they redraw with the new isShow flags.
        _allImages.value = currentList
    }

    fun loadImageAndAlbum() {
        val imageList = mutableListOf<PhotoMediaImage>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATE_MODIFIED
        )

        // With newest first, each album's first image (its thumbnail) is its most recent one.
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val cursor = context.contentResolver.query(
            collection,
            projection,
            null,
            null,
            sortOrder
        )

        cursor?.use {
            val idColumn = it.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val bucketColumn =
                it.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)

            while (it.moveToNext()) {
                val id = it.getLong(idColumn)
                // Images with no bucket name are grouped under "Unknown".
                val album = it.getString(bucketColumn) ?: "Unknown"
                val uri = ContentUris.withAppendedId(collection, id)

                imageList.add(PhotoMediaImage(uri, album))
            }
        }

        // With no images, nothing is posted, so albums and allImages stay unset.
        if (imageList.isEmpty()) return

        val albumList = mutableListOf<PhotoAlbum>()
        val recentAlbum = PhotoAlbum(
            name = RECENT,
            images = imageList,
            thumbnailUri = imageList.first().uri,
        )
        albumList.add(recentAlbum)

        // groupBy keeps first-seen key order, so albums follow the order of their newest image,
        // after the Recent entry.
        val groupedByAlbum = imageList.groupBy { it.album }
        albumList.addAll(groupedByAlbum.map { (albumName, images) ->
            PhotoAlbum(
                name = albumName,
                images = images,
                thumbnailUri = images.first().uri
            )
        })

        // postValue lets this run off the main thread, and the value reaches observers later.
        _albums.postValue(albumList)
        // Placeholder tile at the head of the grid
        imageList.add(0, PhotoMediaImage(Uri.EMPTY, "", 0, true))
        _allImages.postValue(imageList)
    }

    fun onAlbumClicked(photoAlbum: PhotoAlbum) {
        _selectedAlbum.value = photoAlbum.name
    }

    fun onImageClicked(image: PhotoMediaImage) {
        val all = _allImages.value?.toMutableList() ?: return
        val selected = _selectedImages.value?.toMutableList() ?: mutableListOf()

        // Once the cap is reached, taps are ignored; with maxSelectable 3, a fourth tap adds
        // nothing.
        if (selected.size >= maxSelectable) return

        val index = all.indexOfFirst { it.uri == image.uri }
        if (index != -1) {
            // Tapping an image already selected raises its count again: tapping A twice under a
            // cap of 3 gives count 2 and two A entries.
            val updatedImage = all[index].copy(selectedCount = all[index].selectedCount + 1)
            all[index] = updatedImage
            selected.add(updatedImage)
            _allImages.value = all
            _selectedImages.value = selected
        }
    }

    fun removeSelectedImage(image: PhotoMediaImage) {
        val all = _allImages.value?.toMutableList() ?: return
        val selected = _selectedImages.value?.toMutableList() ?: return

        val index = all.indexOfFirst { it.uri == image.uri }
        if (index != -1 && all[index].selectedCount > 0) {
            val updatedCount = all[index].selectedCount - 1
            all[index] = all[index].copy(selectedCount = updatedCount)
            // The count comes from the entry matched by uri, but removal drops the first element
            // in the selected list that equals the given image.
            selected.remove(image)
            _allImages.value = all
            _selectedImages.value = selected
        }

    }

    companion object {
        /**
         * Serves both as the name of the all-images album and as the filter value that shows
         * everything.
         */
        const val RECENT = "Recent"
    }

}
