/*
 * Supplies OkHttpClient by calling NetworkModule.provideClient, which takes no dependencies, so
 * the factory holds only the module. Each get call runs the module method again.
 */
package com.bramerel.edit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Records Singleton scope and no qualifier for this binding.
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
public final class NetworkModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvideClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return provideClient(module);
  }

  public static NetworkModule_ProvideClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvideClientFactory(module);
  }

  public static OkHttpClient provideClient(NetworkModule instance) {
    // A null client from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideClient());
  }
}
