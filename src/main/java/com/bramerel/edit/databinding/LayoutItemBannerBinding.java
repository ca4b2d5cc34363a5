/*
 * Declares the banner list item binding: the banner image view, its LinearLayout container and the
 * bound PhotoBanner. Static inflate and bind methods all resolve to the layout_item_banner layout
 * and return the concrete binding the data binding library creates for it. Overloads without a
 * component argument pass DataBindingUtil's default component.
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
import com.bramerel.edit.model.PhotoBanner;

public abstract class LayoutItemBannerBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView imageBanner;

  @NonNull
  public final LinearLayout layoutBanner;

  /**
   * Read by getPhotoBanner and written only by the subclass's setPhotoBanner, which also schedules
   * the rebind.
   */
  @Bindable
  protected PhotoBanner mPhotoBanner;

  /**
   * _localFieldCount is how many observable fields this binding watches. The concrete class passes
   * 0.
   */
  public LayoutItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView imageBanner, LinearLayout layoutBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBanner = imageBanner;
    this.layoutBanner = layoutBanner;
  }

  /**
   * Implementations store the banner and mark it dirty, so the image updates on the next binding
   * pass.
   */
  public abstract void setPhotoBanner(@Nullable PhotoBanner photoBanner);

  @Nullable
  public PhotoBanner getPhotoBanner() {
    return mPhotoBanner;
  }

  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout under root and attaches it only when attachToRoot is
    // true, with the same rules as LayoutInflater.
    return ViewDataBinding.<LayoutItemBannerBinding>inflateInternal(inflater, R.layout.layout_item_banner, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the root's layout parameters are not resolved against any container, and the
    // view is not attached.
    return ViewDataBinding.<LayoutItemBannerBinding>inflateInternal(inflater, R.layout.layout_item_banner, null, false, bindingComponent);
  }

  public static LayoutItemBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBannerBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Binds an already inflated view of this layout. The cast is needed because the base bind
    // returns a plain ViewDataBinding.
    return (LayoutItemBannerBinding)bind(bindingComponent, view, R.layout.layout_item_banner);
  }
}
