/*
 * Defers one of three activity actions until invoked as a Kotlin Function0. The Parcelable field
 * serves as an Intent for ids 0 and 1 and as a Bitmap for any other id, since both types implement
 * Parcelable. The activity field is cast down to the concrete activity each branch expects.
 */
package com.bramerel.edit.ui.template.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcelable;

import com.bramerel.edit.base.BaseActivity;

import kotlin.jvm.functions.Function0;

public final class PhotoTemplateSupplier implements Function0 {
   // selects which callback this instance forwards to
   public final int id;
   public final BaseActivity activity;
   public final Parcelable parcelable;

   public PhotoTemplateSupplier(BaseActivity activity, Parcelable parcelable, int id) {
      this.id = id;
      this.activity = activity;
      this.parcelable = parcelable;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return PhotoTemplateActivity.showRewardAd((PhotoTemplateActivity)this.activity, (Intent)this.parcelable);
         case 1:
            return PhotoTemplateActivity.launchIntent((PhotoTemplateActivity)this.activity, (Intent)this.parcelable);
         default:
            // For this branch, both fields must have been built from a PhotoMakeTemplateActivity
            // and a Bitmap.
            return PhotoMakeTemplateActivity.onBitmapReady((PhotoMakeTemplateActivity)this.activity, (Bitmap)this.parcelable);
      }
   }
}
