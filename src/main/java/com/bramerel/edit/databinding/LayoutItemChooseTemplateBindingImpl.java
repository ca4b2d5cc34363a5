/*
 * Concrete template chooser binding: one variable, a PhotoTemplate, whose status string is written
 * to the status TextView. setTemplate sets bit 0x1 and requests a rebind. executeBindings takes
 * and clears the flags and rewrites the text when the template or invalidate bit is set. The icon,
 * image and progress views are only referenced, never bound here.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutItemChooseTemplateBindingImpl extends LayoutItemChooseTemplateBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views without a binding expression are found by id and placed in slots 2 to 4. Slots 0
        // (root frame) and 1 (status text) come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.icPremium, 3);
        sViewsWithIds.put(R.id.template_progress, 4);
    }
    @NonNull
    private final android.widget.FrameLayout frameRoot;

    public LayoutItemChooseTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 FrameLayout, 1 status text, 2 image, 3 premium icon, 4 progress text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemChooseTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Only the two tagged views have tags to clear. The id-mapped views keep theirs untouched.
        this.frameRoot.setTag(null);
        this.templateStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is invalidate-all. It overlaps mask 0x3, so the status text is written
                // on the first pass.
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
        // 26 is the template variable id. Other ids return false.
        if (26 == variableId) {
            setTemplate((com.bramerel.edit.data.model.PhotoTemplate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTemplate(@Nullable com.bramerel.edit.data.model.PhotoTemplate Template) {
        this.mTemplate = Template;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.data.model.PhotoTemplate template = mTemplate;
        java.lang.String templateStatusJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null template leaves the string null, and setText then clears the status text.
                if (template != null) {
                    // read template.status
                    templateStatusJavaLangString = template.getStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter compares against the current text and skips unchanged values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.templateStatus, templateStatusJavaLangString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): null
    flag mapping end*/
}
