/*
 * Wraps the new-project item, whose root is a MaterialCardView with no child views held here.
 * inflate creates the layout, optionally adds it to the parent, and passes the root to bind.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;

/**
 * A view binding class for the layout {@code R.layout.layout_item_new_project}
 */
public final class LayoutItemNewProjectBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private LayoutItemNewProjectBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemNewProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemNewProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView only when attachToParent is true; a
    // null parent then throws.
    View root = inflater.inflate(R.layout.layout_item_new_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemNewProjectBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below, which
    // throws if the root is not a MaterialCardView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemNewProjectBinding((MaterialCardView) rootView);
  }
}
