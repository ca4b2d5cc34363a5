/*
 * Pairs the make-template view model's fully qualified class name with a typed static field; the
 * string must match the class's real name.
 */
package com.bramerel.edit.ui.template.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoMakeTemplateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
   @KeepFieldType
   static PhotoMakeTemplateViewModel keepFieldType;

   public static String lazyClassKeyName = "com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel";
}
