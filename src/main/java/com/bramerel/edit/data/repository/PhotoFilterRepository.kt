/*
 * Keeps the DAO's cached photo filters in step with a list of filters passed in, downloading each
 * filter's source and thumbnail images into the app cache directory. syncFilterData reads every
 * cached row, builds a new row for each incoming filter in parallel, writes only rows that differ,
 * then returns the whole table. Image files come from downloadImageToLocal, which names them by
 * URL hash and skips any file already present.
 */
package com.bramerel.edit.data.repository

import android.content.Context
import com.bramerel.edit.data.dao.PhotoCachedFilterDao
import com.bramerel.edit.data.entity.PhotoCachedFilter
import com.bramerel.edit.data.model.PhotoFilter
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.io.writeBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

@Singleton
class PhotoFilterRepository @Inject constructor(
    private val photoCachedFilterDao: PhotoCachedFilterDao,
    @ApplicationContext private val context: Context
) {
    suspend fun getLocalFilters(): List<PhotoCachedFilter> = withContext(Dispatchers.IO) {
        photoCachedFilterDao.getAll()
    }

    suspend fun syncFilterData(apiPhotoFilters: List<PhotoFilter>): List<PhotoCachedFilter> = withContext(Dispatchers.IO) {
        val localPhotoFilters = photoCachedFilterDao.getAll()
        // Keying cached rows by id lets each parallel task find its own row without scanning the
        // list.
        val localPhotoFilterMap = localPhotoFilters.associateBy { it.id }

        coroutineScope {
            val deferredPhotoFilters = apiPhotoFilters.map { photoFilter ->
                async {
                    val localPhotoFilter = localPhotoFilterMap[photoFilter.id]

                    // Cached file paths are kept unless the matching URL changed; a filter with no
                    // cached row starts with empty paths.
                    var thumbPath = localPhotoFilter?.thumbPath ?: ""
                    // The filtered thumbnail path is never recomputed here, only carried over from
                    // the cached row.
                    var filteredThumbPath = localPhotoFilter?.thumbFilteredPath ?: ""
                    var sourcePath = localPhotoFilter?.sourcePath ?: ""


                    // With no cached row the left side is null, so it never equals the incoming
                    // URL and both images are downloaded.
                    val isThumbUrlNew = localPhotoFilter?.thumbUrl != photoFilter.thumbUrl
                    val isSourceUrlNew = localPhotoFilter?.sourceUrl != photoFilter.sourceUrl

                    if (isSourceUrlNew) {
                        sourcePath = downloadImageToLocal(context, photoFilter.sourceUrl)
                    }

                    if (isThumbUrlNew) {
                        thumbPath = downloadImageToLocal(context, photoFilter.thumbUrl)
                    }

                    // defaultAlpha falls back to 70 when the text is not an integer, e.g. "45"
                    // gives 45 and "abc" gives 70.
                    val newPhotoFilter = PhotoCachedFilter(
                        id = photoFilter.id,
                        name = photoFilter.name,
                        categoryName = photoFilter.categoryName,
                        thumbUrl = photoFilter.thumbUrl,
                        thumbPath = thumbPath,
                        sourceUrl = photoFilter.sourceUrl,
                        sourcePath = sourcePath,
                        type = photoFilter.type,
                        thumbFilteredPath = filteredThumbPath,
                        mode = photoFilter.mode,
                        defaultAlpha = photoFilter.defaultAlpha.toIntOrNull() ?: 70
                    )

                    // Only new or changed entries are kept for insertion; unchanged ones yield null.
                    if (localPhotoFilter == null || localPhotoFilter != newPhotoFilter) {
                        newPhotoFilter
                    } else {
                        null
                    }
                }
            }

            // A failed download throws out of awaitAll and coroutineScope cancels the other tasks,
            // so nothing is inserted.
            val entitiesToUpdate = deferredPhotoFilters.awaitAll().filterNotNull()

            if (entitiesToUpdate.isNotEmpty()) {
                // Only new or changed rows are written; nothing here deletes cached rows missing
                // from the incoming list.
                photoCachedFilterDao.insertAll(entitiesToUpdate)
            }
        }

        photoCachedFilterDao.getAll()
    }

    private suspend fun downloadImageToLocal(context: Context, url: String): String =
        withContext(Dispatchers.IO) {
            // The same URL always maps to the same file name, so a file cached earlier is reused
            // without a request.
            val fileName = "${url.hashCode()}.jpg"
            val file = File(context.cacheDir, fileName)
            if (!file.exists()) {
                val request = Request.Builder().url(url).build()
                val response = OkHttpClient().newCall(request).execute()
                if (!response.isSuccessful) {
                    response.close()
                    // A non-success status closes the response and fails the whole sync with an
                    // IOException.
                    throw IOException("Unexpected HTTP status ${response.code}")
                }
                response.body?.bytes()?.let { bytes ->
                    file.writeBytes(bytes)
                }
            }
            file.absolutePath
        }

}
