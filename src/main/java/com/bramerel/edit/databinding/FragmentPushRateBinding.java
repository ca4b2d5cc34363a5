/*
 * View binding for the push-rate layout. bind resolves nine required children in order and returns
 * a binding only when all exist; the first missing id is turned into a resource name for the
 * thrown exception. inflate creates the root detached and adds it to the parent itself when
 * requested.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_push_rate: five stars, the feedback box, the excellent text and the buttons.
 */
public final class FragmentPushRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout llFeedback;

  /**
   * The five stars are separate fields rather than a list, so code that walks them must name each
   * one.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView tvExcellent;

  private FragmentPushRateBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull TextView btnSubmit, @NonNull LinearLayout llFeedback, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull TextView tvExcellent) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSubmit = btnSubmit;
    this.llFeedback = llFeedback;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.tvExcellent = tvExcellent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout params are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is this layout's root, which bind expects.
    View root = inflater.inflate(R.layout.fragment_push_rate, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushRateBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name it.
    int id;
    // Every failed lookup breaks out of this block and falls through to the exception.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.llFeedback;
      LinearLayout llFeedback = ViewBindings.findChildViewById(rootView, id);
      if (llFeedback == null) {
        break missingId;
      }

      // Stars are looked up in order from one to five; if star3 is missing, star4 and star5 are
      // never searched.
      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.tvExcellent;
      TextView tvExcellent = ViewBindings.findChildViewById(rootView, id);
      if (tvExcellent == null) {
        break missingId;
      }

      // Arguments follow field order; the root is cast, so it must be a ConstraintLayout.
      return new FragmentPushRateBinding((ConstraintLayout) rootView, btnClose, btnSubmit, llFeedback, star1, star2, star3, star4, star5, tvExcellent);
    }
    // Example: with star5 absent, id is R.id.star5 here and its full resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
