/*
 * Wraps an inflated layout_item_image_selected_horizontal tree, whose root must be a
 * ConstraintLayout, and exposes a delete button, a square thumbnail and the card named item.
 * inflate builds the tree without attaching it and adds it to the parent only if asked. bind then
 * looks up each required child by id and builds the holder, failing at once if any child is
 * absent.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.video.customview.ImageSquare;

public final class LayoutItemImageSelectedHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton imgDelete;

  @NonNull
  public final ImageSquare imgThumb;

  @NonNull
  public final CardView item;

  private LayoutItemImageSelectedHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton imgDelete, @NonNull ImageSquare imgThumb,
      @NonNull CardView item) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgThumb = imgThumb;
    this.item = item;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemImageSelectedHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemImageSelectedHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent; when
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_item_image_selected_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemImageSelectedHorizontalBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id at the
    // first missing view, which the error message then names.
    missingId: {
      id = R.id.img_delete;
      AppCompatImageButton imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_thumb;
      ImageSquare imgThumb = ViewBindings.findChildViewById(rootView, id);
      if (imgThumb == null) {
        break missingId;
      }

      id = R.id.item;
      CardView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new LayoutItemImageSelectedHorizontalBinding((ConstraintLayout) rootView, imgDelete,
          imgThumb, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
