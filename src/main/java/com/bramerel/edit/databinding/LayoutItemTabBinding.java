/*
 * Base binding for a tab item layout that exposes only its title text view and declares no
 * bindable variables. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with the tab layout id, and the short forms fill in the default binding component.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public abstract class LayoutItemTabBinding extends ViewDataBinding {
  @NonNull
  public final TextView tabTitle;

  public LayoutItemTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tabTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabTitle = tabTitle;
  }

  @NonNull
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is inflated detached, so no parent layout params are applied to its
    // root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTabBinding>inflateInternal(inflater, R.layout.layout_item_tab, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot set to true adds the inflated view to root, so root must then be non-null.
    return ViewDataBinding.<LayoutItemTabBinding>inflateInternal(inflater, R.layout.layout_item_tab, root, attachToRoot, component);
  }

  public static LayoutItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from the tab layout, since the library
    // picks the concrete binding from that layout id.
    return (LayoutItemTabBinding)bind(component, view, R.layout.layout_item_tab);
  }
}
