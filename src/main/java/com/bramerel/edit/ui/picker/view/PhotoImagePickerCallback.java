/*
 * Lets one Kotlin Function1 class serve PhotoImagePickerActivity as its preview-removal,
 * album-filter or selection-change callback, with each instance fixed to one of these by id.
 */
package com.bramerel.edit.ui.picker.view;

import com.bramerel.edit.model.PhotoMediaImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a callback to the PhotoImagePickerActivity handler chosen by callbackId.
public final class PhotoImagePickerCallback implements Function1 {
   public final int callbackId;
   public final PhotoImagePickerActivity activity;

   public PhotoImagePickerCallback(PhotoImagePickerActivity activity, int callbackId) {
      this.callbackId = callbackId;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.callbackId) {
         case 0:
            return PhotoImagePickerActivity.removePreviewImage(this.activity, (PhotoMediaImage)value);
         case 1:
            // For id 1 the value must be a String, the album filter passed to the activity.
            return PhotoImagePickerActivity.filterAlbum(this.activity, (String)value);
         // Every id except 0 and 1 lands here and casts the value to List.
         default:
            return PhotoImagePickerActivity.onSelectedImagesChanged(this.activity, (List)value);
      }
   }
}
