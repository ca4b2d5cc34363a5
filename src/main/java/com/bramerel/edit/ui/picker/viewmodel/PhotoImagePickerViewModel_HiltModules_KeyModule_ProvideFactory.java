/*
 * Provides the KeyModule key-set entry as a Factory of Boolean, and every call to create() returns
 * the same shared instance.
 */
package com.bramerel.edit.ui.picker.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"})
@DaggerGenerated
public final class PhotoImagePickerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static PhotoImagePickerViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // InstanceHolder is loaded on the first call to create(), so the single instance is built
        // then and is never rebuilt.
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return PhotoImagePickerViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive true returned by KeyModule.provide().
        return provide();
    }

    public static final class InstanceHolder {
        static final PhotoImagePickerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhotoImagePickerViewModel_HiltModules_KeyModule_ProvideFactory();

        private InstanceHolder() {
        }
    }
}
