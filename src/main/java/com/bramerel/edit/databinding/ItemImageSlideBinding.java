/*
 * Wraps the slide-item layout: a ConstraintLayout root holding a card, an image and a duration
 * label. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id and fails with a NullPointerException that names the first id it cannot find. The
 * binding keeps the root private, returns it from getRoot, and holds no other state.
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

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;

/**
 * Binding for item_image_slide: the slide thumbnail in its card and its duration.
 */
public final class ItemImageSlideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgImage;

  @NonNull
  public final MaterialCardView item;

  @NonNull
  public final TextView txtTimeDuration;

  private ItemImageSlideBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgImage, @NonNull MaterialCardView item, @NonNull TextView txtTimeDuration) {
    this.rootView = rootView;
    this.imgImage = imgImage;
    this.item = item;
    this.txtTimeDuration = txtTimeDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSlideBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no layout params from a parent until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards. The parent still supplies
    // layout params, and the binding is built from the root either way. If attachToParent is true,
    // the parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_image_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSlideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it still holds the id that was missing, and
    // the message below names it. The search stops at the first miss: if img_image is absent, item
    // and txt_time_duration are never looked up.
    missingId: {
      id = R.id.img_image;
      ImageView imgImage = ViewBindings.findChildViewById(rootView, id);
      if (imgImage == null) {
        break missingId;
      }

      id = R.id.item;
      MaterialCardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      id = R.id.txt_time_duration;
      TextView txtTimeDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeDuration == null) {
        break missingId;
      }

      // The given view must be the ConstraintLayout root of item_image_slide. Any other root type
      // makes this cast throw ClassCastException.
      return new ItemImageSlideBinding((ConstraintLayout) rootView, imgImage, item, txtTimeDuration);
    }
    // The numeric id is turned into its resource name for the message. For example, a missing
    // txt_time_duration is reported by that name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
