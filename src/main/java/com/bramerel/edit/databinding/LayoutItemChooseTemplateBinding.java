package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoTemplate;

/**
 * Declares the template chooser item binding: a premium icon, a template image, progress and
 * status texts, and the bound PhotoTemplate. The static inflate and bind methods all target
 * layout_item_choose_template. The subclass implements setTemplate and fills the status text from
 * the template.
 */
public abstract class LayoutItemChooseTemplateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icPremium;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final TextView templateProgress;

  @NonNull
  public final TextView templateStatus;

  /**
   * Holds the template last given to setTemplate. getTemplate returns it without triggering any
   * binding.
   */
  @Bindable
  protected PhotoTemplate mTemplate;

  /**
   * The view arguments arrive already mapped from the layout by the subclass, in this order: icon,
   * image, progress text, status text.
   */
  public LayoutItemChooseTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView icPremium, ShapeableImageView imageView,
      TextView templateProgress, TextView templateStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icPremium = icPremium;
    this.imageView = imageView;
    this.templateProgress = templateProgress;
    this.templateStatus = templateStatus;
  }

  /**
   * Implementations store the template, mark it dirty and request a rebind.
   */
  public abstract void setTemplate(@Nullable PhotoTemplate template);

  @Nullable
  public PhotoTemplate getTemplate() {
    return mTemplate;
  }

  @NonNull
  public static LayoutItemChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which makes this the usual entry point.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // Attaches to root only when attachToRoot is true, following LayoutInflater.
    return ViewDataBinding.<LayoutItemChooseTemplateBinding>inflateInternal(inflater, R.layout.layout_item_choose_template, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutItemChooseTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemChooseTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<LayoutItemChooseTemplateBinding>inflateInternal(inflater, R.layout.layout_item_choose_template, null, false, bindingComponent);
  }

  public static LayoutItemChooseTemplateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemChooseTemplateBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because the base bind returns a plain ViewDataBinding.
    return (LayoutItemChooseTemplateBinding)bind(bindingComponent, view, R.layout.layout_item_choose_template);
  }
}
