/*
 * Keeps a stored table of photo backgrounds in step with a remote list and caches their images as
 * files in the app cache directory. syncCollectionData reads every stored row and, in parallel for
 * each incoming item, reuses stored paths or downloads through downloadImageToLocal, which calls
 * downloadImageToCache. It writes back new or changed rows, then returns the whole table. The
 * bitmap fetch and save helpers stand on their own, and getLocalBackgroundEntity reads the table
 * on the IO dispatcher.
 */
package com.bramerel.edit.data.repository

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bramerel.edit.data.dao.PhotoBackgroundDao
import com.bramerel.edit.data.entity.PhotoBackgroundEntity
import com.bramerel.edit.data.model.PhotoCollageGridBackground
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

@Singleton
class PhotoBackgroundRepository @Inject constructor(
    private val photoBackgroundDao: PhotoBackgroundDao,
    @ApplicationContext private val context: Context
) {

     /**
      * Copies the HTTP response body into a file under cacheDir, replacing any file of the same
      * name. Any exception is printed and the result is null.
      */
     fun downloadImageToCache(
        context: Context,
        urlString: String,
        fileName: String = "image_cache.png"
    ): File? {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()

            val input = BufferedInputStream(connection.inputStream)
            val file = File(context.cacheDir, fileName)
            val output = FileOutputStream(file)

            val data = ByteArray(8192)
            var count: Int
            // read returns -1 at end of stream, and count holds the bytes read on this pass, so
            // only that many bytes are written.
            while (input.read(data).also { count = it } != -1) {
                output.write(data, 0, count)
            }

            output.flush()
            output.close()
            input.close()

            file // trả về file đã lưu
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The file name comes from url.hashCode(), so the same URL always maps to the same file and a
     * repeat download replaces it. A failed download yields an empty path, which the next sync
     * treats as missing and downloads again.
     */
    private suspend fun downloadImageToLocal(context: Context, url: String): String {
        return withContext(Dispatchers.IO) {
            val fileName = "${url.hashCode()}.jpg"
            downloadImageToCache(context, url, fileName)?.absolutePath ?: ""
        }
    }

     /**
      * Decodes the response straight into a Bitmap without writing a file. decodeStream returns
      * null when the bytes are not a decodable image.
      */
     fun getBitmapFromUrl(string: String): Bitmap? {
        return try {
            val url = URL(string)
            val connection = url.openConnection() as HttpURLConnection
            connection.connect()
            val input = BufferedInputStream(connection.inputStream)
            BitmapFactory.decodeStream(input)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

     suspend fun getLocalBackgroundEntity(): List<PhotoBackgroundEntity> {
        return withContext(Dispatchers.IO) {
            photoBackgroundDao.getAll()
        }
    }

    /**
     * The bitmap is written as JPEG at quality 100 whatever the file name's extension. Only
     * IOException is caught.
     */
    fun saveBitmapToCacheFile(
        context: Context,
        bitmap: Bitmap,
        fileName: String = "image_cache.png"
    ): File? {
        return try {
            val file = File(context.cacheDir, fileName)
            val output = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output)
            output.flush()
            output.close()

            file // trả về file đã lưu
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    suspend fun syncCollectionData(
        backgrounds: List<PhotoCollageGridBackground>,
        onProgress: (progress: Int) -> Unit,
    ): List<PhotoBackgroundEntity> {
        return withContext(Dispatchers.IO) {
            // Rows are keyed by id so each incoming item can find its stored row. If ids repeat,
            // the last row wins.
            val localMap = photoBackgroundDao.getAll().associateBy { it.id }

            coroutineScope {
                val total = backgrounds.size
                var completed = 0

                val updatedEntities = backgrounds.map { item ->
                    async {
                        val local = localMap[item.id]

                        // A download happens when the item is new, its URL changed, or no path
                        // was stored; otherwise the stored path is reused.
                        val thumbPath =
                            if (local?.thumbUrl == item.thumbUrl && !local?.thumbPath.isNullOrEmpty()) local?.thumbPath ?: ""
                            else downloadImageToLocal(context, item.thumbUrl)

                        // This uses the same reuse-or-download rule as the thumbnail, applied to
                        // the source image.
                        val sourcePath =
                            if (local?.sourceUrl == item.sourceUrl && !local?.sourcePath.isNullOrEmpty()) local?.sourcePath ?: ""
                            else downloadImageToLocal(context, item.sourceUrl)

                        val new = PhotoBackgroundEntity(
                            item.id,
                            item.name,
                            item.thumbUrl,
                            thumbPath,
                            item.sourceUrl,
                            sourcePath,
                            item.type
                        )
                        // The async blocks run at the same time on IO threads, so the counter is
                        // updated under the scope's lock. Progress is a whole percentage: 3 of 8
                        // done gives 300 / 8 = 37. total cannot be zero here because each block
                        // belongs to an item.
                        synchronized(this@coroutineScope) {
                            completed++
                            val progress = completed * 100 / total
                            onProgress(progress)
                        }

                        // Unchanged rows become null and are filtered out, so only new or changed
                        // entities reach insertAll.
                        if (local == null || local != new) new else null
                    }
                }.awaitAll().filterNotNull()

                // Rows whose ids are missing from the incoming list are not removed and stay in
                // the table.
                if (updatedEntities.isNotEmpty()) {
                    photoBackgroundDao.insertAll(updatedEntities)
                }
            }

            // Re-reads the table so the result holds untouched rows as well as the ones just
            // written.
            photoBackgroundDao.getAll()
        }
    }


}
