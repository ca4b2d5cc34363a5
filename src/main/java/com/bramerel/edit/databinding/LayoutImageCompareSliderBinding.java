/*
 * Exposes typed references to the seven views of the image-compare slider layout: two shaped
 * images, a guideline, a seek bar, a bar view, an image button and a frame. It declares no
 * bindable variables, so it serves only for looking up views. Every inflate and bind overload
 * resolves through ViewDataBinding with R.layout.layout_image_compare_slider, and the data binding
 * library picks the concrete subclass.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;

public abstract class LayoutImageCompareSliderBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView backgroundImage;

  @NonNull
  public final ShapeableImageView foregroundImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SeekBar sbImageSeek;

  @NonNull
  public final View sliderBar;

  @NonNull
  public final ImageButton sliderImage;

  @NonNull
  public final FrameLayout target;

  public LayoutImageCompareSliderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShapeableImageView backgroundImage, ShapeableImageView foregroundImage,
      Guideline guideline, SeekBar sbImageSeek, View sliderBar, ImageButton sliderImage,
      FrameLayout target) {
    // Assigns the final view fields after the parent has stored the root and the observed-field
    // count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.foregroundImage = foregroundImage;
    this.guideline = guideline;
    this.sbImageSeek = sbImageSeek;
    this.sliderBar = sliderBar;
    this.sliderImage = sliderImage;
    this.target = target;
  }

  @NonNull
  public static LayoutImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component may be null, and the component-taking overload accepts that.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through unchanged, so with true the inflated views are added to root.
    return ViewDataBinding.<LayoutImageCompareSliderBinding>inflateInternal(inflater, R.layout.layout_image_compare_slider, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutImageCompareSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the caller decides where the returned views go.
    return ViewDataBinding.<LayoutImageCompareSliderBinding>inflateInternal(inflater, R.layout.layout_image_compare_slider, null, false, component);
  }

  public static LayoutImageCompareSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImageCompareSliderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id lets the library choose the binding type for this view; the cast narrows the
    // result to this class.
    return (LayoutImageCompareSliderBinding)bind(component, view, R.layout.layout_image_compare_slider);
  }
}
