/*
 * Binds the home layout: it resolves the views into the fields of LayoutActivityHomeBinding and
 * feeds the page adapter into the ViewPager2. It also turns the view model's swipeDisabled
 * LiveData into whether the pager accepts user swipes. Pending changes are kept as bits in
 * mDirtyFlags: 0x1 for swipeDisabled, 0x2 for the page adapter, 0x4 for the view model and 0x8 for
 * a full refresh. The two setters, the LiveData callback and invalidateAll set these bits and then
 * request a rebind. executeBindings takes and clears the bits under the lock and calls the two
 * binding adapters only for the parts whose bits are set.
 */
package com.bramerel.edit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutActivityHomeBindingImpl extends LayoutActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2 to 33 are found by view id. Slots 0 and 1 (the root and viewPagerHome) are not
        // listed, so mapBindings finds them through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bannerPhotoVideo, 2);
        sViewsWithIds.put(R.id.btnExplore, 3);
        sViewsWithIds.put(R.id.rl_app_bar, 4);
        sViewsWithIds.put(R.id.tabLayoutHome, 5);
        sViewsWithIds.put(R.id.icNew, 6);
        sViewsWithIds.put(R.id.imageSetting, 7);
        sViewsWithIds.put(R.id.btnBarTrending, 8);
        sViewsWithIds.put(R.id.btn_remove_bg, 9);
        sViewsWithIds.put(R.id.img_remove_bg, 10);
        sViewsWithIds.put(R.id.tv_remove_bg, 11);
        sViewsWithIds.put(R.id.btn_photo_edit, 12);
        sViewsWithIds.put(R.id.img_photo_edit, 13);
        sViewsWithIds.put(R.id.tv_photo_edit, 14);
        sViewsWithIds.put(R.id.btn_template, 15);
        sViewsWithIds.put(R.id.img_template, 16);
        sViewsWithIds.put(R.id.tv_template, 17);
        sViewsWithIds.put(R.id.btn_collage, 18);
        sViewsWithIds.put(R.id.img_collage, 19);
        sViewsWithIds.put(R.id.tv_collage, 20);
        sViewsWithIds.put(R.id.tagHotTrending, 21);
        sViewsWithIds.put(R.id.btnBarVideo, 22);
        sViewsWithIds.put(R.id.btnCreateVideo, 23);
        sViewsWithIds.put(R.id.imgCreateVideo, 24);
        sViewsWithIds.put(R.id.tvCreateVideo, 25);
        sViewsWithIds.put(R.id.btnTemplateVideo, 26);
        sViewsWithIds.put(R.id.imgTemplateVideo, 27);
        sViewsWithIds.put(R.id.tvTemplateVideo, 28);
        sViewsWithIds.put(R.id.btnMyVideo, 29);
        sViewsWithIds.put(R.id.imgMyVideo, 30);
        sViewsWithIds.put(R.id.tvMyVideo, 31);
        sViewsWithIds.put(R.id.tagHotVideo, 32);
        sViewsWithIds.put(R.id.frAds, 33);
    }
    /**
     * The root ConstraintLayout from slot 0, kept only so its binding tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L has every bit set, so a pass is pending until the constructor's invalidateAll narrows
     * the flags to 0x8.
     */
    private long mDirtyFlags = -1L;

    public LayoutActivityHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the array length, one more than the highest slot, 33 (frAds).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private LayoutActivityHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observable local slot: slot 0, the swipeDisabled LiveData. The casts are positional
        // and must match the view type at each slot; for example, bindings[1] becomes
        // viewPagerHome, the only view the binding pass writes to.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.FrameLayout) bindings[33]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[27]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.google.android.material.tabs.TabLayout) bindings[5]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[32]
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[28]
                , (androidx.viewpager2.widget.ViewPager2) bindings[1]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // viewPagerHome is the only bound child, so its binding tag is cleared along with the
        // root's.
        this.viewPagerHome.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in both the swipe mask 0xd and the adapter mask 0xa, so the next pass sets
            // both the pager's adapter and its swipe state.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 19 and 28 are the same ids that setPageAdapter and setViewModel announce. Any other id
        // returns false, so the caller knows the variable was not taken.
        if (19 == variableId) {
            setPageAdapter((com.bramerel.edit.adapter.PhotoFragmentPageHomeAdapter) variable);
        } else if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPageAdapter(@Nullable com.bramerel.edit.adapter.PhotoFragmentPageHomeAdapter PageAdapter) {
        // Bit 0x2 is only in the mask 0xa, so a new adapter refreshes the pager's adapter without
        // re-reading swipeDisabled.
        this.mPageAdapter = PageAdapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel ViewModel) {
        // Bit 0x4 is only in the mask 0xd. A new view model re-reads swipeDisabled and
        // re-registers its observer, but leaves the adapter as it is.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists: the swipeDisabled LiveData registered in executeBindings. Other
        // slots return false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSwipeDisabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSwipeDisabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelSwipeDisabled, int fieldId) {
        // fieldId 0 is a change of the whole LiveData value. It sets bit 0x1, which only the swipe
        // mask 0xd contains.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing in one locked step means a change that arrives during the pass
            // sets fresh bits and causes another pass rather than being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.bramerel.edit.adapter.PhotoFragmentPageHomeAdapter pageAdapter = mPageAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelSwipeDisabled = null;
        boolean viewModelSwipeDisabledGetValueBooleanGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelSwipeDisabledGetValueBooleanGet = false;
        java.lang.Boolean viewModelSwipeDisabledGetValueBooleanNot = null;
        com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelSwipeDisabledGetValue = null;

        // 0xd is swipeDisabled (0x1) plus view model (0x4) plus full refresh (0x8), so an adapter
        // change alone (0x2) skips this block; the inner test repeats the same mask.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.swipeDisabled
                    viewModelSwipeDisabled = viewModel.getSwipeDisabled();
                }
                // Registers slot 0 on every pass, passing null when there is no view model, so the
                // observer always follows the current swipeDisabled LiveData.
                updateLiveDataRegistration(0, viewModelSwipeDisabled);


                if (viewModelSwipeDisabled != null) {
                    // read viewModel.swipeDisabled.getValue()
                    viewModelSwipeDisabledGetValue = viewModelSwipeDisabled.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.swipeDisabled.getValue())
                viewModelSwipeDisabledGetValueBooleanGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwipeDisabledGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.swipeDisabled.getValue())
                viewModelSwipeDisabledGetValueBooleanNot = !viewModelSwipeDisabledGetValueBooleanGet;
                // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.swipeDisabled.getValue()))
                androidxDatabindingViewDataBindingSafeUnboxViewModelSwipeDisabledGetValueBooleanGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSwipeDisabledGetValueBooleanNot);
            }
        }
        // Worked example: if swipeDisabled is true, it unboxes to true and is negated to false, so
        // user input on the pager is turned off. A null view model or null value unboxes to false,
        // is negated to true, and leaves swiping enabled.
        if ((dirtyFlags & 0xdL) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.bindUserInputEnabled(this.viewPagerHome, androidxDatabindingViewDataBindingSafeUnboxViewModelSwipeDisabledGetValueBooleanGet);
        }
        // 0xa is page adapter (0x2) plus full refresh (0x8). The adapter field is passed on as it
        // is, even when null.
        if ((dirtyFlags & 0xaL) != 0) {

            com.bramerel.edit.utils.BindingAdapterKt.setViewPagerAdapter(this.viewPagerHome, pageAdapter);
        }
    }
}
