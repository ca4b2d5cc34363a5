/*
 * Loads the current template's thumbnail into the item's image view. setTemplate stores the
 * template, ORs in its dirty bit and requests a rebind. executeBindings snapshots and clears the
 * flags, and when the template bit or the full-invalidate bit is set it passes the thumbnail
 * string, or null, to loadImage.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutItemTemplateBindingImpl extends LayoutItemTemplateBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No id-only views are needed: both views are found by their tags, so mapBindings gets no
        // id table.
        sViewsWithIds = null;
    }

    public LayoutItemTemplateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout stored as layout_2, and 1 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutItemTemplateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.imageViewBack.setTag(null);
        this.layout_2.setTag(null);
        setRootTag(root);
        // Forces a first pass that loads the image even while the template is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: only 0x2 is left, and it is still caught by
                // the 0x3 mask.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and leaves the template unchanged.
        if (26 == variableId) {
            setTemplate((com.bramerel.edit.model.VideoTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTemplate(@Nullable com.bramerel.edit.model.VideoTemplate Template) {
        this.mTemplate = Template;
        synchronized(this) {
            // Example: flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the next pass reloads the
            // thumbnail.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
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
            // Reset under the lock so that a setTemplate call made during the pass sets a new bit
            // instead of being cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.model.VideoTemplate template = mTemplate;
        java.lang.String templateThumb = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null template leaves the string null, and loadImage still runs with it.
                if (template != null) {
                    // read template.thumb
                    templateThumb = template.getThumb();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.imageViewBack, templateThumb);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
