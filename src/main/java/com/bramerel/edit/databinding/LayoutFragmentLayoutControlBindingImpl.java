/*
 * Pushes an adapter into the RecyclerView through a horizontal-adapter helper whenever the adapter
 * changes or everything is invalidated. setAdapter sets bit 0x1, announces property 1 and requests
 * a rebind; invalidateAll, run at construction, sets 0x4. executeBindings takes a snapshot of the
 * flags, clears them, and calls the helper if either bit is set. So the first pass always runs it,
 * with a null adapter if none was set yet. setViewModel only records its argument.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFragmentLayoutControlBindingImpl extends LayoutFragmentLayoutControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public LayoutFragmentLayoutControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the RelativeLayout root and slot 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentLayoutControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x4 bit on its own makes the 0x5 test in executeBindings pass.
                mDirtyFlags = 0x4L;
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
        // Id 1 routes to the adapter and id 28 to the view model; any other id returns false, and
        // a value of the wrong type fails the cast.
        if (1 == variableId) {
            setAdapter((com.bramerel.edit.adapter.LayoutControlAdapter) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.bramerel.edit.adapter.LayoutControlAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, and executeBindings does not read the view
        // model, so changing it never updates a view.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setAdapter from another thread during this pass
        // leaves its bit set for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.adapter.LayoutControlAdapter adapter = mAdapter;
        // Mask 0x5 is the adapter bit or the invalidate-all bit. Example: setAdapter(a) gives
        // flags 0x1, and 0x1 & 0x5 is nonzero, so a reaches the helper once.
        if ((dirtyFlags & 0x5L) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.setRecyclerViewHorizontalAdapter(this.recyclerView, adapter);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: adapter
        0x4L: invalidate all
    flag mapping end*/
}
