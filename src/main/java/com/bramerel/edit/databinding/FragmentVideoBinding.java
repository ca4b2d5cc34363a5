/*
 * Binds the video screen: a back image, a frame for ads, a category tab row and a template pager.
 * inflate feeds bind, which resolves btn_back, fr_ads, tl_category and vp_template in that order
 * and constructs the binding only when all four are present, throwing with the first missing id
 * otherwise.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.edit.R;

/**
 * Binding for fragment_video: back button, category tabs, template pager and the ad frame.
 */
public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Stays non-null for the binding's life; bind fails rather than return without it.
   */
  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final TabLayout tlCategory;

  @NonNull
  public final ViewPager2 vpTemplate;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull FrameLayout frAds, @NonNull TabLayout tlCategory, @NonNull ViewPager2 vpTemplate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.frAds = frAds;
    this.tlCategory = tlCategory;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    // A true flag with a null parent makes this call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // fr_ads is required like the others: a layout without it makes bind throw, even if the
      // other three views exist.
      id = R.id.fr_ads;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.tl_category;
      TabLayout tlCategory = ViewBindings.findChildViewById(rootView, id);
      if (tlCategory == null) {
        break missingId;
      }

      id = R.id.vp_template;
      ViewPager2 vpTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplate == null) {
        break missingId;
      }

      return new FragmentVideoBinding((ConstraintLayout) rootView, btnBack, frAds, tlCategory, vpTemplate);
    }
    // Only reached after a break; id still holds the failed lookup, which getResourceName turns
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
