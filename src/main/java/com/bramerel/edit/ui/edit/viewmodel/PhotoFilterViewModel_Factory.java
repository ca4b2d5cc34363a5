/*
 * Builds PhotoFilterViewModel instances for the dependency graph from three providers: the
 * application Context, the photo API service and the filter repository. Callers get a factory from
 * either create overload. Each get() then asks every provider for a value, in the order context,
 * service, repository, and passes them to newInstance, which calls the constructor directly.
 * Nothing is cached here, so each get() builds a new view model; whether the dependencies
 * themselves are shared depends on the providers passed in.
 */
package com.bramerel.edit.ui.edit.viewmodel;

import android.content.Context;

import com.bramerel.edit.data.api.PhotoApiService;
import com.bramerel.edit.data.repository.PhotoFilterRepository;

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
public final class PhotoFilterViewModel_Factory implements Factory<PhotoFilterViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PhotoApiService> photoApiServiceProvider;

  private final Provider<PhotoFilterRepository> repositoryProvider;

  public PhotoFilterViewModel_Factory(Provider<Context> contextProvider,
      Provider<PhotoApiService> photoApiServiceProvider,
      Provider<PhotoFilterRepository> repositoryProvider) {
    this.contextProvider = contextProvider;
    this.photoApiServiceProvider = photoApiServiceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PhotoFilterViewModel get() {
    // The providers are queried on every call, not when the factory is built. A provider that
    // fails therefore only surfaces its error when a view model is requested.
    return newInstance(contextProvider.get(), photoApiServiceProvider.get(), repositoryProvider.get());
  }

  public static PhotoFilterViewModel_Factory create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PhotoApiService> photoApiServiceProvider,
      javax.inject.Provider<PhotoFilterRepository> repositoryProvider) {
    // Wraps each javax.inject provider in Dagger's Provider type, so both create overloads share
    // one constructor.
    return new PhotoFilterViewModel_Factory(Providers.asDaggerProvider(contextProvider),
        Providers.asDaggerProvider(photoApiServiceProvider), Providers.asDaggerProvider(repositoryProvider));
  }

  public static PhotoFilterViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PhotoApiService> photoApiServiceProvider,
      Provider<PhotoFilterRepository> repositoryProvider) {
    return new PhotoFilterViewModel_Factory(contextProvider, photoApiServiceProvider, repositoryProvider);
  }

  public static PhotoFilterViewModel newInstance(Context context,
      PhotoApiService photoApiService, PhotoFilterRepository repository) {
    return new PhotoFilterViewModel(context, photoApiService, repository);
  }
}
