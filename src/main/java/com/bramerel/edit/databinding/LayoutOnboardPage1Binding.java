/*
 * Holds the root FrameLayout of the first onboarding page layout and exposes it through getRoot.
 * Either inflate overload creates the view tree from the layout resource and then goes through
 * bind, the single place where the binding is built.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.edit.R;

public final class LayoutOnboardPage1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutOnboardPage1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so parent only shapes its layout params; addView then attaches
    // it when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.layout_onboard_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardPage1Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast assumes the layout's root element is a FrameLayout.
    return new LayoutOnboardPage1Binding((FrameLayout) rootView);
  }
}
