/*
 * Lets one ActivityResultCallback class route a Boolean result either to PhotoAllPhotosFragment's
 * permission handling or to its settings handling.
 */
package com.bramerel.edit.ui.picker.view;

import androidx.activity.result.ActivityResultCallback;

// Routes an activity result to the PhotoAllPhotosFragment handler chosen by callbackId.
public final class PhotoAllPhotosResultCallback implements ActivityResultCallback {
   public final int callbackId;
   public final PhotoAllPhotosFragment fragment;

   public PhotoAllPhotosResultCallback(PhotoAllPhotosFragment fragment, int callbackId) {
      this.callbackId = callbackId;
      this.fragment = fragment;
   }

   @Override
   public final void onActivityResult(Object result) {
      switch(this.callbackId) {
      case 0:
         // Both branches cast the result to Boolean, so this callback suits only launchers whose
         // results are Boolean.
         PhotoAllPhotosFragment.handlePermissionResult(this.fragment, (Boolean)result);
         break;
      // Every id except 0 goes to the settings handler.
      default:
         PhotoAllPhotosFragment.handleSettingsResult(this.fragment, (Boolean)result);
      }

   }
}
