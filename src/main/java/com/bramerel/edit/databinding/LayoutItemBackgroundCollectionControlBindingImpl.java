/*
 * Implements the collection control binding with a three-bit dirty mask: 0x1 for the collection,
 * 0x2 for the image size and 0x4 for a full refresh. Setters set their bit and request a rebind.
 * executeBindings reads the thumbnail URL and name only when the collection or full-refresh bit is
 * set, and resizes the image only when the size or full-refresh bit is set. The thumbnail loads
 * into the same image view that the size applies to, and the name goes to a privately held
 * TextView.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.model.PhotoBackgroundCollection;

public class LayoutItemBackgroundCollectionControlBindingImpl extends LayoutItemBackgroundCollectionControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.TextView mboundView2;

  // dirty flags of the pending bindings
  private long mDirtyFlags = -1L;

  public LayoutItemBackgroundCollectionControlBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: index 0 is the root LinearLayout exposed as layout_2, 1 the image view and 2
    // the name TextView.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutItemBackgroundCollectionControlBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.imageViewBack.setTag(null);
    this.layout_2.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 3 and 13 are the variable ids of "backgroundCollection" and "imageSize"
    if (3 == variableId) {
      setBackgroundCollection((com.bramerel.edit.model.PhotoBackgroundCollection) variable);
    }
    else if (13 == variableId) {
      setImageSize((java.lang.Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundCollection(@Nullable PhotoBackgroundCollection BackgroundCollection) {
    this.mBackgroundCollection = BackgroundCollection;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }
  @Override
  public void setImageSize(@Nullable Integer ImageSize) {
    this.mImageSize = ImageSize;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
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
    java.lang.String backgroundCollectionThumbUrl = null;
    com.bramerel.edit.model.PhotoBackgroundCollection backgroundCollection = mBackgroundCollection;
    java.lang.Integer imageSize = mImageSize;
    java.lang.String backgroundCollectionName = null;

    // 0x5 is the collection bit plus the full-refresh bit; a null collection leaves both strings
    // null, and those nulls are still written to the views.
    if ((dirtyFlags & 0x5L) != 0) {



            if (backgroundCollection != null) {
                // read backgroundCollection.thumbUrl
                backgroundCollectionThumbUrl = backgroundCollection.getThumbUrl();
                // read backgroundCollection.name
                backgroundCollectionName = backgroundCollection.getName();
            }
    }
    // Example: only setImageSize ran, so the mask is 0x2; 0x2 & 0x6 is nonzero and the size is
    // applied, while 0x2 & 0x5 is zero and the image is not reloaded.
    if ((dirtyFlags & 0x6L) != 0) {

        // Sizing runs before loadImage when both are due, so a full refresh resizes the view
        // before the new thumbnail is requested.
        com.bramerel.edit.utils.BindingAdapterKt.setImageSize(this.imageViewBack, imageSize);
    }
    if ((dirtyFlags & 0x5L) != 0) {

        com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.imageViewBack, backgroundCollectionThumbUrl);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, backgroundCollectionName);
    }
  }
}
