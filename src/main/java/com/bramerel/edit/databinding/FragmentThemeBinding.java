/*
 * Binds a layout whose only looked-up child is the rc_theme RecyclerView; bind either wraps the
 * root with it or throws naming that id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_theme: the theme list.
 */
public final class FragmentThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcTheme;

  private FragmentThemeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rcTheme) {
    this.rootView = rootView;
    this.rcTheme = rcTheme;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the root is added to it below, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemeBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup the labelled block keeps the same shape: a null result breaks to the
    // error path.
    missingId: {
      id = R.id.rc_theme;
      RecyclerView rcTheme = ViewBindings.findChildViewById(rootView, id);
      if (rcTheme == null) {
        break missingId;
      }

      // ClassCastException results if the layout's root is not a ConstraintLayout.
      return new FragmentThemeBinding((ConstraintLayout) rootView, rcTheme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
