/*
 * Holds typed references to six child views of layout_activity_template and one bindable
 * TemplateViewModel. Every inflate and bind overload resolves through ViewDataBinding with the
 * layout_activity_template resource and returns the concrete subclass the framework maps to it.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent(). The
 * view model is written through the abstract setViewModel and read back by getViewModel.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.template.viewmodel.TemplateViewModel;

public abstract class LayoutActivityTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ProgressBar loadingOverlay;

  @NonNull
  public final RecyclerView tabRecyclerView;

  @NonNull
  public final RecyclerView templateRecyclerView;

  @NonNull
  public final LinearLayout topAppBar;

  /**
   * Starts null, and getViewModel returns it unchecked, so callers must allow for null until
   * setViewModel has run.
   */
  @Bindable
  protected TemplateViewModel mViewModel;

  public LayoutActivityTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, FrameLayout frAds, ProgressBar loadingOverlay,
      RecyclerView tabRecyclerView, RecyclerView templateRecyclerView, LinearLayout topAppBar) {
    // The count passed here sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.frAds = frAds;
    this.loadingOverlay = loadingOverlay;
    this.tabRecyclerView = tabRecyclerView;
    this.templateRecyclerView = templateRecyclerView;
    this.topAppBar = topAppBar;
  }

  public abstract void setViewModel(@Nullable TemplateViewModel viewModel);

  @Nullable
  public TemplateViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<LayoutActivityTemplateBinding>inflateInternal(inflater, R.layout.layout_activity_template, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without any parent, so no layout parameters are generated and nothing is attached.
    return ViewDataBinding.<LayoutActivityTemplateBinding>inflateInternal(inflater, R.layout.layout_activity_template, null, false, component);
  }

  public static LayoutActivityTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout_activity_template, because
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (LayoutActivityTemplateBinding)bind(component, view, R.layout.layout_activity_template);
  }
}
