/*
 * Gives typed access to the views of the activity_exporting_done layout, whose root is a
 * RelativeLayout. Both inflate overloads inflate the layout without attaching it, attach it only
 * if asked, and then call bind. bind looks up thirteen children by ID in a fixed order. Two of
 * them are included sub-layouts, which it wraps in their own binding objects,
 * LayoutItemLikeOrDislikeBinding and LayoutItemThankResultBinding. The first child that is missing
 * stops the lookups and causes a NullPointerException that names it. Only when every lookup
 * succeeds is the object built, so every public field is non-null.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class ActivityExportingDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clAppBar;

  @NonNull
  public final ConstraintLayout clNewProject;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FrameLayout frAdsTop;

  @NonNull
  public final AppCompatImageButton ibBack;

  @NonNull
  public final AppCompatImageButton ibDownload;

  @NonNull
  public final AppCompatImageButton ibHome;

  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatImageView ivPlay;

  @NonNull
  public final AppCompatImageView ivVideo;

  /**
   * This is a nested binding, not a View. Its own fields give access to the views inside the
   * included layout.
   */
  @NonNull
  public final LayoutItemLikeOrDislikeBinding layoutLike;

  /**
   * Also a nested binding, built from the included layout_thank view.
   */
  @NonNull
  public final LayoutItemThankResultBinding layoutThank;

  @NonNull
  public final TextView tvNewProject;

  private ActivityExportingDoneBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clAppBar, @NonNull ConstraintLayout clNewProject,
      @NonNull FrameLayout frAds, @NonNull FrameLayout frAdsTop,
      @NonNull AppCompatImageButton ibBack, @NonNull AppCompatImageButton ibDownload,
      @NonNull AppCompatImageButton ibHome, @NonNull AppCompatImageButton ibShare,
      @NonNull AppCompatImageView ivAdd, @NonNull AppCompatImageView ivPlay,
      @NonNull AppCompatImageView ivVideo, @NonNull LayoutItemLikeOrDislikeBinding layoutLike,
      @NonNull LayoutItemThankResultBinding layoutThank, @NonNull TextView tvNewProject) {
    this.rootView = rootView;
    this.clAppBar = clAppBar;
    this.clNewProject = clNewProject;
    this.frAds = frAds;
    this.frAdsTop = frAdsTop;
    this.ibBack = ibBack;
    this.ibDownload = ibDownload;
    this.ibHome = ibHome;
    this.ibShare = ibShare;
    this.ivAdd = ivAdd;
    this.ivPlay = ivPlay;
    this.ivVideo = ivVideo;
    this.layoutLike = layoutLike;
    this.layoutThank = layoutThank;
    this.tvNewProject = tvNewProject;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportingDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExportingDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the layout is never attached during inflation.
    // Attaching is done only by the addView call below.
    View root = inflater.inflate(R.layout.activity_exporting_done, parent, false);
    // A true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportingDoneBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the message after the block names the first ID that failed.
    int id;
    missingId: {
      // Lookups run in this order. If both cl_app_bar and tv_new_project are absent, only
      // cl_app_bar is reported, because the block is left at the first failure.
      id = R.id.cl_app_bar;
      ConstraintLayout clAppBar = ViewBindings.findChildViewById(rootView, id);
      if (clAppBar == null) {
        break missingId;
      }

      id = R.id.cl_new_project;
      ConstraintLayout clNewProject = ViewBindings.findChildViewById(rootView, id);
      if (clNewProject == null) {
        break missingId;
      }

      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.fr_ads_top;
      FrameLayout frAdsTop = ViewBindings.findChildViewById(rootView, id);
      if (frAdsTop == null) {
        break missingId;
      }

      id = R.id.ib_back;
      AppCompatImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_download;
      AppCompatImageButton ibDownload = ViewBindings.findChildViewById(rootView, id);
      if (ibDownload == null) {
        break missingId;
      }

      id = R.id.ib_home;
      AppCompatImageButton ibHome = ViewBindings.findChildViewById(rootView, id);
      if (ibHome == null) {
        break missingId;
      }

      id = R.id.ib_share;
      AppCompatImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_like;
      // The included layout is found as a plain View and not as a typed widget, because its type
      // is whatever the included layout's root is.
      View layoutLike = ViewBindings.findChildViewById(rootView, id);
      if (layoutLike == null) {
        break missingId;
      }
      // The nested bind checks the children of the included layout itself and may throw its own
      // error. That happens before layout_thank and tv_new_project are looked up.
      LayoutItemLikeOrDislikeBinding binding_layoutLike = LayoutItemLikeOrDislikeBinding.bind(layoutLike);

      id = R.id.layout_thank;
      View layoutThank = ViewBindings.findChildViewById(rootView, id);
      if (layoutThank == null) {
        break missingId;
      }
      // Wraps the included thank-you layout in the same way as layout_like.
      LayoutItemThankResultBinding binding_layoutThank = LayoutItemThankResultBinding.bind(layoutThank);

      id = R.id.tv_new_project;
      TextView tvNewProject = ViewBindings.findChildViewById(rootView, id);
      if (tvNewProject == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout, otherwise it throws ClassCastException.
      // Both nested bindings are stored as binding objects, not as raw views.
      return new ActivityExportingDoneBinding((RelativeLayout) rootView, clAppBar, clNewProject,
          frAds, frAdsTop, ibBack, ibDownload, ibHome, ibShare, ivAdd, ivPlay, ivVideo,
          binding_layoutLike, binding_layoutThank, tvNewProject);
    }
    // getResourceName converts the numeric ID left in id into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
