/*
 * Concrete binding for the filter item. It maps six views, keeps the root LinearLayout and a
 * TextView privately, and pushes the current PhotoCachedFilter into the thumbnail and that
 * TextView. setItem stores the item, raises flag 0 under the object's lock, notifies observers of
 * property 16 and asks for a rebind. executeBindings later snapshots and clears the flags, reads
 * the item's name and applies both values. invalidateAll forces the same pass by setting flag 1.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutItemFilterBindingImpl extends LayoutItemFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.filterCard, 3);
        sViewsWithIds.put(R.id.loadingOverlay, 4);
        // Views with ids take slots 3 to 5; slots 0 to 2 (root, thumbnail, text) are found without
        // ids.
        sViewsWithIds.put(R.id.iconOriginal, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six array slots, one for each view this binding tracks, including the three it does not
        // expose.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.filterThumb.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 16 is handled here; any other id returns false and changes nothing.
        if (16 == variableId) {
            setItem((com.bramerel.edit.data.entity.PhotoCachedFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.bramerel.edit.data.entity.PhotoCachedFilter Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending invalidateAll bit. For example, after invalidateAll (0x2) a
            // setItem leaves 0x3, and either bit triggers the rebind.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that property 16 changed before the rebind is requested.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a setItem arriving during the
            // view updates marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.data.entity.PhotoCachedFilter item = mItem;
        java.lang.String itemName = null;

        // The 0x3 mask covers both a changed item (0x1) and a full invalidate (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemName null, and that null goes to setText below.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // loadImage receives the item itself, null included, not just its name.
            com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.filterThumb, item);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
