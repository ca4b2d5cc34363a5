/*
 * Abstract binding for the layout_item_collage_grid layout. It holds the two views callers use
 * directly, a square photo view and the root LinearLayout, plus one PhotoCollageGrid variable. The
 * static inflate overloads build the view tree from that layout, and bind attaches to a tree that
 * is already inflated. The forms without a component fetch the default binding component and
 * forward to the deprecated overloads that take one explicitly. Subclasses supply setCollage,
 * which decides what a new grid does to the views.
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

import com.bramerel.edit.R;
import com.bramerel.edit.data.model.PhotoCollageGrid;
import com.bramerel.edit.ui.collage.photo.PhotoSquareView;

public abstract class LayoutItemCollageGridBinding extends ViewDataBinding {
  @NonNull
  public final PhotoSquareView imageLayout;

  @NonNull
  public final LinearLayout layout_2;

  /**
   * Holds the last grid handed to setCollage; getCollage returns it as is, and it stays null until
   * one is set.
   */
  @Bindable
  protected PhotoCollageGrid mCollage;

  public LayoutItemCollageGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PhotoSquareView imageLayout, LinearLayout layout_2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.layout_2 = layout_2;
  }

  public abstract void setCollage(@Nullable PhotoCollageGrid collage);

  @Nullable
  public PhotoCollageGrid getCollage() {
    return mCollage;
  }

  @NonNull
  public static LayoutItemCollageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemCollageGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemCollageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutItemCollageGridBinding>inflateInternal(inflater, R.layout.layout_item_collage_grid, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemCollageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return ViewDataBinding.<LayoutItemCollageGridBinding>inflateInternal(inflater, R.layout.layout_item_collage_grid, null, false, component);
  }

  public static LayoutItemCollageGridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCollageGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching binding class, so this cast holds only for
    // views inflated from layout_item_collage_grid.
    return (LayoutItemCollageGridBinding)bind(component, view, R.layout.layout_item_collage_grid);
  }
}
