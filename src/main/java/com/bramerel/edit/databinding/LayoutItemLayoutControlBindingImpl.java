/*
 * Connects the collage layout-control item view to two bindable values. The constructor maps the
 * root FrameLayout and the imageLayout view, hands the latter to the superclass, tags the root and
 * schedules a first binding pass. setVariable routes the two value ids to setIsSelected and
 * setLayout, which only store the value. executeBindings clears the dirty flags and touches no
 * view.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutItemLayoutControlBindingImpl extends LayoutItemLayoutControlBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 of the bindings array is filled with the view whose id is imageLayout; slot 0 is
        // always the root.
        sViewsWithIds.put(R.id.imageLayout, 1);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public LayoutItemLayoutControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a two-slot array, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemLayoutControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bramerel.edit.ui.collage.photo.PhotoSquareView) bindings[1]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared once mapBindings has found the view, and setRootTag then
        // records this binding on root so it can be looked up from that view.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, so this returns false only after executeBindings
            // has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 15 and 17 change nothing and return false.
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setLayout((com.bramerel.edit.data.model.PhotoCollageGrid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        // The value is stored without setting a dirty flag or requesting a rebind.
        this.mIsSelected = IsSelected;
    }
    @Override
    public void setLayout(@Nullable com.bramerel.edit.data.model.PhotoCollageGrid Layout) {
        this.mLayout = Layout;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
