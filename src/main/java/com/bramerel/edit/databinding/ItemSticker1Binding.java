/*
 * Wraps the one-sticker layout, a FrameLayout root around a single image. inflate creates the tree
 * without attaching it, and bind then finds the image by id. bind either returns the binding or
 * throws a NullPointerException that names the missing id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for item_sticker1: one sticker image.
 */
public final class ItemSticker1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  private ItemSticker1Binding(@NonNull FrameLayout rootView, @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSticker1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSticker1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it only supplies layout params here. The root is added to it below
    // only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSticker1Binding bind(@NonNull View rootView) {
    int id;
    // There is only one search, so a break always means img_sticker was not found.
    missingId: {
      id = R.id.img_sticker;
      ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgSticker == null) {
        break missingId;
      }

      // rootView must be the FrameLayout root of item_sticker1 for this cast to succeed.
      return new ItemSticker1Binding((FrameLayout) rootView, imgSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
