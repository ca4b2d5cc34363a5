/*
 * Holds typed references to the views of the template editing screen and a bindable template view
 * model, with static factories that inflate that layout or attach to a view already inflated from
 * it. The inflate overloads funnel into ViewDataBinding.inflateInternal and the bind overloads
 * into the base bind call, both keyed by layout_activity_make_template, so the library returns the
 * concrete binding class that supplies the views and implements setVm. Callers then pass a
 * PhotoMakeTemplateViewModel to setVm for the layout expressions to read, and getVm returns
 * whatever mVm holds.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.template.viewmodel.PhotoMakeTemplateViewModel;

/**
 * Abstract so that a concrete binding supplies the view lookup and the handling of the vm
 * variable; every view field is final and assigned once.
 */
public abstract class LayoutActivityMakeTemplateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout bottomFilterContainer;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnClosePicker;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final LinearLayout btnFilter;

  @NonNull
  public final ImageView btnRedo;

  @NonNull
  public final LinearLayout btnReplace;

  @NonNull
  public final ImageView btnSaveImage;

  @NonNull
  public final LinearLayout btnTemplate;

  @NonNull
  public final ImageView btnUndo;

  @NonNull
  public final RecyclerView filterCategoryRecycler;

  @NonNull
  public final RecyclerView filterListRecycler;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frameRoot;

  @NonNull
  public final LinearLayout headerPicker;

  @NonNull
  public final LinearLayout imagePickerContainer;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final Spinner spinnerFolders;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tabDivider;

  @NonNull
  public final LinearLayout tabFilter;

  @NonNull
  public final TextView tabFilterText;

  /**
   * Also a plain View, unlike its neighbouring tabFilterText.
   */
  @NonNull
  public final View tabFilterUnderline;

  @NonNull
  public final LinearLayout tabMenu;

  /**
   * Backing field for the bindable vm variable read by getVm; it stays null until a concrete
   * binding assigns it.
   */
  @Bindable
  protected PhotoMakeTemplateViewModel mVm;

  /**
   * The views arrive in alphabetical order of field name and are stored in that order, so a
   * concrete binding must pass them exactly this way; swapping two of the same type, such as
   * btnBack and btnClose, would still compile but point the fields at the wrong views.
   */
  public LayoutActivityMakeTemplateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomBar, LinearLayout bottomFilterContainer,
      ImageView btnBack, ImageView btnClose, ImageView btnClosePicker, ImageView btnDone,
      LinearLayout btnFilter, ImageView btnRedo, LinearLayout btnReplace, ImageView btnSaveImage,
      LinearLayout btnTemplate, ImageView btnUndo, RecyclerView filterCategoryRecycler,
      RecyclerView filterListRecycler, FrameLayout frAds, FrameLayout frameRoot,
      LinearLayout headerPicker, LinearLayout imagePickerContainer, LinearLayout llMain,
      RecyclerView recyclerViewImages, Spinner spinnerFolders, View tabDivider,
      LinearLayout tabFilter, TextView tabFilterText, View tabFilterUnderline,
      LinearLayout tabMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBar = bottomBar;
    this.bottomFilterContainer = bottomFilterContainer;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.btnClosePicker = btnClosePicker;
    this.btnDone = btnDone;
    this.btnFilter = btnFilter;
    this.btnRedo = btnRedo;
    this.btnReplace = btnReplace;
    this.btnSaveImage = btnSaveImage;
    this.btnTemplate = btnTemplate;
    this.btnUndo = btnUndo;
    this.filterCategoryRecycler = filterCategoryRecycler;
    this.filterListRecycler = filterListRecycler;
    this.frAds = frAds;
    this.frameRoot = frameRoot;
    this.headerPicker = headerPicker;
    this.imagePickerContainer = imagePickerContainer;
    this.llMain = llMain;
    this.recyclerViewImages = recyclerViewImages;
    this.spinnerFolders = spinnerFolders;
    this.tabDivider = tabDivider;
    this.tabFilter = tabFilter;
    this.tabFilterText = tabFilterText;
    this.tabFilterUnderline = tabFilterUnderline;
    this.tabMenu = tabMenu;
  }

  /**
   * Left to the concrete binding, which decides how storing a model leads to the views being
   * refreshed.
   */
  public abstract void setVm(@Nullable PhotoMakeTemplateViewModel vm);

  @Nullable
  public PhotoMakeTemplateViewModel getVm() {
    // Returns null until a model has been assigned to mVm.
    return mVm;
  }

  @NonNull
  public static LayoutActivityMakeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers without a custom component can use this
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutActivityMakeTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActivityMakeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only if attachToRoot is true; the result is
    // the binding class the library maps to this layout.
    return ViewDataBinding.<LayoutActivityMakeTemplateBinding>inflateInternal(inflater, R.layout.layout_activity_make_template, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutActivityMakeTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the root comes back detached and the caller must add it to a hierarchy.
    return ViewDataBinding.<LayoutActivityMakeTemplateBinding>inflateInternal(inflater, R.layout.layout_activity_make_template, null, false, component);
  }

  public static LayoutActivityMakeTemplateBinding bind(@NonNull View view) {
    // Uses the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityMakeTemplateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base bind result, so the view must have been inflated from
    // layout_activity_make_template.
    return (LayoutActivityMakeTemplateBinding)bind(component, view, R.layout.layout_activity_make_template);
  }
}
