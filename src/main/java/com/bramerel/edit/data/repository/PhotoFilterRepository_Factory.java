/*
 * Builds PhotoFilterRepository objects for Dagger from a PhotoCachedFilterDao and a Context, each
 * held behind a provider. Each get() call resolves both providers and hands the values to
 * newInstance, which is the only place the repository constructor is called. Callers holding
 * javax.inject providers use the first create overload, which adapts them. The annotations record
 * the Singleton scope and that the Context dependency carries the ApplicationContext qualifier.
 */
package com.bramerel.edit.data.repository;

import android.content.Context;

import com.bramerel.edit.data.dao.PhotoCachedFilterDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PhotoFilterRepository_Factory implements Factory<PhotoFilterRepository> {
  /**
   * Resolved again on each get() call.
   */
  private final Provider<PhotoCachedFilterDao> photoCachedFilterDaoProvider;

  private final Provider<Context> contextProvider;

  public PhotoFilterRepository_Factory(
      Provider<PhotoCachedFilterDao> photoCachedFilterDaoProvider,
      Provider<Context> contextProvider) {
    this.photoCachedFilterDaoProvider = photoCachedFilterDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoFilterRepository get() {
    // Resolves the DAO first, then the context, and returns a new repository each time.
    return newInstance(photoCachedFilterDaoProvider.get(), contextProvider.get());
  }

  public static PhotoFilterRepository_Factory create(
      javax.inject.Provider<PhotoCachedFilterDao> photoCachedFilterDaoProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider so the constructor
    // receives the dagger.internal.Provider type it declares.
    return new PhotoFilterRepository_Factory(Providers.asDaggerProvider(photoCachedFilterDaoProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static PhotoFilterRepository_Factory create(
      Provider<PhotoCachedFilterDao> photoCachedFilterDaoProvider,
      Provider<Context> contextProvider) {
    return new PhotoFilterRepository_Factory(photoCachedFilterDaoProvider, contextProvider);
  }

  /**
   * Skips the providers entirely; the values passed in go straight to the repository constructor.
   */
  public static PhotoFilterRepository newInstance(PhotoCachedFilterDao photoCachedFilterDao,
      Context context) {
    return new PhotoFilterRepository(photoCachedFilterDao, context);
  }
}
