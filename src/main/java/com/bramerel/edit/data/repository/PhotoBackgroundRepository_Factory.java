/*
 * Builds PhotoBackgroundRepository objects for Dagger from two dependencies, a PhotoBackgroundDao
 * and a Context, each held behind a provider. get() asks both providers for a value on every call
 * and passes them to newInstance, so this factory keeps no repository of its own. The two create
 * overloads end at the same constructor; one first adapts javax.inject providers. The annotations
 * record the Singleton scope and that the Context dependency carries the ApplicationContext
 * qualifier.
 */
package com.bramerel.edit.data.repository;

import android.content.Context;

import com.bramerel.edit.data.dao.PhotoBackgroundDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PhotoBackgroundRepository_Factory implements Factory<PhotoBackgroundRepository> {
  /**
   * Queried once per get() call, not once per factory.
   */
  private final Provider<PhotoBackgroundDao> photoBackgroundDaoProvider;

  private final Provider<Context> contextProvider;

  public PhotoBackgroundRepository_Factory(
      Provider<PhotoBackgroundDao> photoBackgroundDaoProvider,
      Provider<Context> contextProvider) {
    this.photoBackgroundDaoProvider = photoBackgroundDaoProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhotoBackgroundRepository get() {
    // The DAO provider is asked before the context provider, and every call builds a new
    // repository.
    return newInstance(photoBackgroundDaoProvider.get(), contextProvider.get());
  }

  public static PhotoBackgroundRepository_Factory create(
      javax.inject.Provider<PhotoBackgroundDao> photoBackgroundDaoProvider,
      javax.inject.Provider<Context> contextProvider) {
    // Providers.asDaggerProvider adapts each javax.inject.Provider, so both create overloads store
    // the same dagger.internal.Provider type.
    return new PhotoBackgroundRepository_Factory(Providers.asDaggerProvider(photoBackgroundDaoProvider), Providers.asDaggerProvider(contextProvider));
  }

  public static PhotoBackgroundRepository_Factory create(
      Provider<PhotoBackgroundDao> photoBackgroundDaoProvider,
      Provider<Context> contextProvider) {
    return new PhotoBackgroundRepository_Factory(photoBackgroundDaoProvider, contextProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build a repository without going
   * through any provider.
   */
  public static PhotoBackgroundRepository newInstance(PhotoBackgroundDao photoBackgroundDao,
      Context context) {
    return new PhotoBackgroundRepository(photoBackgroundDao, context);
  }
}
