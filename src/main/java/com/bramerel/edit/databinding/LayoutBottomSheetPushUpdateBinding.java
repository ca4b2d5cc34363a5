/*
 * Wraps layout_bottom_sheet_push_update: a ConstraintLayout root with ten child views, namely two
 * ConstraintLayouts, an ImageView, a ShapeableImageView, two LinearLayoutCompat containers and
 * four TextViews. inflate builds the tree through LayoutInflater and passes it to bind. bind
 * resolves each child by ID in a fixed order and returns a binding only when all ten are found.
 * The private constructor is called from bind alone, so every public field of a returned instance
 * is non-null and getRoot returns the root that was searched.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;

public final class LayoutBottomSheetPushUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ConstraintLayout clBody;

  @NonNull
  public final ImageView ibClose;

  @NonNull
  public final ShapeableImageView ivLogo;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final LinearLayoutCompat llUpdate;

  @NonNull
  public final TextView tvMessUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleUpdate;

  @NonNull
  public final TextView tvVersionName;

  private LayoutBottomSheetPushUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull ConstraintLayout clBody,
      @NonNull ImageView ibClose, @NonNull ShapeableImageView ivLogo,
      @NonNull LinearLayoutCompat llContent, @NonNull LinearLayoutCompat llUpdate,
      @NonNull TextView tvMessUpdate, @NonNull TextView tvTitle, @NonNull TextView tvTitleUpdate,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.clBody = clBody;
    this.ibClose = ibClose;
    this.ivLogo = ivLogo;
    this.llContent = llContent;
    this.llUpdate = llUpdate;
    this.tvMessUpdate = tvMessUpdate;
    this.tvTitle = tvTitle;
    this.tvTitleUpdate = tvTitleUpdate;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetPushUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomSheetPushUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout parameters. Passing false keeps the
    // return value the layout root rather than parent.
    View root = inflater.inflate(R.layout.layout_bottom_sheet_push_update, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomSheetPushUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and is reported by ID.
    int id;
    missingId: {
      // id is updated before every lookup, so on a break it holds the ID that came back null.
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.cl_body;
      ConstraintLayout clBody = ViewBindings.findChildViewById(rootView, id);
      if (clBody == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageView ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      // findChildViewById returns a view cast to the type of the variable it is assigned to. A
      // view with this ID of another type causes ClassCastException at this assignment.
      ShapeableImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayoutCompat llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.tv_mess_update;
      TextView tvMessUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvMessUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_update;
      TextView tvTitleUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUpdate == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast of rootView throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new LayoutBottomSheetPushUpdateBinding((ConstraintLayout) rootView, clAppBar, clBody,
          ibClose, ivLogo, llContent, llUpdate, tvMessUpdate, tvTitle, tvTitleUpdate,
          tvVersionName);
    }
    // Only the first missing child is reported, in field order. If both ib_close and tv_title are
    // absent, the message names only "com.bramerel.edit:id/ib_close", so fixing one ID can expose the
    // next.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resolved resource name instead of the raw integer ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
