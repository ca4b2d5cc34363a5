/*
 * Declares the filter screen's data-binding type: public references to its views, a bindable
 * PhotoFilterViewModel slot, and static factories. The views include two RecyclerViews and
 * ImageButton undo and redo controls. Each inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.layout_activity_filter, and each bind overload
 * resolves to ViewDataBinding.bind with the same layout id. DataBindingUtil's default component is
 * used when none is passed. setVm is left to a subclass, and getVm returns whatever mVm currently
 * holds.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.edit.viewmodel.PhotoFilterViewModel;

public abstract class LayoutActivityFilterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final RecyclerView filterCategoryRecycler;

  @NonNull
  public final RecyclerView filterListRecycler;

  @NonNull
  public final ImageView imageEdit;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final LinearLayout tabFilter;

  @NonNull
  public final TextView tabFilterText;

  @NonNull
  public final View tabFilterUnderline;

  @NonNull
  public final LinearLayout tabMenu;

  @NonNull
  public final LinearLayout undoRedoContainer;

  /**
   * Null until a subclass's setVm stores a model; getVm returns it unchanged.
   */
  @Bindable
  protected PhotoFilterViewModel mVm;

  /**
   * Each view argument is stored in the field of the same name. _localFieldCount is passed to the
   * base class as the number of observable slots a subclass will use.
   */
  public LayoutActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomContainer, ImageView btnClose, ImageView btnDone, ImageButton btnRedo,
      ImageButton btnUndo, RecyclerView filterCategoryRecycler, RecyclerView filterListRecycler,
      ImageView imageEdit, View tabDivider, LinearLayout tabFilter, TextView tabFilterText,
      View tabFilterUnderline, LinearLayout tabMenu, LinearLayout undoRedoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.btnClose = btnClose;
    this.btnDone = btnDone;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.filterCategoryRecycler = filterCategoryRecycler;
    this.filterListRecycler = filterListRecycler;
    this.imageEdit = imageEdit;
    this.tabDivider = tabDivider;
    this.tabFilter = tabFilter;
    this.tabFilterText = tabFilterText;
    this.tabFilterUnderline = tabFilterUnderline;
    this.tabMenu = tabMenu;
    this.undoRedoContainer = undoRedoContainer;
  }

  /**
   * Implementations decide how a new model is stored and whether it triggers a rebind.
   */
  public abstract void setVm(@Nullable PhotoFilterViewModel vm);

  @Nullable
  public PhotoFilterViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static LayoutActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is supplied, so the root's XML layout params are not resolved against a container.
    return (LayoutActivityFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_filter, null, false, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true, the inflated layout is added to root.
    return (LayoutActivityFilterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_activity_filter, root, attachToRoot, bindingComponent);
  }

  public static LayoutActivityFilterBinding bind(@NonNull View view) {
    // For a view already inflated from layout_activity_filter, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityFilterBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The layout id lets the base bind produce the binding for this layout, and the result is cast
    // to this type.
    return (LayoutActivityFilterBinding)bind(bindingComponent, view, R.layout.layout_activity_filter);
  }
}
