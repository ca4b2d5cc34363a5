/*
 * Serves a test image library under MediaStore's "media" authority from the static images list.
 * add writes a solid 60×40 PNG into a directory, records it, and returns its uri under the
 * external images collection. query turns a collection uri into every image, and an item uri into
 * that one image, newest modified first. openFile opens the file that an item uri's id names. The
 * list outlives each provider instance, so tests must clear it themselves.
 */
package com.bramerel.edit.ui.picker

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File

/**
 * The device's image library for tests: MediaStore's "media" authority answering the picker's
 * query (newest first) and opening each image file.
 */
class FakeMediaStore : ContentProvider() {
    /**
     * modified sets the sort order, and file is what openFile and the DATA column expose.
     */
    data class Image(val id: Long, val album: String, val modified: Long, val file: File)

    companion object {
        val images = mutableListOf<Image>()

        /** Writes a solid-colour PNG and lists it in the library. */
        fun add(dir: File, id: Long, album: String, color: Int, modified: Long = id): Uri {
            val file = File(dir, "img_$id.png")
            val bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            images += Image(id, album, modified, file)
            // The uri ends in the id, which query and openFile parse back.
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id.toString())
        }
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        // With no projection, only the id, album and modified columns are returned.
        val columns = projection ?: arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.DATE_MODIFIED)
        val cursor = MatrixCursor(columns)
        // No thumbnails are kept, so image loaders fall back to the image itself.
        if (uri.pathSegments.contains("thumbnails")) return cursor
        // A collection uri ends in "media", which does not parse, giving null and every image;
        // ".../3" gives only image 3.
        val id = uri.lastPathSegment?.toLongOrNull()
        images.filter { id == null || it.id == id }.sortedByDescending { it.modified }.forEach { image ->
            cursor.addRow(columns.map { c ->
                when (c) {
                    MediaStore.Images.Media._ID -> image.id
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME -> image.album
                    MediaStore.Images.Media.DATE_MODIFIED -> image.modified
                    MediaStore.MediaColumns.DATA -> image.file.absolutePath
                    else -> null
                }
            })
        }
        return cursor
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val id = uri.lastPathSegment!!.toLong()
        val file = images.first { it.id == id }.file
        // Always opened read-only, whatever mode is asked for. An unknown id makes first throw.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
    }

    override fun getType(uri: Uri) = "image/png"
    /**
     * The library cannot be written: inserts give null and delete and update change nothing.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
