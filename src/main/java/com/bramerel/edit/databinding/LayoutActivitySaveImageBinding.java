/*
 * Holds typed references to seven child views of layout_activity_save_image and one bindable
 * String holding the image path. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this same layout resource, so what
 * comes back is the concrete subclass the framework maps to that layout. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Subclasses supply setImagePath, and getImagePath only reads the protected field.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.bramerel.edit.R;

public abstract class LayoutActivitySaveImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final LinearLayout customActionBar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MaterialButton makeAnother;

  @NonNull
  public final RecyclerView shareRecyclerView;

  /**
   * Starts null, and getImagePath returns it unchecked, so callers must allow for null.
   */
  @Bindable
  protected String mImagePath;

  public LayoutActivitySaveImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnHome, LinearLayout customActionBar, FrameLayout frAds,
      AppCompatImageView imageView, MaterialButton makeAnother, RecyclerView shareRecyclerView) {
    // The local field count sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnHome = btnHome;
    this.customActionBar = customActionBar;
    this.frAds = frAds;
    this.imageView = imageView;
    this.makeAnother = makeAnother;
    this.shareRecyclerView = shareRecyclerView;
  }

  public abstract void setImagePath(@Nullable String imagePath);

  @Nullable
  public String getImagePath() {
    return mImagePath;
  }

  @NonNull
  public static LayoutActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActivitySaveImageBinding>inflateInternal(inflater, R.layout.layout_activity_save_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivitySaveImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<LayoutActivitySaveImageBinding>inflateInternal(inflater, R.layout.layout_activity_save_image, null, false, component);
  }

  public static LayoutActivitySaveImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivitySaveImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of layout_activity_save_image, because
    // ViewDataBinding.bind picks the binding class from that layout id.
    return (LayoutActivitySaveImageBinding)bind(component, view, R.layout.layout_activity_save_image);
  }
}
