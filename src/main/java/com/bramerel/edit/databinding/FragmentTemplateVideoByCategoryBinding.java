/*
 * Wraps the video template list layout: a RecyclerView for a category plus the image and text for
 * an empty result. Either inflate overload passes the new root to bind, which requires all three
 * children and otherwise throws naming the first one it could not find.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_template_video_by_category: the template list and its empty state.
 */
public final class FragmentTemplateVideoByCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivEmptyList and tvEmptyList are never null once an instance exists, since bind throws before
   * construction if either is missing.
   */
  @NonNull
  public final ImageView ivEmptyList;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final TextView tvEmptyList;

  private FragmentTemplateVideoByCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEmptyList, @NonNull RecyclerView rvCategory, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.ivEmptyList = ivEmptyList;
    this.rvCategory = rvCategory;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateVideoByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateVideoByCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when asked; the explicit addView below does it, so the
    // same root object is bound either way.
    View root = inflater.inflate(R.layout.fragment_template_video_by_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateVideoByCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order iv_empty_list, rv_category, tv_empty_list; if both the image and
      // the list were absent, the message would name iv_empty_list.
      id = R.id.iv_empty_list;
      ImageView ivEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyList == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      TextView tvEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast throws ClassCastException for any other root
      // type.
      return new FragmentTemplateVideoByCategoryBinding((ConstraintLayout) rootView, ivEmptyList, rvCategory, tvEmptyList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
