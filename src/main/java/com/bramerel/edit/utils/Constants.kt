/*
 * Gathers app-wide keys, request codes and folder paths, and creates the storage folders the app
 * writes to. Loading the object builds the permission list for the running Android level and
 * resolves the two Downloads output paths. The other folder paths start empty and must be assigned
 * before createFolder runs. createFolder turns those paths into directories, empties the temp
 * folder and then copies the music assets.
 */
package com.bramerel.edit.utils

import android.Manifest
import android.content.Context
import android.os.Build
import android.os.Environment
import android.util.Log
import java.io.File
import java.util.ArrayList

object Constants {
    const val IS_SHOW_IAP = "IS_SHOW_IAP"
    const val FROM_SAVE = "IAP_Save"
    const val FROM_TRANSITION = "IAP_Transition"
    const val FROM_EFFECT = "IAP_Effect"
    const val TYPE_VIDEO = "video"

    val storagePermission: ArrayList<String>

    init {
        storagePermission = arrayListOf<String>()
        // From API 33, read access is split by media type, so images, video and audio are each
        // requested separately. Older levels use the general read and write pair instead.
        if (Build.VERSION.SDK_INT >= 33) {
            storagePermission.add(Manifest.permission.READ_MEDIA_IMAGES)
            storagePermission.add(Manifest.permission.READ_MEDIA_VIDEO)
            storagePermission.add(Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            storagePermission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            storagePermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    object Value {
        /**
         * A Float occupies four bytes, which is the stride for packing floats into a byte buffer.
         */
        const val BYTES_PER_FLOAT = 4
        var WIDTH = 0
        var HEIGHT = 0
    }

    object Path {
        var FOLDER = ""
        /**
         * This path is resolved once, when Path is first loaded, under the public Downloads
         * directory.
         */
        val FOLDER_OUTPUT =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/PhotoVideoMaker/Video"
        val FOLDER_OUTPUT_SWAP =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                .toString() + "/PhotoVideoMaker/SwapFace"

        var FOLDER_VIDEO = ""
        var FOLDER_TEMP = ""
        var FOLDER_THEME = ""
    }

    object Extras {
        const val VIDEO_TEMPLATE_ID = "VIDEO_TEMPLATE_ID"
        const val VIDEO_TEMPLATE_URL = "VIDEO_TEMPLATE_URL"
        const val STRING_PATH_IMAGES = "STRING_PATH_IMAGES"
        const val INT_LIST_IMAGE_SIZE = "INT_LIST_IMAGE_SIZE"
        const val STRING_SONG_NAME = "STRING_SONG_NAME"
        const val STRING_PATH_SONG = "STRING_PATH_SONG"
        const val CATEGORY_NAME = "CATEGORY_NAME"
    }

    object Action {
        const val ACTION_ADD_NEW_IMAGE =
            "ACTION_ADD_NEW_IMAGE"
    }

    object Code {
        const val CODE_REQUEST_PERMISSION = 111
        const val CODE_REQUEST_MUSIC = 222
        const val REQUEST_CODE_ADD_IMAGE = 113
    }

    /**
     * An existing temp folder is emptied by deleting each direct child, and a missing one is
     * created. File.delete does not recurse, so a non-empty subfolder stays behind.
     */
    private fun createTemp() {
        val temp = File(Path.FOLDER_TEMP)
        if (temp.exists()) {
            val childs = temp.listFiles()
            for (child in childs)
                child.delete()
        } else {
            try {
                temp.mkdirs()
            } catch (e: Exception) {

            }
        }
    }

    /**
     * Both branches copy the music and music/audios assets. The copy therefore runs on every call,
     * and only the mkdirs step depends on whether the folder exists.
     */
    private fun createTheme(context: Context) {
        val theme = File(Path.FOLDER_THEME)
        if (!theme.exists()) {
            try {
                theme.mkdirs()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AssetReader.copyAssets(context.assets, "music")
            AssetReader.copyAssets(context.assets, "music/audios")
        } else {
            AssetReader.copyAssets(context.assets, "music")
            AssetReader.copyAssets(context.assets, "music/audios")
        }
    }

    /**
     * Creates FOLDER, FOLDER_OUTPUT and FOLDER_VIDEO if they are missing, then resets temp and
     * copies the theme assets. FOLDER_OUTPUT_SWAP is not created here.
     */
    fun createFolder(context: Context) {
        val folder = File(Path.FOLDER)
        if (!folder.exists()) {
            try {
                folder.mkdirs()
            } catch (e: Exception) {
            }
        }
        val folderOut = File(Path.FOLDER_OUTPUT)
        if (!folderOut.exists()) {
            try {
                folderOut.mkdirs()
            } catch (e: Exception) {
            }
        }
        val vd = File(Path.FOLDER_VIDEO)
        if (!vd.exists()) {
            try {
                vd.mkdirs()
                Log.e("TAG", "createFolder: Video")
            } catch (e: Exception) {
            }
        }
        createTemp()
        createTheme(context)
    }
}
