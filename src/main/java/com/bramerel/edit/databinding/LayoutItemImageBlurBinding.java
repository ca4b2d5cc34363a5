/*
 * Declares the holder for layout_item_image_blur: two ImageViews and a MaterialCardView, plus one
 * bindable Boolean, isSelected. The abstract setIsSelected is where a subclass stores the flag and
 * schedules a rebind, while getIsSelected only reads the stored field. Static factories inflate or
 * bind the layout and fall back to DataBindingUtil's default component when none is given.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;

public abstract class LayoutItemImageBlurBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageStorage;

  @NonNull
  public final MaterialCardView layout;

  /**
   * Null until setIsSelected is called, and the getter returns it as is, so callers must handle
   * null rather than assume false.
   */
  @Bindable
  protected Boolean mIsSelected;

  public LayoutItemImageBlurBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ImageView imageStorage, MaterialCardView layout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.imageStorage = imageStorage;
    this.layout = layout;
  }

  /**
   * LayoutItemImageBlurBindingImpl stores the value in mIsSelected, marks it dirty and requests a
   * rebind, so the card changes on the next binding pass, not inside this call.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static LayoutItemImageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemImageBlurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImageBlurBinding>inflateInternal(inflater, R.layout.layout_item_image_blur, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemImageBlurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached to anything.
    return ViewDataBinding.<LayoutItemImageBlurBinding>inflateInternal(inflater, R.layout.layout_item_image_blur, null, false, component);
  }

  public static LayoutItemImageBlurBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImageBlurBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemImageBlurBinding)bind(component, view, R.layout.layout_item_image_blur);
  }
}
