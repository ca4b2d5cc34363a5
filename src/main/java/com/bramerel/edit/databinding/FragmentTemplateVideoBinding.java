/*
 * Gives direct access to a category tab row and the pager beneath it. bind looks up
 * tabLayoutCategory and then vp_template, and only with both found wraps the root; a missing one
 * ends in an exception naming that id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bramerel.edit.R;

/**
 * Binding for fragment_template_video: category tabs over a pager.
 */
public final class FragmentTemplateVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutCategory;

  @NonNull
  public final ViewPager2 vpTemplate;

  private FragmentTemplateVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabLayoutCategory, @NonNull ViewPager2 vpTemplate) {
    this.rootView = rootView;
    this.tabLayoutCategory = tabLayoutCategory;
    this.vpTemplate = vpTemplate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTemplateVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached inflate: no parent, and nothing is added to any view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTemplateVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_template_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTemplateVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is camel case while the pager's is snake case, so each R.id reference must match
      // the layout exactly; renaming either id there breaks compilation here.
      id = R.id.tabLayoutCategory;
      TabLayout tabLayoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutCategory == null) {
        break missingId;
      }

      id = R.id.vp_template;
      ViewPager2 vpTemplate = ViewBindings.findChildViewById(rootView, id);
      if (vpTemplate == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded, so neither public field is ever null.
      return new FragmentTemplateVideoBinding((ConstraintLayout) rootView, tabLayoutCategory, vpTemplate);
    }
    // Reached only after a break; getResourceName converts the stored int id into its resource
    // name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
