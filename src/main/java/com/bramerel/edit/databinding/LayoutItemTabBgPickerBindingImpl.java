/*
 * Binds one tab item of a background picker. It keeps the tab views located by id and loads a
 * collection's thumbnail into the tab's image view. setCollection sets a dirty bit and requests a
 * rebind, and executeBindings later reads and clears the bits under the lock, then reloads the
 * image when the collection bit or the full-invalidate bit is set. setIsSelected and setAdapter
 * only store their values, so on their own they never schedule a binding pass.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutItemTabBgPickerBindingImpl extends com.bramerel.edit.databinding.LayoutItemTabBgPickerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps views that have ids but no binding expression to their slots in the bindings array;
        // slots 0 and 1 are not in this table and are cast separately in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tabShop, 2);
        sViewsWithIds.put(R.id.tabBlend, 3);
        sViewsWithIds.put(R.id.tabColor, 4);
        sViewsWithIds.put(R.id.tabBGCollection, 5);
        sViewsWithIds.put(R.id.layoutSelected, 6);
    }
    // views
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView1;

    public LayoutItemTabBgPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutItemTabBgPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.layout_2.setTag(null);
        this.mboundView1 = (com.google.android.material.imageview.ShapeableImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the full-invalidate bit so the first pass loads the image even before any
        // collection is set. It also replaces the all-ones initial flag value, because field
        // initializers run after super returns and before this body.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: any pending bits are dropped and only 0x8 remains,
                // which lies inside the 0xc mask tested in executeBindings.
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

    /**
     * Returns false for an id not listed here, so the caller can tell the variable does not belong
     * to this layout; a value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (15 == variableId) {
            setIsSelected((Boolean) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.bramerel.edit.adapter.TabBGPickerAdapter) variable);
        }
        else if (9 == variableId) {
            setCollection((com.bramerel.edit.model.PhotoBackgroundCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable Boolean IsSelected) {
        this.mIsSelected = IsSelected;
    }
    public void setAdapter(@Nullable com.bramerel.edit.adapter.TabBGPickerAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    public void setCollection(@Nullable com.bramerel.edit.model.PhotoBackgroundCollection Collection) {
        this.mCollection = Collection;
        synchronized(this) {
            // Example: flags 0 become 0x4; 0x4 & 0xc is nonzero, so the next pass reads the
            // thumbnail URL again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step. A setter that runs during this pass
            // sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.model.PhotoBackgroundCollection collection = mCollection;
        java.lang.String collectionThumbUrl = null;

        if ((dirtyFlags & 0xcL) != 0) {



                // With no collection the URL stays null, and loadImage is still called with null.
                if (collection != null) {
                    // read collection.thumbUrl
                    collectionThumbUrl = collection.getThumbUrl();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.mboundView1, collectionThumbUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
