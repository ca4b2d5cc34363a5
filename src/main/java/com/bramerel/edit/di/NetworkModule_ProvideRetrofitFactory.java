/*
 * Dagger factory that turns an OkHttpClient into a Retrofit by calling
 * NetworkModule.provideRetrofit. get() asks clientProvider for a client each time and routes
 * through the static provideRetrofit, which null-checks the module's result. The create overloads
 * accept either provider flavour and wrap the javax.inject one first.
 */
package com.bramerel.edit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The unqualified Retrofit, on NativeUtils' photo endpoint. Each get() builds a new one from the
 * provided client; the component keeps the singleton.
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
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  // Source of the client handed to the module; it is queried again on every get().
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Wraps the javax.inject provider so both create overloads build the same factory.
    return new NetworkModule_ProvideRetrofitFactory(module, Providers.asDaggerProvider(clientProvider));
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, clientProvider);
  }

  // Static so it can be called without a factory instance.
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient client) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(client));
  }
}
