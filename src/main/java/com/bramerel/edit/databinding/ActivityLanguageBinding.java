/*
 * Binds the views of the activity_language layout, including two Lottie animation views, a
 * RecyclerView, a title and a top bar, into one object with typed fields. inflate inflates the
 * layout, optionally adds it to a parent, and passes it to bind. bind looks up seven children by
 * ID and stops at the first one it cannot find, throwing a NullPointerException with that ID's
 * name. The field main needs no lookup because it is the root view itself. This means the root
 * must be a ConstraintLayout.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.edit.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final LottieAnimationView animDone;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final FrameLayout frAds;

  /**
   * Refers to the same object as rootView, so main and getRoot() return the same view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvLanguage;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout topBar;

  private ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull LottieAnimationView animDone,
      @NonNull ImageView btnDone, @NonNull FrameLayout frAds, @NonNull ConstraintLayout main,
      @NonNull RecyclerView rvLanguage, @NonNull TextView title,
      @NonNull ConstraintLayout topBar) {
    this.rootView = rootView;
    this.anim = anim;
    this.animDone = animDone;
    this.btnDone = btnDone;
    this.frAds = frAds;
    this.main = main;
    this.rvLanguage = rvLanguage;
    this.title = title;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind cast from the inflated root.
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the layout unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation. Attaching happens only through the addView
    // call below.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    // Calls addView on the parent, so a null parent fails when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    // Keeps the ID currently being looked up, so the error after the block names the missing one.
    int id;
    missingId: {
      // If anim is missing, bind fails at once without checking the remaining IDs.
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      id = R.id.animDone;
      LottieAnimationView animDone = ViewBindings.findChildViewById(rootView, id);
      if (animDone == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      // main is taken from the root by a cast, not found by ID. A root of any other type throws
      // ClassCastException here, before rvLanguage, title or topBar are checked.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rvLanguage;
      RecyclerView rvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rvLanguage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBar;
      ConstraintLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // rootView and main are passed as the same object.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, anim, animDone, btnDone,
          frAds, main, rvLanguage, title, topBar);
    }
    // For example, if topBar is the first missing view, the message carries the resource name of
    // the topBar ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
