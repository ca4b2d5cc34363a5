/*
 * Stores TemplateViewModel's fully qualified class name as the string key for KeyModule's lazy
 * class-key entry in the view model key set.
 */
package com.bramerel.edit.ui.video.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class TemplateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.bramerel.edit.ui.video.viewmodel.TemplateViewModel";

  @KeepFieldType
  static TemplateViewModel keepFieldType;
}
