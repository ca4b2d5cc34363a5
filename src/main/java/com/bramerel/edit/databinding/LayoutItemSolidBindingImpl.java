/*
 * Shows or hides the selection border of a solid swatch from the nullable `isSelected` value. The
 * constructor maps four views, clears their binding tags and invalidates. `setIsSelected` sets
 * dirty bits under a lock and requests a rebind. `executeBindings` then reads and clears those
 * bits and sets the border's visibility. Views found only by id (`solid1`, `solid2`) are captured
 * but never written.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutItemSolidBindingImpl extends LayoutItemSolidBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots: `solid1` in 2 and
        // `solid2` in 3. Slots 0 and 1 hold the tagged root and border.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.solid1, 2);
        sViewsWithIds.put(R.id.solid2, 3);
    }

    public LayoutItemSolidBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root, `borderBlack`, `solid1` and `solid2`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemSolidBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the base constructor: border (1), root (0), then `solid1`
        // (2) and `solid2` (3).
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            );
        // Only the two tagged views had binding tags to clear; the id-only views keep theirs.
        this.borderBlack.setTag(null);
        this.layout_2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone triggers a full pass, so visibility is set even if `isSelected` is
                // never supplied.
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
        // 15: binding variable id of "isSelected"
        if (15 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean isSelected) {
        this.mIsSelected = isSelected;
        synchronized(this) {
            // Bit 0x1 records that `isSelected` changed, and it is set under the lock shared with
            // `executeBindings`.
            mDirtyFlags |= 0x1L;
        }
        // Notify observers of id 15, then schedule the pass that applies the value.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Take and clear the flags atomically; a setter that runs during the pass raises new bits
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        int isSelectedViewVISIBLEViewINVISIBLE = 0;
        boolean safeUnboxIsSelected = false;

        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            // read safeUnbox(isSelected)
            safeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if ((dirtyFlagsAny) != 0) {
                if (safeUnboxIsSelected) {
                    // Bits 0x8 and 0x4 are set only on the local copy and vanish when the method
                    // returns.
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


                // read safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
                isSelectedViewVISIBLEViewINVISIBLE = ((safeUnboxIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // For example, true gives `View.VISIBLE`, while false or null gives `View.INVISIBLE`,
        // which hides the border but keeps its space so the swatch does not shift.
        if ((dirtyFlags & 0x3L) != 0) {

            this.borderBlack.setVisibility(isSelectedViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
        flag 3 (0x8L): safeUnbox(isSelected) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
