/*
 * Feeds the collection adapter held by a PhotoHomeViewModel into a RecyclerView through a
 * vertical-adapter helper. setViewModel stores the model, sets bit 0x1, announces property 28 and
 * requests a rebind; invalidateAll, called at construction, sets 0x2. When either bit is set,
 * executeBindings takes a snapshot of the flags, clears them, reads getCollectionAdapter from the
 * model and passes the result on. Because onFieldChange returns false and nothing observes the
 * model, a different adapter inside the same model is only picked up on the next setViewModel or
 * invalidateAll.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFragmentTemplatesBindingImpl extends LayoutFragmentTemplatesBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFragmentTemplatesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the LinearLayout root and slot 1 the RecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentTemplatesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rcvTemplate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x2 bit on its own passes the 0x3 tests in
                // executeBindings.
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
        // Only id 28 is known here; any other id returns false, and a value of the wrong type
        // fails the cast.
        if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel from another thread during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel viewModel = mViewModel;
        // Stays null when the model is null, so a null model hands a null adapter to the helper.
        com.bramerel.edit.adapter.PhotoTemplateCollectionAdapter adapter = null;

        // Mask 0x3 covers the view-model bit and the invalidate-all bit. Example: a new binding
        // holds 0x2, so if no model was set before the first pass, that pass still runs the
        // helper, with a null adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.collectionAdapter
                adapter = viewModel.getCollectionAdapter();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.setRecyclerViewVerticalAdapter(this.rcvTemplate, adapter);
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel
        0x2L: invalidate all
    flag mapping end*/
}
