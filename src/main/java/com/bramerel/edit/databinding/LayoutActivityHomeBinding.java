/*
 * Declares the view fields and bindable variables of the home layout, layout_activity_home,
 * together with the static factories that inflate that layout or attach to an already inflated
 * view. The constructor receives each view already resolved and stores it in a final field. The
 * two variables, a PhotoFragmentPageHomeAdapter and a PhotoHomeViewModel, sit in protected fields
 * that subclasses fill through the abstract setters. Every factory goes through ViewDataBinding,
 * which looks up the binding class for the layout id, and the result is returned as this type.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.edit.R;
import com.bramerel.edit.adapter.PhotoFragmentPageHomeAdapter;
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel;

public abstract class LayoutActivityHomeBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout bannerPhotoVideo;
  @NonNull
  public final ConstraintLayout btnBarTrending;
  @NonNull
  public final ConstraintLayout btnBarVideo;
  @NonNull
  public final LinearLayout btnCollage;
  @NonNull
  public final LinearLayout btnCreateVideo;
  @NonNull
  public final TextView btnExplore;
  @NonNull
  public final LinearLayout btnMyVideo;
  @NonNull
  public final LinearLayout btnPhotoEdit;
  @NonNull
  public final LinearLayout btnRemoveBg;
  @NonNull
  public final LinearLayout btnTemplate;
  @NonNull
  public final LinearLayout btnTemplateVideo;
  @NonNull
  public final FrameLayout frAds;
  @NonNull
  public final ImageView icNew;
  @NonNull
  public final ImageView imageSetting;
  @NonNull
  public final ImageView imgCollage;
  @NonNull
  public final ImageView imgCreateVideo;
  @NonNull
  public final ImageView imgMyVideo;
  @NonNull
  public final ImageView imgPhotoEdit;
  @NonNull
  public final ImageView imgRemoveBg;
  @NonNull
  public final ImageView imgTemplate;
  @NonNull
  public final ImageView imgTemplateVideo;
  @NonNull
  public final RelativeLayout rlAppBar;
  @NonNull
  public final TabLayout tabLayoutHome;
  @NonNull
  public final ImageView tagHotTrending;
  @NonNull
  public final ImageView tagHotVideo;
  @NonNull
  public final TextView tvCollage;
  @NonNull
  public final TextView tvCreateVideo;
  @NonNull
  public final TextView tvMyVideo;
  @NonNull
  public final TextView tvPhotoEdit;
  @NonNull
  public final TextView tvRemoveBg;
  @NonNull
  public final TextView tvTemplate;
  @NonNull
  public final TextView tvTemplateVideo;
  @NonNull
  public final ViewPager2 viewPagerHome;

  @Bindable
  protected PhotoFragmentPageHomeAdapter mPageAdapter;

  /**
   * Written by setViewModel and may stay null until a view model is set; getViewModel returns it
   * as it is.
   */
  @Bindable
  protected PhotoHomeViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The views are
   * positional and many share a type, so swapping two arguments would still compile but wire the
   * wrong view to a field.
   */
  public LayoutActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bannerPhotoVideo, ConstraintLayout btnBarTrending,
      ConstraintLayout btnBarVideo, LinearLayout btnCollage, LinearLayout btnCreateVideo,
      TextView btnExplore, LinearLayout btnMyVideo, LinearLayout btnPhotoEdit,
      LinearLayout btnRemoveBg, LinearLayout btnTemplate, LinearLayout btnTemplateVideo,
      FrameLayout frAds, ImageView icNew, ImageView imageSetting, ImageView imgCollage,
      ImageView imgCreateVideo, ImageView imgMyVideo, ImageView imgPhotoEdit,
      ImageView imgRemoveBg, ImageView imgTemplate, ImageView imgTemplateVideo,
      RelativeLayout rlAppBar, TabLayout tabLayoutHome, ImageView tagHotTrending,
      ImageView tagHotVideo, TextView tvCollage, TextView tvCreateVideo, TextView tvMyVideo,
      TextView tvPhotoEdit, TextView tvRemoveBg, TextView tvTemplate, TextView tvTemplateVideo,
      ViewPager2 viewPagerHome) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPhotoVideo = bannerPhotoVideo;
    this.btnBarTrending = btnBarTrending;
    this.btnBarVideo = btnBarVideo;
    this.btnCollage = btnCollage;
    this.btnCreateVideo = btnCreateVideo;
    this.btnExplore = btnExplore;
    this.btnMyVideo = btnMyVideo;
    this.btnPhotoEdit = btnPhotoEdit;
    this.btnRemoveBg = btnRemoveBg;
    this.btnTemplate = btnTemplate;
    this.btnTemplateVideo = btnTemplateVideo;
    this.frAds = frAds;
    this.icNew = icNew;
    this.imageSetting = imageSetting;
    this.imgCollage = imgCollage;
    this.imgCreateVideo = imgCreateVideo;
    this.imgMyVideo = imgMyVideo;
    this.imgPhotoEdit = imgPhotoEdit;
    this.imgRemoveBg = imgRemoveBg;
    this.imgTemplate = imgTemplate;
    this.imgTemplateVideo = imgTemplateVideo;
    this.rlAppBar = rlAppBar;
    this.tabLayoutHome = tabLayoutHome;
    this.tagHotTrending = tagHotTrending;
    this.tagHotVideo = tagHotVideo;
    this.tvCollage = tvCollage;
    this.tvCreateVideo = tvCreateVideo;
    this.tvMyVideo = tvMyVideo;
    this.tvPhotoEdit = tvPhotoEdit;
    this.tvRemoveBg = tvRemoveBg;
    this.tvTemplate = tvTemplate;
    this.tvTemplateVideo = tvTemplateVideo;
    this.viewPagerHome = viewPagerHome;
  }

  /**
   * Abstract so the implementation can record the change for its next binding pass; null is
   * accepted.
   */
  public abstract void setPageAdapter(@Nullable PhotoFragmentPageHomeAdapter pageAdapter);

  @Nullable
  public PhotoFragmentPageHomeAdapter getPageAdapter() {
    return mPageAdapter;
  }

  /**
   * Abstract for the same reason as setPageAdapter; a null view model is accepted and makes the
   * bound LiveData reads yield their defaults.
   */
  public abstract void setViewModel(@Nullable PhotoHomeViewModel viewModel);

  @Nullable
  public PhotoHomeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component. When attachToRoot is false, root supplies only
   * layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static LayoutActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any container.
   */
  @NonNull
  public static LayoutActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The overload the non-deprecated forms reach when a parent is given, and it lets the caller
   * choose the binding component.
   */
  @NonNull
  @Deprecated
  public static LayoutActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActivityHomeBinding>inflateInternal(inflater, R.layout.layout_activity_home, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<LayoutActivityHomeBinding>inflateInternal(inflater, R.layout.layout_activity_home, null, false, component);
  }

  /**
   * For a view already inflated from layout_activity_home, using the default binding component.
   */
  public static LayoutActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this layout, since the base bind picks the binding
    // class by the layout id passed here.
    return (LayoutActivityHomeBinding)bind(component, view, R.layout.layout_activity_home);
  }
}
