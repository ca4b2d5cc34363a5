/*
 * Supplies PhotoHomeViewModel's lazy class key as a name string; the annotations let a code
 * shrinker keep the class and update the string if the class is renamed.
 */
package com.bramerel.edit.ui.home.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@IdentifierNameString
@DaggerGenerated
public final class PhotoHomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @KeepFieldType
  static PhotoHomeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel";
}
