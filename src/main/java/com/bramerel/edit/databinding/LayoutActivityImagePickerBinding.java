/*
 * Holds typed references to the views of the image picker screen and a bindable picker view model,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Every inflate overload ends in ViewDataBinding.inflateInternal and every bind overload
 * in the base bind call, both keyed by layout_activity_image_picker, so the data binding library
 * returns LayoutActivityImagePickerBindingImpl, which locates the views and implements
 * setViewModel. Callers get an instance from a factory, then set the view model so the layout
 * expressions can read it.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.edit.R;
import com.bramerel.edit.ui.picker.viewmodel.PhotoImagePickerViewModel;

/**
 * Abstract so that the implementing class supplies the expression evaluation, while the public
 * view fields stay final and are assigned once in the constructor.
 */
public abstract class LayoutActivityImagePickerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClear;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final RecyclerView previewRecyclerView;

  @NonNull
  public final TextView selectionCount;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout topAppBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backing field for the bindable viewModel variable; the implementing setViewModel writes it,
   * getViewModel reads it, and it is null until a model is set.
   */
  @Bindable
  protected PhotoImagePickerViewModel mViewModel;

  /**
   * Receives views already located by the implementing class and stores them; _localFieldCount
   * tells the base class how many observable sources it must keep registrations for.
   */
  public LayoutActivityImagePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnClear, ImageView btnNext, FrameLayout frAds,
      LinearLayout previewContainer, RecyclerView previewRecyclerView, TextView selectionCount,
      TabLayout tabLayout, LinearLayout topAppBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnClear = btnClear;
    this.btnNext = btnNext;
    this.frAds = frAds;
    this.previewContainer = previewContainer;
    this.previewRecyclerView = previewRecyclerView;
    this.selectionCount = selectionCount;
    this.tabLayout = tabLayout;
    this.topAppBar = topAppBar;
    this.viewPager = viewPager;
  }

  /**
   * The implementation stores the model, marks its dirty bit and requests a rebind, so the views
   * update on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PhotoImagePickerViewModel viewModel);

  @Nullable
  public PhotoImagePickerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, through the component overload
    // below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and adds it to root only when attachToRoot is true; the
    // component is handed through to the new binding.
    return ViewDataBinding.<LayoutActivityImagePickerBinding>inflateInternal(inflater, R.layout.layout_activity_image_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root comes back detached, and the caller must add it to a
    // hierarchy itself.
    return ViewDataBinding.<LayoutActivityImagePickerBinding>inflateInternal(inflater, R.layout.layout_activity_image_picker, null, false, component);
  }

  public static LayoutActivityImagePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityImagePickerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the base class pick which binding class to create for the existing view.
    return (LayoutActivityImagePickerBinding)bind(component, view, R.layout.layout_activity_image_picker);
  }
}
