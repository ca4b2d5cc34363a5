/*
 * Routes clicks on the template editor's buttons to static handlers on PhotoMakeTemplateActivity,
 * with the branch fixed by the id passed at construction. Ids 0 through 8 pick save, flip, crop,
 * back, share, close, undo, redo and done, and every other value opens the image picker.
 */
package com.bramerel.edit.ui.template.view;

import android.view.View;

public final class PhotoMakeTemplateClickListener implements View.OnClickListener {
   // selects which click handler this instance forwards to
   public final int id;
   public final PhotoMakeTemplateActivity activity;

   public PhotoMakeTemplateClickListener(PhotoMakeTemplateActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Each case ends in break. Without one, the next handler would run as well; for example, id
      // 6 would undo and then redo.
      switch (this.id) {
         case 0:
            PhotoMakeTemplateActivity.onSaveClicked(this.activity, view);
            break;
         case 1:
            PhotoMakeTemplateActivity.onFlipClicked(this.activity, view);
            break;
         case 2:
            PhotoMakeTemplateActivity.onCropClicked(this.activity, view);
            break;
         case 3:
            PhotoMakeTemplateActivity.onBackClicked(this.activity, view);
            break;
         case 4:
            PhotoMakeTemplateActivity.onShareClicked(this.activity, view);
            break;
         case 5:
            PhotoMakeTemplateActivity.onCloseClicked(this.activity, view);
            break;
         case 6:
            PhotoMakeTemplateActivity.onUndoClicked(this.activity, view);
            break;
         case 7:
            PhotoMakeTemplateActivity.onRedoClicked(this.activity, view);
            break;
         case 8:
            PhotoMakeTemplateActivity.onDoneClicked(this.activity, view);
            break;
         // Catch-all branch: an id such as 9 or -1 lands here and opens the image picker.
         default:
            PhotoMakeTemplateActivity.onPickImageClicked(this.activity, view);
      }

   }
}
