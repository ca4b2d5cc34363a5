/*
 * Binds the image picker layout: a back button, a tab row for choosing the photo type, the image
 * grid and a no-data message. bind checks four ids in a fixed order and returns a binding only
 * when every one resolves, so callers may use all four fields without null checks.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.edit.R;

/**
 * Binding for fragment_upload_images: photo/album tabs over the image grid.
 */
public final class FragmentUploadImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed AppCompatImageButton; if the layout declared another view class for ib_back, the
   * assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TabLayout tlTypePhoto;

  @NonNull
  public final TextView tvNoData;

  private FragmentUploadImagesBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageButton ibBack, @NonNull RecyclerView rvImages, @NonNull TabLayout tlTypePhoto, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.rvImages = rvImages;
    this.tlTypePhoto = tlTypePhoto;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false builds the root's layout params for that parent without
    // adding it yet.
    View root = inflater.inflate(R.layout.fragment_upload_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUploadImagesBinding bind(@NonNull View rootView) {
    int id;
    // The order is ib_back, rv_images, tl_type_photo, tv_no_data; with tv_no_data missing, the
    // first three lookups succeed, id ends as R.id.tv_no_data and the exception names it.
    missingId: {
      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tl_type_photo;
      TabLayout tlTypePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tlTypePhoto == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // All four locals are non-null here; the root itself must be a ConstraintLayout for the
      // cast.
      return new FragmentUploadImagesBinding((ConstraintLayout) rootView, ibBack, rvImages, tlTypePhoto, tvNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
