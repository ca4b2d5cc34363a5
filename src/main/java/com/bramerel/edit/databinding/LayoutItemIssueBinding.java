/*
 * Wraps an inflated layout_item_issue tree, whose root is a LinearLayoutCompat, and exposes its
 * one TextView, tvIssueName. inflate builds the tree unattached, adds it to the parent when asked,
 * and hands it to bind, which looks up the text view by id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class LayoutItemIssueBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvIssueName;

  private LayoutItemIssueBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvIssueName) {
    this.rootView = rootView;
    this.tvIssueName = tvIssueName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.layout_item_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemIssueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_issue_name;
      TextView tvIssueName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssueName == null) {
        // id still holds tv_issue_name here, so the exception below reports that resource name.
        break missingId;
      }

      return new LayoutItemIssueBinding((LinearLayoutCompat) rootView, tvIssueName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
