/*
 * Holds the delete button and thumbnail of one selected-photo item and offers static factories for
 * it. Inflate calls pass R.layout.item_image_selected to ViewDataBinding.inflateInternal, and bind
 * calls pass it to ViewDataBinding.bind, so the library picks the concrete subclass by layout id.
 * The component-free overloads forward DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

/**
 * Base binding for item_image_selected, one chosen photo with its delete button.
 */
public abstract class ItemImageSelectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgThumb;

  /**
   * Both views are stored once and never reassigned. imgDelete comes first in the argument list,
   * which matches slot 1 in ItemImageSelectedBindingImpl.
   */
  public ItemImageSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgDelete, ImageView imgThumb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent only matters when it is given. It supplies layout params, and attachToRoot
    // decides whether the new view is added to it.
    return ViewDataBinding.<ItemImageSelectedBinding>inflateInternal(inflater, R.layout.item_image_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the new root is neither given a parent's layout params nor
    // attached to anything.
    return ViewDataBinding.<ItemImageSelectedBinding>inflateInternal(inflater, R.layout.item_image_selected, null, false, component);
  }

  public static ItemImageSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_image_selected. The library's result is cast to
    // this type.
    return (ItemImageSelectedBinding)bind(component, view, R.layout.item_image_selected);
  }
}
