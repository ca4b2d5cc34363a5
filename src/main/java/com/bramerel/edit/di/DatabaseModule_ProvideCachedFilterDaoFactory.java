/*
 * Supplies PhotoCachedFilterDao to Dagger by calling DatabaseModule with the AppDatabase that
 * databaseProvider returns. Callers build the factory through either create overload, then each
 * get call fetches the database and runs the static provideCachedFilterDao, so no DAO is held here
 * between calls. The static method can also be used without a factory, given a module and
 * database.
 */
package com.bramerel.edit.di;

import com.bramerel.edit.data.AppDatabase;
import com.bramerel.edit.data.dao.PhotoCachedFilterDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Marks this binding as Singleton scoped with no qualifier.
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
public final class DatabaseModule_ProvideCachedFilterDaoFactory implements Factory<PhotoCachedFilterDao> {
  private final DatabaseModule module;

  private final Provider<AppDatabase> databaseProvider;

  public DatabaseModule_ProvideCachedFilterDaoFactory(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public PhotoCachedFilterDao get() {
    // Resolving the database lazily here means building this factory does not request an
    // AppDatabase.
    return provideCachedFilterDao(module, databaseProvider.get());
  }

  public static DatabaseModule_ProvideCachedFilterDaoFactory create(DatabaseModule module,
      javax.inject.Provider<AppDatabase> databaseProvider) {
    // Wraps the javax.inject.Provider with Providers.asDaggerProvider so both overloads store the
    // same field type.
    return new DatabaseModule_ProvideCachedFilterDaoFactory(module, Providers.asDaggerProvider(databaseProvider));
  }

  public static DatabaseModule_ProvideCachedFilterDaoFactory create(DatabaseModule module,
      Provider<AppDatabase> databaseProvider) {
    return new DatabaseModule_ProvideCachedFilterDaoFactory(module, databaseProvider);
  }

  public static PhotoCachedFilterDao provideCachedFilterDao(DatabaseModule instance,
      AppDatabase database) {
    // A null from the module method becomes a NullPointerException here rather than a null DAO.
    return Preconditions.checkNotNullFromProvides(instance.provideCachedFilterDao(database));
  }
}
