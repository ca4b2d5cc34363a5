/*
 * Concrete binding for the gradient item, which shows selection by changing the stroke colour of a
 * MaterialCardView it holds privately. setIsSelected stores the Boolean, sets dirty bit 0,
 * notifies property 15 and requests a rebind. invalidateAll replaces the flags with bit 1.
 * executeBindings takes and clears the flags, picks one of two hex colour strings from the unboxed
 * flag, and hands the parsed colour to the card's setStrokeColor.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutItemGradientBindingImpl extends LayoutItemGradientBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only imageGradient has an id, in slot 2; the root (slot 0) and the card (slot 1) are
        // found without ids.
        sViewsWithIds.put(R.id.imageGradient, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView1;

    public LayoutItemGradientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three array slots: the root, the card and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemGradientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.layout_2.setTag(null);
        this.mboundView1 = (com.google.android.material.card.MaterialCardView) bindings[1];
        // Clears the found views' tags; setRootTag then stores this binding on the root so bind()
        // can return it.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 15 is handled; any other id returns false and leaves state alone.
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // ORing keeps a pending invalidateAll bit, so 0x2 becomes 0x3 rather than being lost.
            mDirtyFlags |= 0x1L;
        }
        // Observers hear that property 15 changed before the rebind is requested.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are snapshotted and zeroed under the lock, so a change made during this
            // pass schedules another one.
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        java.lang.String isSelectedMboundView1StrokeColorAndroidColorTransparentColorPrimaryIsSelected = null;

        // Either bit 0 (a new value) or bit 1 (an invalidate) forces the colour to be recomputed;
        // safeUnbox turns a null Boolean into false, so an unset selection takes the unselected
        // colour.
        if ((dirtyFlags & 0x3L) != 0) {


                    // read safeUnbox(isSelected)
                    boolean isSelected_1 = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);


                    // The 0x8 and 0x4 bits go only on the local copy, and nothing below reads
                    // them, because the final check masks with 0x3.
                    if((dirtyFlags & 0x3L) != 0) {
                        if(isSelected_1) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }


                        // read safeUnbox(isSelected) ? "#24FE41" : "#00000000"
                        isSelectedMboundView1StrokeColorAndroidColorTransparentColorPrimaryIsSelected = ((isSelected_1) ? ("#24FE41") : ("#00000000"));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setIsSelected(true) makes the ternary yield "#24FE41", while false or null
            // yields "#00000000". fromHexColor parses the chosen string before the card receives
            // it.
            this.mboundView1.setStrokeColor(com.bramerel.edit.utils.BindingAdapterKt.fromHexColor(isSelectedMboundView1StrokeColorAndroidColorTransparentColorPrimaryIsSelected));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): null
        flag 2 (0x4L): safeUnbox(isSelected) false
        flag 3 (0x8L): safeUnbox(isSelected) true
    flag mapping end*/
}
