/*
 * Turns a nullable `PhotoShareApp` into an icon, a content description and a label on three views.
 * `setItem` and `invalidateAll` set bits in `mDirtyFlags` under a lock and request a rebind.
 * `executeBindings` later takes and clears those bits and writes the views. The flags are the only
 * state shared between the setters and the binding pass, and they decide whether a pass writes
 * anything.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.model.PhotoShareApp;

/**
 * Concrete binding that `bind` and `inflateInternal` return for this layout.
 */
public class LayoutItemShareAppBindingImpl extends LayoutItemShareAppBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so `mapBindings` collects only the views tagged for binding and there are
        // no included layouts.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;

    public LayoutItemShareAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // `mapBindings` walks the view tree and fills a 3-slot array with the root and the two
        // tagged children, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemShareAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the binding tags leaves the views' own tags free for other code once they have
        // been mapped.
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x2 alone falls inside the 0x3 mask in
                // `executeBindings`, so the next pass rewrites every view from the current
                // `mItem`.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a `setItem` or invalidate has not yet been applied to the
            // views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16: binding variable id of "item"
        if (16 == variableId) {
            setItem((PhotoShareApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PhotoShareApp Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item dirty; setting it under the same lock that `executeBindings`
            // uses keeps a concurrent pass from losing the change.
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see the `item` change before the views are rebound.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no observable fields, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy the flags and clear them in one locked step; a `setItem` that arrives during the
        // pass sets fresh bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxItemName = null;
        PhotoShareApp item = mItem;
        int itemIconRes = 0;

        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            // With a null item the defaults stay: icon 0 and name null are passed on, so the views
            // are cleared rather than left showing an old row.
            if (item != null) {
                // read item.iconRes
                itemIconRes = item.getIconRes();
                // read item.name
                androidxDatabindingViewDataBindingSafeUnboxItemName = item.getName();
            }
        }
        if (dirtyFlagsAny != 0) {

            // Content description is applied only when the SDK level is at least 4.
            if (getBuildSdkInt() >= 4) {
                this.mboundView1.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxItemName);
            }
            // The project's binding adapter takes the raw resource id, for example 0 when the item
            // is null.
            com.bramerel.edit.utils.BindingAdapterKt.setImageResource(this.mboundView1, itemIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxItemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
