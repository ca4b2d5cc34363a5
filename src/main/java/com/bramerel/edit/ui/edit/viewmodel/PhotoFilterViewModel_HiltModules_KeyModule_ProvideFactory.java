/*
 * Supplies KeyModule's boolean key-set entry to the dependency graph. The factory has no state, so
 * create() always returns one shared instance from a holder class. Both get() and the static
 * provide() return the module's constant true.
 */
package com.bramerel.edit.ui.edit.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class PhotoFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhotoFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhotoFilterViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initialises the holder's static field once, and thread-safely, the first time create()
  // touches this class.
  public static final class InstanceHolder {
    static final PhotoFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
