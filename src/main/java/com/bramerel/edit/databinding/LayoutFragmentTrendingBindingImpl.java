/*
 * Binds the trending layout's views to a PhotoHomeViewModel and a PhotoCollageGridAdapter, tracked
 * by a bitmask of dirty flags. Each setter stores its variable, sets its bit and requests a
 * rebind. executeBindings later copies and clears the mask under a lock, then pushes only the
 * affected values into the views. Bit 0x1 marks the view model, 0x2 the adapter, and 0x4 a full
 * refresh that also installs the two click listeners. Clicks on the two image views arrive in
 * _internalCallbackOnClick with source id 1 or 2, which call the matching picker method on the
 * current view model.
 */
package com.bramerel.edit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bramerel.edit.R;

public class LayoutFragmentTrendingBindingImpl extends LayoutFragmentTrendingBinding implements com.bramerel.edit.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views that have an id but no binding expression go into slots 5 and 6, so
        // mapBindings can place them. The views with expressions fill slots 0 to 4 through their
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageCompareSlider, 5);
        sViewsWithIds.put(R.id.overlay_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public LayoutFragmentTrendingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in all: 0 to 4 for tagged views, and 5 and 6 for the two id-only views
        // listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFragmentTrendingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which matches onFieldChange always returning false. The slots map
        // as follows: 5 to the slider, 6 to the overlay, 4 to the collage list and 1 to the
        // spring-mask list.
        super(bindingComponent, root, 0
            , (com.bramerel.edit.ui.home.widget.LayoutImageCompareSlider) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding markers from the captured views so they are not looked up again.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerViewCollage.setTag(null);
        this.recyclerViewSpringMark.setTag(null);
        // Stores this binding on the root, so a later bind on the same view can return it.
        setRootTag(root);
        // listeners
        mCallback1 = new com.bramerel.edit.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.bramerel.edit.generated.callback.OnClickListener(this, 2);
        // Starts with the full-refresh bit set, so the first executeBindings installs the
        // listeners and both adapters.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings (0x5, 0x6, 0x4)
                // includes 0x4, so every branch runs on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidation has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 28 and 8 are the variable ids the setters pass to notifyPropertyChanged. Any other id
        // stores nothing and returns false.
        if (28 == variableId) {
            setViewModel((com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel) variable);
        }       else if (8 == variableId) {
            setCollageAdapter((com.bramerel.edit.adapter.PhotoCollageGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified after the bit is set. requestRebind then schedules
        // executeBindings instead of running it here.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setCollageAdapter(@Nullable com.bramerel.edit.adapter.PhotoCollageGridAdapter CollageAdapter) {
        this.mCollageAdapter = CollageAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear under the lock. A setter that runs during this pass then sets fresh
        // bits and triggers another pass, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works with one consistent pair
        // of values.
        com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel viewModel = mViewModel;
        com.bramerel.edit.adapter.PhotoCollageGridAdapter collageAdapter = mCollageAdapter;
        com.bramerel.edit.adapter.PhotoSpringMaskAdapter viewModelPhotoSpringMaskAdapter = null;

        // Mask 0x5 covers the view-model bit and the full-refresh bit. With a null view model, the
        // spring-mask adapter stays null and is still passed on as null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getPhotoSpringMaskAdapter()
                    viewModelPhotoSpringMaskAdapter = viewModel.getPhotoSpringMaskAdapter();
                }
        }

        // The listeners depend on no variable, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
        }
        // Mask 0x6 is the adapter bit or the full-refresh bit. For example, after only
        // setCollageAdapter, dirtyFlags is 0x2: 0x2 & 0x6 is nonzero but 0x2 & 0x5 is zero, so
        // only the collage list is updated.
        if ((dirtyFlags & 0x6L) != 0) {
            com.bramerel.edit.utils.BindingAdapterKt.setRecyclerViewHorizontalAdapter(this.recyclerViewCollage, collageAdapter);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.bramerel.edit.utils.BindingAdapterKt.setRecyclerViewVerticalAdapter(this.recyclerViewSpringMark, viewModelPhotoSpringMaskAdapter);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        // The view model is read at click time, so one set after the listeners were attached is
        // still used. A null view model makes the click do nothing.
        com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel viewModel = mViewModel;


        switch(sourceId) {
            case 1: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 1 belongs to mCallback1, which is attached to mboundView2. The
                    // picker call receives the literal 1.
                    viewModel.onOpenImagePickerRemoveBG(1);
                }
                break;
            }
            case 2: {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Source id 2 comes from mCallback2 on mboundView3 and passes the literal 2.
                    viewModel.onOpenImagePickerCollageGrid(2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): collageAdapter
        flag 2 (0x4L): null
    flag mapping end*/
}
