/*
 * Declares the binding type for the ratio-control layout, exposing one RecyclerView and a bindable
 * PhotoCollageViewModel slot. An implementing class supplies the abstract setter, and getViewModel
 * returns whatever that setter last stored, or null before any call. The static bind and inflate
 * overloads all reach the base class with this layout resource. The shorter forms supply the
 * default binding component, and the forms without a parent inflate unattached. Each result is
 * cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutFragmentRatioControlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected PhotoCollageViewModel mViewModel;

  /**
   * The RecyclerView comes from the implementing class after view mapping; the local field count
   * goes on to the base class.
   */
  public LayoutFragmentRatioControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static LayoutFragmentRatioControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentRatioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentRatioControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource through the base class and narrows the result
    // to this type.
    return (LayoutFragmentRatioControlBinding)bind(component, view, R.layout.layout_fragment_ratio_control);
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentRatioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFragmentRatioControlBinding)inflateInternal(inflater, R.layout.layout_fragment_ratio_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentRatioControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentRatioControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the new root stands alone until the caller adds it to a
    // container.
    return (LayoutFragmentRatioControlBinding)inflateInternal(inflater, R.layout.layout_fragment_ratio_control, null, false, component);
  }

  public abstract void setViewModel(@Nullable PhotoCollageViewModel viewModel);

  @Nullable
  public PhotoCollageViewModel getViewModel() {
    return mViewModel;
  }
}
