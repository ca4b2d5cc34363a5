/*
 * Abstract binding for layout_item_filter. It exposes the card, the thumbnail image, the
 * original-marker icon and the loading overlay as fields, along with one PhotoCachedFilter
 * variable. Callers create it through the inflate overloads, which resolve the default binding
 * component and delegate to the deprecated forms that inflate layout_item_filter. They can also
 * use bind for a view tree that is already inflated. The concrete subclass implements setItem and
 * turns the item into the thumbnail image and a name text inside the card.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;
import com.bramerel.edit.data.entity.PhotoCachedFilter;

public abstract class LayoutItemFilterBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView filterCard;

  @NonNull
  public final ImageView filterThumb;

  @NonNull
  public final ImageView iconOriginal;

  @NonNull
  public final FrameLayout loadingOverlay;

  /**
   * The current item, written by setItem and read during executeBindings; it is null before the
   * first set.
   */
  @Bindable
  protected PhotoCachedFilter mItem;

  public LayoutItemFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView filterCard, ImageView filterThumb, ImageView iconOriginal,
      FrameLayout loadingOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterCard = filterCard;
    this.filterThumb = filterThumb;
    this.iconOriginal = iconOriginal;
    this.loadingOverlay = loadingOverlay;
  }

  public abstract void setItem(@Nullable PhotoCachedFilter item);

  @Nullable
  public PhotoCachedFilter getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutItemFilterBinding>inflateInternal(inflater, R.layout.layout_item_filter, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching; the caller places the returned root itself.
    return ViewDataBinding.<LayoutItemFilterBinding>inflateInternal(inflater, R.layout.layout_item_filter, null, false, component);
  }

  public static LayoutItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for views inflated from
    // layout_item_filter.
    return (LayoutItemFilterBinding)bind(component, view, R.layout.layout_item_filter);
  }
}
