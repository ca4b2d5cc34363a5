/*
 * Keeps the undo and redo buttons of the edit screen in step with the canUndo and canRedo LiveData
 * of a PhotoEditViewModel. setVm, invalidateAll and the two onChange handlers only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and re-reads
 * the LiveData each set bit concerns. It re-registers that LiveData in local slot 0 or 1 and
 * switches the button's drawable between its enabled and disabled icon. Bits: 0x1 redo value
 * changed, 0x2 undo value changed, 0x4 new view model, 0x8 full invalidate.
 */
package com.bramerel.edit.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.edit.viewmodel.PhotoEditViewModel;

public class LayoutActivityEditBindingImpl extends LayoutActivityEditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2, which receive btnUndo and btnRedo, have no id entry here; those are the
        // two views whose tags the constructor clears after mapping.
        sViewsWithIds.put(R.id.clMain, 3);
        sViewsWithIds.put(R.id.undoRedoContainer, 4);
        sViewsWithIds.put(R.id.btnCancel, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.imageEdit, 7);
        sViewsWithIds.put(R.id.bottomMenu, 8);
        sViewsWithIds.put(R.id.cutMenu, 9);
        sViewsWithIds.put(R.id.filterMenu, 10);
        sViewsWithIds.put(R.id.frAds, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivityEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutActivityEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, matching LiveData slot 0 (canRedo) and slot 1 (canUndo)
        // used in executeBindings and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.btnRedo.setTag(null);
        this.btnUndo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd redo mask and the 0xe undo mask, so a full invalidate
                // refreshes both buttons.
                mDirtyFlags = 0x8L;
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
        // 29 is the generated id of the "vm" variable
        if (29 == variableId) {
            setVm((PhotoEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable PhotoEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x4 also lies in both masks, so a new view model makes both LiveData be fetched
            // again and re-registered.
            mDirtyFlags |= 0x4L;
        }
        // 29 is the "vm" id handled in setVariable; observers of this binding are told that the
        // property changed.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers come from the updateLiveDataRegistration calls in executeBindings. LiveData
        // changes reach this method only while a lifecycle owner is set on the binding.
        switch (localFieldId) {
            case 0 :
                return onChangeVmCanRedo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCanUndo((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmCanRedo(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanRedo, int fieldId) {
        // Only fieldId 0 marks redo as dirty; any other id returns false and sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCanUndo(androidx.lifecycle.LiveData<java.lang.Boolean> VmCanUndo, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a change arriving during this pass
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoEditViewModel vm = mVm;
        Drawable vmCanRedoDrawable = null;
        Drawable vmCanUndoDrawable = null;

        // Example: after only canUndo changes, dirtyFlags is 0x2. 0x2 & 0xd is 0, so the redo
        // block and the btnRedo update are skipped. 0x2 & 0xe is nonzero, so btnUndo is refreshed.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<Boolean> vmCanRedo = null;
                if (vm != null) {
                    vmCanRedo = vm.getCanRedo();
                }
                // Registering again on each pass keeps slot 0 observing the current model's
                // canRedo, including after setVm swaps the model.
                updateLiveDataRegistration(0, vmCanRedo);
                // safeUnbox turns a null Boolean into false, so a missing view model or unset
                // value shows the disabled redo icon.
                boolean canRedo = ViewDataBinding.safeUnbox(vmCanRedo != null ? vmCanRedo.getValue() : null);
                if ((dirtyFlags & 0xdL) != 0) {
                    dirtyFlags |= canRedo ? 0x80L : 0x40L;
                }
                vmCanRedoDrawable = AppCompatResources.getDrawable(btnRedo.getContext(),
                        canRedo ? R.drawable.ic_redo : R.drawable.ic_redo_disable);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Boolean> vmCanUndo = null;
                if (vm != null) {
                    vmCanUndo = vm.getCanUndo();
                }
                updateLiveDataRegistration(1, vmCanUndo);
                // As for redo, a null model or value yields false and the disabled undo icon.
                boolean canUndo = ViewDataBinding.safeUnbox(vmCanUndo != null ? vmCanUndo.getValue() : null);
                if ((dirtyFlags & 0xeL) != 0) {
                    dirtyFlags |= canUndo ? 0x20L : 0x10L;
                }
                vmCanUndoDrawable = AppCompatResources.getDrawable(btnUndo.getContext(),
                        canUndo ? R.drawable.ic_undo : R.drawable.ic_undo_disable);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Drawables are applied after the outer block, and each button is updated only when
            // its own mask matches the flags.
            ImageViewBindingAdapter.setImageDrawable(btnRedo, vmCanRedoDrawable);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(btnUndo, vmCanUndoDrawable);
        }
    }

    /**
     * Starts fully set, and then the constructor's invalidateAll narrows it to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
