/*
 * Binds the dialog_progress layout: an AVLoadingIndicatorView from the com.wang.avi library, a
 * textProgress label and a title, all under a FrameLayout root. inflate creates the view tree and
 * hands it to bind. bind looks up the three children in order and builds the binding, or throws a
 * NullPointerException naming the first missing ID.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The progress_circular element must be an AVLoadingIndicatorView or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView progressCircular;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView tvTitle;

  private DialogProgressBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView progressCircular, @NonNull TextView textProgress,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.progressCircular = progressCircular;
    this.textProgress = textProgress;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, leaving the caller to add getRoot to a container or
    // dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the ID of a failed lookup is still known after the break.
    int id;
    missingId: {
      id = R.id.progress_circular;
      AVLoadingIndicatorView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogProgressBinding((FrameLayout) rootView, progressCircular, textProgress,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
