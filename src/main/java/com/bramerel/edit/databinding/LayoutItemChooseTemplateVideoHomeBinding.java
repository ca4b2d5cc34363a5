/*
 * Declares a home-screen video template item binding that has only views and no bindable
 * variables: an image, the root ConstraintLayout, and progress and status texts. Static inflate
 * and bind methods all target layout_item_choose_template_video_home. Callers fill the views
 * directly through the public fields.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;

public abstract class LayoutItemChooseTemplateVideoHomeBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageView;

  /**
   * The root of the layout, mapped to slot 0 by the concrete binding.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final TextView templateProgress;

  @NonNull
  public final TextView templateStatus;

  /**
   * The views come already resolved, in the order image, root, progress, status.
   */
  public LayoutItemChooseTemplateVideoHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageView, ConstraintLayout item,
      TextView templateProgress, TextView templateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.item = item;
    this.templateProgress = templateProgress;
    this.templateStatus = templateStatus;
  }

  @NonNull
  public static LayoutItemChooseTemplateVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemChooseTemplateVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutItemChooseTemplateVideoHomeBinding>inflateInternal(inflater, R.layout.layout_item_choose_template_video_home, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutItemChooseTemplateVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the view is left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemChooseTemplateVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Root is null, so nothing is attached and the root's layout parameters are not applied.
    return ViewDataBinding.<LayoutItemChooseTemplateVideoHomeBinding>inflateInternal(inflater, R.layout.layout_item_choose_template_video_home, null, false, bindingComponent);
  }

  public static LayoutItemChooseTemplateVideoHomeBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemChooseTemplateVideoHomeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (LayoutItemChooseTemplateVideoHomeBinding)bind(bindingComponent, view, R.layout.layout_item_choose_template_video_home);
  }
}
