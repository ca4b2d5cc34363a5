/*
 * Declares the border-control layout's three SeekBars and four bindable values: border, corner and
 * stroke values and a view model. It also provides factory methods that inflate or bind
 * layout_fragment_border_control. Getters return the protected fields. The setters are abstract,
 * so a concrete subclass decides how each value reaches the views. Creation goes through
 * ViewDataBinding, which returns that subclass for this layout.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutFragmentBorderControlBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBarBorder;

  @NonNull
  public final SeekBar seekBarCorner;

  @NonNull
  public final SeekBar seekBarStroke;

  /**
   * These boxed Integers stay null until a setter runs, so callers of the getters must handle
   * null.
   */
  @Bindable
  protected Integer mBorderValue;

  @Bindable
  protected Integer mCornerValue;

  @Bindable
  protected Integer mStrokeValue;

  @Bindable
  protected PhotoCollageViewModel mViewModel;

  /**
   * The SeekBars must come from the inflated layout; they are final and assigned only here.
   */
  public LayoutFragmentBorderControlBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SeekBar seekBarBorder, SeekBar seekBarCorner, SeekBar seekBarStroke) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBarBorder = seekBarBorder;
    this.seekBarCorner = seekBarCorner;
    this.seekBarStroke = seekBarStroke;
  }

  @androidx.annotation.Nullable
  public PhotoCollageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@androidx.annotation.Nullable PhotoCollageViewModel viewModel);

  @androidx.annotation.Nullable
  public Integer getBorderValue() {
    return mBorderValue;
  }

  public abstract void setBorderValue(@androidx.annotation.Nullable Integer borderValue);

  @androidx.annotation.Nullable
  public Integer getCornerValue() {
    return mCornerValue;
  }

  public abstract void setCornerValue(@androidx.annotation.Nullable Integer cornerValue);

  @androidx.annotation.Nullable
  public Integer getStrokeValue() {
    return mStrokeValue;
  }

  public abstract void setStrokeValue(@androidx.annotation.Nullable Integer strokeValue);

  /**
   * attachToRoot true adds the new tree to root; with false, root only supplies layout params.
   */
  @NonNull
  public static LayoutFragmentBorderControlBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentBorderControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentBorderControlBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot,
      @androidx.annotation.Nullable Object component) {
    // The layout id selects the concrete binding class that inflateInternal returns.
    return ViewDataBinding.<LayoutFragmentBorderControlBinding>inflateInternal(inflater, R.layout.layout_fragment_border_control, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentBorderControlBinding inflate(@NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentBorderControlBinding>inflateInternal(inflater, R.layout.layout_fragment_border_control, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from layout_fragment_border_control.
   */
  public static LayoutFragmentBorderControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentBorderControlBinding bind(@NonNull View view,
      @androidx.annotation.Nullable Object component) {
    return (LayoutFragmentBorderControlBinding)bind(component, view, R.layout.layout_fragment_border_control);
  }
}
