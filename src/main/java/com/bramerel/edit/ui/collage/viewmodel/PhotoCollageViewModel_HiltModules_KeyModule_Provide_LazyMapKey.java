/*
 * Backs the lazy class key on KeyModule.provide, carrying the same class name as the BindsModule
 * key so both maps key PhotoCollageViewModel alike.
 */
package com.bramerel.edit.ui.collage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PhotoCollageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhotoCollageViewModel keepFieldType;

  /**
   * Must equal PhotoCollageViewModel's fully qualified name, or the lazy class key lookup misses it.
   */
  public static String lazyClassKeyName = "com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel";
}
