/*
 * Builds TemplateViewModel instances for Dagger from two providers: a TemplateIdStore and the API
 * service. Each get() reads both providers at call time and passes them to newInstance, so every
 * call yields a new view model. The static create overloads take javax.inject or Dagger providers.
 */
package com.bramerel.edit.ui.template.viewmodel;

import com.bramerel.edit.data.TemplateIdStore;
import com.bramerel.edit.data.api.PhotoApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TemplateViewModel_Factory implements Factory<TemplateViewModel> {
   private final Provider<TemplateIdStore> templateIdStoreProvider;

   private final Provider<PhotoApiService> photoApiServiceProvider;

   public TemplateViewModel_Factory(Provider<TemplateIdStore> templateIdStoreProvider,
       Provider<PhotoApiService> photoApiServiceProvider) {
     this.templateIdStoreProvider = templateIdStoreProvider;
     this.photoApiServiceProvider = photoApiServiceProvider;
   }

   @Override
   public TemplateViewModel get() {
     // The argument order follows newInstance's parameters: id store first, API service second.
     return newInstance(templateIdStoreProvider.get(), photoApiServiceProvider.get());
   }

   public static TemplateViewModel_Factory create(
       javax.inject.Provider<TemplateIdStore> templateIdStoreProvider,
       javax.inject.Provider<PhotoApiService> photoApiServiceProvider) {
     // Converts each javax.inject provider to Dagger's Provider so the fields keep one type.
     return new TemplateViewModel_Factory(Providers.asDaggerProvider(templateIdStoreProvider), Providers.asDaggerProvider(photoApiServiceProvider));
   }

   public static TemplateViewModel_Factory create(
       Provider<TemplateIdStore> templateIdStoreProvider,
       Provider<PhotoApiService> photoApiServiceProvider) {
     return new TemplateViewModel_Factory(templateIdStoreProvider, photoApiServiceProvider);
   }

   /**
    * Constructs directly from ready dependencies without touching any provider.
    */
   public static TemplateViewModel newInstance(TemplateIdStore templateIdStore,
       PhotoApiService photoApiService) {
     return new TemplateViewModel(templateIdStore, photoApiService);
   }
}
