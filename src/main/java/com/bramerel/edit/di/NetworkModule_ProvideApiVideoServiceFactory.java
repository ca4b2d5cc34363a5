/*
 * Supplies ApiVideoService by passing the Retrofit from retrofitProvider to
 * NetworkModule.provideApiVideoService. get resolves the Retrofit first and then calls the static
 * provideApiVideoService, which rejects a null result. The class holds only the module and the
 * provider, so each get call asks the module again.
 */
package com.bramerel.edit.di;

import com.bramerel.edit.data.repository.remote.service.ApiVideoService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

/**
 * Records Singleton scope and the VideoRetrofit qualifier for this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.bramerel.edit.di.VideoRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideApiVideoServiceFactory implements Factory<ApiVideoService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiVideoServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiVideoService get() {
    // The Retrofit is requested only when a service is asked for, not at construction.
    return provideApiVideoService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiVideoServiceFactory create(NetworkModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    // Converts a javax.inject.Provider into Dagger's Provider; the other create overload needs no
    // conversion.
    return new NetworkModule_ProvideApiVideoServiceFactory(module, Providers.asDaggerProvider(retrofitProvider));
  }

  public static NetworkModule_ProvideApiVideoServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiVideoServiceFactory(module, retrofitProvider);
  }

  public static ApiVideoService provideApiVideoService(NetworkModule instance, Retrofit retrofit) {
    // Throws a NullPointerException if the module returns null, so callers never get a null
    // service.
    return Preconditions.checkNotNullFromProvides(instance.provideApiVideoService(retrofit));
  }
}
