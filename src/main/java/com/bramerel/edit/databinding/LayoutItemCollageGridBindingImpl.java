/*
 * Concrete binding for the collage grid item. The constructor looks up the views once, casts them
 * into the base class fields, tags the root with this binding and schedules a first rebind. A long
 * of dirty flags, guarded by synchronizing on this object, records whether a rebind is pending.
 * invalidateAll sets the flags, hasPendingBindings reads them, and executeBindings clears them
 * without touching any view, because no view here reads the grid.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutItemCollageGridBindingImpl extends LayoutItemCollageGridBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageLayout is found by id, and it lands in slot 1 of the bindings array; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.imageLayout, 1);
    }

    public LayoutItemCollageGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the size of the bindings array, one slot for each view this binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemCollageGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.bramerel.edit.ui.collage.photo.PhotoSquareView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on the found root view, and setRootTag stores this binding on the root so
        // that bind() on that view returns it.
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so afterwards only flag 1 (0x2) is set, and
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted; any other id leaves state alone and returns false, so
        // the caller knows the variable does not belong here.
        if (7 == variableId) {
            setCollage((com.bramerel.edit.data.model.PhotoCollageGrid) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollage(@Nullable com.bramerel.edit.data.model.PhotoCollageGrid Collage) {
        // Only stores the reference for getCollage; no dirty flag or rebind request follows, and
        // executeBindings reads nothing from it.
        this.mCollage = Collage;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole batch, since no view in this layout takes a value.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collage
        flag 1 (0x2L): null
    flag mapping end*/
}
