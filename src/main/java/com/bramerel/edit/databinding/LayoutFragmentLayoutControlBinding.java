/*
 * Declares the binding type for the layout-control layout: one RecyclerView plus two bindable
 * slots, an adapter and a PhotoCollageViewModel. An implementing class supplies the abstract
 * setters and fills the protected fields, which the getters return as they are, null until the
 * matching setter has run. The static bind and inflate overloads use the default binding component
 * unless one is given, all reach the base class with this layout resource, and cast its result to
 * this type.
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
import com.bramerel.edit.adapter.LayoutControlAdapter;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutFragmentLayoutControlBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable so a change can be announced by property id; written by the implementing class's
   * setter.
   */
  @Bindable
  protected LayoutControlAdapter mAdapter;

  @Bindable
  protected PhotoCollageViewModel mViewModel;

  public LayoutFragmentLayoutControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Attaches to a view that is already inflated instead of creating a new one.
   */
  public static LayoutFragmentLayoutControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentLayoutControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutFragmentLayoutControlBinding)bind(component, view, R.layout.layout_fragment_layout_control);
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFragmentLayoutControlBinding)inflateInternal(inflater, R.layout.layout_fragment_layout_control, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentLayoutControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot leave the new root standalone until the caller adds it to
    // a container.
    return (LayoutFragmentLayoutControlBinding)inflateInternal(inflater, R.layout.layout_fragment_layout_control, null, false, component);
  }

  /**
   * The implementing class decides whether setting the adapter schedules a rebind.
   */
  public abstract void setAdapter(@Nullable LayoutControlAdapter adapter);

  @Nullable
  public LayoutControlAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(@Nullable PhotoCollageViewModel viewModel);

  @Nullable
  public PhotoCollageViewModel getViewModel() {
    return mViewModel;
  }
}
