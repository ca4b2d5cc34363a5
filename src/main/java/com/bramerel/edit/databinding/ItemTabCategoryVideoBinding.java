/*
 * Holds typed references into the item_tab_category_video layout, a LinearLayout root with one
 * required text view, tvTabitemFeatured. The inflate overloads inflate the layout and route the
 * root through bind. bind resolves the child by id and throws instead of returning a binding with
 * a missing view.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class ItemTabCategoryVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabitemFeatured;

  private ItemTabCategoryVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTabitemFeatured) {
    this.rootView = rootView;
    this.tvTabitemFeatured = tvTabitemFeatured;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabCategoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabCategoryVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; it is attached by the addView call
    // below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_category_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabCategoryVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_tabitem_featured;
      TextView tvTabitemFeatured = ViewBindings.findChildViewById(rootView, id);
      if (tvTabitemFeatured == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ItemTabCategoryVideoBinding((LinearLayout) rootView, tvTabitemFeatured);
    }
    // Reached only through the break above. getResourceName converts the int id into its readable
    // resource name so the message identifies which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
