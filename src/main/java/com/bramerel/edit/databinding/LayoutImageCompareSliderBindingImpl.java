/*
 * Fills the compare-slider binding from an array of root views, and the first of them becomes the
 * binding's root. The layout declares no variables. Invalidation therefore sets a single bit, and
 * executeBindings only clears the mask without touching any view.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutImageCompareSliderBindingImpl extends LayoutImageCompareSliderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the foreground image has an id without a binding tag, so it is the single entry
        // here. It lands in slot 6, while the other six views come from tagged slots 0 to 5.
        sViewsWithIds.put(R.id.foreground_image, 6);
    }

    public LayoutImageCompareSliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Seven slots in all, one for each of the seven view fields.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private LayoutImageCompareSliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the root. backgroundImage takes slot 0 and target takes slot 1, so slot
        // order does not follow field order.
        super(bindingComponent, roots[0], 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.SeekBar) bindings[4]
            , (android.view.View) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            );
        // foregroundImage is absent from this list because it was found by id rather than by tag.
        this.backgroundImage.setTag(null);
        this.guideline.setTag(null);
        this.sbImageSeek.setTag(null);
        this.sliderBar.setTag(null);
        this.sliderImage.setTag(null);
        this.target.setTag(null);
        // Stores this binding on the root views, so a later bind can find it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag, so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // No variables exist here; the id and the value are not inspected.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so a pass only clears the mask and leaves hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
