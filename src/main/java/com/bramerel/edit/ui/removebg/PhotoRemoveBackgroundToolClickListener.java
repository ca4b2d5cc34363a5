/*
 * Routes a click on one of the background-removal screen's toolbar views to a static handler on
 * the activity, chosen by the id given at construction. Ids 0 to 4 map to undo, redo, next, back
 * and tutorial.
 */
package com.bramerel.edit.ui.removebg;

import android.view.View;

public final class PhotoRemoveBackgroundToolClickListener implements View.OnClickListener {
   // selects which toolbar action this instance forwards to
   public final int id;
   public final PhotoRemoveBackgroundActivity activity;

   public PhotoRemoveBackgroundToolClickListener(PhotoRemoveBackgroundActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            PhotoRemoveBackgroundActivity.onUndoClicked(this.activity, view);
            break;
         case 1:
            PhotoRemoveBackgroundActivity.onRedoClicked(this.activity, view);
            break;
         case 2:
            PhotoRemoveBackgroundActivity.onNextClicked(this.activity, view);
            break;
         case 3:
            PhotoRemoveBackgroundActivity.onBackClicked(this.activity, view);
            break;
         case 4:
            PhotoRemoveBackgroundActivity.onTutorialClicked(this.activity, view);
            break;
         // This is the catch-all branch, so any other value, such as 5, 9 or -1, runs the close
         // handler instead of failing.
         default:
            PhotoRemoveBackgroundActivity.onCloseClicked(this.activity, view);
      }

   }
}
