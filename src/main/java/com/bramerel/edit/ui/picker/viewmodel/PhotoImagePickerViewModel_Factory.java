/*
 * Builds PhotoImagePickerViewModel from a Context provider qualified as the application context.
 * The ScopeMetadata annotation names no scope, and each get() reads the provider and constructs a
 * new ViewModel.
 */
package com.bramerel.edit.ui.picker.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({"dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class PhotoImagePickerViewModel_Factory implements Factory<PhotoImagePickerViewModel> {
    private final Provider<Context> contextProvider;

    public PhotoImagePickerViewModel_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PhotoImagePickerViewModel get() {
        // The Context is read from the provider at each call and is not stored by the factory.
        return newInstance(contextProvider.get());
    }

    // Accepts a javax.inject Provider and converts it with Providers.asDaggerProvider, so both
    // provider types lead to the same constructor.
    public static PhotoImagePickerViewModel_Factory create(javax.inject.Provider<Context> contextProvider) {
        return new PhotoImagePickerViewModel_Factory(Providers.asDaggerProvider(contextProvider));
    }

    public static PhotoImagePickerViewModel_Factory create(Provider<Context> contextProvider) {
        return new PhotoImagePickerViewModel_Factory(contextProvider);
    }

    // Static so that code holding a Context can build the ViewModel directly without a provider.
    public static PhotoImagePickerViewModel newInstance(Context context) {
        return new PhotoImagePickerViewModel(context);
    }
}
