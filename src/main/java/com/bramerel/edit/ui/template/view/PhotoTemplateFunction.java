/*
 * Adapts three activity callbacks to a Kotlin Function1 by id: 0 receives a list of templates, 1 a
 * DownloadState, and anything else a clicked PhotoTemplate. The raw List cast cannot check element
 * types, so a list holding the wrong elements fails only inside the handler.
 */
package com.bramerel.edit.ui.template.view;

import com.bramerel.edit.data.model.PhotoTemplate;
import com.bramerel.edit.ui.template.viewmodel.DownloadState;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PhotoTemplateFunction implements Function1 {
   // selects which callback this instance forwards to
   public final int id;
   public final PhotoTemplateActivity activity;

   public PhotoTemplateFunction(PhotoTemplateActivity activity, int id) {
      this.id = id;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            return PhotoTemplateActivity.onTemplatesChanged(this.activity, (List)value);
         case 1:
            return PhotoTemplateActivity.onDownloadStateChanged(this.activity, (DownloadState)value);
         default:
            return PhotoTemplateActivity.onTemplateClicked(this.activity, (PhotoTemplate)value);
      }
   }
}
