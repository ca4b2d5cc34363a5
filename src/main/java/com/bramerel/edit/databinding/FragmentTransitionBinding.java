/*
 * Binds a layout with two RecyclerViews, rc_image and rc_top, under a LinearLayout root. bind
 * resolves rc_image first and then rc_top, and constructs the binding only when both exist;
 * otherwise it throws naming the missing id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_transition. Its root is a LinearLayout, so getRoot returns that type.
 */
public final class FragmentTransitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final RecyclerView rcTop;

  private FragmentTransitionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcImage, @NonNull RecyclerView rcTop) {
    this.rootView = rootView;
    this.rcImage = rcImage;
    this.rcTop = rcTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater) {
    // The view comes back detached; without a parent, nothing in this class adds it anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_transition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rc_image;
      // findChildViewById searches beneath rootView, so the root's own id never matches; if
      // rc_image is missing, rc_top is not even looked up.
      RecyclerView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rc_top;
      RecyclerView rcTop = ViewBindings.findChildViewById(rootView, id);
      if (rcTop == null) {
        break missingId;
      }

      // The cast here is to LinearLayout, matching getRoot; a root of any other type throws
      // ClassCastException.
      return new FragmentTransitionBinding((LinearLayout) rootView, rcImage, rcTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
