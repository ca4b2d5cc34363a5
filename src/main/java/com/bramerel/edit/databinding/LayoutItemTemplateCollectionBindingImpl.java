/*
 * Puts a template category's name into the row title. setTemplateCollection stores the category,
 * sets bit 0x2 and requests a rebind, and invalidateAll sets 0x4. executeBindings clears the flags
 * under the lock and, when either bit is set, writes the category name, or null, to the title.
 * setViewModel only stores its argument.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutItemTemplateCollectionBindingImpl extends LayoutItemTemplateCollectionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The arrow and the list have ids but no expressions, so they take fixed slots 2 and 3
        // here, while the root and title are cast from slots 0 and 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrowRight, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutItemTemplateCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, indices 0 to 3, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemTemplateCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Ensures the title is written on the first pass even before a category is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x4, which lies inside the 0x6 mask tested in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other id so callers can see that the variable does not apply.
        if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel) variable);
        }
        else if (27 == variableId) {
            setTemplateCollection((com.bramerel.edit.model.TemplateVideoCategory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTemplateCollection(@Nullable com.bramerel.edit.model.TemplateVideoCategory TemplateCollection) {
        this.mTemplateCollection = TemplateCollection;
        synchronized(this) {
            // Example: flags 0 become 0x2, and 0x2 & 0x6 is nonzero, so the next pass rewrites the
            // title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel ViewModel) {
        // Does not request a rebind, so the view model change alone triggers no pass.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing inside the lock keeps a concurrent setter's bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.model.TemplateVideoCategory templateCollection = mTemplateCollection;
        java.lang.String templateCollectionCategoryName = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With no category the name stays null, and setText is still called with null.
                if (templateCollection != null) {
                    // read templateCollection.categoryName
                    templateCollectionCategoryName = templateCollection.getCategoryName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, templateCollectionCategoryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
