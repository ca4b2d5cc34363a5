/*
 * Dispatches a touch event to one of three static handlers by id and returns that handler's
 * boolean, which Android reads as whether the touch was consumed.
 */
package com.bramerel.edit.ui.removebg;

import android.view.MotionEvent;
import android.view.View;

import com.unity3d.ads.adplayer.AndroidWebViewContainer;
import com.vungle.ads.internal.ui.view.MRAIDAdWidget;

public final class PhotoRemoveBackgroundTouchListener implements View.OnTouchListener {
   // selects which touch handler this instance forwards to
   public final int id;
   /**
    * Typed as Object because each branch expects a different owner: id 0 needs the
    * background-removal activity, while ids 1 and 2 need other view types.
    */
   public final Object target;

   public PhotoRemoveBackgroundTouchListener(Object target, int id) {
      this.id = id;
      this.target = target;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      switch (this.id) {
         case 0:
            return PhotoRemoveBackgroundActivity.onFlipTouch((PhotoRemoveBackgroundActivity)this.target, view, event);
         case 1:
            return AndroidWebViewContainer.a((AndroidWebViewContainer)this.target, view, event);
         // Every id other than 0 and 1 reaches this branch, so the target must then be an
         // MRAIDAdWidget.
         default:
            return MRAIDAdWidget.a((MRAIDAdWidget)this.target, view, event);
      }
   }
}
