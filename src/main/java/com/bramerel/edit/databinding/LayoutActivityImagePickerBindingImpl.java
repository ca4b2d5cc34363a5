/*
 * Implements the image picker binding: it locates the layout's views, watches two LiveData values
 * of the picker view model and pushes them into the selection text and the preview container
 * visibility. Setting the view model or a LiveData change sets bits in mDirtyFlags and asks for a
 * rebind; executeBindings then takes and clears those bits, re-reads only the affected LiveData,
 * re-registers observers on them and writes the views. Because a flag can be set while a rebind is
 * pending, the methods touch mDirtyFlags only inside synchronized(this) blocks.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutActivityImagePickerBindingImpl extends LayoutActivityImagePickerBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slots 0 to 2 are filled from the tagged
        // root, preview container and selection count views, which is why the constructor clears
        // those three tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_app_bar, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.tab_layout, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.btn_clear, 7);
        sViewsWithIds.put(R.id.preview_recycler_view, 8);
        sViewsWithIds.put(R.id.btn_next, 9);
        sViewsWithIds.put(R.id.frAds, 10);
    }
    /**
     * Root ConstraintLayout from slot 0, held so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutActivityImagePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, slots 0 through 10, matching the highest index
        // registered in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutActivityImagePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable local fields: slot 0 for selectionCountText and slot 1 for
        // selectedImages, the same slots used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once located, the views no longer need their marker tags; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.previewContainer.setTag(null);
        this.selectionCount.setTag(null);
        setRootTag(root);
        // Sets flag 0x8, which lies in both the 0xd and 0xe masks, so the first executeBindings
        // evaluates both the text and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the single 0x8 bit already forces every
                // expression to be recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 is this binding's id for the view model, the same id passed to notifyPropertyChanged;
        // any other id returns false and leaves the binding untouched.
        if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both the 0xd and 0xe masks, so a new model refreshes both the text and the
            // visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; a true result tells the
        // base class a rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectionCountText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedImages((androidx.lifecycle.LiveData<java.util.List<com.bramerel.edit.model.PhotoMediaImage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectionCountText(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectionCountText, int fieldId) {
        // Only fieldId 0, the LiveData value change, marks the text bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedImages(androidx.lifecycle.LiveData<java.util.List<com.bramerel.edit.model.PhotoMediaImage>> ViewModelSelectedImages, int fieldId) {
        // Only fieldId 0 marks the selected images bit.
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
        // Copies and clears the flags in one locked step, so a change that arrives during the rest
        // of this method sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectionCountText = null;
        com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel ViewModel = mViewModel;
        int viewModelSelectedImagesSizeInt0 = 0;
        java.lang.String viewModelSelectionCountTextGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.bramerel.edit.model.PhotoMediaImage>> ViewModelSelectedImages = null;
        java.util.List<com.bramerel.edit.model.PhotoMediaImage> viewModelSelectedImagesGetValue = null;
        boolean viewModelSelectedImagesSizeInt0Int0 = false;
        int viewModelSelectedImagesSizeInt0ViewVISIBLEViewGONE = 0;

        // 0xf covers the four input bits 0x1 to 0x8; the higher bits are only ever set later on
        // the local copy.
        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is 0x1 | 0x4 | 0x8. For example, a selectionCountText change sets only 0x1,
            // which passes this test but fails 0xe, so the preview visibility is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.selectionCountText
                        ViewModelSelectionCountText = ViewModel.getSelectionCountText();
                    }
                    // Called even when the LiveData is null, so slot 0 drops any observer on an
                    // old model's LiveData; with a non-null LiveData, later value changes reach
                    // onFieldChange.
                    updateLiveDataRegistration(0, ViewModelSelectionCountText);


                    if (ViewModelSelectionCountText != null) {
                        // read viewModel.selectionCountText.getValue()
                        viewModelSelectionCountTextGetValue = ViewModelSelectionCountText.getValue();
                    }
            }
            // Mask 0xe is 0x2 | 0x4 | 0x8: a list change, a new model or a full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.selectedImages
                        ViewModelSelectedImages = ViewModel.getSelectedImages();
                    }
                    // Re-registers slot 1 on the current model's list LiveData, or clears it when
                    // there is none.
                    updateLiveDataRegistration(1, ViewModelSelectedImages);


                    if (ViewModelSelectedImages != null) {
                        // read viewModel.selectedImages.getValue()
                        viewModelSelectedImagesGetValue = ViewModelSelectedImages.getValue();
                    }


                    // A null model, null LiveData or null list leaves the size at 0, which hides
                    // the preview.
                    if (viewModelSelectedImagesGetValue != null) {
                        // read viewModel.selectedImages.getValue().size()
                        viewModelSelectedImagesSizeInt0 = viewModelSelectedImagesGetValue.size();
                    }


                    // read (viewModel.selectedImages.getValue().size()) > (0)
                    viewModelSelectedImagesSizeInt0Int0 = (viewModelSelectedImagesSizeInt0) > (0);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelSelectedImagesSizeInt0Int0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read ((viewModel.selectedImages.getValue().size()) > (0)) ? View.VISIBLE : View.GONE
                    viewModelSelectedImagesSizeInt0ViewVISIBLEViewGONE = ((viewModelSelectedImagesSizeInt0Int0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // With three selected images the size test is true and the container becomes VISIBLE; with
        // an empty or missing list it becomes GONE.
        if ((dirtyFlags & 0xeL) != 0) {

            this.previewContainer.setVisibility(viewModelSelectedImagesSizeInt0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Passes the possibly null string through the data binding TextView adapter rather
            // than calling setText directly.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectionCount, viewModelSelectionCountTextGetValue);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectionCountText
        flag 1 (0x2L): viewModel.selectedImages
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): ((viewModel.selectedImages.getValue().size()) > (0)) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): ((viewModel.selectedImages.getValue().size()) > (0)) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
