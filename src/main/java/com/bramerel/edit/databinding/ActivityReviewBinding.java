/*
 * Declares the data-binding form of the activity_review layout, which has an apply button, an ads
 * frame, a back button, a RecyclerView of selected images and an app bar. Unlike the ViewBinding
 * classes, it does not look up views itself. Its fields are filled from the constructor's
 * arguments, and its superclass is ViewDataBinding. Each inflate and bind overload that takes no
 * component uses DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload
 * that takes an explicit component. Those overloads then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_review.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;

/**
 * The class is abstract, so inflate and bind return instances of a subclass that the
 * ViewDataBinding calls produce.
 */
public abstract class ActivityReviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btApply;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RecyclerView rcImageSelected;

  @NonNull
  public final ConstraintLayout rlAppBar;

  /**
   * Passes the binding component, the root and the local field count to ViewDataBinding; only the
   * five view references are kept here.
   */
  public ActivityReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btApply, FrameLayout frAds, AppCompatImageButton ibBack,
      RecyclerView rcImageSelected, ConstraintLayout rlAppBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btApply = btApply;
    this.frAds = frAds;
    this.ibBack = ibBack;
    this.rcImageSelected = rcImageSelected;
    this.rlAppBar = rlAppBar;
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout comes back unattached.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, null, false, component);
  }

  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding and attaches it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityReviewBinding>inflateInternal(inflater, R.layout.activity_review, root, attachToRoot, component);
  }

  public static ActivityReviewBinding bind(@NonNull View view) {
    // Supplies the default component and binds an already inflated view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, matched to the view through the
    // activity_review layout ID.
    return (ActivityReviewBinding)ViewDataBinding.bind(component, view, R.layout.activity_review);
  }
}
