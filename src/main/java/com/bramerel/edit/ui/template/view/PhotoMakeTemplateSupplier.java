/*
 * Exposes two zero-argument callbacks as a Kotlin Function0. Id 0 asks the template activity for
 * its selected filter, any other id asks the gallery listener for camera access, and whatever that
 * call returns is passed back.
 */
package com.bramerel.edit.ui.template.view;

import kotlin.jvm.functions.Function0;

public final class PhotoMakeTemplateSupplier implements Function0 {
   // selects which callback this instance forwards to
   public final int id;
   public final PhotoMakeTemplateActivity activity;

   public PhotoMakeTemplateSupplier(PhotoMakeTemplateActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return PhotoMakeTemplateActivity.getSelectedFilter(this.activity);
         default:
            return GalleryPickerListener.requestCameraAccess(this.activity);
      }
   }
}
