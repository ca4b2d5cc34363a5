/*
 * Adapts a one-argument Kotlin function to two static callbacks of the background-removal
 * activity. Id 0 treats the argument as a Boolean processing flag, and any other id treats it as a
 * BitmapState. The callback's return value is passed back unchanged.
 */
package com.bramerel.edit.ui.removebg;

import kotlin.jvm.functions.Function1;

public final class PhotoRemoveBackgroundFunction implements Function1 {
   // selects which activity callback this instance forwards to
   public final int id;
   public final PhotoRemoveBackgroundActivity activity;

   public PhotoRemoveBackgroundFunction(PhotoRemoveBackgroundActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            return PhotoRemoveBackgroundActivity.onProcessingChanged(this.activity, (Boolean)value);
         default:
            return PhotoRemoveBackgroundActivity.onBitmapStateChanged(this.activity, (BitmapState)value);
      }
   }
}
