/*
 * Holds the binding for a selectable solid-colour swatch: `inflate` and `bind` create or attach
 * it, public fields expose four views, and one nullable `isSelected` value drives the display. All
 * `inflate` and `bind` paths go through `ViewDataBinding` with `R.layout.layout_item_solid`.
 * Callers pass a `Boolean` to `setIsSelected`, and the concrete subclass maps it to the border
 * view's visibility.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;

/**
 * Abstract base type; callers hold this type while the subclass for the layout applies
 * `isSelected`.
 */
public abstract class LayoutItemSolidBinding extends ViewDataBinding {
  /**
   * The selection border; its visibility is the only view property the binding changes.
   */
  @NonNull
  public final ShapeableImageView borderBlack;

  /**
   * The subclass fills this from slot 0 of the mapped views, which is the layout root.
   */
  @NonNull
  public final FrameLayout layout_2;

  /**
   * `solid1` and `solid2` are exposed by id only; the binding changes none of their properties.
   */
  @NonNull
  public final ShapeableImageView solid1;

  @NonNull
  public final ShapeableImageView solid2;

  /**
   * Boxed and nullable; the subclass unboxes null as false.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * Views arrive already found by `mapBindings` in the subclass, so this constructor only stores
   * them.
   */
  public LayoutItemSolidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView borderBlack, FrameLayout layout_2, ShapeableImageView solid1,
      ShapeableImageView solid2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.borderBlack = borderBlack;
    this.layout_2 = layout_2;
    this.solid1 = solid1;
    this.solid2 = solid2;
  }

  @NonNull
  public static LayoutItemSolidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemSolidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSolidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `layout_item_solid` and binds it in one step, so the returned object's view fields
    // are set before it is returned.
    return ViewDataBinding.<LayoutItemSolidBinding>inflateInternal(inflater, R.layout.layout_item_solid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemSolidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSolidBinding>inflateInternal(inflater, R.layout.layout_item_solid, null, false, component);
  }

  public static LayoutItemSolidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemSolidBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a root view that was inflated from `layout_item_solid`.
    return (LayoutItemSolidBinding)bind(component, view, R.layout.layout_item_solid);
  }

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Implementations mark the value dirty and schedule a rebind instead of changing visibility
   * right away.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);
}
