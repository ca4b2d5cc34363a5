/*
 * View binding for the slideshow editing screen. inflate always inflates without attaching, adds
 * the root to the parent itself when asked, and passes the root to bind. bind looks up each
 * required child by id in a fixed order and builds the binding only if all eleven are found. The
 * first missing one ends the search, and the exception names that view's resource.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.edit.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_slide_show: the preview area (layout_mid holding fr_slideshow for the GL view
 * and fr_container for the sticker overlay), the play/seek row and the tool tabs.
 */
public final class ActivitySlideShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final FrameLayout frContainer;

  @NonNull
  public final FrameLayout frSlideshow;

  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final FrameLayout layoutMid;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final ViewPager2 vpFunction;

  private ActivitySlideShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSave,
      @NonNull FrameLayout frContainer,
      @NonNull FrameLayout frSlideshow,
      @NonNull ImageView ibBack,
      @NonNull ImageView imgPlay,
      @NonNull FrameLayout layoutMid,
      @NonNull SeekBar seekBar,
      @NonNull TabLayout tabs,
      @NonNull TextView tvDuration,
      @NonNull TextView tvTimeCount,
      @NonNull ViewPager2 vpFunction) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.frContainer = frContainer;
    this.frSlideshow = frSlideshow;
    this.ibBack = ibBack;
    this.imgPlay = imgPlay;
    this.layoutMid = layoutMid;
    this.seekBar = seekBar;
    this.tabs = tabs;
    this.tvDuration = tvDuration;
    this.tvTimeCount = tvTimeCount;
    this.vpFunction = vpFunction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySlideShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards makes the call return the layout root
    // rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_slide_show, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySlideShowBinding bind(@NonNull View rootView) {
    // Holds the last looked-up id, so the error path below can name exactly the view that was
    // missing.
    int id;
    // Labelled block: each break jumps past the return to the error path.
    missingId: {
      id = R.id.bt_save;
      // findChildViewById searches the root's descendants; a view of another type under this id
      // fails on assignment with ClassCastException.
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.fr_container;
      FrameLayout frContainer = ViewBindings.findChildViewById(rootView, id);
      if (frContainer == null) {
        break missingId;
      }

      id = R.id.fr_slideshow;
      FrameLayout frSlideshow = ViewBindings.findChildViewById(rootView, id);
      if (frSlideshow == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.layout_mid;
      FrameLayout layoutMid = ViewBindings.findChildViewById(rootView, id);
      if (layoutMid == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_time_count;
      TextView tvTimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCount == null) {
        break missingId;
      }

      id = R.id.vp_function;
      ViewPager2 vpFunction = ViewBindings.findChildViewById(rootView, id);
      if (vpFunction == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so the layout's root must be a ConstraintLayout or
      // this throws ClassCastException.
      return new ActivitySlideShowBinding((ConstraintLayout) rootView, btSave, frContainer, frSlideshow, ibBack, imgPlay, layoutMid, seekBar, tabs, tvDuration, tvTimeCount, vpFunction);
    }
    // Example: if seek_bar is absent, id is still R.id.seek_bar here and the message ends with its
    // full resource name in the package:id/seek_bar form.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing catches this, so a layout missing any of these ids crashes the caller at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
