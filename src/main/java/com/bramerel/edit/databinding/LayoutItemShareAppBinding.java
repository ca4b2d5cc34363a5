/*
 * Holds the binding for the share-app item layout: static `inflate` and `bind` calls create or
 * attach it, and a single `item` variable feeds the views. Every `inflate` and `bind` overload
 * ends in `ViewDataBinding.inflateInternal` or `ViewDataBinding.bind` with
 * `R.layout.layout_item_share_app`, so the concrete subclass is chosen from that layout id.
 * Callers set the item through `setItem`, and the subclass turns the item into view updates.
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
import com.bramerel.edit.model.PhotoShareApp;

/**
 * Abstract so that the concrete subclass for the layout can own the view fields and the rebind
 * logic, while callers depend only on this type.
 */
public abstract class LayoutItemShareAppBinding extends ViewDataBinding {
  /**
   * The row's data, nullable until `setItem` is called; the subclass reads it on each rebind.
   */
  @Bindable
  protected PhotoShareApp mItem;

  public LayoutItemShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutItemShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so binding adapters resolve the same way as
    // in `DataBindingUtil` calls elsewhere.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates the layout id and binds the result; `attachToRoot` has the same
    // meaning as for `LayoutInflater.inflate`.
    return ViewDataBinding.<LayoutItemShareAppBinding>inflateInternal(inflater, R.layout.layout_item_share_app, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemShareAppBinding>inflateInternal(inflater, R.layout.layout_item_share_app, null, false, component);
  }

  public static LayoutItemShareAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemShareAppBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from `layout_item_share_app`; a view from
    // another layout gives a different binding class.
    return (LayoutItemShareAppBinding)bind(component, view, R.layout.layout_item_share_app);
  }

  @Nullable
  public PhotoShareApp getItem() {
    return mItem;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, rather than updating
   * views at once.
   */
  public abstract void setItem(@Nullable PhotoShareApp item);
}
