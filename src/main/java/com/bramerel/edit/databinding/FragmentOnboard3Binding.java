/*
 * View binding for the third onboarding page. inflate builds the view detached and then attaches
 * it if asked. bind resolves six required children in declaration order and builds the binding
 * only when none is missing; the first absent id is reported in the thrown exception.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.edit.R;

/**
 * Binding for fragment_onboard3, the third onboarding page; same views as pages 1 and 2.
 */
public final class FragmentOnboard3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout controlBar;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final TextView text;

  private FragmentOnboard3Binding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView anim, @NonNull ConstraintLayout bottomBar, @NonNull TextView btnNext, @NonNull LinearLayout controlBar, @NonNull FrameLayout frAds, @NonNull TextView text) {
    this.rootView = rootView;
    this.anim = anim;
    this.bottomBar = bottomBar;
    this.btnNext = btnNext;
    this.controlBar = controlBar;
    this.frAds = frAds;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboard3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root's XML layout params are dropped, so the root is sized by
    // whatever it is later added to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.fragment_onboard3, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard3Binding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path knows which id it stopped at.
    int id;
    missingId: {
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        // Leaves the labelled block, skipping construction and going to the error below.
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnNext;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.controlBar;
      LinearLayout controlBar = ViewBindings.findChildViewById(rootView, id);
      if (controlBar == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root is cast rather than checked by id, so a root that is not a ConstraintLayout fails
      // here.
      return new FragmentOnboard3Binding((ConstraintLayout) rootView, anim, bottomBar, btnNext, controlBar, frAds, text);
    }
    // Example: a layout lacking controlBar stops at the fourth lookup, so id equals
    // R.id.controlBar and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
