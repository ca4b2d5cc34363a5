/*
 * Decodes a list of image paths on a background thread and hands the editor three parallel lists:
 * the decoded bitmaps, blurred copies, and ImageSlideObj entries with scale factors fitted to
 * AppPreferences.ratio. The lists are created in doInBackground and filled in path order. Progress
 * is reported along the way, and the lists go to the listener on the main thread once the work
 * ends.
 */
package com.bramerel.edit.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.os.AsyncTask
import android.util.Log
import com.bramerel.edit.model.ImageSlideObj
import com.bramerel.edit.ui.video.customview.interfaces.LoadBitmapListener

@SuppressLint("StaticFieldLeak")
class LoadBitmapTask(private val context: Context, private val listener: LoadBitmapListener) :
    AsyncTask<ArrayList<String>, Int, Boolean>() {
    private lateinit var arrImageSlide: ArrayList<ImageSlideObj>
    private lateinit var arrBitmap: ArrayList<Bitmap>
    private lateinit var arrBitmapBlur: ArrayList<Bitmap>

    private fun loadBitmapsFromLocal(imagePaths: ArrayList<String>) {

        for ((i, path) in imagePaths.withIndex()) {

            // Paths that decode to null are skipped, so list indices can fall out of step with the
            // input paths.
            val bitmap = BitmapUtils.getBitmapFromPath(path)

            if (bitmap != null) {

                // The blur is applied to an ARGB_8888 copy, while the decoded bitmap itself goes
                // unchanged into arrBitmap.
                val bitmapNew = Bitmap.createBitmap(
                    bitmap.width,
                    bitmap.height,
                    Bitmap.Config.ARGB_8888
                )

                val canvas = Canvas(bitmapNew)
                canvas.drawBitmap(bitmap, 0f, 0f, Paint())

                val bitmapBlur: Bitmap =
                    BitmapUtils.getBitmapBlur(context, bitmapNew, 20f)

                // Width over height: a 1000x2000 image (0.5) against a ratio of 1.0 gets scaleX
                // 0.5, and a 2000x1000 image (2.0) gets scaleY 0.5.
                val ratioImage = bitmap.width * 1.0f / bitmap.height
                val ratio = AppPreferences.ratio

                val imageSlide = ImageSlideObj(path, 0, 100, 2.0f)

                if (ratioImage <= ratio) {
                    imageSlide.scaleX = ratioImage / ratio
                } else {
                    imageSlide.scaleY = ratio / ratioImage
                }
                imageSlide.scale = 1.0f

                Log.e("RATIO", "$ratioImage - $ratio - ${imageSlide.scaleX} - ${imageSlide.scaleY}")

                arrBitmapBlur.add(bitmapBlur)
                arrBitmap.add(bitmap)
                arrImageSlide.add(imageSlide)

                // Uses the index before this image counts, so three decodable paths report 0, 33
                // and 66; 100 is never sent.
                publishProgress(((i * 1.0f / imagePaths.size) * 100).toInt())

            }
        }

    }


    /**
     * Only the first path list passed to execute is read.
     */
    override fun doInBackground(vararg arrPath: ArrayList<String>): Boolean {
        arrBitmap = ArrayList()
        arrBitmapBlur = ArrayList()
        arrImageSlide = ArrayList()

        loadBitmapsFromLocal(arrPath[0])

        return true
    }

    override fun onPostExecute(bool: Boolean) {
        cancel(true)
        if (bool) {
            listener.onSuccess(arrImageSlide, arrBitmap, arrBitmapBlur)
        } else {
            listener.onFail()
        }
    }

    override fun onProgressUpdate(vararg workObjs: Int?) {
        listener.onProgress(workObjs[0]!!)
    }
}
