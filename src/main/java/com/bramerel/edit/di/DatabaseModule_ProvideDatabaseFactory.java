/*
 * Dagger factory that produces AppDatabase through DatabaseModule.provideDatabase. It holds the
 * module instance and a provider of the application-qualified Context. Each get() pulls a Context
 * from that provider and hands it, with the module, to the static provideDatabase, which rejects a
 * null result. The two create methods differ only in the provider type they accept.
 */
package com.bramerel.edit.di;

import android.content.Context;

import com.bramerel.edit.data.AppDatabase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Builds the Room database from the application context. Each get() asks the module for a new
 * database; the component keeps the singleton.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DatabaseModule_ProvideDatabaseFactory implements Factory<AppDatabase> {
  private final DatabaseModule module;

  // The qualifier metadata marks this Context as the application context.
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideDatabaseFactory(DatabaseModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppDatabase get() {
    // The Context is fetched from its provider on every call, never cached here.
    return provideDatabase(module, contextProvider.get());
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<Context> contextProvider) {
    // Wraps the javax.inject provider so both create overloads build the same factory.
    return new DatabaseModule_ProvideDatabaseFactory(module, Providers.asDaggerProvider(contextProvider));
  }

  public static DatabaseModule_ProvideDatabaseFactory create(DatabaseModule module,
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideDatabaseFactory(module, contextProvider);
  }

  // Static so the module method can run without a factory object; get() routes through it too.
  public static AppDatabase provideDatabase(DatabaseModule instance, Context context) {
    // Throws NullPointerException if the module returns null, since the binding is declared
    // non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
