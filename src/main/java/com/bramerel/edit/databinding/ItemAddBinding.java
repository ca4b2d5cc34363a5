/*
 * Wraps the item_add layout, whose root is its only bound view, so bind does nothing but check and
 * cast that root.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.edit.R;

/**
 * Binding for item_add, the add tile at the end of the slide list. It has no child views to look up.
 */
public final class ItemAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAddBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params only; attaching happens in the next step when
    // requested.
    View root = inflater.inflate(R.layout.item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only validation of rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemAddBinding((ConstraintLayout) rootView);
  }
}
