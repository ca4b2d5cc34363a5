/*
 * Binds one collage-background grid cell: a selection flag drives the card's stroke colour, and a
 * background model plus an image size drive the image view. Each setter with a dirty bit records
 * it in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose inputs changed. The constructor maps the
 * three tagged views, clears their tags and calls invalidateAll, so the first pass applies every
 * binding.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutItemBackgroundGridBindingImpl extends LayoutItemBackgroundGridBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardBackground;

    public LayoutItemBackgroundGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 3-slot array by binding tag: 0 is the
        // LinearLayout, 1 the card and 2 the image. Both lookup tables are null, so no view is
        // found by id or through an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemBackgroundGridBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clearing the binding tags after mapping leaves each view's tag free for other use.
        this.imageBackground.setTag(null);
        this.layout_2.setTag(null);
        this.cardBackground = (com.google.android.material.card.MaterialCardView) bindings[1];
        this.cardBackground.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 means "everything". It overlaps every mask tested in executeBindings
                // (0x11, 0x14, 0x18), so the next pass recomputes all three bindings.
                mDirtyFlags = 0x10L;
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
        // The numbers are the variable ids also passed to notifyPropertyChanged. An unknown id
        // returns false, so the caller can tell the variable is not part of this layout.
        if (15 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setMarginBottom((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setBackground((com.bramerel.edit.data.model.PhotoCollageGridBackground) variable);
        }
        else if (13 == variableId) {
            setImageSize((java.lang.Integer) variable);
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
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setMarginBottom(@Nullable java.lang.Integer MarginBottom) {
        this.mMarginBottom = MarginBottom;
    }
    @Override
    public void setBackground(@Nullable com.bramerel.edit.data.model.PhotoCollageGridBackground Background) {
        this.mBackground = Background;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setImageSize(@Nullable java.lang.Integer ImageSize) {
        this.mImageSize = ImageSize;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during the pass
            // sets fresh bits for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.bramerel.edit.data.model.PhotoCollageGridBackground background = mBackground;
        java.lang.Integer imageSize = mImageSize;
        java.lang.String fromHexColorCardBackgroundColorMColorStringCardBackgroundColor = null;
        java.lang.String backgroundSourceUrl = null;
        boolean isSelectedJavaLangObjectNullIsSelectedBooleanTrueIsSelectedBooleanFalse = false;

        // Mask 0x11 is the isSelected bit or the invalidate bit. If only setBackground ran (flags
        // 0x4), then 0x4 & 0x11 is 0 and the stroke is left as it was.
        if ((dirtyFlags & 0x11L) != 0) {


                // read safeUnbox(isSelected)
                isSelectedJavaLangObjectNullIsSelectedBooleanTrueIsSelectedBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x11L) != 0) {
                if(isSelectedJavaLangObjectNullIsSelectedBooleanTrueIsSelectedBooleanFalse) {
                        // Bits 0x40 and 0x20 record which branch was taken. Nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(isSelected) ? #24FE41 : #00000000
                fromHexColorCardBackgroundColorMColorStringCardBackgroundColor = isSelectedJavaLangObjectNullIsSelectedBooleanTrueIsSelectedBooleanFalse ? "#24FE41" : "#00000000";
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // With a null background the URL stays null, and loadImage still receives that
                // null.
                if (background != null) {
                    // read background.sourceUrl
                    backgroundSourceUrl = background.getSourceUrl();
                }
        }


        // Mask 0x18 is the imageSize bit or the invalidate bit. For example, setImageSize alone
        // gives 0x8 & 0x18 = 0x8, so only the size is reapplied.
        if ((dirtyFlags & 0x18L) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.setImageSize(this.imageBackground, imageSize);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.loadImage(this.imageBackground, backgroundSourceUrl);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // stroke color: fromHexColor(safeUnbox(isSelected) ? #24FE41 : #00000000)
            this.cardBackground.setStrokeColor(com.bramerel.edit.utils.BindingAdapterKt.fromHexColor(fromHexColorCardBackgroundColorMColorStringCardBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isSelected
        flag 1 (0x2L): marginBottom
        flag 2 (0x4L): background
        flag 3 (0x8L): imageSize
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(isSelected) ? "#24FE41" : "#00000000" == false
        flag 6 (0x40L): safeUnbox(isSelected) ? "#24FE41" : "#00000000" == true
    flag mapping end*/
}
