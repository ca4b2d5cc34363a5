/*
 * Holds the like-or-dislike item view and its title, yes and no children. Both inflate overloads
 * end in bind, which looks up each child by id and builds the holder, throwing if any is absent.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * A view binding class for the layout {@code R.layout.layout_item_like_or_dislike}
 */
public final class LayoutItemLikeOrDislikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llNo;

  @NonNull
  public final LinearLayoutCompat llYes;

  @NonNull
  public final TextView tvTitle;

  private LayoutItemLikeOrDislikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llNo, @NonNull LinearLayoutCompat llYes,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llNo = llNo;
    this.llYes = llYes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemLikeOrDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemLikeOrDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is done by hand
    // below. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.layout_item_like_or_dislike, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemLikeOrDislikeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out leaves id naming the first
    // child that was not found. Example: if ll_yes is missing, id is R.id.ll_yes when the block
    // exits and tv_title is never searched.
    missingId: {
      id = R.id.ll_no;
      LinearLayoutCompat llNo = ViewBindings.findChildViewById(rootView, id);
      if (llNo == null) {
        break missingId;
      }

      id = R.id.ll_yes;
      LinearLayoutCompat llYes = ViewBindings.findChildViewById(rootView, id);
      if (llYes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LayoutItemLikeOrDislikeBinding((ConstraintLayout) rootView, llNo, llYes, tvTitle);
    }
    // Reached only through a break; getResourceName turns the integer id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
