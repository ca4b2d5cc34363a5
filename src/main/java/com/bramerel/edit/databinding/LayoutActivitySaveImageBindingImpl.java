/*
 * Concrete binding for the save-image screen. The constructor maps the root and seven id-tagged
 * views into an eight-slot array and passes slots 1 to 7, cast to their widget types, to the base.
 * setVariable routes variable id 12 to setImagePath and returns false for any other id. Rebind
 * state is one long of dirty flags under the object lock: invalidateAll sets it, executeBindings
 * clears it, and storing an image path leaves it unchanged.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

/**
 * The image path is stored for getImagePath only; the activity shows the image itself, so rebinding only clears the dirty flags.
 */
public class LayoutActivitySaveImageBindingImpl extends LayoutActivitySaveImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are slots, from btnBack at 1 through shareRecyclerView at 7, in the order
        // the private constructor casts them. A cast fails if the view with that id is of another
        // type.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnHome, 2);
        sViewsWithIds.put(R.id.customActionBar, 3);
        sViewsWithIds.put(R.id.frAds, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.make_another, 6);
        sViewsWithIds.put(R.id.shareRecyclerView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivitySaveImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: the root at 0 plus the seven ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutActivitySaveImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, and then this binding is stored on the root for lookups
        // from the view.
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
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
            // This is true from construction until executeBindings. A call to setImagePath never
            // makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12: binding variable id of "imagePath"
        if (12 == variableId) {
            // A value that is not a String throws ClassCastException here. A null passes the cast
            // and is stored as null.
            setImagePath((java.lang.String) variable);
        }
        else {
            // Any id other than 12 is refused, and nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Neither sets a dirty flag nor calls requestRebind, so storing a new path schedules no
     * executeBindings run.
     */
    @Override
    public void setImagePath(@Nullable java.lang.String imagePath) {
        // Held for getters only: no view of the layout reads it.
        this.mImagePath = imagePath;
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
