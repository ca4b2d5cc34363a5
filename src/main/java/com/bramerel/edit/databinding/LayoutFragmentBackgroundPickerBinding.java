/*
 * Declares the views and bindable values of the background picker layout, together with the
 * factory methods that create its binding. Inflating or binding goes through ViewDataBinding with
 * the layout_fragment_background_picker resource, which returns the concrete subclass for this
 * layout. That subclass implements the abstract setters and pushes the values into the views. The
 * getters only read back the protected fields those setters fill.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.adapter.TabBGPickerAdapter;
import com.bramerel.edit.model.PhotoBackgroundCollection;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutFragmentBackgroundPickerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnGet;

  @NonNull
  public final FrameLayout layoutCenter;

  @NonNull
  public final FrameLayout layoutCenterBackground;

  @NonNull
  public final LinearLayout layoutCenterBlend;

  @NonNull
  public final LinearLayout layoutCenterColor;

  @NonNull
  public final LinearLayout layoutOverlayGet;

  /**
   * A plain View rather than a progress widget; the binding drives its width and visibility to
   * show download progress.
   */
  @NonNull
  public final View progressDownload;

  @NonNull
  public final RecyclerView rcvBackground;

  @NonNull
  public final RecyclerView rcvBlend;

  @NonNull
  public final RecyclerView rcvGradientColor;

  @NonNull
  public final RecyclerView rcvSolidColor;

  @NonNull
  public final RecyclerView rcvTab;

  @NonNull
  public final SeekBar seekBarBlur;

  @NonNull
  public final TextView textViewStatus;

  @Bindable
  protected PhotoBackgroundCollection mCollectionSelected;

  @Bindable
  protected Boolean mIsDownloading;

  @Bindable
  protected Integer mPercent;

  @Bindable
  protected TabBGPickerAdapter mTabAdapter;

  /**
   * Kept for callers through getViewModel; the implementing setter neither marks it dirty nor
   * requests a rebind.
   */
  @Bindable
  protected PhotoCollageViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The view arguments
   * must be the views found in the inflated tree, since every view field is final and set only
   * here.
   */
  public LayoutFragmentBackgroundPickerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout btnGet, FrameLayout layoutCenter,
      FrameLayout layoutCenterBackground, LinearLayout layoutCenterBlend,
      LinearLayout layoutCenterColor, LinearLayout layoutOverlayGet, View progressDownload,
      RecyclerView rcvBackground, RecyclerView rcvBlend, RecyclerView rcvGradientColor,
      RecyclerView rcvSolidColor, RecyclerView rcvTab, SeekBar seekBarBlur,
      TextView textViewStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.layoutCenter = layoutCenter;
    this.layoutCenterBackground = layoutCenterBackground;
    this.layoutCenterBlend = layoutCenterBlend;
    this.layoutCenterColor = layoutCenterColor;
    this.layoutOverlayGet = layoutOverlayGet;
    this.progressDownload = progressDownload;
    this.rcvBackground = rcvBackground;
    this.rcvBlend = rcvBlend;
    this.rcvGradientColor = rcvGradientColor;
    this.rcvSolidColor = rcvSolidColor;
    this.rcvTab = rcvTab;
    this.seekBarBlur = seekBarBlur;
    this.textViewStatus = textViewStatus;
  }

  @androidx.annotation.Nullable
  public PhotoCollageViewModel getViewModel() {
    return mViewModel;
  }

  @androidx.annotation.Nullable
  public PhotoBackgroundCollection getCollectionSelected() {
    return mCollectionSelected;
  }

  public abstract void setCollectionSelected(@androidx.annotation.Nullable PhotoBackgroundCollection collectionSelected);

  @androidx.annotation.Nullable
  public Boolean getIsDownloading() {
    return mIsDownloading;
  }

  public abstract void setIsDownloading(@androidx.annotation.Nullable Boolean isDownloading);

  @androidx.annotation.Nullable
  public Integer getPercent() {
    return mPercent;
  }

  public abstract void setPercent(@androidx.annotation.Nullable Integer percent);

  public abstract void setViewModel(@androidx.annotation.Nullable PhotoCollageViewModel viewModel);

  @androidx.annotation.Nullable
  public TabBGPickerAdapter getTabAdapter() {
    return mTabAdapter;
  }

  public abstract void setTabAdapter(@androidx.annotation.Nullable TabBGPickerAdapter tabAdapter);

  /**
   * attachToRoot true adds the inflated tree to root; with false, root only supplies layout
   * params.
   */
  @NonNull
  public static LayoutFragmentBackgroundPickerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentBackgroundPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentBackgroundPickerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // inflateInternal looks up the binding for this layout id, so the result is the concrete
    // implementation class.
    return ViewDataBinding.<LayoutFragmentBackgroundPickerBinding>inflateInternal(inflater, R.layout.layout_fragment_background_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentBackgroundPickerBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentBackgroundPickerBinding>inflateInternal(inflater, R.layout.layout_fragment_background_picker, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from layout_fragment_background_picker.
   */
  public static LayoutFragmentBackgroundPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentBackgroundPickerBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (LayoutFragmentBackgroundPickerBinding)bind(component, view, R.layout.layout_fragment_background_picker);
  }
}
