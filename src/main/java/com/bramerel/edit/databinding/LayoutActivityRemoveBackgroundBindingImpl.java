/*
 * Concrete binding for the remove-background layout with no variables and no observed fields. It
 * resolves 30 views into the superclass fields, and its binding pass only clears the dirty state.
 * The constructor maps views through sViewsWithIds, clears the root's tag, registers itself on the
 * root and calls invalidateAll; executeBindings then resets mDirtyFlags so that hasPendingBindings
 * returns false.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutActivityRemoveBackgroundBindingImpl extends LayoutActivityRemoveBackgroundBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each view ID gets a slot in the bindings array; slot 0 is left out because it holds the
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clMain, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.btnClose, 3);
        sViewsWithIds.put(R.id.btnHelp, 4);
        sViewsWithIds.put(R.id.btnUndo, 5);
        sViewsWithIds.put(R.id.btnRedo, 6);
        sViewsWithIds.put(R.id.btnNext, 7);
        sViewsWithIds.put(R.id.image_container, 8);
        sViewsWithIds.put(R.id.removedBgImageView, 9);
        sViewsWithIds.put(R.id.editorView, 10);
        sViewsWithIds.put(R.id.btnFlip, 11);
        sViewsWithIds.put(R.id.sliderContainer, 12);
        sViewsWithIds.put(R.id.labelSize, 13);
        sViewsWithIds.put(R.id.seekBarSize, 14);
        sViewsWithIds.put(R.id.textSizeValue, 15);
        sViewsWithIds.put(R.id.labelOffset, 16);
        sViewsWithIds.put(R.id.seekBarOffset, 17);
        sViewsWithIds.put(R.id.textOffsetValue, 18);
        sViewsWithIds.put(R.id.toolSelector, 19);
        sViewsWithIds.put(R.id.btnAI, 20);
        sViewsWithIds.put(R.id.tv_ai, 21);
        sViewsWithIds.put(R.id.btnBrush, 22);
        sViewsWithIds.put(R.id.tv_brush, 23);
        sViewsWithIds.put(R.id.btnEraser, 24);
        sViewsWithIds.put(R.id.tv_eraser, 25);
        sViewsWithIds.put(R.id.progressBar, 26);
        sViewsWithIds.put(R.id.textLoading, 27);
        sViewsWithIds.put(R.id.btnCancel, 28);
        sViewsWithIds.put(R.id.frAds, 29);
    }
    /**
     * Held separately because the root is not one of the superclass's named fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivityRemoveBackgroundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is one more than the highest slot (29) in sViewsWithIds; a new view with a higher
        // slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private LayoutActivityRemoveBackgroundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields means no LiveData is ever registered, which is why onFieldChange can
        // always return false; the casts follow the superclass parameter order, so bindings[20]
        // (btnAI) comes first.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[20]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.Button) bindings[28]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.bramerel.edit.ui.removebg.PhotoEditorView) bindings[10]
            , (android.widget.FrameLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.SeekBar) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's binding tag is cleared once the view is stored.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can be looked up from that view.
        setRootTag(root);
        // Sets the one dirty bit, so the first pass runs and clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, since executeBindings never tests individual bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is ever registered, so no change can mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // No bound expressions; only clears the pending flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
