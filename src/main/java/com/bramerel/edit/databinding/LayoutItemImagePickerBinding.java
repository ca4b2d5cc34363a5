/*
 * Declares the holder for layout_item_image_picker, which shows either a camera button or an image
 * with a selection count and a status icon. It exposes five views and one bindable
 * PhotoMediaImage. setItem is left to a subclass, which decides how the item drives those views,
 * while getItem returns the stored value. Static factories inflate or bind the layout, using
 * DataBindingUtil's default component unless one is passed.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.model.PhotoMediaImage;

public abstract class LayoutItemImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cameraButton;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final ImageView imageViewBack;

  @NonNull
  public final TextView selectCount;

  @NonNull
  public final ImageView statusIcon;

  /**
   * Null until setItem is called, and getItem returns it unchanged, so readers must handle null.
   */
  @Bindable
  protected PhotoMediaImage mItem;

  public LayoutItemImagePickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout cameraButton, FrameLayout imageLayout,
      ImageView imageViewBack, TextView selectCount, ImageView statusIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.imageLayout = imageLayout;
    this.imageViewBack = imageViewBack;
    this.selectCount = selectCount;
    this.statusIcon = statusIcon;
  }

  /**
   * LayoutItemImagePickerBindingImpl stores the item and requests a rebind, so visibility,
   * thumbnail, count text, stroke and icon all change only on the next binding pass.
   */
  public abstract void setItem(@Nullable PhotoMediaImage item);

  @Nullable
  public PhotoMediaImage getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with DataBindingUtil's default component, the same path
    // every overload without a component takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImagePickerBinding>inflateInternal(inflater, R.layout.layout_item_image_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImagePickerBinding>inflateInternal(inflater, R.layout.layout_item_image_picker, null, false, component);
  }

  public static LayoutItemImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImagePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view belongs to a layout whose binding is of another type.
    return (LayoutItemImagePickerBinding)bind(component, view, R.layout.layout_item_image_picker);
  }
}
