/*
 * Builds the concrete binding for item_template_video. It maps the inflated tree into an array
 * with mapBindings and passes those views to the parent constructor. The layout declares no
 * variables or observed fields, so the dirty-flag cycle only marks the binding as pending and then
 * clears the flag. invalidateAll sets the flag and schedules a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class ItemTemplateVideoBindingImpl extends ItemTemplateVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root,
        // which is why mapBindings is asked for 5 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cv_frame, 1);
        sViewsWithIds.put(R.id.img_thumb, 2);
        sViewsWithIds.put(R.id.iv_non_template, 3);
        sViewsWithIds.put(R.id.iv_all_template, 4);
    }

    public ItemTemplateVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemTemplateVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes item, the root FrameLayout. Slot 3 is iv_non_template and slot 4 is
        // iv_all_template, matching the table above.
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        // Clears the root's tag after mapBindings has read it. setRootTag then ties this binding
        // to the root so it can be looked up from the view later.
        this.item.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag reads and writes are guarded by this instance's lock, because a rebind request and
        // its execution may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No variables exist for this layout, so every id is accepted, nothing is stored, and the
        // result is always true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
