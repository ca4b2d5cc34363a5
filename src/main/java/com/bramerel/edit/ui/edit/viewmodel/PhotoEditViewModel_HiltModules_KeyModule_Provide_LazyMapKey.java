/*
 * Holds the class name that serves as KeyModule's lazy map key, plus a typed field that keeps the
 * class visible to code shrinking.
 */
package com.bramerel.edit.ui.edit.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoEditViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhotoEditViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bramerel.edit.ui.edit.viewmodel.PhotoEditViewModel";
}
