/*
 * Declares the typed holder for the background collection control item: a ShapeableImageView, the
 * LinearLayout exposed as layout_2, and two bindable values, the collection and an image size.
 * Each bindable value has a getter here and an abstract setter that the subclass implements to
 * store it and refresh the views. The static factories pass the
 * layout_item_background_collection_control id to the library, either inflating a new tree or
 * wrapping one that already exists.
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
import com.bramerel.edit.model.PhotoBackgroundCollection;

public abstract class LayoutItemBackgroundCollectionControlBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageViewBack;

  @NonNull
  public final LinearLayout layout_2;

  @Bindable
  protected PhotoBackgroundCollection mBackgroundCollection;

  /**
   * Boxed Integer, so an unset size reads as null rather than 0.
   */
  @Bindable
  protected Integer mImageSize;

  public LayoutItemBackgroundCollectionControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView imageViewBack, LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.layout_2 = layout_2;
  }

  public abstract void setBackgroundCollection(@Nullable PhotoBackgroundCollection backgroundCollection);

  @Nullable
  public PhotoBackgroundCollection getBackgroundCollection() {
    return mBackgroundCollection;
  }

  public abstract void setImageSize(@Nullable Integer imageSize);

  @Nullable
  public Integer getImageSize() {
    return mImageSize;
  }

  @NonNull
  public static LayoutItemBackgroundCollectionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the library's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemBackgroundCollectionControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBackgroundCollectionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller is responsible for adding the returned
    // root to a container.
    return ViewDataBinding.<LayoutItemBackgroundCollectionControlBinding>inflateInternal(inflater, R.layout.layout_item_background_collection_control, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemBackgroundCollectionControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemBackgroundCollectionControlBinding>inflateInternal(inflater, R.layout.layout_item_background_collection_control, root, attachToRoot, component);
  }

  public static LayoutItemBackgroundCollectionControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBackgroundCollectionControlBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrowing cast to this type of the binding the library resolves for this layout id.
    return (LayoutItemBackgroundCollectionControlBinding)bind(component, view, R.layout.layout_item_background_collection_control);
  }
}
