/*
 * Implements the background picker binding. It maps fifteen view slots out of the inflated tree
 * and pushes the downloading flag, the percent, the selected collection and the tab adapter into
 * the progress bar, the tab list and the status text. Setters store a value, set a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock and updates only
 * views whose masks overlap them. The constructor's invalidateAll sets 0x20, which every mask
 * contains, so the first pass binds them all.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public class LayoutFragmentBackgroundPickerBindingImpl extends LayoutFragmentBackgroundPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven views with ids but no expressions fill slots 4 through 14. Slots 0 to 3 hold the
        // root, the tab list, the progress view and the status text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutCenter, 4);
        sViewsWithIds.put(R.id.layoutCenterBlend, 5);
        sViewsWithIds.put(R.id.seekBarBlur, 6);
        sViewsWithIds.put(R.id.rcvBlend, 7);
        sViewsWithIds.put(R.id.layoutCenterColor, 8);
        sViewsWithIds.put(R.id.rcvSolidColor, 9);
        sViewsWithIds.put(R.id.rcvGradientColor, 10);
        sViewsWithIds.put(R.id.layoutCenterBackground, 11);
        sViewsWithIds.put(R.id.rcvBackground, 12);
        sViewsWithIds.put(R.id.layoutOverlayGet, 13);
        sViewsWithIds.put(R.id.btnGet, 14);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutFragmentBackgroundPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the highest index used is 14, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentBackgroundPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, so the indices are not
        // sorted.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.SeekBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to locate the four bound views.
        this.mboundView0.setTag(null);
        this.progressDownload.setTag(null);
        this.rcvTab.setTag(null);
        this.textViewStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One full-refresh bit is enough because 0x20 is in every mask below.
                mDirtyFlags = 0x20L;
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
        // Here id 10 selects the collection and 25 the tab adapter; an unknown id returns false. A
        // wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setIsDownloading((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setPercent((java.lang.Integer) variable);
        }
        else if (10 == variableId) {
            setCollectionSelected((com.bramerel.edit.model.PhotoBackgroundCollection) variable);
        }
        else if (25 == variableId) {
            setTabAdapter((com.bramerel.edit.adapter.TabBGPickerAdapter) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDownloading(@Nullable java.lang.Boolean IsDownloading) {
        this.mIsDownloading = IsDownloading;
        synchronized(this) {
            // Bit 0x1 feeds progress visibility (0x21) and the status text (0x27).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPercent(@Nullable java.lang.Integer Percent) {
        this.mPercent = Percent;
        synchronized(this) {
            // Bit 0x2 feeds the progress width (0x22) and the status text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setCollectionSelected(@Nullable com.bramerel.edit.model.PhotoBackgroundCollection CollectionSelected) {
        this.mCollectionSelected = CollectionSelected;
        synchronized(this) {
            // Bit 0x4 feeds only the status text, through the collection's download state.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTabAdapter(@Nullable com.bramerel.edit.adapter.TabBGPickerAdapter TabAdapter) {
        this.mTabAdapter = TabAdapter;
        synchronized(this) {
            // Bit 0x8 feeds only the tab list's adapter (0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel ViewModel) {
        // Only stored, so a new view model triggers no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no field change needs handling.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock keeps bits set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDownloading = mIsDownloading;
        java.lang.Integer percent = mPercent;
        com.bramerel.edit.model.PhotoBackgroundCollection collectionSelected = mCollectionSelected;
        com.bramerel.edit.adapter.TabBGPickerAdapter tabAdapter = mTabAdapter;
        boolean isDownloadingUnboxed = false;
        int percentUnboxed = 0;
        boolean collectionSelectedIsDownload = false;
        int progressVisibility = 0;

        // safeUnbox maps null to false and 0, so before any setter runs, the bar is hidden and the
        // status text gets zero percent.
        if ((dirtyFlags & 0x27L) != 0) {

                // read isDownloading
                isDownloadingUnboxed = ViewDataBinding.safeUnbox(isDownloading);
                // read percent
                percentUnboxed = ViewDataBinding.safeUnbox(percent);
            if ((dirtyFlags & 0x21L) != 0) {
                    // read isDownloading ? View.VISIBLE : View.GONE
                    dirtyFlags |= isDownloadingUnboxed ? 0x80L : 0x40L;
            }
                // A null selection counts as not downloaded.
                if (collectionSelected != null) {
                    // read collectionSelected.isDownload
                    collectionSelectedIsDownload = collectionSelected.isDownload();
                }
            // Example: isDownloading true keeps progressVisibility at 0, which is View.VISIBLE;
            // false or null sets it to GONE.
            if ((dirtyFlags & 0x21L) != 0 && !isDownloadingUnboxed) {
                    progressVisibility = android.view.View.GONE;
            }
    }
    if ((dirtyFlags & 0x21L) != 0) {

        this.progressDownload.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0x22L) != 0) {

        // The width tracks percent only; the app's setProgressWidth adapter sizes progressDownload
        // from it.
        com.bramerel.edit.utils.BindingAdapterKt.setProgressWidth(this.progressDownload, percentUnboxed);
    }
    if ((dirtyFlags & 0x28L) != 0) {

        // Sets the tab list's adapter through the app's horizontal-list helper, only when the
        // adapter changes or on a full refresh.
        com.bramerel.edit.utils.BindingAdapterKt.setRecyclerViewHorizontalAdapter(this.rcvTab, tabAdapter);
    }
    if ((dirtyFlags & 0x27L) != 0) {

        // The status text combines the selection's download state with the downloading flag and
        // the percent.
        com.bramerel.edit.utils.BindingAdapterKt.setStatusText(this.textViewStatus, collectionSelectedIsDownload, isDownloadingUnboxed, percentUnboxed);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDownloading
        flag 1 (0x2L): percent
        flag 2 (0x4L): collectionSelected
        flag 3 (0x8L): tabAdapter
        flag 5 (0x20L): null
        flag 6 (0x40L): isDownloading ? View.VISIBLE : View.GONE
        flag 7 (0x80L): isDownloading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
