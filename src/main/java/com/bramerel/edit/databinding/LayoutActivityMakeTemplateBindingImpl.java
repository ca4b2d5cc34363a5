/*
 * Binds the make-template screen's views and keeps the undo and redo button images in step with
 * two LiveData<Boolean> values of a PhotoMakeTemplateViewModel. The constructor resolves 27 views
 * through mapBindings, hands them to the superclass and calls invalidateAll, which schedules the
 * first executeBindings pass. Setting the view model, or a change in either LiveData, ORs a bit
 * into mDirtyFlags (0x1 redo, 0x2 undo, 0x4 view model, 0x8 full refresh) and leads to a rebind.
 * executeBindings takes and clears those bits under the instance lock, then recomputes only the
 * side whose mask (0xd for redo, 0xe for undo) overlaps them.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutActivityMakeTemplateBindingImpl extends LayoutActivityMakeTemplateBinding  {

    /**
     * Null because there are no included layouts, so mapBindings is passed null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slots 0 to 2 are
        // absent: slot 0 is the root ConstraintLayout, and slots 1 and 2 are found by mapBindings
        // through their binding tags rather than through this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llMain, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.btnSaveImage, 5);
        sViewsWithIds.put(R.id.frameRoot, 6);
        sViewsWithIds.put(R.id.imagePickerContainer, 7);
        sViewsWithIds.put(R.id.headerPicker, 8);
        sViewsWithIds.put(R.id.spinnerFolders, 9);
        sViewsWithIds.put(R.id.btnClosePicker, 10);
        sViewsWithIds.put(R.id.recyclerViewImages, 11);
        sViewsWithIds.put(R.id.bottomFilterContainer, 12);
        sViewsWithIds.put(R.id.filterCategoryRecycler, 13);
        sViewsWithIds.put(R.id.filterListRecycler, 14);
        sViewsWithIds.put(R.id.tabDivider, 15);
        sViewsWithIds.put(R.id.tabMenu, 16);
        sViewsWithIds.put(R.id.btnClose, 17);
        sViewsWithIds.put(R.id.tabFilter, 18);
        sViewsWithIds.put(R.id.tabFilterText, 19);
        sViewsWithIds.put(R.id.tabFilterUnderline, 20);
        sViewsWithIds.put(R.id.btnDone, 21);
        sViewsWithIds.put(R.id.bottomBar, 22);
        sViewsWithIds.put(R.id.btnTemplate, 23);
        sViewsWithIds.put(R.id.btnReplace, 24);
        sViewsWithIds.put(R.id.btnFilter, 25);
        sViewsWithIds.put(R.id.frAds, 26);
    }
    /**
     * The root is held here because it is not one of the superclass's named view fields.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivityMakeTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the length of the bindings array, one more than the highest slot (26) in
        // sViewsWithIds; giving a new view a higher slot needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private LayoutActivityMakeTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed-field slots in the base class, used as local field ids 0
        // (canRedo) and 1 (canUndo) by updateLiveDataRegistration and onFieldChange; the casts
        // must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.Spinner) bindings[9]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            );
        // mapBindings found these views by their tags, so the tags are cleared once the views are
        // held in fields.
        this.btnRedo.setTag(null);
        this.btnUndo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x8 alone falls inside both the 0xd and 0xe masks, so
                // the next pass refreshes both buttons.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 29 is accepted; any other id returns false so the caller learns this
        // binding has no such variable.
        if (29 == variableId) {
            setVm((com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 lies in both masks, so a new view model, or null, re-registers both LiveData
            // slots and redraws both buttons.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the slot indices passed to updateLiveDataRegistration in
        // executeBindings; an unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanRedo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCanUndo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanRedo(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanRedo, int fieldId) {
        // Only fieldId 0, the id for a whole-value change, marks the redo bit and returns true so
        // a rebind follows; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanUndo(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanUndo, int fieldId) {
        // Same rule as onChangeVmCanRedo, but it sets the undo bit 0x2.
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
        // Snapshot and clear under the lock, so a change that arrives during this pass sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmCanRedoGetValue = false;
        java.lang.Boolean vmCanUndoGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanRedo = null;
        com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel vm = mVm;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCanUndo = null;
        android.graphics.drawable.Drawable vmCanRedoBooleanDrawableIcRedoVmCanRedoBooleanDrawableIcRedoDisable = null;
        android.graphics.drawable.Drawable vmCanUndoBooleanDrawableIcUndoVmCanUndoBooleanDrawableIcUndoDisable = null;
        boolean vmCanRedoBoolean = false;
        boolean vmCanUndoBoolean = false;

        // 0xf is the union of the four input bits; with none set, both drawables stay null and
        // neither button is touched below.
        if ((dirtyFlags & 0xfL) != 0) {


            // Example: if only canUndo changed, dirtyFlags is 0x2; 0x2 & 0xd is 0, so the redo
            // side is skipped and btnRedo keeps its drawable, while 0x2 & 0xe selects the undo
            // side.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.canRedo
                        vmCanRedo = vm.getCanRedo();
                    }
                    // Registering even when vmCanRedo is null drops any observer left on an
                    // earlier view model's LiveData, so slot 0 tracks only the current vm.
                    updateLiveDataRegistration(0, vmCanRedo);


                    // With a null vm or null LiveData the value stays false, and a null value is
                    // turned into false by safeUnbox, so each of these cases shows the disabled
                    // redo icon.
                    if (vmCanRedo != null) {
                        // read vm.canRedo.getValue()
                        vmCanRedoGetValue = vmCanRedo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canRedo.getValue())
                    vmCanRedoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmCanRedoGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(vmCanRedoBoolean) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read vm.canRedo.getValue() ? @drawable/ic_redo : @drawable/ic_redo_disable
                    vmCanRedoBooleanDrawableIcRedoVmCanRedoBooleanDrawableIcRedoDisable = vmCanRedoBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnRedo.getContext(), R.drawable.ic_redo) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnRedo.getContext(), R.drawable.ic_redo_disable);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.canUndo
                        vmCanUndo = vm.getCanUndo();
                    }
                    // Slot 1 is re-registered the same way, so a replaced view model's canUndo
                    // stops triggering rebinds.
                    updateLiveDataRegistration(1, vmCanUndo);


                    // Null vm, LiveData or value ends as false, giving the disabled undo icon.
                    if (vmCanUndo != null) {
                        // read vm.canUndo.getValue()
                        vmCanUndoGetValue = vmCanUndo.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.canUndo.getValue())
                    vmCanUndoBoolean = androidx.databinding.ViewDataBinding.safeUnbox(vmCanUndoGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(vmCanUndoBoolean) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read vm.canUndo.getValue() ? @drawable/ic_undo : @drawable/ic_undo_disable
                    vmCanUndoBooleanDrawableIcUndoVmCanUndoBooleanDrawableIcUndoDisable = vmCanUndoBoolean ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUndo.getContext(), R.drawable.ic_undo) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnUndo.getContext(), R.drawable.ic_undo_disable);
            }
        }
        // The same masks gate the writes, so a button's image is set only when one of its inputs
        // changed; each drawable was resolved with AppCompatResources against that button's own
        // context.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnRedo, vmCanRedoBooleanDrawableIcRedoVmCanRedoBooleanDrawableIcRedoDisable);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnUndo, vmCanUndoBooleanDrawableIcUndoVmCanUndoBooleanDrawableIcUndoDisable);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
