/*
 * Applies a `PhotoTemplate`'s thumbnail URL and name to an image view and a title text. The
 * constructor collects five views through `mapBindings`, clears the tags on the three bound views
 * and invalidates. `setSpringMark` marks bit 0x1 under a lock and requests a rebind.
 * `executeBindings` swaps out the flags and pushes the values, or nulls when there is no template.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoTemplate;

public class LayoutItemSpringMaskBindingImpl extends LayoutItemSpringMaskBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-only containers get fixed slots 3 and 4; slots 0 to 2 hold the tagged root, title
        // text and image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_template, 3);
        sViewsWithIds.put(R.id.rl_title, 4);
    }
    // views
    @NonNull
    private final TextView mboundView1;
    public LayoutItemSpringMaskBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, title, image, `ll_template` and `rl_title`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemSpringMaskBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: image (2), root (0), `llTemplate` (3),
        // `rlTitle` (4).
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.imageViewBack.setTag(null);
        this.layout_2.setTag(null);
        // The title `TextView` (slot 1) is kept private because no public field exposes it.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass so the image and title are set even without a
                // template.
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
        // 23: binding variable id of "springMark"
        if (23 == variableId) {
            setSpringMark((PhotoTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSpringMark(@Nullable PhotoTemplate SpringMark) {
        this.mSpringMark = SpringMark;
        synchronized(this) {
            // Bit 0x1 marks `springMark` dirty; the shared lock keeps the change from being lost
            // by a pass that is clearing the flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the scheduled rebind updates the views.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields to watch, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy the flags and zero them in one locked step; later changes are saved for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String springMarkName = null;
        com.bramerel.edit.data.model.PhotoTemplate springMark = mSpringMark;
        java.lang.String springMarkThumbUrl = null;

        long dirtyFlagsAny = dirtyFlags & 0x3L;
        if (dirtyFlagsAny != 0) {
            // A null template leaves both values null, so the next step passes null to the image
            // loader and the text.
            if (springMark != null) {
                // read springMark.name
                springMarkName = springMark.getName();
                // read springMark.thumbUrl
                springMarkThumbUrl = springMark.getThumbUrl();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // For example, with a non-null template, `getThumbUrl()` goes to the project's
                // `loadImage` adapter and `getName()` becomes the title; both are written on every
                // pass that has any of the bits in 0x3 set.
                com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.imageViewBack, springMarkThumbUrl);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, springMarkName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): springMark
        flag 1 (0x2L): null
    flag mapping end*/
}
