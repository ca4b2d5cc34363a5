/*
 * Binds a spinner row layout whose root is a single `TextView`, without data-binding variables.
 * `inflate` inflates the layout and passes the root to `bind`, which casts it and wraps it. The
 * root and `text1` are the same view object.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bramerel.edit.R;

/**
 * A final class holding a typed reference to the one view in the layout.
 */
public final class LayoutItemSpinnerWhiteRightBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private LayoutItemSpinnerWhiteRightBinding(@NonNull TextView rootView,
      @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemSpinnerWhiteRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemSpinnerWhiteRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the view is added afterwards, so `bind` always receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_spinner_white_right, parent, false);
    if (attachToParent) {
      // If `attachToParent` is true while `parent` is null, this line throws
      // `NullPointerException`.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemSpinnerWhiteRightBinding bind(@NonNull View rootView) {
    // Checked explicitly because callers from other languages can pass null despite the
    // annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The whole layout is one `TextView`, so the root doubles as `text1`; a different root type
    // would throw `ClassCastException`.
    TextView text1 = (TextView) rootView;

    return new LayoutItemSpinnerWhiteRightBinding((TextView) rootView, text1);
  }
}
