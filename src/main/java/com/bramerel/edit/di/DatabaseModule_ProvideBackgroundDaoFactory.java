/*
 * Supplies PhotoBackgroundDao to the Dagger graph by asking DatabaseModule for it with an
 * AppDatabase taken from databaseProvider. The create overloads build the factory, get fetches the
 * database and hands both to the static provideBackgroundDao, which can also be called directly.
 * This class keeps no DAO of its own, so each get call reaches the module again.
 */
package com.bramerel.edit.di;

import com.bramerel.edit.data.AppDatabase;
import com.bramerel.edit.data.dao.PhotoBackgroundDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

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
public final class DatabaseModule_ProvideBackgroundDaoFactory implements Factory<PhotoBackgroundDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideBackgroundDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoBackgroundDao get() {
    // The database is requested from its provider at each call, not when the factory is built, so
    // only asking for a DAO pulls in the AppDatabase.
    return provideBackgroundDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideBackgroundDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // Adapts a javax.inject.Provider to Dagger's Provider type; the overload below takes a Dagger
    // Provider as is.
    return new DatabaseModule_ProvideBackgroundDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideBackgroundDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideBackgroundDaoFactory(module, databaseProvider);
  }

  public static PhotoBackgroundDao provideBackgroundDao(DatabaseModule instance,
      AppDatabase database) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get
    // never yields a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideBackgroundDao(database));
  }
}
