/*
 * Builds PhotoEditViewModel instances for the dependency graph from a single application Context
 * provider. Callers get a factory from either create overload. Each get() then asks the stored
 * provider for a Context and passes it to newInstance, which calls the constructor directly, so
 * every call builds a fresh view model.
 */
package com.bramerel.edit.ui.edit.viewmodel;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
public final class PhotoEditViewModel_Factory implements Factory<PhotoEditViewModel> {
  private final Provider<Context> contextProvider;

  public PhotoEditViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoEditViewModel get() {
    return newInstance(contextProvider.get());
  }

  // Wraps the javax.inject provider in Dagger's own Provider type, so both create overloads end up
  // in the same constructor.
  public static PhotoEditViewModel_Factory create(javax.inject.Provider<Context> contextProvider) {
    return new PhotoEditViewModel_Factory(Providers.asDaggerProvider(contextProvider));
  }

  public static PhotoEditViewModel_Factory create(Provider<Context> contextProvider) {
    return new PhotoEditViewModel_Factory(contextProvider);
  }

  public static PhotoEditViewModel newInstance(Context context) {
    return new PhotoEditViewModel(context);
  }
}
