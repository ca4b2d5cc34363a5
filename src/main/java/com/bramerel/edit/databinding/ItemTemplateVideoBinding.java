/*
 * Declares the typed view handles for the item_template_video layout: a FrameLayout root named
 * item, a MaterialCardView and three image views. It extends ViewDataBinding, so the static
 * factories do not build the object directly. They pass the layout id to ViewDataBinding's
 * inflateInternal or bind, which create the concrete subclass. The overloads without a component
 * argument fill in DataBindingUtil's default component and delegate to the deprecated overloads
 * that take one.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;

public abstract class ItemTemplateVideoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvFrame;

  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final FrameLayout item;

  @NonNull
  public final AppCompatImageView ivAllTemplate;

  @NonNull
  public final AppCompatImageView ivNonTemplate;

  /**
   * The subclass must pass the views in exactly this parameter order, because each argument is
   * stored in the same-named final field.
   */
  public ItemTemplateVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvFrame, AppCompatImageView imgThumb, FrameLayout item,
      AppCompatImageView ivAllTemplate, AppCompatImageView ivNonTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFrame = cvFrame;
    this.imgThumb = imgThumb;
    this.item = item;
    this.ivAllTemplate = ivAllTemplate;
    this.ivNonTemplate = ivNonTemplate;
  }

  @NonNull
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the process-wide default binding component, which may be null if none was set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is neither attached nor given parent
    // layout params.
    return ViewDataBinding.<ItemTemplateVideoBinding>inflateInternal(inflater, R.layout.item_template_video, null, false, component);
  }

  @NonNull
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTemplateVideoBinding>inflateInternal(inflater, R.layout.item_template_video, root, attachToRoot, component);
  }

  public static ItemTemplateVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTemplateVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind selects the binding for the given layout id, so the result is
    // cast back to this type.
    return (ItemTemplateVideoBinding)bind(component, view, R.layout.item_template_video);
  }
}
