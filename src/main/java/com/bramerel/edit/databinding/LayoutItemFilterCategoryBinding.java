/*
 * Abstract binding for layout_item_filter_category, a layout with a single TextView exposed as
 * textCategory and one String variable. The inflate overloads without a component fetch the
 * default one and forward to the deprecated overloads, which inflate layout_item_filter_category.
 * bind wraps an existing view instead of inflating one. setItem is left to the subclass, which
 * copies the string into textCategory.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public abstract class LayoutItemFilterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCategory;

  /**
   * The latest category string; getItem returns it unchanged, and it is null until set.
   */
  @Bindable
  protected String mItem;

  public LayoutItemFilterCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView textCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCategory = textCategory;
  }

  public abstract void setItem(@Nullable String item);

  @Nullable
  public String getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutItemFilterCategoryBinding>inflateInternal(inflater, R.layout.layout_item_filter_category, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the returned root itself.
    return ViewDataBinding.<LayoutItemFilterCategoryBinding>inflateInternal(inflater, R.layout.layout_item_filter_category, null, false, component);
  }

  public static LayoutItemFilterCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFilterCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the cast matches only this layout.
    return (LayoutItemFilterCategoryBinding)bind(component, view, R.layout.layout_item_filter_category);
  }
}
