/*
 * Connects Hilt member injection and ViewModel support to OnboardActivity's lifecycle. The
 * constructor registers a context-available listener, and that listener calls inject(). inject()
 * gets the component from the lazily created ActivityComponentManager, casts it to
 * OnboardActivity_GeneratedInjector and injects this activity. onCreate takes a
 * SavedStateHandleHolder from the same manager and onDestroy clears it. ViewModel creation goes
 * through Hilt's activity factory, which wraps the default one.
 */
package com.bramerel.edit.ui.onboard;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bramerel.edit.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Volatile so that a thread which sees a non-null value from the unlocked check in
 * componentManager() also sees a fully built manager.
 */
public abstract class Hilt_OnboardActivity extends BaseActivity implements GeneratedComponentManagerHolder    {private volatile ActivityComponentManager componentManager;
/**
 * Set to true before injecting, so later calls to inject() do nothing and fields are injected at
 * most once.
 */
private boolean injected = false;
private SavedStateHandleHolder savedStateHandleHolder;
private final Object componentManagerLock = new Object();
public Hilt_OnboardActivity() {
        this._initHiltInternal();
        }  private void _initHiltInternal() {
    this.addOnContextAvailableListener((new OnContextAvailableListener() {
        @Override
        public void onContextAvailable(Context context) {
            Hilt_OnboardActivity.this.inject();
        }
    }));
}

    /**
     * Runs only when the application is a GeneratedComponentManager; otherwise the holder stays
     * null and onDestroy skips clearing it.
     */
    private void initSavedStateHandleHolder() {
        if (this.getApplication() instanceof GeneratedComponentManager) {
            this.savedStateHandleHolder = this.componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras, so later SavedStateHandle
            // lookups have the data they need.
            if (this.savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }
@Override
public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
        }@Override
public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked check avoids taking the lock after the first call,
        // and the check inside the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
        Object componentManagerLock = this.componentManagerLock;
        synchronized (componentManagerLock) {
        if (this.componentManager == null) {
        this.componentManager = this.createComponentManager();
        }
        }
        }
        return this.componentManager;
        }public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
        }@Override
public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass factory to Hilt, which uses it for ViewModels that Hilt does not
    // create.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
}public void inject() {
        if (!this.injected) {
        this.injected = true;
        ((OnboardActivity_GeneratedInjector)this.generatedComponent()).injectOnboardActivity((OnboardActivity)UnsafeCasts.unsafeCast(this));
        }
        }@Override
@CallSuper
public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the application and default creation extras are
        // available.
        this.initSavedStateHandleHolder();
        }@Override
public void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        // Null when initSavedStateHandleHolder never assigned it, for example when the application
        // is not a GeneratedComponentManager.
        if (savedStateHandleHolder != null) {
        savedStateHandleHolder.clear();
        }
        }    }
