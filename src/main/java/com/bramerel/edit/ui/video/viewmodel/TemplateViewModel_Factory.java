/*
 * Dagger factory that builds a TemplateViewModel from three injected dependencies. Each get call
 * pulls a value from every provider and passes them to newInstance. Whether those values are
 * shared between view models therefore depends on how the providers are scoped. The create
 * overloads accept either javax.inject or Dagger providers. The javax ones are wrapped with
 * Providers.asDaggerProvider, so both paths end at the same constructor.
 */
package com.bramerel.edit.ui.video.viewmodel;

import com.bramerel.edit.data.TemplateIdStore;
import com.bramerel.edit.data.TemplateVideoIdStore;
import com.bramerel.edit.data.repository.remote.service.ApiVideoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TemplateViewModel_Factory implements Factory<TemplateViewModel> {
  private final Provider<TemplateIdStore> templateIdStoreProvider;

  private final Provider<TemplateVideoIdStore> templateVideoIdStoreProvider;

  private final Provider<ApiVideoService> apiServiceProvider;

  public TemplateViewModel_Factory(Provider<TemplateIdStore> templateIdStoreProvider,
      Provider<TemplateVideoIdStore> templateVideoIdStoreProvider,
      Provider<ApiVideoService> apiServiceProvider) {
    this.templateIdStoreProvider = templateIdStoreProvider;
    this.templateVideoIdStoreProvider = templateVideoIdStoreProvider;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public TemplateViewModel get() {
    // The provider values must follow the constructor's parameter order: template id store,
    // template video id store, then API service.
    return newInstance(templateIdStoreProvider.get(), templateVideoIdStoreProvider.get(), apiServiceProvider.get());
  }

  public static TemplateViewModel_Factory create(
      javax.inject.Provider<TemplateIdStore> templateIdStoreProvider,
      javax.inject.Provider<TemplateVideoIdStore> templateVideoIdStoreProvider,
      javax.inject.Provider<ApiVideoService> apiServiceProvider) {
    return new TemplateViewModel_Factory(Providers.asDaggerProvider(templateIdStoreProvider), Providers.asDaggerProvider(templateVideoIdStoreProvider), Providers.asDaggerProvider(apiServiceProvider));
  }

  public static TemplateViewModel_Factory create(
      Provider<TemplateIdStore> templateIdStoreProvider,
      Provider<TemplateVideoIdStore> templateVideoIdStoreProvider,
      Provider<ApiVideoService> apiServiceProvider) {
    return new TemplateViewModel_Factory(templateIdStoreProvider, templateVideoIdStoreProvider, apiServiceProvider);
  }

  /**
   * Calls the constructor directly, so generated code can build the view model from ready values
   * without a factory instance.
   */
  public static TemplateViewModel newInstance(TemplateIdStore templateIdStore,
      TemplateVideoIdStore templateVideoIdStore, ApiVideoService apiService) {
    return new TemplateViewModel(templateIdStore, templateVideoIdStore, apiService);
  }
}
