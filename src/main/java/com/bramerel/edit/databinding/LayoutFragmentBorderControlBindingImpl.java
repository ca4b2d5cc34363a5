/*
 * Binds three nullable Integer values to the progress of three SeekBars inside a LinearLayout
 * root. Each value setter stores its argument, sets its own bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings later takes a snapshot of the flags, clears them and
 * pushes only the dirty values to their bars, with null becoming progress 0. The invalidate-all
 * bit makes every bar refresh, and the constructor sets it. The view model is stored but plays no
 * part in binding.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutFragmentBorderControlBindingImpl extends LayoutFragmentBorderControlBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFragmentBorderControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array from the view tree; with no includes and no extra id
        // map, the casts below take slot 0 as the root and slots 1 to 3 as the SeekBars.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentBorderControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count: this layout observes no observable fields, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.SeekBar) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seekBarBorder.setTag(null);
        this.seekBarCorner.setTag(null);
        this.seekBarStroke.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets all three bars, each from its
        // current value or 0 if that value is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits, because the 0x10 bit on its
                // own already selects every binding in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, while a setter or invalidateAll has run since
            // the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by binding variable id; an unknown id returns false so the caller learns this
        // layout has no such variable, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (24 == variableId) {
            setStrokeValue((java.lang.Integer) variable);
        }
        else if (11 == variableId) {
            setCornerValue((java.lang.Integer) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel) variable);
        }
        else if (6 == variableId) {
            setBorderValue((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStrokeValue(@Nullable java.lang.Integer StrokeValue) {
        this.mStrokeValue = StrokeValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces property 24, the same id that setVariable routes to this setter.
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setCornerValue(@Nullable java.lang.Integer CornerValue) {
        this.mCornerValue = CornerValue;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel ViewModel) {
        // Only stores the reference: it sets no dirty bit, sends no notification, requests no
        // rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setBorderValue(@Nullable java.lang.Integer BorderValue) {
        this.mBorderValue = BorderValue;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock as one step, so a setter running on another
        // thread during the pass sets a fresh bit that drives the next pass instead of being
        // wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer strokeValue = mStrokeValue;
        int strokeValue1 = 0;
        java.lang.Integer cornerValue = mCornerValue;
        int cornerValue1 = 0;
        java.lang.Integer borderValue = mBorderValue;
        int borderValue1 = 0;
        boolean strokeValueJavaLangObjectNull = false;

        // Mask 0x11 is the stroke bit or the invalidate-all bit. Example: after
        // setCornerValue(null) alone the flags are 0x2, so only the 0x12 tests pass and the corner
        // bar gets progress 0 while the other bars are left as they were.
        if ((dirtyFlags & 0x11L) != 0) {

                strokeValueJavaLangObjectNull = (strokeValue) != (null);
            if (strokeValueJavaLangObjectNull) {
                strokeValue1 = strokeValue;
            }
        }
        boolean cornerValueJavaLangObjectNull = false;
        if ((dirtyFlags & 0x12L) != 0) {

                cornerValueJavaLangObjectNull = (cornerValue) != (null);
            if (cornerValueJavaLangObjectNull) {
                cornerValue1 = cornerValue;
            }
        }
        boolean borderValueJavaLangObjectNull = false;
        if ((dirtyFlags & 0x18L) != 0) {

                borderValueJavaLangObjectNull = (borderValue) != (null);
            if (borderValueJavaLangObjectNull) {
                borderValue1 = borderValue;
            }
        }
        // Every value is read before any view is touched; each bar is updated only when its own
        // bit or the invalidate-all bit is set.
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarBorder, borderValue1);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarCorner, cornerValue1);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarStroke, strokeValue1);
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: strokeValue
        0x2L: cornerValue
        0x8L: borderValue
        0x10L: invalidate all
    flag mapping end*/
}
