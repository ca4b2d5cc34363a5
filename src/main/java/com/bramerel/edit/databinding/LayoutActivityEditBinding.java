/*
 * Declares the edit screen's data-binding type: public references to its views, a bindable
 * PhotoEditViewModel slot, and static factories. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_activity_edit, and
 * casts the result to this type. They use the default binding component unless one is given.
 * LayoutActivityEditBindingImpl implements setVm by storing into mVm and scheduling a rebind, and
 * getVm reads mVm back.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.edit.viewmodel.PhotoEditViewModel;

public abstract class LayoutActivityEditBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout bottomMenu;

    @NonNull
    public final ImageView btnCancel;

    @NonNull
    public final ImageView btnRedo;

    @NonNull
    public final ImageView btnSave;

    @NonNull
    public final ImageView btnUndo;

    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final LinearLayout cutMenu;

    @NonNull
    public final LinearLayout filterMenu;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final ImageView imageEdit;

    @NonNull
    public final LinearLayout undoRedoContainer;

    /**
     * Holds the last view model passed to setVm and is null until one is set. The subclass's
     * binding pass reads it.
     */
    @Bindable
    protected PhotoEditViewModel mVm;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks. Each
     * view argument is assigned to the field of the same name.
     */
    public LayoutActivityEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout bottomMenu, ImageView btnCancel, ImageView btnRedo, ImageView btnSave,
            ImageView btnUndo, ConstraintLayout clMain, LinearLayout cutMenu,
            LinearLayout filterMenu, FrameLayout frAds, ImageView imageEdit,
            LinearLayout undoRedoContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomMenu = bottomMenu;
        this.btnCancel = btnCancel;
        this.btnRedo = btnRedo;
        this.btnSave = btnSave;
        this.btnUndo = btnUndo;
        this.clMain = clMain;
        this.cutMenu = cutMenu;
        this.filterMenu = filterMenu;
        this.frAds = frAds;
        this.imageEdit = imageEdit;
        this.undoRedoContainer = undoRedoContainer;
    }

    public abstract void setVm(@Nullable PhotoEditViewModel vm);

    @Nullable
    public PhotoEditViewModel getVm() {
        return mVm;
    }

    @NonNull
    public static LayoutActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default component; the four-argument overload does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutActivityEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Inflates with no parent, so the layout params of the XML root are not applied against
        // any container.
        return (LayoutActivityEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_edit, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LayoutActivityEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LayoutActivityEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_edit, root, attachToRoot, bindingComponent);
    }

    public static LayoutActivityEditBinding bind(@NonNull View view) {
        // Binds an already inflated view of this layout using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutActivityEditBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the base bind can produce the binding for this layout, then
        // casts the result.
        return (LayoutActivityEditBinding)bind(bindingComponent, view, R.layout.layout_activity_edit);
    }
}
