/*
 * Finds every non-GIF image over 100 KB in shared external storage and groups the images by album
 * bucket. execute runs loadImage on the IO dispatcher. Before returning the grouped map, loadImage
 * switches to the main thread and hands the listener one summary entry per album through
 * onLoadingAlbum. execute then passes the map to onSuccess, so onLoadingAlbum always comes first.
 * Any exception, including one thrown by onLoadingAlbum, ends in onFail instead.
 */
package com.bramerel.edit.utils

import android.content.Context
import android.provider.MediaStore
import com.bramerel.edit.model.AlbumObject
import com.bramerel.edit.ui.video.view.LoadImageListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadImageGalleryTask(private val context: Context, private val listener: LoadImageListener) {

    suspend fun execute() = try {
        val mapAlbum = loadImage()
        withContext(Dispatchers.Main) {
            listener.onSuccess(mapAlbum)
        }
    } catch (e: Exception) {
        withContext(Dispatchers.Main) {
            listener.onFail()
        }
    }

    private suspend fun loadImage(): HashMap<String, ArrayList<AlbumObject>> = withContext(Dispatchers.IO) {
        val hashMap = hashMapOf<String, ArrayList<AlbumObject>>()
        val mapAlbum = hashMapOf<String, Int>()

        val image = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
        )
        // Rows come newest first, so the first image stored for each album is its most recent one.
        context.contentResolver.query(image, projection, null, null, "${MediaStore.Images.Media.DATE_TAKEN} DESC")?.use {
            while (it.moveToNext()) {
                val idAlbum = it.getString(0) ?: ""
                val nameAlbum = it.getString(1) ?: "Unknown"
                val url = it.getString(2) ?: ""
                if (url.endsWith(".gif")) {
                    continue
                }
                // Only images larger than 100 KB are listed
                if (File(url).length() / 1024 > 100) {
                    // Because of the integer division, a file needs at least 103,424 bytes (101 ×
                    // 1024) to get here; a missing file reports length 0 and is skipped.
                    val img = AlbumObject(idAlbum, nameAlbum, url, status = false, imageLength = 0)
                    val lstImage = if (hashMap.containsKey(idAlbum)) {
                        hashMap[idAlbum] ?: arrayListOf()
                    } else {
                        arrayListOf()
                    }
                    lstImage.add(img)
                    hashMap[idAlbum] = lstImage
                    // Keeps a running image count per bucket; rows with a null bucket ID all share
                    // the empty-string key.
                    mapAlbum[idAlbum] = lstImage.size
                } else {
                    continue
                }
            }
        }
        withContext(Dispatchers.Main) {
            val albumIterator = hashMap.iterator()
            val lstAlbum = arrayListOf<AlbumObject>()
            while (albumIterator.hasNext()) {
                val data = albumIterator.next()
                // The summary entry uses the album's newest image path as its cover and the
                // collected count as imageLength.
                val albumObject = AlbumObject(
                    data.key,
                    data.value[0].nameAlbum,
                    data.value[0].path,
                    status = false,
                    imageLength = mapAlbum[data.key] ?: 0
                )
                lstAlbum.add(albumObject)
            }
            listener.onLoadingAlbum(lstAlbum)
        }

        return@withContext hashMap
    }


}
