/*
 * Binds the background-detail layout's views to four values: a downloading flag, a percent, a
 * background collection and a grid adapter. Each of those four setters stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears all bits under
 * the object's lock and updates only the views whose mask overlaps the bits it took. Bit 0x20
 * stands for a full refresh and is part of every view mask, so the invalidateAll call in the
 * constructor makes the first pass set every bound view.
 */
package com.bramerel.edit.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.bramerel.edit.R;

public class LayoutFragmentBackgroundDetailBindingImpl extends LayoutFragmentBackgroundDetailBinding  {

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Holds views that have an id but no binding expression; buttonBack goes into slot 6 of
        // the seven-slot array that mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 6);
    }

    public LayoutFragmentBackgroundDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the inflated tree once and collects the seven bound views into an array; the
        // private constructor relies on that slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentBackgroundDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, which is why onFieldChange can return false.
        // Slots are passed in the base constructor's parameter order, not in index order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnDownload.setTag(null);
        this.layout_2.setTag(null);
        this.progressDownload.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        this.textViewStatus.setTag(null);
        // invalidateAll runs after every view field is assigned, so the rebind it requests can
        // reach all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask checked in executeBindings includes 0x20, so
                // this one bit refreshes all views and any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing. A value of the wrong type for a known
        // id throws ClassCastException at the cast before any field is written.
        boolean variableSet = true;
        if (14 == variableId) {
            setIsDownloading((java.lang.Boolean) variable);
        }
        else if (20 == variableId) {
            setPercent((java.lang.Integer) variable);
        }
        else if (3 == variableId) {
            setBackgroundCollection((com.bramerel.edit.model.PhotoBackgroundCollection) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.bramerel.edit.adapter.BackgroundDetailAdapter) variable);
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
            // Bit 0x1 feeds progress visibility (0x21), the button background (0x25) and the
            // status text (0x27).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPercent(@Nullable java.lang.Integer Percent) {
        this.mPercent = Percent;
        synchronized(this) {
            // Bit 0x2 feeds the progress width (0x22) and the status text (0x27).
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setBackgroundCollection(@Nullable com.bramerel.edit.model.PhotoBackgroundCollection BackgroundCollection) {
        this.mBackgroundCollection = BackgroundCollection;
        synchronized(this) {
            // Bit 0x4 feeds the title (0x24), the button background (0x25) and the status text
            // (0x27).
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.bramerel.edit.adapter.BackgroundDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 feeds only the grid adapter step (0x28).
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel ViewModel) {
        // The value is only stored: no dirty bit is set and no rebind is requested, so changing it
        // never updates a view in this binding.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is no field change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setter that runs during this pass
        // sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied into locals once, so the whole pass works from one snapshot.
        java.lang.Boolean isDownloading = mIsDownloading;
        java.lang.Integer percent = mPercent;
        com.bramerel.edit.model.PhotoBackgroundCollection backgroundCollection = mBackgroundCollection;
        com.bramerel.edit.adapter.BackgroundDetailAdapter adapter = mAdapter;
        boolean isDownloadingUnboxed = false;
        int percentUnboxed = 0;
        boolean backgroundCollectionIsDownload = false;
        java.lang.String backgroundCollectionName = null;
        int progressVisibility = 0;

        // Shared reads for a change to isDownloading, percent, the collection or a full refresh.
        // safeUnbox turns null into false or 0, so a null percent draws a zero-width bar.
        if ((dirtyFlags & 0x27L) != 0) {

                // read isDownloading
                isDownloadingUnboxed = ViewDataBinding.safeUnbox(isDownloading);
                // read percent
                percentUnboxed = ViewDataBinding.safeUnbox(percent);
            if ((dirtyFlags & 0x40L) != 0) {
                    // read isDownloading ? @drawable/neutral400 : @drawable/bg_btn_get
                    dirtyFlags |= isDownloadingUnboxed ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    // read isDownloading ? View.VISIBLE : View.GONE
                    dirtyFlags |= isDownloadingUnboxed ? 0x800L : 0x400L;
            }
                // A null collection counts as not downloaded, which selects the get-or-progress
                // branch for the button.
                if (backgroundCollection != null) {
                    // read backgroundCollection.isDownload
                    backgroundCollectionIsDownload = backgroundCollection.isDownload();
                }


            // When the collection is not downloaded, bit 0x40 is set so the step below loads the
            // get-state drawable. When it is downloaded, that load is skipped.
            if ((dirtyFlags & 0x25L) != 0) {

                    // read backgroundCollection.isDownload ? @drawable/gradient_btn_use : (isDownloading ? @drawable/neutral400 : @drawable/bg_btn_get)
                    dirtyFlags |= backgroundCollectionIsDownload ? 0x80L : 0x40L;
            }
            // progressVisibility starts at 0, which is View.VISIBLE, so the bar shows while
            // downloading and is GONE otherwise.
            if ((dirtyFlags & 0x21L) != 0 && !isDownloadingUnboxed) {
                    progressVisibility = android.view.View.GONE;
            }

            // A null collection passes a null name to setText.
            if ((dirtyFlags & 0x24L) != 0 && backgroundCollection != null) {
                    // read backgroundCollection.name
                    backgroundCollectionName = backgroundCollection.getName();
            }
    }
    Drawable downloadButtonGetBackground = null;
    // Example: with isDownloading true and the collection not downloaded, bit 0x40 is set and
    // btnDownload gets neutral400. With isDownloading false it gets bg_btn_get.
    if ((dirtyFlags & 0x40L) != 0) {
        downloadButtonGetBackground = AppCompatResources.getDrawable(btnDownload.getContext(), isDownloadingUnboxed ? R.drawable.neutral400 : R.drawable.bg_btn_get);
    }
    Drawable downloadButtonBackground = null;
    // A downloaded collection gives the button gradient_btn_use whatever isDownloading is;
    // otherwise the button gets the drawable chosen above.
    if ((dirtyFlags & 0x25L) != 0) {
        downloadButtonBackground = backgroundCollectionIsDownload ? AppCompatResources.getDrawable(btnDownload.getContext(), R.drawable.gradient_btn_use) : downloadButtonGetBackground;
        ViewBindingAdapter.setBackground(this.btnDownload, downloadButtonBackground);
    }
    if ((dirtyFlags & 0x21L) != 0) {

        this.progressDownload.setVisibility(progressVisibility);
    }
    // Progress width depends on percent alone, applied through the app's setProgressWidth adapter.
    if ((dirtyFlags & 0x22L) != 0) {

        com.bramerel.edit.utils.BindingAdapterKt.setProgressWidth(this.progressDownload, percentUnboxed);
    }
    // Runs only when the adapter changes or on a full refresh, so other setters don't reset the
    // grid's adapter.
    if ((dirtyFlags & 0x28L) != 0) {

        com.bramerel.edit.utils.BindingAdapterKt.setRecyclerViewGridAdapter(this.recyclerView, adapter);
    }
    if ((dirtyFlags & 0x24L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, backgroundCollectionName);
    }
    // The status text depends on the collection's download state, the downloading flag and the
    // percent, so it reruns when any of them changes.
    if ((dirtyFlags & 0x27L) != 0) {

        com.bramerel.edit.utils.BindingAdapterKt.setStatusText(this.textViewStatus, backgroundCollectionIsDownload, isDownloadingUnboxed, percentUnboxed);
    }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDownloading
        flag 1 (0x2L): percent
        flag 2 (0x4L): backgroundCollection
        flag 3 (0x8L): adapter
        flag 5 (0x20L): null
        flag 6 (0x40L): backgroundCollection.isDownload ? @drawable/gradient_btn_use : (isDownloading ? @drawable/neutral400 : @drawable/bg_btn_get)
        flag 7 (0x80L): backgroundCollection.isDownload ? @drawable/gradient_btn_use : (isDownloading ? @drawable/neutral400 : @drawable/bg_btn_get)
        flag 8 (0x100L): isDownloading ? @drawable/neutral400 : @drawable/bg_btn_get
        flag 9 (0x200L): isDownloading ? @drawable/neutral400 : @drawable/bg_btn_get
        flag 10 (0x400L): isDownloading ? View.VISIBLE : View.GONE
        flag 11 (0x800L): isDownloading ? View.VISIBLE : View.GONE
    flag mapping end*/
}
