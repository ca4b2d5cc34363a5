/*
 * Holds typed references to the views of the trending-fragment layout and two bindable variables,
 * a collage grid adapter and a home view model. It also offers static entry points that either
 * inflate that layout or attach to a view that is already inflated. Every entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.layout_fragment_trending,
 * so the data binding library picks the concrete subclass that is returned. The setters are
 * abstract: the subclass stores the value into the protected field and schedules a rebind, and the
 * getters here read those fields back.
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
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.adapter.PhotoCollageGridAdapter;
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel;
import com.bramerel.edit.ui.home.widget.LayoutImageCompareSlider;

public abstract class LayoutFragmentTrendingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutImageCompareSlider imageCompareSlider;

  @NonNull
  public final LinearLayout overlayView;

  @NonNull
  public final RecyclerView recyclerViewCollage;

  @NonNull
  public final RecyclerView recyclerViewSpringMark;

  /**
   * Backing field for getCollageAdapter. Only the subclass setter writes it, so it stays null
   * until setCollageAdapter is called.
   */
  @Bindable
  protected PhotoCollageGridAdapter mCollageAdapter;

  /**
   * Backing field for getViewModel. The subclass reads it both when binding views and at click
   * time.
   */
  @Bindable
  protected PhotoHomeViewModel mViewModel;

  public LayoutFragmentTrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutImageCompareSlider imageCompareSlider, LinearLayout overlayView,
      RecyclerView recyclerViewCollage, RecyclerView recyclerViewSpringMark) {
    // The parent keeps the root view and the count of observed fields. The four view fields are
    // final, so they can only be assigned here, after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageCompareSlider = imageCompareSlider;
    this.overlayView = overlayView;
    this.recyclerViewCollage = recyclerViewCollage;
    this.recyclerViewSpringMark = recyclerViewSpringMark;
  }

  public abstract void setCollageAdapter(@Nullable PhotoCollageGridAdapter collageAdapter);

  @Nullable
  public PhotoCollageGridAdapter getCollageAdapter() {
    return mCollageAdapter;
  }

  public abstract void setViewModel(@Nullable PhotoHomeViewModel viewModel);

  @Nullable
  public PhotoHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFragmentTrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default binding component, which may be null, to the component-taking overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentTrendingBinding>inflateInternal(inflater, R.layout.layout_fragment_trending, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so no container layout params are applied and the
    // caller must add the returned root itself.
    return ViewDataBinding.<LayoutFragmentTrendingBinding>inflateInternal(inflater, R.layout.layout_fragment_trending, null, false, component);
  }

  public static LayoutFragmentTrendingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentTrendingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding type to build for this view; the cast narrows
    // the general ViewDataBinding result to this class.
    return (LayoutFragmentTrendingBinding)bind(component, view, R.layout.layout_fragment_trending);
  }
}
