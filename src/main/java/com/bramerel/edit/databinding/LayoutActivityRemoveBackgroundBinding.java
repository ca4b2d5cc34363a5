/*
 * Declares typed view fields for the remove-background screen on top of ViewDataBinding, while
 * observation and the binding pass are left to a concrete subclass such as
 * LayoutActivityRemoveBackgroundBindingImpl. Every inflate and bind overload passes
 * R.layout.layout_activity_remove_background to ViewDataBinding.inflateInternal or bind, and the
 * data binding library uses that layout ID to choose the concrete class it builds. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.removebg.PhotoEditorView;

public abstract class LayoutActivityRemoveBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnAI;

  @NonNull
  public final ImageButton btnBrush;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ImageButton btnEraser;

  @NonNull
  public final ImageView btnFlip;

  @NonNull
  public final ImageButton btnHelp;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageButton btnRedo;

  @NonNull
  public final ImageButton btnUndo;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * Declared as the custom PhotoEditorView type, so the view found for this field must be of that
   * class or the subclass's cast throws.
   */
  @NonNull
  public final PhotoEditorView editorView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView labelOffset;

  @NonNull
  public final TextView labelSize;

  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final ImageView removedBgImageView;

  @NonNull
  public final SeekBar seekBarOffset;

  @NonNull
  public final SeekBar seekBarSize;

  @NonNull
  public final LinearLayout sliderContainer;

  @NonNull
  public final TextView textLoading;

  @NonNull
  public final TextView textOffsetValue;

  @NonNull
  public final TextView textSizeValue;

  @NonNull
  public final LinearLayout toolSelector;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final TextView tvAi;

  @NonNull
  public final TextView tvBrush;

  @NonNull
  public final TextView tvEraser;

  /**
   * The view parameters are in alphabetical order of field name, and a subclass must pass its
   * views in exactly this order; _localFieldCount sizes the base class's table of observed fields,
   * and LayoutActivityRemoveBackgroundBindingImpl passes 0.
   */
  public LayoutActivityRemoveBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton btnAI, ImageButton btnBrush, Button btnCancel,
      ImageButton btnClose, ImageButton btnEraser, ImageView btnFlip, ImageButton btnHelp,
      TextView btnNext, ImageButton btnRedo, ImageButton btnUndo, ConstraintLayout clMain,
      PhotoEditorView editorView, FrameLayout frAds, ConstraintLayout imageContainer,
      TextView labelOffset, TextView labelSize, LinearLayout progressBar, ImageView removedBgImageView,
      SeekBar seekBarOffset, SeekBar seekBarSize, LinearLayout sliderContainer, TextView textLoading,
      TextView textOffsetValue, TextView textSizeValue, LinearLayout toolSelector,
      LinearLayout topBar, TextView tvAi, TextView tvBrush, TextView tvEraser) {
    // The base class stores the component and root and sets up its observer slots before the view
    // fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAI = btnAI;
    this.btnBrush = btnBrush;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnEraser = btnEraser;
    this.btnFlip = btnFlip;
    this.btnHelp = btnHelp;
    this.btnNext = btnNext;
    this.btnRedo = btnRedo;
    this.btnUndo = btnUndo;
    this.clMain = clMain;
    this.editorView = editorView;
    this.frAds = frAds;
    this.imageContainer = imageContainer;
    this.labelOffset = labelOffset;
    this.labelSize = labelSize;
    this.progressBar = progressBar;
    this.removedBgImageView = removedBgImageView;
    this.seekBarOffset = seekBarOffset;
    this.seekBarSize = seekBarSize;
    this.sliderContainer = sliderContainer;
    this.textLoading = textLoading;
    this.textOffsetValue = textOffsetValue;
    this.textSizeValue = textSizeValue;
    this.toolSelector = toolSelector;
    this.topBar = topBar;
    this.tvAi = tvAi;
    this.tvBrush = tvBrush;
    this.tvEraser = tvEraser;
  }

  @NonNull
  public static LayoutActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root, attaching only when attachToRoot is true,
    // and returns the binding built for it.
    return ViewDataBinding.<LayoutActivityRemoveBackgroundBinding>inflateInternal(inflater, R.layout.layout_activity_remove_background, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach return a detached view with no layout params from a parent.
    return ViewDataBinding.<LayoutActivityRemoveBackgroundBinding>inflateInternal(inflater, R.layout.layout_activity_remove_background, null, false, component);
  }

  public static LayoutActivityRemoveBackgroundBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityRemoveBackgroundBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout ID tells the library which binding class to build for view; the result is cast to
    // this abstract type.
    return (LayoutActivityRemoveBackgroundBinding)bind(component, view, R.layout.layout_activity_remove_background);
  }
}
