/*
 * Concrete banner binding: it holds one variable, a PhotoBanner, whose integer url is set as an
 * image resource on the banner image. setPhotoBanner sets bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags and reapplies the image when either the banner bit or
 * the invalidate bit is set.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutItemBannerBindingImpl extends LayoutItemBannerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public LayoutItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots filled by binding tag: 0 is the LinearLayout and 1 the ShapeableImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.imageBanner.setTag(null);
        this.layoutBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit. 0x2 & 0x3 is nonzero, so the first pass sets the
                // image even before any banner is given.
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
        // 21 is the variable id of photoBanner. Any other id is reported as not set.
        if (21 == variableId) {
            setPhotoBanner((com.bramerel.edit.model.PhotoBanner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPhotoBanner(@Nullable com.bramerel.edit.model.PhotoBanner PhotoBanner) {
        this.mPhotoBanner = PhotoBanner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout watches no observable fields, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared under the lock, so changes arriving mid-pass wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.bramerel.edit.model.PhotoBanner photoBanner = mPhotoBanner;
        // Stays 0 when photoBanner is null, and that 0 is still passed to setImageResource.
        int photoBannerUrl = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                if (photoBanner != null) {
                    // read photoBanner.url
                    photoBannerUrl = photoBanner.getUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.setImageResource(this.imageBanner, photoBannerUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): photoBanner
        flag 1 (0x2L): null
    flag mapping end*/
}
