/*
 * Registers PhotoImagePickerViewModel with Hilt in two ways. BindsModule, in the ViewModel
 * component, puts the instance into Hilt's ViewModel map under the class key. KeyModule, in the
 * activity-retained component, adds the same class key to Hilt's key set.
 */
package com.bramerel.edit.ui.picker.viewmodel;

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

@OriginatingElement(
        topLevelClass = PhotoImagePickerViewModel.class
)
public final class PhotoImagePickerViewModel_HiltModules {
    /**
     * Private so that this class only groups the two modules.
     */
    private PhotoImagePickerViewModel_HiltModules() {
    }

    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindsModule {
        private BindsModule() {
        }

        @Binds
        @IntoMap
        @LazyClassKey(PhotoImagePickerViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel binds(PhotoImagePickerViewModel vm);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoMap
        @LazyClassKey(PhotoImagePickerViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provide() {
            // The value is always true; only the key's presence in the key set matters.
            return true;
        }
    }
}
