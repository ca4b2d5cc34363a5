/*
 * Concrete binding for item_image. The constructor maps the root plus four id-tagged views into a
 * five-slot array and hands slots 1 to 4 to the base fields. Rebind state is one long of dirty
 * flags guarded by the object lock: invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reports whether it is non-zero. No variables or observable fields are read,
 * so setVariable and onFieldChange never touch the flags.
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
public class ItemImageBindingImpl extends ItemImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 of the bindings array is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // The number is the slot in the bindings array. mapBindings puts the view with id
        // card_view into slot 1, and the private constructor casts that slot to MaterialCardView.
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.img_thumb, 2);
        sViewsWithIds.put(R.id.iv_selected, 3);
        sViewsWithIds.put(R.id.tv_sample, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 5 slots: the root at 0 and the four ids above at 1 to 4. Adding a view needs
        // both a new put and a larger count here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view, so a
        // later lookup from that view finds this object.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flags hold all ones before this call. The call narrows them to 1 and requests a
        // rebind, so the binding reports pending work until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is under the same lock that hasPendingBindings and executeBindings use, so a
        // thread that reads or clears the flags sees the whole value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings sets the flags to 0. It becomes
            // true again after every invalidateAll.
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
