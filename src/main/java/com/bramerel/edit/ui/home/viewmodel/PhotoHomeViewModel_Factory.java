/*
 * Builds PhotoHomeViewModel instances for Dagger. The three providers given to the constructor are
 * read on every get, and newInstance passes their values to the view model constructor in the
 * order context, photo API service, video API service. The two create overloads differ only in the
 * kind of provider they accept. The javax.inject overload wraps each provider with
 * Providers.asDaggerProvider and then builds the same factory.
 */
package com.bramerel.edit.ui.home.viewmodel;

import android.content.Context;

import com.bramerel.edit.data.api.PhotoApiService;
import com.bramerel.edit.data.repository.remote.service.ApiVideoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The qualifier metadata records that the Context dependency carries Hilt's ApplicationContext
 * qualifier, so the context provider supplies the application context and not an activity.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PhotoHomeViewModel_Factory implements Factory<PhotoHomeViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<PhotoApiService> photoApiServiceProvider;

  private final Provider<ApiVideoService> apiVideoServiceProvider;

  public PhotoHomeViewModel_Factory(Provider<Context> contextProvider,
      Provider<PhotoApiService> photoApiServiceProvider,
      Provider<ApiVideoService> apiVideoServiceProvider) {
    this.contextProvider = contextProvider;
    this.photoApiServiceProvider = photoApiServiceProvider;
    this.apiVideoServiceProvider = apiVideoServiceProvider;
  }

  @Override
  public PhotoHomeViewModel get() {
    // All three providers are queried on each call and nothing is cached in this class, so whether
    // a value is shared depends on each provider's binding.
    return newInstance(contextProvider.get(), photoApiServiceProvider.get(), apiVideoServiceProvider.get());
  }

  public static PhotoHomeViewModel_Factory create(Provider<Context> contextProvider,
      Provider<PhotoApiService> photoApiServiceProvider,
      Provider<ApiVideoService> apiVideoServiceProvider) {
    return new PhotoHomeViewModel_Factory(contextProvider, photoApiServiceProvider, apiVideoServiceProvider);
  }

  public static PhotoHomeViewModel_Factory create(
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<PhotoApiService> photoApiServiceProvider,
      javax.inject.Provider<ApiVideoService> apiVideoServiceProvider) {
    return new PhotoHomeViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(photoApiServiceProvider), Providers.asDaggerProvider(apiVideoServiceProvider));
  }

  /**
   * This static path builds a view model directly from values the caller already holds, with no
   * providers involved.
   */
  public static PhotoHomeViewModel newInstance(Context context, PhotoApiService photoApiService,
      ApiVideoService apiVideoService) {
    return new PhotoHomeViewModel(context, photoApiService, apiVideoService);
  }
}
