/*
 * Holds the four views of one photo cell in the picker grid and offers static factories that
 * produce it. Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.item_image,
 * and every bind path ends in ViewDataBinding.bind with that same layout id. The data binding
 * library therefore picks the concrete subclass from the layout id. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take
 * one, so both routes share one code path.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;

/**
 * Base binding for item_image, one photo of the picker grid: thumbnail, selection mark, card and the sample label.
 */
public abstract class ItemImageBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSample;

  /**
   * The fields are final and set only here. The subclass passes views it has already located by
   * id. It also passes a local field count, which ItemImageBindingImpl sets to zero.
   */
  public ItemImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cardView, ImageView imgThumb, ImageView ivSelected, TextView tvSample) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.imgThumb = imgThumb;
    this.ivSelected = ivSelected;
    this.tvSample = tvSample;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload differs from inflate(inflater) only in that a parent can be given. The parent
    // supplies layout params, and attachToRoot decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the new root gets no layout params from a parent and is never
    // attached. The caller must add it to a container itself.
    return ViewDataBinding.<ItemImageBinding>inflateInternal(inflater, R.layout.item_image, null, false, component);
  }

  public static ItemImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Use this for a view already inflated from item_image. The library's result is cast to this
    // type.
    return (ItemImageBinding)bind(component, view, R.layout.item_image);
  }
}
