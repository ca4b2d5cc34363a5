/*
 * Builds PhotoMakeTemplateViewModel instances for Dagger from three providers: the application
 * Context, the API service and the filter repository. Each get() asks every provider for a value
 * at that moment, so each call makes a new view model, while the dependencies' own bindings decide
 * whether those values are shared. The static create overloads accept either javax.inject or
 * Dagger providers, and newInstance builds directly from ready values.
 */
package com.bramerel.edit.ui.template.viewmodel;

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
public final class PhotoMakeTemplateViewModel_Factory implements Factory<PhotoMakeTemplateViewModel> {
   private final Provider<Context> contextProvider;

   private final Provider<PhotoApiService> photoApiServiceProvider;

   private final Provider<PhotoFilterRepository> repositoryProvider;

   public PhotoMakeTemplateViewModel_Factory(Provider<Context> contextProvider,
       Provider<PhotoApiService> photoApiServiceProvider,
       Provider<PhotoFilterRepository> repositoryProvider) {
     this.contextProvider = contextProvider;
     this.photoApiServiceProvider = photoApiServiceProvider;
     this.repositoryProvider = repositoryProvider;
   }

   @Override
   public PhotoMakeTemplateViewModel get() {
     // The providers are read in constructor-parameter order, matching newInstance's signature.
     // Each read happens per call, so nothing is cached in this factory.
     return newInstance(contextProvider.get(), photoApiServiceProvider.get(), repositoryProvider.get());
   }

   public static PhotoMakeTemplateViewModel_Factory create(
       javax.inject.Provider<Context> contextProvider,
       javax.inject.Provider<PhotoApiService> photoApiServiceProvider,
       javax.inject.Provider<PhotoFilterRepository> repositoryProvider) {
     // Wraps each javax.inject provider as a Dagger Provider so the fields have a single type
     // whichever overload is used.
     return new PhotoMakeTemplateViewModel_Factory(Providers.asDaggerProvider(contextProvider), Providers.asDaggerProvider(photoApiServiceProvider), Providers.asDaggerProvider(repositoryProvider));
   }

   public static PhotoMakeTemplateViewModel_Factory create(
       Provider<Context> contextProvider, Provider<PhotoApiService> photoApiServiceProvider,
       Provider<PhotoFilterRepository> repositoryProvider) {
     return new PhotoMakeTemplateViewModel_Factory(contextProvider, photoApiServiceProvider, repositoryProvider);
   }

   /**
    * Skips the providers entirely; callers pass finished instances, which is useful where no graph
    * is involved.
    */
   public static PhotoMakeTemplateViewModel newInstance(Context context,
       PhotoApiService photoApiService, PhotoFilterRepository repository) {
     return new PhotoMakeTemplateViewModel(context, photoApiService, repository);
   }
}
