/*
 * Forwards a view click to one of two static handlers, chosen by the id fixed at construction. The
 * four untyped fields hold that handler's captured arguments and are cast back only when the click
 * arrives. Id 0 goes to the background-removal activity's mode-button handler, and every other id
 * goes to the update-dialog handler.
 */
package com.bramerel.edit.ui.removebg;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.update.ConfigUpdateVersion;
import com.google.update.PushUpdateConfig;

import java.util.List;

public final class PhotoRemoveBackgroundClickListener implements View.OnClickListener {
   // selects which click handler this instance forwards to
   public final int id;
   /**
    * These fields are held as Object and cast per branch. A listener built with the wrong types
    * for its id fails with ClassCastException on click, not at construction.
    */
   public final Object subject;
   public final Activity activity;
   public final Object payload;
   public final KeyEvent.Callback callback;

   public PhotoRemoveBackgroundClickListener(Object subject, Activity activity, Object payload, KeyEvent.Callback callback, int id) {
      this.id = id;
      this.subject = subject;
      this.activity = activity;
      this.payload = payload;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      switch (this.id) {
         case 0:
            PhotoRemoveBackgroundActivity.onModeButtonClicked((PhotoEditorView.Mode)this.subject, (PhotoRemoveBackgroundActivity)this.activity, (List)this.payload, (ImageButton)this.callback, view);
            break;
         default:
            // Any id other than 0 lands here, negative ones included. The fields must then hold an
            // update config, its version and a MaterialDialog.
            PushUpdateConfig.onUpdateDialogClick((PushUpdateConfig)this.subject, this.activity, (ConfigUpdateVersion)this.payload, (MaterialDialog)this.callback, view);
      }

   }
}
