/*
 * Callback reporting image loading: albums grouped under string keys, a progress list, or failure.
 */
package com.bramerel.edit.ui.video.view

import com.bramerel.edit.model.AlbumObject

interface LoadImageListener {
    fun onSuccess(result : HashMap<String, ArrayList<AlbumObject>>)
    fun onFail()
    fun onLoadingAlbum(result : ArrayList<AlbumObject>)
}
