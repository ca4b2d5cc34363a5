/*
 * Creates PhotoCollageViewModel for Hilt. The four providers are fixed at construction, and each
 * get() pulls a value from every one of them and passes them to newInstance, which calls the view
 * model's constructor in the order context, API service, background repository, filter repository.
 * The two create overloads differ only in provider type: the javax.inject one adapts each provider
 * first, then both build the same factory.
 */
package com.bramerel.edit.ui.collage.viewmodel;

import android.content.Context;

import com.bramerel.edit.data.api.PhotoApiService;
import com.bramerel.edit.data.repository.PhotoBackgroundRepository;
import com.bramerel.edit.data.repository.PhotoFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds PhotoCollageViewModel from four providers; the Context is the application context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PhotoCollageViewModel_Factory implements Factory<PhotoCollageViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PhotoApiService> photoApiServiceProvider;

  private final Provider<PhotoBackgroundRepository> bgRepositoryProvider;

  private final Provider<PhotoFilterRepository> photoFilterRepositoryProvider;

  public PhotoCollageViewModel_Factory(Provider<Context> contextProvider,
      Provider<PhotoApiService> photoApiServiceProvider,
      Provider<PhotoBackgroundRepository> bgRepositoryProvider,
      Provider<PhotoFilterRepository> photoFilterRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.photoApiServiceProvider = photoApiServiceProvider;
    this.bgRepositoryProvider = bgRepositoryProvider;
    this.photoFilterRepositoryProvider = photoFilterRepositoryProvider;
  }

  @Override
  public PhotoCollageViewModel get() {
    // Nothing is cached here: every call asks each provider again, so whether a dependency is
    // shared between view models depends on that provider's binding, not on this factory.
    return newInstance(contextProvider.get(), photoApiServiceProvider.get(), bgRepositoryProvider.get(), photoFilterRepositoryProvider.get());
  }

  public static PhotoCollageViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PhotoApiService> photoApiServiceProvider,
      Provider<PhotoBackgroundRepository> bgRepositoryProvider,
      Provider<PhotoFilterRepository> photoFilterRepositoryProvider) {
    // Each call builds a new factory around the given providers.
    return new PhotoCollageViewModel_Factory(contextProvider, photoApiServiceProvider, bgRepositoryProvider, photoFilterRepositoryProvider);
  }

  public static PhotoCollageViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PhotoApiService> photoApiServiceProvider,
      javax.inject.Provider<PhotoBackgroundRepository> bgRepositoryProvider,
      javax.inject.Provider<PhotoFilterRepository> photoFilterRepositoryProvider) {
    // Each javax.inject provider is adapted to Dagger's Provider so the fields keep a single type.
    return new PhotoCollageViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(photoApiServiceProvider), Providers.asDaggerProvider(bgRepositoryProvider), Providers.asDaggerProvider(photoFilterRepositoryProvider));
  }

  /**
   * Static, so code that already holds the four dependencies can build the view model without a
   * factory instance; get() also goes through here.
   */
  public static PhotoCollageViewModel newInstance(Context context, PhotoApiService photoApiService,
      PhotoBackgroundRepository bgRepository, PhotoFilterRepository photoFilterRepository) {
    return new PhotoCollageViewModel(context, photoApiService, bgRepository, photoFilterRepository);
  }
}
