/*
 * Reads bundled assets: it copies a whole asset folder into the theme folder, copies one audio
 * file into the cache directory, decodes a bitmap and parses a text file with one float per line.
 * Both copy paths stream through copyFile in 1 KB chunks and close their own streams. copyAssets
 * prints each file's IOException and moves on to the next file, while the audio copy returns null
 * on failure.
 */
package com.bramerel.edit.utils

import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream

object AssetReader {

    private fun copyFile(inputStream: InputStream, out: OutputStream) {
        val buffer = ByteArray(1024)
        var read: Int
        // read returns how many bytes it filled, so only that many are written; -1 marks the end
        // of the stream.
        while ((inputStream.read(buffer).also { read = it }) != -1) {
            out.write(buffer, 0, read)
        }
    }

    fun copyAssets(assetManager: AssetManager, folder: String) {
        // list returns the names directly under folder. Each one is copied flat into FOLDER_THEME
        // under the same name, overwriting any existing file.
        val files = assetManager.list(folder)!!
        for (filename in files) {
            var input: InputStream? = null
            var out: OutputStream? = null
            try {
                input = assetManager.open("$folder/$filename")
                val outFile = File(Constants.Path.FOLDER_THEME, filename)
                try {
                    outFile.parentFile?.let {
                        it.mkdirs()
                    }
                } catch (e: java.lang.Exception) {
                    // directory creation failures are ignored; opening the output reports them
                }
                out = FileOutputStream(outFile)
                copyFile(input, out)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Each stream is closed in its own try, so a failure closing the input still lets
                // the output close.
                if (input != null) {
                    try {
                        input.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                if (out != null) {
                    try {
                        out.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    fun readBitmapFromAsset(context: Context, path: String): Bitmap {
        return context.assets.open(path).use { inputStream ->
            BitmapFactory.decodeStream(inputStream)
        }
    }

    /**
     * Every line must parse as a float, so "1.5" gives 1.5f, while a blank or non-numeric line
     * throws NumberFormatException.
     */
    fun readTxt(context: Context, path: String): ArrayList<Float> {
        val listR = ArrayList<Float>()
        val bufferedReader = BufferedReader(InputStreamReader(context.assets.open(path)))
        var line: String?
        while ((bufferedReader.readLine().also { line = it }) != null) {
            listR.add(line!!.toFloat())
        }
        bufferedReader.close()
        return listR
    }

    /**
     * audioFileName serves as both the asset path and the relative path under cacheDir, so
     * "sfx/a.mp3" lands at cacheDir/sfx/a.mp3. That is why the parent directories are created
     * first.
     */
    fun copyAudioFromAssetsToCache(context: Context, audioFileName: String): String? {
        val assetManager = context.assets
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null

        try {
            // Mở tệp âm thanh từ assets
            inputStream = assetManager.open(audioFileName)

            // Tạo tệp trong thư mục cache
            val outFile = File(context.cacheDir, audioFileName)
            if (!outFile.parentFile?.exists()!!) {
                outFile.parentFile?.mkdirs()
            }

            outputStream = FileOutputStream(outFile)
            copyFile(inputStream, outputStream)

            // Trả về đường dẫn tệp đã sao chép
            return outFile.absolutePath
        } catch (e: IOException) {
            Log.e("AssetReader", "Failed to copy audio file to cache: $audioFileName", e)
        } finally {
            // Đóng luồng
            inputStream?.close()
            outputStream?.close()
        }
        return null
    }

}
