/*
 * Declares the typed holder for the background detail item: one ShapeableImageView and two
 * bindable values, an image size and a grid background record. Getters return the last values
 * stored by the subclass setters. The static inflate and bind methods route to the library with
 * the layout_item_background_detail id. Calling a setter is what brings the image view up to date,
 * through the subclass's rebind.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoCollageGridBackground;

public abstract class LayoutItemBackgroundDetailBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewBack;

  @Bindable
  protected Integer mImageSize;

  /**
   * Null until setBackground is called; the concrete binding then passes a null source URL to the
   * image loader.
   */
  @Bindable
  protected PhotoCollageGridBackground mBackground;

  public LayoutItemBackgroundDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageViewBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
  }

  public abstract void setImageSize(@Nullable Integer imageSize);

  @Nullable
  public Integer getImageSize() {
    return mImageSize;
  }

  public abstract void setBackground(@Nullable PhotoCollageGridBackground background);

  @Nullable
  public PhotoCollageGridBackground getBackground() {
    return mBackground;
  }

  @NonNull
  public static LayoutItemBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated entry points fill in the default component and end in the
    // component-taking overloads below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBackgroundDetailBinding>inflateInternal(inflater, R.layout.layout_item_background_detail, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root at once; with false, root only
    // supplies layout params.
    return ViewDataBinding.<LayoutItemBackgroundDetailBinding>inflateInternal(inflater, R.layout.layout_item_background_detail, root, attachToRoot, component);
  }

  public static LayoutItemBackgroundDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBackgroundDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns this layout's binding for an existing view, cast from the library's general result.
    return (LayoutItemBackgroundDetailBinding)bind(component, view, R.layout.layout_item_background_detail);
  }
}
