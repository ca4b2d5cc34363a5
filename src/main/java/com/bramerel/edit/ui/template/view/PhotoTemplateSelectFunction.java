/*
 * Binds two captured values to a one-argument callback chosen by id, and the fields change role
 * per branch. For id 0, the target is a Map and the argument is the make-template activity,
 * receiving a category String. For id 1, the target is the template activity and the argument is a
 * String, receiving a List. Otherwise the argument is a PhotoTemplate and the value a Boolean.
 */
package com.bramerel.edit.ui.template.view;

import com.bramerel.edit.data.model.PhotoTemplate;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PhotoTemplateSelectFunction implements Function1 {
   // selects which callback this instance forwards to
   public final int id;
   public final Object target;
   public final Object argument;

   public PhotoTemplateSelectFunction(Object target, Object argument, int id) {
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.id) {
         case 0:
            return PhotoMakeTemplateActivity.onFilterCategorySelected((Map)this.target, (PhotoMakeTemplateActivity)this.argument, (String)value);
         case 1:
            return PhotoTemplateActivity.onCollectionsChanged((PhotoTemplateActivity)this.target, (String)this.argument, (List)value);
         default:
            return PhotoTemplateActivity.openTemplateOrUnlock((PhotoTemplateActivity)this.target, (PhotoTemplate)this.argument, (Boolean)value);
      }
   }
}
