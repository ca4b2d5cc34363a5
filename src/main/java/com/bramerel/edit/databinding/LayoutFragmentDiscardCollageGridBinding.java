/*
 * Holds direct references to two FrameLayout buttons and one TextView of the discard-collage-grid
 * layout and offers static ways to get that binding. The two-argument bind and three-argument
 * inflate use the default binding component, and the one-argument inflate uses it too, with no
 * parent and no attachment. Each overload ends in the base class's bind or inflateInternal with
 * the same layout resource and casts the result to this type. There are no bindable variables, so
 * the object only exposes views.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public abstract class LayoutFragmentDiscardCollageGridBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnCancel;

  @NonNull
  public final FrameLayout btnLeave;

  @NonNull
  public final TextView tvLeave;

  /**
   * The views arrive already located by the implementing class; the local field count passes
   * through to the base class unchanged.
   */
  public LayoutFragmentDiscardCollageGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnCancel, FrameLayout btnLeave, TextView tvLeave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnLeave = btnLeave;
    this.tvLeave = tvLeave;
  }

  /**
   * Attaches to a view that is already inflated instead of creating a new one.
   */
  public static LayoutFragmentDiscardCollageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentDiscardCollageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentDiscardCollageGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource through the base class and narrows the result
    // to this type.
    return (LayoutFragmentDiscardCollageGridBinding)bind(component, view, R.layout.layout_fragment_discard_collage_grid);
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentDiscardCollageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFragmentDiscardCollageGridBinding)inflateInternal(inflater, R.layout.layout_fragment_discard_collage_grid, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentDiscardCollageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentDiscardCollageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is attached nowhere and gets no layout
    // params from a parent.
    return (LayoutFragmentDiscardCollageGridBinding)inflateInternal(inflater, R.layout.layout_fragment_discard_collage_grid, null, false, component);
  }
}
