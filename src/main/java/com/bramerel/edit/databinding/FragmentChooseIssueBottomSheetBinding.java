/*
 * Binds the fragment_choose_issue_bottom_sheet layout, a ConstraintLayout root with an rvIssue
 * RecyclerView and a title TextView. Its inflate methods and bind work as in the other bindings
 * here. inflate runs without attaching and optionally adds the view to the parent; bind then looks
 * up both children and throws, naming the first ID it cannot find.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class FragmentChooseIssueBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once an instance exists, since bind throws before construction if rv_issue is
   * missing.
   */
  @NonNull
  public final RecyclerView rvIssue;

  @NonNull
  public final TextView tvTitle;

  private FragmentChooseIssueBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvIssue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvIssue = rvIssue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseIssueBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseIssueBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_issue_bottom_sheet, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseIssueBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_issue;
      RecyclerView rvIssue = ViewBindings.findChildViewById(rootView, id);
      if (rvIssue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if bind is given a view
      // of another type.
      return new FragmentChooseIssueBottomSheetBinding((ConstraintLayout) rootView, rvIssue,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
