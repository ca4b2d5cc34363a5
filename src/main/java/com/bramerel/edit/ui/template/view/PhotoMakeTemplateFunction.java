/*
 * Wraps four one-argument callbacks behind a single Kotlin Function1, picked by id. Ids 0 and 1
 * pass a PhotoCachedFilter to the template activity's filter and category handlers. Id 2 passes a
 * Boolean to the gallery listener's camera-permission handler, and any other id passes a
 * PhotoImageItem to its item handler.
 */
package com.bramerel.edit.ui.template.view;

import com.bramerel.edit.data.entity.PhotoCachedFilter;
import com.bramerel.edit.model.PhotoImageItem;

import kotlin.jvm.functions.Function1;

public final class PhotoMakeTemplateFunction implements Function1 {
   // selects which callback this instance forwards to
   public final int id;
   public final PhotoMakeTemplateActivity activity;

   public PhotoMakeTemplateFunction(PhotoMakeTemplateActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            return PhotoMakeTemplateActivity.onFilterSelected(this.activity, (PhotoCachedFilter)value);
         case 1:
            // This case shares its argument type with case 0, so swapping ids 0 and 1 would still
            // run without error but call the other handler.
            return PhotoMakeTemplateActivity.onCategorySelected(this.activity, (PhotoCachedFilter)value);
         case 2:
            return GalleryPickerListener.onCameraPermissionResult(this.activity, (Boolean)value);
         default:
            return GalleryPickerListener.onImageItemSelected(this.activity, (PhotoImageItem)value);
      }
   }
}
