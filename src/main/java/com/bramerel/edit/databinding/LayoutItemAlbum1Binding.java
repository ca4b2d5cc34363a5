/*
 * Wraps an album item layout as a ViewBinding: a ConstraintLayout root with a card, an album image
 * and two text views for name and size. inflate creates the tree detached and passes it to bind.
 * bind resolves the four children in a fixed order and throws a NullPointerException with the
 * resource name of the first one missing. A returned binding therefore never has a null field.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class LayoutItemAlbum1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvImg;

  @NonNull
  public final AppCompatImageView ivAlbum;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvSize;

  private LayoutItemAlbum1Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cvImg,
      @NonNull AppCompatImageView ivAlbum, @NonNull TextView tvAlbumName, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.cvImg = cvImg;
    this.ivAlbum = ivAlbum;
    this.tvAlbumName = tvAlbumName;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemAlbum1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root keeps default layout params until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemAlbum1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply, while attachToRoot false keeps the layout root
    // as the returned view.
    View root = inflater.inflate(R.layout.layout_item_album1, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemAlbum1Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when one fails it still names that view for the
    // message below.
    missingId: {
      id = R.id.cv_img;
      CardView cvImg = ViewBindings.findChildViewById(rootView, id);
      if (cvImg == null) {
        break missingId;
      }

      id = R.id.iv_album;
      AppCompatImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumName == null) {
        break missingId;
      }

      // This is the last lookup, so tv_size is reported only when the three earlier views all
      // exist.
      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // Reached only when all four children were found.
      return new LayoutItemAlbum1Binding((ConstraintLayout) rootView, cvImg, ivAlbum, tvAlbumName,
          tvSize);
    }
    // Reached only through break. getResourceName gives the readable package:type/name form of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
