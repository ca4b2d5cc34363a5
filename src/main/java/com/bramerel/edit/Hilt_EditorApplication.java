/*
 * Builds the app's singleton component on demand from this instance and injects EditorApplication
 * through it during onCreate. componentManager owns the component, and generatedComponent and
 * hiltInternalInject both reach it through that manager. The injector cast works only if the built
 * component implements EditorApplication_GeneratedInjector.
 */
package com.bramerel.edit;

import androidx.annotation.CallSuper;

import com.google.ads.pro.application.AdsApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for EditorApplication: holds the singleton component, built on first use from this
 * application's context, and injects the application's fields before its own onCreate runs.
 */
public abstract class Hilt_EditorApplication extends AdsApplication implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // This application is the context module's context, so the component's application context
      // is this object.
      return DaggerEditorApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_EditorApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so AdsApplication's own startup already sees injected
    // fields.
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // Runs once, even if onCreate is reached again through a subclass.
    if (!injected) {
      // Set before injecting, so a call that re-enters during injection returns without injecting
      // again.
      injected = true;
      ((EditorApplication_GeneratedInjector) generatedComponent()).injectEditorApplication(UnsafeCasts.<EditorApplication>unsafeCast(this));
    }
  }
}
