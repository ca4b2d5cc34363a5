/*
 * Binds the fragment_choose_image layout, whose ConstraintLayout root holds the clAppBar bar, the
 * ibBack button, the rvImageSelected RecyclerView and the flAdsBottom frame. Both inflate methods
 * inflate without attaching and pass the root to bind. bind resolves the four children by ID and
 * returns the binding only when all are found.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class FragmentChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final FrameLayout flAdsBottom;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RecyclerView rvImageSelected;

  private FragmentChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull FrameLayout flAdsBottom,
      @NonNull AppCompatImageButton ibBack, @NonNull RecyclerView rvImageSelected) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.flAdsBottom = flAdsBottom;
    this.ibBack = ibBack;
    this.rvImageSelected = rvImageSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so layout_ attributes on the root ConstraintLayout are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true the view is added to parent
    // below, so it must not then be added to another container.
    View root = inflater.inflate(R.layout.fragment_choose_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseImageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID before searching; a null result breaks past the constructor to
    // the error path.
    missingId: {
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.fl_ads_bottom;
      FrameLayout flAdsBottom = ViewBindings.findChildViewById(rootView, id);
      if (flAdsBottom == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rv_image_selected;
      RecyclerView rvImageSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvImageSelected == null) {
        break missingId;
      }

      return new FragmentChooseImageBinding((ConstraintLayout) rootView, clAppBar, flAdsBottom,
          ibBack, rvImageSelected);
    }
    // Only reached after a break. For example, if ib_back is missing, cl_app_bar and fl_ads_bottom
    // were already found, but the message names only ib_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
