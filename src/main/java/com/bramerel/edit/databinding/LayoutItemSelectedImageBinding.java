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
 * Base type for a selected image tile. The Impl writes the item's uri into previewImage; close
 * carries no binding expression.
 */
public abstract class LayoutItemSelectedImageBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nullable. A null item makes the Impl pass a null uri to loadImage.
     */
    @Bindable
    protected com.bramerel.edit.model.PhotoMediaImage mItem;

    @NonNull
    public final android.widget.ImageView close;
    @NonNull
    public final android.widget.ImageView previewImage;

    /**
     * The argument order is close, then previewImage. The Impl passes bindings[2] and bindings[1]
     * in that order.
     */
    public LayoutItemSelectedImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView close, android.widget.ImageView previewImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.close = close;
        this.previewImage = previewImage;
    }


    //getters
    @Nullable
    public com.bramerel.edit.model.PhotoMediaImage getItem() {
        return mItem;
    }
    //setters
    public abstract void setItem(@Nullable com.bramerel.edit.model.PhotoMediaImage Item);


    /**
     * Inflates the view and returns the corresponding {@link ViewDataBinding}. If
     * attachToParent is true, the view is attached to the provided parent.
     */
    @Deprecated
    @NonNull
    public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The deprecated overloads take an untyped component. The non-deprecated ones below pass
        // DataBindingUtil's default component instead.
        return ViewDataBinding.<LayoutItemSelectedImageBinding>inflateInternal(
            inflater, R.layout.layout_item_selected_image, parent, attachToParent, component);
    }
    /**
     * Inflates the view and returns the corresponding {@link LayoutItemSelectedImageBinding}.
     *
     */
    @NonNull
    public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view and returns the corresponding {@link ViewDataBinding}.
     *
     */
    @Deprecated
    @NonNull
    public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutItemSelectedImageBinding>inflateInternal(
            inflater, R.layout.layout_item_selected_image, null, false, component);
    }
    /**
     * Inflates the view and returns the corresponding {@link LayoutItemSelectedImageBinding}.
     *
     */
    @NonNull
    public static LayoutItemSelectedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the provided {@link View} with the corresponding {@link ViewDataBinding}.
     */
    @Deprecated
    public static LayoutItemSelectedImageBinding bind(@NonNull View root, @Nullable Object component) {
        // The cast holds only when root was inflated from layout_item_selected_image.
        return (LayoutItemSelectedImageBinding)bind(component, root, R.layout.layout_item_selected_image);
    }
    /**
     * Binds the provided {@link View} with the corresponding {@link LayoutItemSelectedImageBinding}.
     */
    public static LayoutItemSelectedImageBinding bind(@NonNull View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
