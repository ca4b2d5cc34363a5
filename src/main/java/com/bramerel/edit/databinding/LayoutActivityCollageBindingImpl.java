/*
 * Connects the collage screen layout to its view references and a PhotoCollageViewModel. The
 * static id table gives each identified view a slot in the array that mapBindings fills from the
 * root. The private constructor then casts those slots into the order the parent constructor
 * expects. No expressions are bound: executeBindings only clears the dirty flags, setViewModel
 * just stores the model, and onFieldChange rejects every change, so a binding is pending only
 * between invalidateAll and the next executeBindings.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutActivityCollageBindingImpl extends LayoutActivityCollageBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, so the 36 ids fill slots 1 to 36 and mapBindings is sized 37. Adding a
        // view means adding an id here, raising that size and passing the new slot to the parent
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fl_app_bar, 1);
        sViewsWithIds.put(R.id.main, 2);
        sViewsWithIds.put(R.id.btnBack, 3);
        sViewsWithIds.put(R.id.btnUndo, 4);
        sViewsWithIds.put(R.id.btnRedo, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.imageBackground, 7);
        sViewsWithIds.put(R.id.layoutBackground, 8);
        sViewsWithIds.put(R.id.wrapperGridView, 9);
        sViewsWithIds.put(R.id.queShotGridView, 10);
        sViewsWithIds.put(R.id.cardViewControl, 11);
        sViewsWithIds.put(R.id.layout, 12);
        sViewsWithIds.put(R.id.tv_layout, 13);
        sViewsWithIds.put(R.id.indicatorLayout, 14);
        sViewsWithIds.put(R.id.border, 15);
        sViewsWithIds.put(R.id.tv_border, 16);
        sViewsWithIds.put(R.id.indicatorBorder, 17);
        sViewsWithIds.put(R.id.ratio, 18);
        sViewsWithIds.put(R.id.tv_ratio, 19);
        sViewsWithIds.put(R.id.indicatorRatio, 20);
        sViewsWithIds.put(R.id.background, 21);
        sViewsWithIds.put(R.id.indicatorBackground, 22);
        sViewsWithIds.put(R.id.filterReplaceBar, 23);
        sViewsWithIds.put(R.id.btnReplace, 24);
        sViewsWithIds.put(R.id.btnFilter, 25);
        sViewsWithIds.put(R.id.filterBar, 26);
        sViewsWithIds.put(R.id.filterCategoryRecycler, 27);
        sViewsWithIds.put(R.id.filterListRecycler, 28);
        sViewsWithIds.put(R.id.tabDivider, 29);
        sViewsWithIds.put(R.id.tabMenu, 30);
        sViewsWithIds.put(R.id.btnCloseFilter, 31);
        sViewsWithIds.put(R.id.tabFilter, 32);
        sViewsWithIds.put(R.id.tabFilterText, 33);
        sViewsWithIds.put(R.id.tabFilterUnderline, 34);
        sViewsWithIds.put(R.id.btnDoneFilter, 35);
        sViewsWithIds.put(R.id.frAds, 36);
    }
    /**
     * Root ConstraintLayout taken from slot 0; within this class it is used only to clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivityCollageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree from root and fills a 37-element array, with the root at index 0 and
        // each view listed in sViewsWithIds at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private LayoutActivityCollageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each cast must
        // match the view type in that slot and the parent's parameter order. For example, slot 21
        // holds R.id.background and is passed first, and slot 15, R.id.border, is passed second. A
        // wrong type in a cast throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[36]
            , (android.widget.ImageView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.bramerel.edit.ui.collage.photo.PhotoGridView) bindings[10]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[29]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[34]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once the views are mapped. setRootTag then records this binding on
        // root, and invalidateAll marks it dirty and requests the first rebind.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the pass only resets the flags, which makes hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class sets; any nonzero value counts as pending.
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
        // 28 is the generated id of the "viewModel" variable
        if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel) variable);
        }
        else {
            // Any other id returns false, so the caller learns that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel ViewModel) {
        // Only stores the model: no flag is set and no rebind is requested, so setting a view
        // model here causes no UI update from this binding.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported as needing a rebind.
        return false;
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 right
     * after this field initializer runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
