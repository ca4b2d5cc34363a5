/*
 * Callback contract for loading slide images as bitmaps, reporting progress and then either
 * success or failure.
 */
package com.bramerel.edit.ui.video.customview.interfaces

import android.graphics.Bitmap

import com.bramerel.edit.model.ImageSlideObj

import java.util.ArrayList

interface LoadBitmapListener {
     fun onProgress(progress: Int)
     /**
      * On success it receives the slide objects with two bitmap lists.
      */
     fun onSuccess(
          arrImageSlide: ArrayList<ImageSlideObj>,
          arr: ArrayList<Bitmap>,
          blurs: ArrayList<Bitmap>,
     )
     fun onFail()
}
