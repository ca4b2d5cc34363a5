/*
 * Supplies the Retrofit bound under the VideoRetrofit qualifier by handing the OkHttpClient from
 * clientProvider to NetworkModule.provideVideoRetrofit. get resolves the client and then calls the
 * static provideVideoRetrofit, whose null check guards the result. The factory keeps only the
 * module and the provider, so every get call builds through the module again.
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
 * Records Singleton scope and the VideoRetrofit qualifier that tells this Retrofit apart from
 * other Retrofit bindings.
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
public final class NetworkModule_ProvideVideoRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideVideoRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is fetched from its provider at each call rather than at construction.
    return provideVideoRetrofit(module, clientProvider.get());
  }

  public static NetworkModule_ProvideVideoRetrofitFactory create(NetworkModule module,
      javax.inject.Provider<OkHttpClient> clientProvider) {
    // Adapts a javax.inject.Provider so both create overloads end with a Dagger Provider field.
    return new NetworkModule_ProvideVideoRetrofitFactory(module, Providers.asDaggerProvider(clientProvider));
  }

  public static NetworkModule_ProvideVideoRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideVideoRetrofitFactory(module, clientProvider);
  }

  public static Retrofit provideVideoRetrofit(NetworkModule instance, OkHttpClient client) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRetrofit(client));
  }
}
