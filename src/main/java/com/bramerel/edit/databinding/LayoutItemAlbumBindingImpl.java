/*
 * Implements the album item binding with a dirty bit mask: 0x1 means the album changed and 0x2
 * means every view must be redrawn. The constructor maps four views out of the inflated tree and
 * calls invalidateAll, and setItem or setVariable set the album bit and ask for a rebind. When the
 * library later runs executeBindings, it takes and clears the mask under the lock, reads name,
 * thumbnail Uri and image list from the album, and writes them to the two text views and the image
 * loader.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutItemAlbumBindingImpl extends LayoutItemAlbumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  // dirty flags of the pending bindings
  private long mDirtyFlags = -1L;

  public LayoutItemAlbumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: index 0 is the root LinearLayout, 1 the thumbnail, 2 the name text and 3 the
    // count text, matching the casts in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutItemAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    // Mapped views have their tags cleared, and setRootTag then stores this binding on the root so
    // later bind calls find it.
    this.albumName.setTag(null);
    this.imageCount.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.thumbnail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, but 0x2 alone already passes the 0x3 test in executeBindings,
        // so every view is refreshed.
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
    // 16 is the variable id of "item"
    if (16 == variableId) {
      setItem((com.bramerel.edit.model.PhotoAlbum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable com.bramerel.edit.model.PhotoAlbum Item) {
    this.mItem = Item;
    synchronized(this) {
      // ORing keeps a pending full-refresh bit set alongside the album bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false: with a local field count of 0, no observed fields exist whose changes could
    // dirty the views.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing the mask in one locked step means a setter running after this point sets
    // a fresh bit and gets its own rebind.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.util.List<com.bramerel.edit.model.PhotoMediaImage> itemImages = null;
    java.lang.String imageCountItemImagesSizeImageCount = null;
    java.lang.String itemName = null;
    android.net.Uri itemThumbnailUri = null;
    com.bramerel.edit.model.PhotoAlbum item = mItem;
    int imageCountItemImagesSize = 0;

    if ((dirtyFlags & 0x3L) != 0) {



            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.thumbnailUri
                itemThumbnailUri = item.getThumbnailUri();
                // read item.images
                itemImages = item.getImages();
            }


            // A null album or a null image list leaves the size at 0, so the count text reads "0";
            // an album with 5 images yields "5".
            if (itemImages != null) {
                // read item.images.size()
                imageCountItemImagesSize = itemImages.size();
            }


        // read String.valueOf(item.images.size())
        imageCountItemImagesSizeImageCount = java.lang.String.valueOf(imageCountItemImagesSize);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.albumName, itemName);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imageCount, imageCountItemImagesSizeImageCount);
        com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.thumbnail, itemThumbnailUri);
    }
  }
}
