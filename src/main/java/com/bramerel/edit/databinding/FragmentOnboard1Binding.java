/*
 * Binds the first onboarding page layout, a ConstraintLayout root with a Lottie animation, a
 * bottom bar, a next TextView, a control bar, an ad FrameLayout and a text view, all in final
 * fields. The inflate overloads load the layout and delegate to bind. bind resolves the six
 * children in declaration order and throws on the first one it cannot find. The Lottie type must
 * be on the classpath for the class to load.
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

public final class FragmentOnboard1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView anim;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * The next control is a TextView, so click handling is set on it directly rather than on a
   * Button.
   */
  @NonNull
  public final TextView btnNext;

  @NonNull
  public final LinearLayout controlBar;

  /**
   * The FrameLayout is typed as a generic container, so any content added to it is placed at
   * runtime by the caller.
   */
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final TextView text;

  private FragmentOnboard1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView anim, @NonNull ConstraintLayout bottomBar,
      @NonNull TextView btnNext, @NonNull LinearLayout controlBar, @NonNull FrameLayout frAds,
      @NonNull TextView text) {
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
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and layout_ attributes on the root have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboard1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and addView is called by hand only when requested. With
    // attachToParent true and a null parent, this throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onboard1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboard1Binding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // For example, if frAds is missing, the first four views are found and then dropped, id
      // holds R.id.frAds, and the text lookup never runs.
      id = R.id.anim;
      LottieAnimationView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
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

      // The cast needs a ConstraintLayout root, otherwise it throws ClassCastException.
      return new FragmentOnboard1Binding((ConstraintLayout) rootView, anim, bottomBar, btnNext,
          controlBar, frAds, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
