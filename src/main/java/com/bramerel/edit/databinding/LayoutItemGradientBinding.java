/*
 * Abstract binding for layout_item_gradient. It exposes the gradient ImageView and the root
 * FrameLayout, plus a nullable Boolean selection variable. The inflate overloads resolve or take a
 * binding component and inflate layout_item_gradient, and bind wraps an existing view tree of that
 * layout. The subclass implements setIsSelected and turns the flag into the stroke of a card
 * inside the layout.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public abstract class LayoutItemGradientBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageGradient;

  @NonNull
  public final FrameLayout layout_2;

  /**
   * A boxed Boolean, so an unset value can be stored as null; the subclass treats null as not
   * selected.
   */
  @Bindable
  protected Boolean mIsSelected;

  public LayoutItemGradientBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageGradient, FrameLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageGradient = imageGradient;
    this.layout_2 = layout_2;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static LayoutItemGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutItemGradientBinding>inflateInternal(inflater, R.layout.layout_item_gradient, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller must add the returned root itself.
    return ViewDataBinding.<LayoutItemGradientBinding>inflateInternal(inflater, R.layout.layout_item_gradient, null, false, component);
  }

  public static LayoutItemGradientBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemGradientBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so this cast holds only for views from
    // layout_item_gradient.
    return (LayoutItemGradientBinding)bind(component, view, R.layout.layout_item_gradient);
  }
}
