/*
 * Binds the layout_item_image_blend layout to a typed holder that exposes its single
 * ShapeableImageView, imageBanner. Callers either inflate a fresh view tree or wrap one that is
 * already inflated, through the static factories. Each overload without a component argument
 * forwards to its deprecated twin with DataBindingUtil's default component, and those twins hand
 * the layout id to ViewDataBinding, which builds the concrete binding.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;

public abstract class LayoutItemImageBlendBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageBanner;

  public LayoutItemImageBlendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
  }

  @NonNull
  public static LayoutItemImageBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root when root is given; with false,
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemImageBlendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImageBlendBinding>inflateInternal(inflater, R.layout.layout_item_image_blend, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageBlendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImageBlendBinding>inflateInternal(inflater, R.layout.layout_item_image_blend, null, false, component);
  }

  public static LayoutItemImageBlendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImageBlendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_item_image_blend and throws
    // ClassCastException if its binding is of another type.
    return (LayoutItemImageBlendBinding)bind(component, view, R.layout.layout_item_image_blend);
  }
}
