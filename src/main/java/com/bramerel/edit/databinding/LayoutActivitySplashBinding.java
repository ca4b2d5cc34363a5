/*
 * Wraps layout_activity_splash, whose ConstraintLayout root holds two FrameLayout children,
 * frAdsTop and frAdsBottom. inflate builds the tree and passes it to bind, which resolves both
 * children by ID and throws if either is absent, so a returned binding has no null fields.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class LayoutActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAdsBottom;

  @NonNull
  public final FrameLayout frAdsTop;

  private LayoutActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAdsBottom, @NonNull FrameLayout frAdsTop) {
    this.rootView = rootView;
    this.frAdsBottom = frAdsBottom;
    this.frAdsTop = frAdsTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than parent. A true
    // attachToParent with a null parent makes the next call throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivitySplashBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    // frAdsBottom is looked up before frAdsTop, so if both are missing only frAdsBottom is
    // reported.
    missingId: {
      id = R.id.frAdsBottom;
      FrameLayout frAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (frAdsBottom == null) {
        break missingId;
      }

      id = R.id.frAdsTop;
      FrameLayout frAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (frAdsTop == null) {
        break missingId;
      }

      return new LayoutActivitySplashBinding((ConstraintLayout) rootView, frAdsBottom, frAdsTop);
    }
    // id holds the ID whose lookup failed, since each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
