// Stands in for the Data Binding runtime (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Base of the generated *BindingImpl classes. It finds the layout's views (mapBindings), keeps
 * the binding on its root view, schedules rebinds on the main thread after a change
 * (requestRebind), and observes LiveData read by binding expressions with the lifecycle owner.
 */
public abstract class ViewDataBinding implements ViewBinding, Observable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final Handler sUiThreadHandler = new Handler(Looper.getMainLooper());
    /** Root view -> its binding; weak keys so dropped views free their bindings. */
    private static final Map<View, ViewDataBinding> sRootBindings = new WeakHashMap<>();

    private final View mRoot;
    protected final DataBindingComponent mBindingComponent;
    private final LiveDataListener[] mLocalFieldObservers;
    private final List<OnPropertyChangedCallback> mCallbacks = new ArrayList<>();
    /**
     * Runs the bindings even when the root is detached from its window; the runtime instead waits
     * for the root to be attached again before executing.
     */
    private final Runnable mRebindRunnable = () -> {
        synchronized (ViewDataBinding.this) {
            mPendingRebind = false;
        }
        executePendingBindings();
    };
    private boolean mPendingRebind = false;
    private boolean mIsExecutingPendingBindings = false;
    @Nullable
    private LifecycleOwner mLifecycleOwner;
    @Nullable
    private LifecycleEventObserver mOnStartListener;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    /** Applies the layout's binding expressions for what changed since the last pass. */
    protected abstract void executeBindings();

    /** Marks every expression dirty and requests a rebind. */
    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    /** Sets the layout variable with the given id; false when the layout has no such variable. */
    public abstract boolean setVariable(int variableId, @Nullable Object value);

    /** Called when an observed field changes; true when it invalidates some expression. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    @NonNull
    @Override
    public View getRoot() {
        return mRoot;
    }

    @Nullable
    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * Observes LiveData with this owner; while the owner is not started, rebinds wait until it
     * starts.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            if (mOnStartListener == null) {
                // This lambda holds the binding strongly from the owner's lifecycle; the runtime's
                // start listener keeps only a weak reference to the binding.
                mOnStartListener = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        executePendingBindings();
                    }
                };
            }
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Evaluates pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Schedules executePendingBindings on the main thread, once however often it is called. */
    protected void requestRebind() {
        if (mLifecycleOwner != null) {
            Lifecycle.State state = mLifecycleOwner.getLifecycle().getCurrentState();
            if (!state.isAtLeast(Lifecycle.State.STARTED)) {
                return; // the ON_START listener runs the pending bindings
            }
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Rebinds are posted to this Handler; the runtime posts them as Choreographer frame
        // callbacks on API 16 and up instead.
        sUiThreadHandler.post(mRebindRunnable);
    }

    @Override
    public void addOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeOnPropertyChangedCallback(@NonNull OnPropertyChangedCallback callback) {
        synchronized (mCallbacks) {
            mCallbacks.remove(callback);
        }
    }

    /** Tells the registered callbacks that the variable with this id changed. */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (mCallbacks) {
            callbacks = new ArrayList<>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }

    /**
     * Observes liveData for the expression slot localFieldId (replacing what the slot observed);
     * a change calls onFieldChange and, if it returns true, requestRebind. Null stops observing.
     * Returns true when the registration changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        LiveDataListener listener = mLocalFieldObservers[localFieldId];
        if (observable == null) {
            if (listener != null && listener.mTarget != null) {
                listener.setTarget(null);
                return true;
            }
            return false;
        }
        if (listener == null) {
            listener = new LiveDataListener(localFieldId);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
        } else if (listener.mTarget == observable) {
            return false;
        }
        listener.setTarget(observable);
        return true;
    }

    private void handleFieldChange(int mLocalFieldId, Object object, int fieldId) {
        // The runtime ignores changes delivered while a LiveData is being registered, but this
        // stub also handles the value that observe hands over at once to a started owner. So
        // registering an already set LiveData can request a rebind.
        if (onFieldChange(mLocalFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Observes one LiveData for one expression slot with the binding's lifecycle owner. */
    private class LiveDataListener implements Observer<Object> {
        final int mLocalFieldId;
        @Nullable
        LiveData<?> mTarget;
        @Nullable
        LifecycleOwner mOwner;

        LiveDataListener(int localFieldId) {
            mLocalFieldId = localFieldId;
        }

        void setTarget(@Nullable LiveData<?> target) {
            if (mTarget != null) {
                mTarget.removeObserver(this);
            }
            mTarget = target;
            if (mTarget != null && mOwner != null) {
                mTarget.observe(mOwner, this);
            }
        }

        void setLifecycleOwner(@Nullable LifecycleOwner owner) {
            if (mTarget != null) {
                mTarget.removeObserver(this);
                if (owner != null) {
                    mTarget.observe(owner, this);
                }
            }
            mOwner = owner;
        }

        @Override
        public void onChanged(Object value) {
            if (mTarget != null) {
                handleFieldChange(mLocalFieldId, mTarget, 0);
            }
        }
    }

    /** Keeps this binding as the one owning root (see getBinding). */
    protected void setRootTag(View view) {
        // The runtime stores the binding in a tag on the view itself; this stub keeps it in the
        // static weak map and leaves the view's tags untouched.
        sRootBindings.put(view, this);
    }

    protected void setRootTag(View[] views) {
        for (View view : views) {
            sRootBindings.put(view, this);
        }
    }

    @Nullable
    static ViewDataBinding getBinding(@Nullable View view) {
        return view == null ? null : sRootBindings.get(view);
    }

    protected static <T extends ViewDataBinding> T inflateInternal(@NonNull LayoutInflater inflater,
            int layoutId, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent,
                (DataBindingComponent) bindingComponent);
    }

    protected static ViewDataBinding bind(Object bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind((DataBindingComponent) bindingComponent, view, layoutId);
    }

    /**
     * Collects the layout's views into an array of numBindings slots: the root (tag
     * "layout/<name>_N") into slot N, views tagged "binding_N" into slot N, and views whose id
     * viewsWithIds maps to a slot into that slot. Views owned by another binding are skipped.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        // includes and bindingComponent are ignored, so unlike the runtime no included layout gets
        // its binding placed in a slot.
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View[] roots,
            int numBindings, @Nullable IncludedLayouts includes, @Nullable SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings,
            @Nullable SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = (objTag instanceof String) ? (String) objTag : null;
        boolean isBound = false;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            int underscoreIndex = tag.lastIndexOf('_');
            if (underscoreIndex > 0 && isNumeric(tag, underscoreIndex + 1)) {
                int index = Integer.parseInt(tag.substring(underscoreIndex + 1));
                if (bindings[index] == null) {
                    bindings[index] = view;
                }
                isBound = true;
            }
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)
                && isNumeric(tag, BINDING_TAG_PREFIX.length())) {
            int index = Integer.parseInt(tag.substring(BINDING_TAG_PREFIX.length()));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            isBound = true;
        }
        if (!isBound && viewsWithIds != null) {
            int id = view.getId();
            if (id != View.NO_ID) {
                int index = viewsWithIds.get(id, -1);
                if (index >= 0 && bindings[index] == null) {
                    bindings[index] = view;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                mapBindings(viewGroup.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static boolean isNumeric(String tag, int start) {
        if (start >= tag.length()) {
            return false;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** The color of resourceId in the view's theme. */
    protected static int getColorFromResource(View view, int resourceId) {
        // Always uses Context.getColor, which exists from API 23; the runtime falls back to
        // Resources.getColor on older levels.
        return view.getContext().getColor(resourceId);
    }

    protected static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean safeUnbox(@Nullable Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(@Nullable Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(@Nullable Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static float safeUnbox(@Nullable Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    public static double safeUnbox(@Nullable Double boxed) {
        return boxed == null ? 0d : boxed;
    }

    /** Include tables of a layout; no layout of this app includes another, so it stays empty. */
    public static class IncludedLayouts {
    }
}
