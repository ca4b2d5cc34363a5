/*
 * Declares the typed handles for the item_video_gallery layout: two image views, imgThumb and
 * ivPlay. As a ViewDataBinding it is created through static factories that pass the layout id to
 * inflateInternal or to ViewDataBinding's bind. The concrete subclass is chosen from that id. The
 * overloads without a component fill in DataBindingUtil's default component before delegating to
 * the deprecated ones that take it.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public abstract class ItemVideoGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgThumb;

  @NonNull
  public final AppCompatImageView ivPlay;

  /**
   * Subclasses must pass imgThumb before ivPlay; the root itself is not exposed as a field here.
   */
  public ItemVideoGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgThumb, AppCompatImageView ivPlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumb = imgThumb;
    this.ivPlay = ivPlay;
  }

  @NonNull
  public static ItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the view detached and without parent layout
    // params.
    return ViewDataBinding.<ItemVideoGalleryBinding>inflateInternal(inflater, R.layout.item_video_gallery, null, false, component);
  }

  @NonNull
  public static ItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplying root with attachToRoot false lets the parent provide layout params without adding
    // the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVideoGalleryBinding>inflateInternal(inflater, R.layout.item_video_gallery, root, attachToRoot, component);
  }

  public static ItemVideoGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVideoGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind looks up the binding class for this layout id, and its ViewDataBinding
    // result is cast back to this type.
    return (ItemVideoGalleryBinding)bind(component, view, R.layout.item_video_gallery);
  }
}
