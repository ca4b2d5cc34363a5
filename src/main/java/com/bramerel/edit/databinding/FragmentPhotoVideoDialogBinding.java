/*
 * View binding for a dialog with a close image and an explore text. bind needs both children,
 * checks the close image first and throws naming the first one missing. inflate creates the view
 * detached and attaches it itself only when asked.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_photo_video_dialog: a close button and the explore button.
 */
public final class FragmentPhotoVideoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView tvExplore;

  private FragmentPhotoVideoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView tvExplore) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvExplore = tvExplore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhotoVideoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoVideoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView returns the inflated root; inflating with attach true
    // would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_photo_video_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoVideoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      // The found view is assigned to ImageView; a different view type under this id fails with
      // ClassCastException.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.tvExplore;
      TextView tvExplore = ViewBindings.findChildViewById(rootView, id);
      if (tvExplore == null) {
        break missingId;
      }

      return new FragmentPhotoVideoDialogBinding((ConstraintLayout) rootView, btnClose, tvExplore);
    }
    // Example: if tvExplore is missing, id was last set to R.id.tvExplore, so that name is
    // reported, not btnClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
