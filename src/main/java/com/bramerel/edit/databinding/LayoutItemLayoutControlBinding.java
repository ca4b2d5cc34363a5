/*
 * Declares the holder for layout_item_layout_control: one PhotoSquareView, imageLayout, plus two
 * bindable values, an isSelected Boolean and a PhotoCollageGrid. The abstract setters leave it to
 * a subclass how those values reach the view, and the getters only return the stored fields, which
 * stay null until set. Static factories inflate or bind the layout, using DataBindingUtil's
 * default component unless one is passed.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoCollageGrid;
import com.bramerel.edit.ui.collage.photo.PhotoSquareView;

public abstract class LayoutItemLayoutControlBinding extends ViewDataBinding {
  @NonNull
  public final PhotoSquareView imageLayout;

  @Bindable
  protected Boolean mIsSelected;

  /**
   * Holds a PhotoCollageGrid value, not a view, and is separate from the inflated tree returned by
   * getRoot.
   */
  @Bindable
  protected PhotoCollageGrid mLayout;

  public LayoutItemLayoutControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PhotoSquareView imageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setLayout(@Nullable PhotoCollageGrid layout);

  @Nullable
  public PhotoCollageGrid getLayout() {
    return mLayout;
  }

  @NonNull
  public static LayoutItemLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemLayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to construct for the inflated tree.
    return ViewDataBinding.<LayoutItemLayoutControlBinding>inflateInternal(inflater, R.layout.layout_item_layout_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemLayoutControlBinding>inflateInternal(inflater, R.layout.layout_item_layout_control, null, false, component);
  }

  public static LayoutItemLayoutControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLayoutControlBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view belongs to a layout whose binding is of a different
    // type.
    return (LayoutItemLayoutControlBinding)bind(component, view, R.layout.layout_item_layout_control);
  }
}
