/*
 * Holds the class name that serves as BindsModule's lazy map key, plus a typed field that keeps
 * PhotoFilterViewModel visible to code shrinking.
 */
package com.bramerel.edit.ui.edit.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class PhotoFilterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @KeepFieldType
  static PhotoFilterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel";
}
