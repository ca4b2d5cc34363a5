/*
 * Concrete binding for the discard-collage-grid layout: a LinearLayout root holding two
 * FrameLayouts, btnCancel and btnLeave, and the TextView tv_leave. The constructor maps the root
 * and these three views into a four-slot array and passes slots 1 to 3 to the base. Rebind state
 * is a single long of dirty flags under the object lock. It is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

/**
 * The layout declares no variables or expressions, so rebinding only clears the dirty flags.
 */
public class LayoutFragmentDiscardCollageGridBindingImpl extends LayoutFragmentDiscardCollageGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // btnCancel at 1, btnLeave at 2 and tv_leave at 3 match the casts to FrameLayout,
        // FrameLayout and TextView in the private constructor.
        sViewsWithIds.put(R.id.btnCancel, 1);
        sViewsWithIds.put(R.id.btnLeave, 2);
        sViewsWithIds.put(R.id.tv_leave, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFragmentDiscardCollageGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 4 slots: the root at 0 and the three ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentDiscardCollageGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is cast to LinearLayout, so the layout's root must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and asks for a rebind. The binding stays pending until
        // executeBindings clears them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction, since the flags start as all ones, until
            // executeBindings sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The layout has no expressions, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
