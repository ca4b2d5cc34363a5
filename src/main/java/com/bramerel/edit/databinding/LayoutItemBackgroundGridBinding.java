/*
 * Declares the typed holder for the background grid item: a ShapeableImageView for the background
 * image, the LinearLayout exposed as layout_2, and four bindable values: bottom margin, image
 * size, selection state and the grid background record. Each value has a protected field, a getter
 * and an abstract setter, so the subclass decides how a change reaches the views. The static
 * factories inflate or bind the layout_item_background_grid resource through the library, with or
 * without an explicit binding component.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoCollageGridBackground;

public abstract class LayoutItemBackgroundGridBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageBackground;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * All four bindables are boxed types, so each reads null until its setter is called, rather than
   * 0 or false.
   */
  @Bindable
  protected Integer mMarginBottom;

  @Bindable
  protected Integer mImageSize;

  /**
   * Boolean rather than boolean: a caller that unboxes getIsSelected must handle null.
   */
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected PhotoCollageGridBackground mBackground;

  public LayoutItemBackgroundGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageBackground, LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBackground = imageBackground;
    this.layout_2 = layout_2;
  }

  public abstract void setMarginBottom(@Nullable Integer marginBottom);

  @Nullable
  public Integer getMarginBottom() {
    return mMarginBottom;
  }

  public abstract void setImageSize(@Nullable Integer imageSize);

  @Nullable
  public Integer getImageSize() {
    return mImageSize;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setBackground(@Nullable PhotoCollageGridBackground background);

  @Nullable
  public PhotoCollageGridBackground getBackground() {
    return mBackground;
  }

  @NonNull
  public static LayoutItemBackgroundGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemBackgroundGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBackgroundGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root has no container layout params until the caller adds
    // it.
    return ViewDataBinding.<LayoutItemBackgroundGridBinding>inflateInternal(inflater, R.layout.layout_item_background_grid, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemBackgroundGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBackgroundGridBinding>inflateInternal(inflater, R.layout.layout_item_background_grid, root, attachToRoot, component);
  }

  public static LayoutItemBackgroundGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBackgroundGridBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's lookup result for this layout id to the grid binding type.
    return (LayoutItemBackgroundGridBinding)bind(component, view, R.layout.layout_item_background_grid);
  }
}
