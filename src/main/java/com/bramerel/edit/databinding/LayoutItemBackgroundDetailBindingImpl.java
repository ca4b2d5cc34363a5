/*
 * Implements the background detail binding with dirty bits 0x1 for image size, 0x2 for the
 * background and 0x4 for a full refresh, set by the two setters and by invalidateAll. The
 * constructor picks the root layout and image view out of a two-slot map, clears their tags,
 * stores itself on the root and schedules a full bind. In executeBindings the image view is
 * resized when a size change or full refresh is pending. The background's source URL is loaded
 * into it when a background change or full refresh is pending.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.data.model.PhotoCollageGridBackground;

public class LayoutItemBackgroundDetailBindingImpl extends LayoutItemBackgroundDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flags of the pending bindings
  private long mDirtyFlags = -1L;

  public LayoutItemBackgroundDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root LinearLayout and slot 1 the image view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private LayoutItemBackgroundDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        );
    this.imageViewBack.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the mask to 0x4 and requests a rebind, so the first bind applies both size and image
    // before either setter runs.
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
    // 13 and 2 are the variable ids of "imageSize" and "background"
    if (13 == variableId) {
      setImageSize((java.lang.Integer) variable);
    }
    else if (2 == variableId) {
      setBackground((com.bramerel.edit.data.model.PhotoCollageGridBackground) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageSize(@Nullable Integer ImageSize) {
    this.mImageSize = ImageSize;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }
  @Override
  public void setBackground(@Nullable PhotoCollageGridBackground Background) {
    this.mBackground = Background;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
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
    java.lang.String backgroundSourceUrl = null;
    java.lang.Integer imageSize = mImageSize;
    com.bramerel.edit.data.model.PhotoCollageGridBackground background = mBackground;

    // Example: setBackground alone gives mask 0x2, so 0x2 & 0x6 reads the URL while 0x2 & 0x5 is
    // zero and the size is left as it is.
    if ((dirtyFlags & 0x6L) != 0) {



            if (background != null) {
                // read background.sourceUrl
                backgroundSourceUrl = background.getSourceUrl();
            }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        com.bramerel.edit.utils.BindingAdapterKt.setImageSize(this.imageViewBack, imageSize);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        // A null background passes a null URL to the loadImage adapter.
        com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.imageViewBack, backgroundSourceUrl);
    }
  }
}
