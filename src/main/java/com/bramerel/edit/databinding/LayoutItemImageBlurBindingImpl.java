/*
 * Concrete binding for layout_item_image_blur that turns isSelected into the card's stroke colour.
 * Setters record a change bit in mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later takes and clears those bits, and only when one of them is set does it
 * recompute the colour and push it to the card. The constructor maps the inflated views, then
 * calls invalidateAll so that the first pass always runs.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.utils.BindingAdapterKt;

public class LayoutItemImageBlurBindingImpl extends LayoutItemImageBlurBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression get fixed slots 2 and 3 in the array
        // filled by mapBindings; slots 0 and 1 hold the root frame and the card.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.imageStorage, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutItemImageBlurBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, with one slot per mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemImageBlurBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            );
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any pending 0x1 bit, which does no harm
                // because 0x2 alone passes the 0x3 mask and recomputes everything.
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
        if (15 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 15 matches the one setVariable accepts, so property observers and generic
        // setVariable callers share one identifier.
        notifyPropertyChanged(15);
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
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String strokeColor = null;
        boolean javaLangBooleanIsSelected = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read isSelected
            javaLangBooleanIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x3L) != 0) {
                if(javaLangBooleanIsSelected) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // read isSelected ? "#24FE41":"#00000000"
            strokeColor = (javaLangBooleanIsSelected) ? ("#24FE41"):("#00000000");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.layout.setStrokeColor(BindingAdapterKt.fromHexColor(strokeColor));
        }
    }
    // 0x1L: isSelected changed, 0x2L: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
