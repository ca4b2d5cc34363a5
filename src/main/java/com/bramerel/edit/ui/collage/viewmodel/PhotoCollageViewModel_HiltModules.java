/*
 * Holds the two modules that register PhotoCollageViewModel. BindsModule puts the injected
 * instance into the view model map inside each view model component, while KeyModule records the
 * same class key in the activity-retained component. Both use lazy class keys, whose class names
 * come from the matching LazyMapKey classes.
 */
package com.bramerel.edit.ui.collage.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

/**
 * Registers PhotoCollageViewModel so Hilt's view model factory can create it.
 */
@OriginatingElement(
    topLevelClass = PhotoCollageViewModel.class
)
public final class PhotoCollageViewModel_HiltModules {
  /**
   * Private: the class only groups the nested modules and is never instantiated.
   */
  private PhotoCollageViewModel_HiltModules() {
  }

  /**
   * Installed per view model component; maps the class key to the injected instance.
   */
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds by type only: the instance comes from PhotoCollageViewModel's own injection and is
     * exposed as ViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PhotoCollageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(PhotoCollageViewModel vm);
  }

  /**
   * Lives in the activity-retained component, so the set of injectable view model keys is known
   * first; true is only a marker.
   */
  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PhotoCollageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
