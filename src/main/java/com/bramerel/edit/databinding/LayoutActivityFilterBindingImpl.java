/*
 * Keeps the undo and redo buttons of the filter layout in step with a PhotoFilterViewModel. It
 * resolves the layout's views into the fields of LayoutActivityFilterBinding, observes the view
 * model's canRedo and canUndo LiveData, and swaps each button's icon between an enabled and a
 * disabled drawable. Pending changes are kept as bits in mDirtyFlags: 0x1 for canRedo, 0x2 for
 * canUndo, 0x4 for the view model and 0x8 for a full refresh. setVm, the LiveData callbacks and
 * invalidateAll set these bits and then ask for a rebind. executeBindings later takes and clears
 * the bits under the lock and redraws only the buttons whose bits are set.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.bramerel.edit.R;

public class LayoutActivityFilterBindingImpl extends LayoutActivityFilterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 (the root, btnUndo and
        // btnRedo) are not listed here, so mapBindings finds those through their binding tags
        // instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.undoRedoContainer, 3);
        sViewsWithIds.put(R.id.imageEdit, 4);
        sViewsWithIds.put(R.id.bottomContainer, 5);
        sViewsWithIds.put(R.id.filterCategoryRecycler, 6);
        sViewsWithIds.put(R.id.filterListRecycler, 7);
        sViewsWithIds.put(R.id.tabDivider, 8);
        sViewsWithIds.put(R.id.tabMenu, 9);
        sViewsWithIds.put(R.id.btnClose, 10);
        sViewsWithIds.put(R.id.tabFilter, 11);
        sViewsWithIds.put(R.id.tabFilterText, 12);
        sViewsWithIds.put(R.id.tabFilterUnderline, 13);
        sViewsWithIds.put(R.id.btnDone, 14);
    }
    /**
     * The root ConstraintLayout from slot 0, kept only so its binding tag can be cleared in the
     * constructor.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, one more than the highest slot (14, btnDone)
        // used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local slots: slot 0 holds canRedo and slot 1 holds
        // canUndo, both registered in executeBindings. The casts are positional, so each must
        // match the view type at that slot in the layout or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            );
        // The views that were found by binding tag have those tags cleared now that they are
        // resolved.
        this.btnRedo.setTag(null);
        this.btnUndo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty so the first pass draws both icons, even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags, leaving only 0x8. That bit is in both
                // the redo mask (0xd) and the undo mask (0xe), so both icons are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 is the id that setVm also announces. Any other id is not handled here and returns
        // false, so the caller can tell the variable was ignored.
        if (29 == variableId) {
            setVm((com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel Vm) {
        // The field is written outside the lock, and only the dirty bit is set under it. Bit 0x4
        // is in both masks, so a new view model re-registers both LiveData observers and redraws
        // both buttons.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot numbers match those given to updateLiveDataRegistration: 0 is canRedo
                // and 1 is canUndo. Any other slot returns false.
                return onChangeVmCanRedo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCanUndo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanRedo(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanRedo, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value. Only that case sets bit 0x1 and
        // returns true, which tells the caller a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanUndo(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanUndo, int fieldId) {
        // Same as canRedo, but it sets bit 0x2, which only the undo mask 0xe contains.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change arriving mid-pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both branches work from the same view model even if setVm runs during the
        // pass.
        com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanRedo = null;
        java.lang.Boolean vmGetCanRedoGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanUndo = null;
        java.lang.Boolean vmGetCanUndoGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanRedoGetCanRedoGetValue = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableBtnRedoGetContextCanRedoGetValueIc_redoIcDisable = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmCanUndoGetCanUndoGetValue = false;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableBtnUndoGetContextCanUndoGetValueIc_undoIcDisable = null;

        // 0xf covers all four change bits; with none of them set, nothing is read or redrawn.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is canRedo (0x1) plus view model (0x4) plus full refresh (0x8), so a canUndo
            // change alone (0x2) skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.canRedo
                        vmCanRedo = vm.getCanRedo();
                    }
                    // Registers slot 0 again on every pass, passing null when there is no view
                    // model, so the observer always follows the current canRedo LiveData.
                    updateLiveDataRegistration(0, vmCanRedo);


                    if (vmCanRedo != null) {
                        // read vm.canRedo.getValue()
                        vmGetCanRedoGetValue = vmCanRedo.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canRedo.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCanRedoGetCanRedoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGetCanRedoGetValue);
                // safeUnbox turns null into false. With no view model or an unset value, the redo
                // button gets ic_redo_disable; with true it gets ic_redo.
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmCanRedoGetCanRedoGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.appcompat.resources.getDrawable(btnRedo.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmCanRedoGetCanRedoGetValue ? @drawable/ic_redo : @drawable/ic_redo_disable)
                    androidxAppcompatResourcesGetDrawableBtnRedoGetContextCanRedoGetValueIc_redoIcDisable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnRedo.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmCanRedoGetCanRedoGetValue ? R.drawable.ic_redo : R.drawable.ic_redo_disable);
            }
            // 0xe is canUndo (0x2) plus view model (0x4) plus full refresh (0x8), so a canRedo
            // change alone leaves the undo icon untouched.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.canUndo
                        vmCanUndo = vm.getCanUndo();
                    }
                    // Slot 1 follows the current canUndo LiveData; it is unregistered when the
                    // view model is null.
                    updateLiveDataRegistration(1, vmCanUndo);


                    if (vmCanUndo != null) {
                        // read vm.canUndo.getValue()
                        vmGetCanUndoGetValue = vmCanUndo.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canUndo.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmCanUndoGetCanUndoGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmGetCanUndoGetValue);
                // As with redo: a null or false value shows ic_undo_disable, and true shows
                // ic_undo.
                if((dirtyFlags & 0xeL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmCanUndoGetCanUndoGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read androidx.appcompat.resources.getDrawable(btnUndo.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmCanUndoGetCanUndoGetValue ? @drawable/ic_undo : @drawable/ic_undo_disable)
                    androidxAppcompatResourcesGetDrawableBtnUndoGetContextCanUndoGetValueIc_undoIcDisable = androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUndo.getContext(), androidxDatabindingViewDataBindingSafeUnboxVmCanUndoGetCanUndoGetValue ? R.drawable.ic_undo : R.drawable.ic_undo_disable);
            }
        }
        // The drawables are applied only after all reads, under the same masks as the reads, so
        // each button is touched only when one of its inputs changed.
        if ((dirtyFlags & 0xdL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnRedo, androidxAppcompatResourcesGetDrawableBtnRedoGetContextCanRedoGetValueIc_redoIcDisable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.btnUndo, androidxAppcompatResourcesGetDrawableBtnUndoGetContextCanUndoGetValueIc_undoIcDisable);
        }
    }
    /**
     * Starts with every bit set, so a pass is pending until the constructor's invalidateAll
     * narrows the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
