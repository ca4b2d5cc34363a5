/*
 * Binds the unlock dialog's close image and the LinearLayout that serves as the watch-ad button.
 * bind requires both, looking up btnClose before btnWatchAds, and throws with the name of
 * whichever id it finds missing first.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_unlock_item_dialog: close and watch-ad buttons.
 */
public final class FragmentUnlockItemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout btnWatchAds;

  private FragmentUnlockItemDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose, @NonNull LinearLayout btnWatchAds) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWatchAds = btnWatchAds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnlockItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; callers that need a parent use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnlockItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unlock_item_dialog, parent, false);
    if (attachToParent) {
      // Only runs for attachToParent true, where a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnlockItemDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids are camel case, so the references are R.id.btnClose and R.id.btnWatchAds
      // exactly; renaming either in the layout breaks this lookup at compile time.
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnWatchAds;
      LinearLayout btnWatchAds = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchAds == null) {
        break missingId;
      }

      return new FragmentUnlockItemDialogBinding((ConstraintLayout) rootView, btnClose, btnWatchAds);
    }
    // Reached only via a break, with id holding btnClose or btnWatchAds, whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
