/*
 * Holds the binding for a template tile that shows a thumbnail and a name taken from a
 * `PhotoTemplate`. Static `inflate` and `bind` calls go through `ViewDataBinding` with
 * `R.layout.layout_item_spring_mask` to reach the concrete subclass. Public fields expose the
 * image, the root and two containers. The `springMark` variable is stored here and applied by the
 * subclass on rebind.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoTemplate;

/**
 * Abstract so that callers work with one type while the subclass owns the rebind and a private
 * title `TextView`.
 */
public abstract class LayoutItemSpringMaskBinding extends ViewDataBinding {
  /**
   * Receives the template thumbnail in the subclass's binding pass.
   */
  @NonNull
  public final ShapeableImageView imageViewBack;

  /**
   * Filled from slot 0, the layout root.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  /**
   * `llTemplate` and `rlTitle` are exposed by id only; no bound value changes them.
   */
  @NonNull
  public final LinearLayoutCompat llTemplate;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Nullable template; when it is null the subclass clears the image and the text.
   */
  @Bindable
  protected PhotoTemplate mSpringMark;

  /**
   * Stores views that `mapBindings` has already located; it does no lookup of its own.
   */
  public LayoutItemSpringMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageViewBack, ConstraintLayout layout_2, LinearLayoutCompat llTemplate,
      RelativeLayout rlTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layout_2 = layout_2;
    this.llTemplate = llTemplate;
    this.rlTitle = rlTitle;
  }

  @NonNull
  public static LayoutItemSpringMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSpringMaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSpringMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `layout_item_spring_mask` and binds it; `attachToRoot` behaves as in
    // `LayoutInflater.inflate`.
    return ViewDataBinding.<LayoutItemSpringMaskBinding>inflateInternal(inflater, R.layout.layout_item_spring_mask, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemSpringMaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSpringMaskBinding>inflateInternal(inflater, R.layout.layout_item_spring_mask, null, false, component);
  }

  public static LayoutItemSpringMaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSpringMaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a root that was inflated from `layout_item_spring_mask`.
    return (LayoutItemSpringMaskBinding)bind(component, view, R.layout.layout_item_spring_mask);
  }

  @Nullable
  public PhotoTemplate getSpringMark() {
    return mSpringMark;
  }

  /**
   * Implementations record the change as dirty and defer the view updates to a scheduled rebind.
   */
  public abstract void setSpringMark(@Nullable PhotoTemplate springMark);
}
