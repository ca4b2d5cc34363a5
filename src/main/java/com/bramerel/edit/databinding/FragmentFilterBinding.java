/*
 * Binds the filter layout, a LinearLayout root holding two RecyclerViews, and exposes both as
 * final fields. Either inflate overload loads the layout and passes it to bind. bind requires both
 * lists to be present and throws if either is absent.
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

public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcImage;

  @NonNull
  public final RecyclerView rcTop;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcImage,
      @NonNull RecyclerView rcTop) {
    this.rootView = rootView;
    this.rcImage = rcImage;
    this.rcTop = rcTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Unlike the other screens' bindings shown here, the root type is LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and the root is added by hand only when attachToParent is
    // true. In that case parent must not be null.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // The two lists are checked in this order. If both are missing, only rc_image is named in
      // the exception.
      id = R.id.rc_image;
      RecyclerView rcImage = ViewBindings.findChildViewById(rootView, id);
      if (rcImage == null) {
        break missingId;
      }

      id = R.id.rc_top;
      RecyclerView rcTop = ViewBindings.findChildViewById(rootView, id);
      if (rcTop == null) {
        break missingId;
      }

      // This cast needs a LinearLayout root. A different root type throws ClassCastException even
      // though both children were found.
      return new FragmentFilterBinding((LinearLayout) rootView, rcImage, rcTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
