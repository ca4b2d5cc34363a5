/*
 * Implements the background control binding by finding four views and feeding the bound adapter to
 * the RecyclerView. Dirty bits record changes: 0x1 for the adapter and 0x4 for a full
 * invalidation. setAdapter and invalidateAll mark bits and request a rebind, and executeBindings
 * takes and clears the bits under the instance lock, then calls
 * BindingAdapterKt.setRecyclerViewGridAdapter when either bit is set.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.adapter.BackgroundCollectionAdapter;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;
import com.bramerel.edit.utils.BindingAdapterKt;

public class LayoutFragmentBackgroundControlBindingImpl extends LayoutFragmentBackgroundControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views with ids are listed with their slot in the bindings array: cardView at 2, textView at
    // 3; the root takes slot 0 and the tagged RecyclerView slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardView, 2);
    sViewsWithIds.put(R.id.textView, 3);
  }

  private long mDirtyFlags = -1L;

  public LayoutFragmentBackgroundControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Asks mapBindings for four slots, matching the four views cast in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LayoutFragmentBackgroundControlBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CardView) bindings[2]
        , (RelativeLayout) bindings[0]
        , (RecyclerView) bindings[1]
        , (TextView) bindings[3]
        );
    // Only the root and the RecyclerView are cleared because they are the views found by tag
    // rather than by id.
    this.layout_2.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with 0x4 so that the adapter binding runs on the next pass.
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
    // 1: adapter, 28: viewModel
    if (1 == variableId) {
      setAdapter((BackgroundCollectionAdapter) variable);
    }
    else if (28 == variableId) {
      setViewModel((PhotoCollageViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAdapter(@Nullable BackgroundCollectionAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
        // Marks bit 0x1 so that executeBindings passes the new adapter, even a null one, to the
        // RecyclerView.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable PhotoCollageViewModel ViewModel) {
    // Only stores the field; it sets no dirty bit, and executeBindings does not read mViewModel.
    this.mViewModel = ViewModel;
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.bramerel.edit.adapter.BackgroundCollectionAdapter adapter = mAdapter;

    // Mask 0x5 covers the adapter bit and the invalidation bit; for example, after only
    // invalidateAll (0x4) the current mAdapter, possibly null, is still applied.
    if ((dirtyFlags & 0x5L) != 0) {
        BindingAdapterKt.setRecyclerViewGridAdapter(this.recyclerView, adapter);
    }
  }
}
