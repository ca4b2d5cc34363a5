/*
 * Dagger factory for PhotoApiService. It keeps the NetworkModule and a Retrofit provider; get()
 * fetches a Retrofit, then passes it with the module to the static provideApiService, which calls
 * the module and null-checks the result. The empty QualifierMetadata means the Retrofit dependency
 * carries no qualifier. Because get() defers to retrofitProvider.get(), how many Retrofit
 * instances exist depends on that provider, not on this class.
 */
package com.bramerel.edit.di;

import com.bramerel.edit.data.api.PhotoApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * PhotoApiService from the unqualified Retrofit. Each get() builds the service again from the
 * provided Retrofit.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiServiceFactory implements Factory<PhotoApiService> {
  private final NetworkModule module;

  // Asked for a Retrofit on each get(); this class keeps no Retrofit itself.
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PhotoApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Wraps the javax.inject provider so both create overloads build the same factory.
    return new NetworkModule_ProvideApiServiceFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  // Static entry point usable without a factory; the module alone decides how the service is made
  // from the Retrofit.
  public static PhotoApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    // Throws NullPointerException if the module returns a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
