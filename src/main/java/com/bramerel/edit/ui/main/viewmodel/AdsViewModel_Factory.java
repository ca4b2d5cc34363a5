/*
 * Dagger factory for AdsViewModel, which has no dependencies. Its get method builds a new view
 * model on each call through newInstance. The create method returns one shared factory held in
 * InstanceHolder, which the JVM initializes once, on first use.
 */
package com.bramerel.edit.ui.main.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdsViewModel_Factory implements Factory<AdsViewModel> {
  @Override
  public AdsViewModel get() {
    return newInstance();
  }

  public static AdsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdsViewModel newInstance() {
    return new AdsViewModel();
  }

  public static final class InstanceHolder {
    static final AdsViewModel_Factory INSTANCE = new AdsViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
