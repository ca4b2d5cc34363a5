/*
 * Concrete binding for layout_item_image_picker that drives all seven mapped views from one
 * PhotoMediaImage. setItem records a change bit and requests a rebind. When the item has changed
 * or a full rebind is pending, executeBindings takes and clears the pending bits, derives every
 * view value from isCamera, getSelectedCount and the uri, then applies them together. The camera
 * flag switches between the camera button and the image layout, and a positive count shows the
 * counter frame, colours the card stroke and picks the selected icon. The constructor ends with
 * invalidateAll so that the first pass always runs.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.model.PhotoMediaImage;
import com.bramerel.edit.utils.BindingAdapterKt;

public class LayoutItemImagePickerBindingImpl extends LayoutItemImagePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is located by id alone; all seven are found through their binding tags.
        sViewsWithIds = null;
    }
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView4;

    public LayoutItemImagePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the number of slots in the bindings array: slot 0 is the root card and slot 4 the
        // unnamed frame whose visibility follows the count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemImagePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.cameraButton.setTag(null);
        this.imageLayout.setTag(null);
        this.imageViewBack.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.selectCount.setTag(null);
        this.statusIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting exactly 0x2 replaces any pending item bit, but the 0x3 mask still
                // catches it, so a full pass recomputes all values.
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
        // 16 is the same id that setItem passes to notifyPropertyChanged. A value of another type
        // fails the cast with ClassCastException, and any other id returns false.
        if (16 == variableId) {
            setItem((com.bramerel.edit.model.PhotoMediaImage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PhotoMediaImage Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem that lands during the pass
        // sets a new bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.model.PhotoMediaImage item = mItem;
        java.lang.String itemSelectedCount = null;
        android.graphics.drawable.Drawable drawableValueOfStatusIconAndroidXAppCompatAppCompatResourcesGetDrawableStatusIconContextItemSelectedImgSelectImgUnselect = null;
        int itemIsCameraViewGONEViewVISIBLE = 0;
        android.net.Uri itemUri = null;
        int itemIsCameraViewVISIBLEViewGONE = 0;
        boolean itemIsCamera = false;
        boolean itemSelectedCountGT0 = false;
        java.lang.String itemSelectedCount0 = null;
        java.lang.String itemSelectedCountGT0BindingAdapterKtFromHexColor291DEFDBindingAdapterKtFromHexColor00000000 = null;
        int itemSelectedCountGT01 = 0;
        int itemSelectedCount1 = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the defaults stay: isCamera false, count 0, uri null. The image
                // layout then shows, the counter frame hides, the text reads "0", the stroke is
                // transparent and the unselected icon is used.
                if (item != null) {
                    // read item.isCamera()
                    itemIsCamera = item.isCamera();
                    // read item.getSelectedCount()
                    itemSelectedCount1 = item.getSelectedCount();
                    // read item.uri
                    itemUri = item.getUri();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsCamera) {
                        dirtyFlags |= 0x280L;
                }
                else {
                        dirtyFlags |= 0x140L;
                }
            }


                // read item.isCamera() ? View.GONE : View.VISIBLE
                itemIsCameraViewGONEViewVISIBLE = ((itemIsCamera) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read item.isCamera() ? View.VISIBLE : View.GONE
                itemIsCameraViewVISIBLEViewGONE = ((itemIsCamera) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.getSelectedCount() > 0
                itemSelectedCountGT0 = (itemSelectedCount1) > (0);
                // read item.getSelectedCount().toString()
                itemSelectedCount0 = java.lang.String.valueOf(itemSelectedCount1);
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSelectedCountGT0) {
                        dirtyFlags |= 0x828L;
                }
                else {
                        dirtyFlags |= 0x414L;
                }
            }


                // read item.getSelectedCount() > 0 ? View.VISIBLE : View.GONE
                itemSelectedCountGT01 = ((itemSelectedCountGT0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read item.getSelectedCount() > 0 ? "#29DEFD" : "#00000000"
                itemSelectedCountGT0BindingAdapterKtFromHexColor291DEFDBindingAdapterKtFromHexColor00000000 = (itemSelectedCountGT0) ? ("#29DEFD") : ("#00000000");
                // read androidx.appcompat.content.res.AppCompatResources.getDrawable(statusIcon.getContext(), (item.getSelectedCount() > 0) ? R.drawable.img_select : R.drawable.img_unselect)
                drawableValueOfStatusIconAndroidXAppCompatAppCompatResourcesGetDrawableStatusIconContextItemSelectedImgSelectImgUnselect = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.statusIcon.getContext(), (itemSelectedCountGT0) ? (com.bramerel.edit.R.drawable.img_select) : (com.bramerel.edit.R.drawable.img_unselect));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // All seven setters run on every pass that clears the mask, so each view is rewritten
            // even when only one derived value changed.
            this.cameraButton.setVisibility(itemIsCameraViewVISIBLEViewGONE);
            this.imageLayout.setVisibility(itemIsCameraViewGONEViewVISIBLE);
            // loadImage receives a null uri whenever item is null.
            com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.imageViewBack, itemUri);
            this.mboundView0.setStrokeColor(BindingAdapterKt.fromHexColor(itemSelectedCountGT0BindingAdapterKtFromHexColor291DEFDBindingAdapterKtFromHexColor00000000));
            this.mboundView4.setVisibility(itemSelectedCountGT01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectCount, itemSelectedCount0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.statusIcon, drawableValueOfStatusIconAndroidXAppCompatAppCompatResourcesGetDrawableStatusIconContextItemSelectedImgSelectImgUnselect);
        }
    }
    // 0x1L: item changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
