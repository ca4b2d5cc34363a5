/*
 * Base binding for a template item that shows a background image inside a linear layout and
 * carries one bindable VideoTemplate. Callers inflate or bind through the static overloads, which
 * pass the template layout id to the library and default the component. They then call
 * setTemplate, whose concrete version schedules a rebind, and getTemplate returns whatever value
 * was last stored.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;
import com.bramerel.edit.model.VideoTemplate;

public abstract class LayoutItemTemplateBinding extends ViewDataBinding {
  @Bindable
  protected VideoTemplate mTemplate;

  @NonNull
  public final ShapeableImageView imageViewBack;

  @NonNull
  public final LinearLayout layout_2;

  public LayoutItemTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewBack, LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layout_2 = layout_2;
  }

  /**
   * The concrete version also marks the template dirty and requests a rebind, so calling it is
   * enough to refresh the image.
   */
  public abstract void setTemplate(@Nullable VideoTemplate template);

  @Nullable
  public VideoTemplate getTemplate() {
    return mTemplate;
  }

  @NonNull
  public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated four-argument form does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent, so no parent layout params reach the root.
    return ViewDataBinding.<LayoutItemTemplateBinding>inflateInternal(inflater, R.layout.layout_item_template, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTemplateBinding>inflateInternal(inflater, R.layout.layout_item_template, root, attachToRoot, component);
  }

  public static LayoutItemTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTemplateBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view was inflated from a layout that produces a different
    // binding.
    return (LayoutItemTemplateBinding)bind(component, view, R.layout.layout_item_template);
  }
}
