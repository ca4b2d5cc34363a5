/*
 * The constructor registers a context-available listener, so inject runs inside the activity's
 * onCreate dispatch, before any subclass onCreate body. After super.onCreate, the
 * SavedStateHandleHolder is taken from the component manager, and onDestroy clears it. Both
 * injection and the holder go through componentManager, which builds its manager on first use and
 * reuses it afterwards.
 */
package com.bramerel.edit.ui.picker.view;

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
 * Base for PhotoImagePickerActivity: injects its fields once, lazily creates the component manager, and supplies
 * Hilt's view model factory.
 */
public abstract class Hilt_PhotoImagePickerActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Stays null when the application is not a Hilt component holder, which is why onDestroy
     * checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    /**
     * Keeps injection to one per instance even if the listener fires again.
     */
    private boolean injected = false;

    public Hilt_PhotoImagePickerActivity() {
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        // Context-available listeners fire during onCreate before subclass code runs, so injected
        // fields are ready there.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                inject();
            }
        });
    }

    private void initSavedStateHandleHolder() {
        // Only a Hilt application can supply the holder; otherwise nothing is set up here.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder is given this activity's default view model creation extras to
            // work from.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check skips the lock on the common path; the second, inside the lock, stops
        // two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models marked for Hilt get their dependencies from this factory; the rest fall back
        // to the wrapped default.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection returns at once.
            injected = true;
            ((PhotoImagePickerActivity_GeneratedInjector) generatedComponent()).injectPhotoImagePickerActivity(
                  UnsafeCasts.<PhotoImagePickerActivity>unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // super first: the listener has injected by the time it returns, and the holder is linked
        // only after that.
        super.onCreate(savedInstanceState);
        initSavedStateHandleHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when the application is not a Hilt component holder or onCreate never reached
        // initSavedStateHandleHolder.
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }
}
