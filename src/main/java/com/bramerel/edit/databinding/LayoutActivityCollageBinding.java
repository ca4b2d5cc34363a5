/*
 * Declares the typed view handles for the layout_activity_collage screen and one bindable
 * PhotoCollageViewModel slot. The view handles cover the toolbar buttons, the filter bar and its
 * two RecyclerViews, the tab menu, the indicator cards and a PhotoGridView. Instances are not
 * constructed directly. The static inflate and bind factories hand the layout id to
 * ViewDataBinding's inflateInternal or bind, which create the concrete subclass. The subclass
 * passes every view to the constructor and implements setViewModel. Overloads without a component
 * argument use DataBindingUtil's default component and delegate to the deprecated overloads that
 * take one explicitly.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.collage.photo.PhotoGridView;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutActivityCollageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout background;

  @NonNull
  public final LinearLayout border;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnCloseFilter;

  @NonNull
  public final ImageView btnDoneFilter;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final LinearLayout btnReplace;

  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final LinearLayout cardViewControl;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final RecyclerView filterCategoryRecycler;

  @NonNull
  public final RecyclerView filterListRecycler;

  @NonNull
  public final LinearLayout filterReplaceBar;

  @NonNull
  public final FrameLayout flAppBar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ImageView imageBackground;

  @NonNull
  public final CardView indicatorBackground;

  @NonNull
  public final CardView indicatorBorder;

  @NonNull
  public final CardView indicatorLayout;

  @NonNull
  public final CardView indicatorRatio;

  @NonNull
  public final LinearLayout layout_2;

  @NonNull
  public final CardView layoutBackground;

  @NonNull
  public final LinearLayout main;

  /**
   * Typed as the app's PhotoGridView, so the collage-specific API is reachable without a cast,
   * unlike the framework-typed fields around it.
   */
  @NonNull
  public final PhotoGridView queShotGridView;

  @NonNull
  public final LinearLayout ratio;

  /**
   * Declared as a plain View, so only generic View methods are available on it; the same holds for
   * tabFilterUnderline.
   */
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
  public final TextView tvBorder;

  @NonNull
  public final TextView tvLayout;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final ConstraintLayout wrapperGridView;

  /**
   * Stores the model last passed to setViewModel; it stays null until a subclass assigns it. The
   * Bindable mark lets the data binding framework treat it as an observable property.
   */
  @Bindable
  protected PhotoCollageViewModel mViewModel;

  /**
   * Each argument is stored in the field with the same name, so a subclass must supply the views
   * in exactly this order and with these types. A mismatch would place a view in the wrong handle
   * or fail on a cast.
   */
  public LayoutActivityCollageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout background, LinearLayout border, ImageView btnBack, ImageView btnCloseFilter,
      ImageView btnDoneFilter, LinearLayout btnFilter, ImageView btnRedo, LinearLayout btnReplace,
      ImageView btnSave, ImageView btnUndo, LinearLayout cardViewControl, LinearLayout filterBar,
      RecyclerView filterCategoryRecycler, RecyclerView filterListRecycler,
      LinearLayout filterReplaceBar, FrameLayout flAppBar, FrameLayout frAds,
      ImageView imageBackground, CardView indicatorBackground, CardView indicatorBorder,
      CardView indicatorLayout, CardView indicatorRatio, LinearLayout layout_2,
      CardView layoutBackground, LinearLayout main, PhotoGridView queShotGridView,
      LinearLayout ratio, View tabDivider, LinearLayout tabFilter, TextView tabFilterText,
      View tabFilterUnderline, LinearLayout tabMenu, TextView tvBorder, TextView tvLayout,
      TextView tvRatio, ConstraintLayout wrapperGridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.border = border;
    this.btnBack = btnBack;
    this.btnCloseFilter = btnCloseFilter;
    this.btnDoneFilter = btnDoneFilter;
    this.btnFilter = btnFilter;
    this.btnRedo = btnRedo;
    this.btnReplace = btnReplace;
    this.btnSave = btnSave;
    this.btnUndo = btnUndo;
    this.cardViewControl = cardViewControl;
    this.filterBar = filterBar;
    this.filterCategoryRecycler = filterCategoryRecycler;
    this.filterListRecycler = filterListRecycler;
    this.filterReplaceBar = filterReplaceBar;
    this.flAppBar = flAppBar;
    this.frAds = frAds;
    this.imageBackground = imageBackground;
    this.indicatorBackground = indicatorBackground;
    this.indicatorBorder = indicatorBorder;
    this.indicatorLayout = indicatorLayout;
    this.indicatorRatio = indicatorRatio;
    this.layout_2 = layout_2;
    this.layoutBackground = layoutBackground;
    this.main = main;
    this.queShotGridView = queShotGridView;
    this.ratio = ratio;
    this.tabDivider = tabDivider;
    this.tabFilter = tabFilter;
    this.tabFilterText = tabFilterText;
    this.tabFilterUnderline = tabFilterUnderline;
    this.tabMenu = tabMenu;
    this.tvBorder = tvBorder;
    this.tvLayout = tvLayout;
    this.tvRatio = tvRatio;
    this.wrapperGridView = wrapperGridView;
  }

  /**
   * Returns whatever was last stored in mViewModel without any lookup, so it may be null before
   * setViewModel is called.
   */
  @Nullable
  public PhotoCollageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left abstract so that the concrete binding can store the model and schedule whatever rebinding
   * its layout expressions need.
   */
  public abstract void setViewModel(@Nullable PhotoCollageViewModel viewModel);

  @NonNull
  public static LayoutActivityCollageBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component comes from DataBindingUtil and may be null when none has been
    // registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree whose root gets no layout params
    // from a parent.
    return ViewDataBinding.<LayoutActivityCollageBinding>inflateInternal(inflater, R.layout.layout_activity_collage, null, false, component);
  }

  @NonNull
  public static LayoutActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing root with attachToRoot false lets the parent supply layout params while the caller
    // keeps control of attaching the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityCollageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding registered for it, typed here
    // to this class.
    return ViewDataBinding.<LayoutActivityCollageBinding>inflateInternal(inflater, R.layout.layout_activity_collage, root, attachToRoot, component);
  }

  public static LayoutActivityCollageBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component; the view should come from
    // layout_activity_collage.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityCollageBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind chooses the binding from the layout id, so its result is cast
    // back to this type.
    return (LayoutActivityCollageBinding)bind(component, view, R.layout.layout_activity_collage);
  }
}
