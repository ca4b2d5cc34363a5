package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

/**
 * Callers hold this base type. The Impl supplies the setters and the bindings that write
 * isSelected and ratio into the views.
 */
public abstract class LayoutItemRatioControlBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nullable. The Impl unboxes null as false, so null shows the unselected state.
     */
    @Bindable
    protected java.lang.Boolean mIsSelected;
    @Bindable
    protected com.bramerel.edit.model.PhotoRatioModel mRatio;

    @NonNull
    public final android.widget.ImageView imageViewBack;

    /**
     * _localFieldCount is the number of observable fields watched; the Impl passes 0.
     */
    public LayoutItemRatioControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageViewBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewBack = imageViewBack;
    }


    //getters
    @Nullable
    public java.lang.Boolean getIsSelected() {
        return mIsSelected;
    }
    @Nullable
    public com.bramerel.edit.model.PhotoRatioModel getRatio() {
        return mRatio;
    }
    //setters
    public abstract void setIsSelected(@Nullable java.lang.Boolean IsSelected);
    public abstract void setRatio(@Nullable com.bramerel.edit.model.PhotoRatioModel Ratio);


    /**
     * Inflates the view and returns the corresponding {@link ViewDataBinding}. If
     * attachToParent is true, the view is attached to the provided parent.
     */
    @Deprecated
    @NonNull
    public static LayoutItemRatioControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The deprecated overloads take an untyped component. The non-deprecated ones below pass
        // DataBindingUtil's default component instead.
        return ViewDataBinding.<LayoutItemRatioControlBinding>inflateInternal(
            inflater, R.layout.layout_item_ratio_control, parent, attachToParent, component);
    }
    /**
     * Inflates the view and returns the corresponding {@link LayoutItemRatioControlBinding}.
     *
     */
    @NonNull
    public static LayoutItemRatioControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns the corresponding {@link ViewDataBinding}.
     *
     */
    @Deprecated
    @NonNull
    public static LayoutItemRatioControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemRatioControlBinding>inflateInternal(
            inflater, R.layout.layout_item_ratio_control, null, false, component);
    }
    /**
     * Inflates the view and returns the corresponding {@link LayoutItemRatioControlBinding}.
     *
     */
    @NonNull
    public static LayoutItemRatioControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the provided {@link View} with the corresponding {@link ViewDataBinding}.
     */
    @Deprecated
    public static LayoutItemRatioControlBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast holds only when root was inflated from layout_item_ratio_control.
        return (LayoutItemRatioControlBinding)bind(component, root, R.layout.layout_item_ratio_control);
    }
    /**
     * Binds the provided {@link View} with the corresponding {@link LayoutItemRatioControlBinding}.
     */
    public static LayoutItemRatioControlBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
