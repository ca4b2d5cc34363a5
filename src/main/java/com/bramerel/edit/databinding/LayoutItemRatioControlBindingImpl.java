/*
 * Binds a ratio option item: its icon, name text and text color follow the isSelected and ratio
 * values. Each setter sets its own dirty bit, announces the change and asks for a rebind.
 * executeBindings takes the bits under the lock and clears them, then reads only what changed. It
 * refreshes just the views whose inputs were marked. invalidateAll sets the bit that every view
 * update checks, so the first pass fills every view.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutItemRatioControlBindingImpl extends LayoutItemRatioControlBinding  {

    // Included layouts
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is matched by id; all three views are found by mapBindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView ratioText;

    public LayoutItemRatioControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three-slot array holds the root LinearLayout at 0, the icon ImageView at 1 and the
        // name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemRatioControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // imageViewBack is assigned by the superclass constructor, so its tag can only be cleared
        // after super returns.
        this.imageViewBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratioText = (android.widget.TextView) bindings[2];
        this.ratioText.setTag(null);
        // Records this binding on root so it can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which is enough because 0x4 falls inside the 0x7,
                // 0x6 and 0x5 masks that guard every view update.
                mDirtyFlags = 0x4L;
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
        // Only ids 15 and 22 are handled; any other id changes nothing and returns false.
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setRatio((com.bramerel.edit.model.PhotoRatioModel) variable);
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
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable matches for this value.
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setRatio(@Nullable com.bramerel.edit.model.PhotoRatioModel Ratio) {
        this.mRatio = Ratio;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock, so a setter called during this pass marks
        // new bits and schedules a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.bramerel.edit.model.PhotoRatioModel ratio = mRatio;

        boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
        int isSelectedViewColorResourceMainViewColorResourceNeutral300 = 0;
        int isSelectedIconRes = 0;
        java.lang.String ratioName = null;
        int ratioSelectedItem = 0;
        int ratioUnselectItem = 0;

        // Example: after setRatio alone the flags are 0x2, so this block unboxes isSelected and
        // adds 0x10 or 0x8. The 0x5 checks fail, so the text color is neither computed nor
        // applied. A null isSelected unboxes to false, giving the unselected icon and, when 0x1 or
        // 0x4 is set, neutral_300.
        if ((dirtyFlags & 0x7L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected)
                androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
                // Bit 0x10 marks that the selected icon id is needed, 0x8 the unselected one; only
                // the matching getter is called below.
                if((dirtyFlags & 0x7L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // The color is resolved only when isSelected changed or all are invalid, since
                // nothing else affects it.
                if((dirtyFlags & 0x5L) != 0) {
                    // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? @color/main : @color/neutral_300
                    isSelectedViewColorResourceMainViewColorResourceNeutral300 = androidxDatabindingViewDataBindingSafeUnboxIsSelected ? getColorFromResource(ratioText, R.color.main) : getColorFromResource(ratioText, R.color.neutral_300);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null ratio the name stays null and both icon ids stay 0.
                if (ratio != null) {
                    // read ratio.name
                    ratioName = ratio.getName();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // Both the selection bit and a non-null ratio are needed; otherwise the id stays
                // 0.
                if ((dirtyFlags & 0x10L) != 0 && ratio != null) {
                    // read ratio.selectedItem
                    ratioSelectedItem = ratio.getSelectedItem();
                }
                if ((dirtyFlags & 0x8L) != 0 && ratio != null) {
                    // read ratio.unselectItem
                    ratioUnselectItem = ratio.getUnselectItem();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isSelected) ? ratio.selectedItem : ratio.unselectItem
                isSelectedIconRes = androidxDatabindingViewDataBindingSafeUnboxIsSelected ? ratioSelectedItem : ratioUnselectItem;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs on changes to either value, since both the selection and the ratio decide the
            // icon.
            com.bramerel.edit.utils.BindingAdapterKt.setImageResource(this.imageViewBack, isSelectedIconRes);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when ratio changed or all are invalid.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratioText, ratioName);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.ratioText.setTextColor(isSelectedViewColorResourceMainViewColorResourceNeutral300);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: isSelected
        0x2L: ratio
        0x4L: invalidate all
        0x8L / 0x10L: unselected / selected icon
        0x20L / 0x40L: unselected / selected text color
    */
}
