/*
 * Lets one Kotlin Function1 class serve as either PhotoAllPhotosFragment's image-list callback or
 * its image-click callback, depending on the id given to the constructor.
 */
package com.bramerel.edit.ui.picker.view;

import com.bramerel.edit.model.PhotoMediaImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a callback to the PhotoAllPhotosFragment handler chosen by callbackId.
public final class PhotoAllPhotosCallback implements Function1 {
   public final int callbackId;
   public final PhotoAllPhotosFragment fragment;

   public PhotoAllPhotosCallback(PhotoAllPhotosFragment fragment, int callbackId) {
      this.callbackId = callbackId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.callbackId) {
         case 0:
            return PhotoAllPhotosFragment.submitImages(this.fragment, (List)value);
         // Every id except 0 is treated as a click, so the value must be a PhotoMediaImage.
         default:
            return PhotoAllPhotosFragment.onImageClicked(this.fragment, (PhotoMediaImage)value);
      }
   }
}
