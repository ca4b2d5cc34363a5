/*
 * Binds a template grid cell laid out in a ConstraintLayout that holds a template image and a
 * premium icon. inflate creates the view and hands it to bind, which looks up each child by id and
 * builds the binding only when both are found. If either lookup fails, bind throws with the
 * resource name of the first missing id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.bramerel.edit.R;

public final class LayoutItemTemplateGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPremium;

  @NonNull
  public final ShapeableImageView ivTemplate;

  private LayoutItemTemplateGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPremium, @NonNull ShapeableImageView ivTemplate) {
    this.rootView = rootView;
    this.ivPremium = ivPremium;
    this.ivTemplate = ivTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTemplateGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but never attaches here; attaching is done explicitly
    // below.
    View root = inflater.inflate(R.layout.layout_item_template_grid, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTemplateGridBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break from this block reports exactly the view
    // that was missing.
    missingId: {
      id = R.id.iv_premium;
      AppCompatImageView ivPremium = ViewBindings.findChildViewById(rootView, id);
      if (ivPremium == null) {
        break missingId;
      }

      id = R.id.iv_template;
      ShapeableImageView ivTemplate = ViewBindings.findChildViewById(rootView, id);
      if (ivTemplate == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a ConstraintLayout.
      return new LayoutItemTemplateGridBinding((ConstraintLayout) rootView, ivPremium, ivTemplate);
    }
    // Turns the numeric id into its resource name for the message; the exception type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
