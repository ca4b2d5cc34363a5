/*
 * Serves KeyModule's key-set entry. get() calls provide(), which forwards to KeyModule.provide(),
 * and create() returns one shared instance from InstanceHolder instead of building a new factory.
 */
package com.bramerel.edit.ui.collage.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class PhotoCollageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed to Boolean on each call.
    return provide();
  }

  /**
   * Stateless, so one shared instance serves every request.
   */
  public static PhotoCollageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Always true; the value only marks membership in the key set.
   */
  public static boolean provide() {
    return PhotoCollageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class delays creating INSTANCE until create() first runs.
   */
  public static final class InstanceHolder {
    /**
     * A static final field in a nested holder, so class initialization creates it once, with no
     * locking in create().
     */
    static final PhotoCollageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoCollageViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
