/*
 * Hooks the activity into Hilt and injects it as a PhotoSplashActivity. The constructor registers
 * a context-available listener, so injection happens as soon as the activity has a context, and a
 * flag makes sure it runs only once. A component manager, created lazily under double-checked
 * locking, supplies both the component used for injection and the saved-state holder. That holder
 * is set up in onCreate and cleared in onDestroy. View models are created through Hilt's activity
 * factory, which wraps the inherited default factory.
 */
package com.bramerel.edit.ui.main;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_PhotoSplashActivity extends PhotoBaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The field is volatile so that a thread seeing a non-null value at the unlocked first check
     * also sees a fully built manager.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * The flag is set before the injector call, so a second inject, whether from the listener or a
     * direct call, does nothing.
     */
    private boolean injected = false;

    public Hilt_PhotoSplashActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // The holder is taken only when the application hosts a Hilt component; otherwise it stays
        // null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // A holder reported as invalid is given this activity's default view model creation
            // extras.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids locking once the manager exists, and the second check, inside the
        // lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * This method is public and not final, so a subclass can supply its own manager;
     * componentManager calls it only while holding the lock.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory is used for view model creation, and the inherited default
        // factory is passed in as its fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((PhotoSplashActivity_GeneratedInjector) generatedComponent()).injectPhotoSplashActivity(
                  UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, by which point the context listener has already injected
        // the activity.
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The holder is null when the application is not a GeneratedComponentManager, because
        // initSavedStateHandleHolder then never assigns it.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
