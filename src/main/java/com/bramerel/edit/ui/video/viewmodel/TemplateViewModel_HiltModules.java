/*
 * Registers TemplateViewModel with Hilt's view model lookup in two parts. KeyModule, installed in
 * the activity-retained component, adds the class to the key set that marks Hilt view models.
 * BindsModule, installed in the view model component, maps the same class key to the injected
 * TemplateViewModel as a ViewModel. Both must use the same class key for the view model to be
 * found.
 */
package com.bramerel.edit.ui.video.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = TemplateViewModel.class
)
public final class TemplateViewModel_HiltModules {
  private TemplateViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TemplateViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is only a marker; the map entry under this class key is what registers it.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(TemplateViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(TemplateViewModel viewModel);
  }
}
