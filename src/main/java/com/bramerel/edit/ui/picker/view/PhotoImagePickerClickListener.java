/*
 * Lets one View.OnClickListener class route clicks to PhotoImagePickerActivity's clear, next or
 * cancel handlers, chosen by the id fixed at construction.
 */
package com.bramerel.edit.ui.picker.view;

import android.view.View;

// Routes a click to the PhotoImagePickerActivity handler chosen by callbackId.
public final class PhotoImagePickerClickListener implements View.OnClickListener {
   public final int callbackId;
   public final PhotoImagePickerActivity activity;

   public PhotoImagePickerClickListener(PhotoImagePickerActivity activity, int callbackId) {
      this.callbackId = callbackId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.callbackId) {
      case 0:
         PhotoImagePickerActivity.onClearClick(this.activity, view);
         break;
      case 1:
         PhotoImagePickerActivity.onNextClick(this.activity, view);
         break;
      // Every id except 0 and 1 is treated as cancel, so an unexpected id cancels instead of
      // failing.
      default:
         PhotoImagePickerActivity.onCancelClick(this.activity, view);
      }

   }
}
