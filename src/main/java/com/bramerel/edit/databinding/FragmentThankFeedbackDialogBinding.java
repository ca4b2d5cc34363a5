/*
 * Exposes the feedback dialog's comment field, its counter text and the send control, which is a
 * TextView rather than a Button. bind finds bt_send, et_comment and tv_count_text in that order
 * and builds the binding only when all three are present; the first absent id ends in an
 * exception.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_thank_feedback_dialog: the comment box, its counter and the send button.
 */
public final class FragmentThankFeedbackDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSend;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final TextView tvCountText;

  private FragmentThankFeedbackDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSend, @NonNull EditText etComment, @NonNull TextView tvCountText) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etComment = etComment;
    this.tvCountText = tvCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThankFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller is free to add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThankFeedbackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_thank_feedback_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThankFeedbackDialogBinding bind(@NonNull View rootView) {
    int id;
    // A break from the labelled block skips the constructor and lands on the error path, with id
    // still set to the lookup that returned null.
    missingId: {
      id = R.id.bt_send;
      TextView btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.et_comment;
      EditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_count_text;
      TextView tvCountText = ViewBindings.findChildViewById(rootView, id);
      if (tvCountText == null) {
        break missingId;
      }

      // All three locals are non-null here; the cast still requires a ConstraintLayout root.
      return new FragmentThankFeedbackDialogBinding((ConstraintLayout) rootView, btSend, etComment, tvCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
