/*
 * View binding for the share bottom sheet, whose root is a LinearLayout holding four target rows.
 * bind looks the rows up by id in order, builds the binding only when all four exist and otherwise
 * throws with the first missing row's resource name. inflate creates the root unattached and adds
 * it to the parent only on request.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_share_file_bottom_sheet: one row per share target.
 */
public final class FragmentShareFileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llFb;

  @NonNull
  public final LinearLayout llInta;

  @NonNull
  public final LinearLayout llMes;

  @NonNull
  public final LinearLayout llTwitter;

  private FragmentShareFileBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFb, @NonNull LinearLayout llInta, @NonNull LinearLayout llMes, @NonNull LinearLayout llTwitter) {
    this.rootView = rootView;
    this.llFb = llFb;
    this.llInta = llInta;
    this.llMes = llMes;
    this.llTwitter = llTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout to match this sheet's root, unlike the ConstraintLayout roots of the
    // other bindings.
    return rootView;
  }

  @NonNull
  public static FragmentShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root is returned; the parent gets it through addView
    // below.
    View root = inflater.inflate(R.layout.fragment_share_file_bottom_sheet, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareFileBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup for the error path.
    int id;
    missingId: {
      id = R.id.ll_fb;
      LinearLayout llFb = ViewBindings.findChildViewById(rootView, id);
      if (llFb == null) {
        break missingId;
      }

      id = R.id.ll_inta;
      LinearLayout llInta = ViewBindings.findChildViewById(rootView, id);
      if (llInta == null) {
        break missingId;
      }

      id = R.id.ll_mes;
      LinearLayout llMes = ViewBindings.findChildViewById(rootView, id);
      if (llMes == null) {
        break missingId;
      }

      id = R.id.ll_twitter;
      LinearLayout llTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llTwitter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails here with
      // ClassCastException.
      return new FragmentShareFileBottomSheetBinding((LinearLayout) rootView, llFb, llInta, llMes, llTwitter);
    }
    // Example: if ll_mes is absent, ll_fb and ll_inta were found, id is R.id.ll_mes, and
    // ll_twitter is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
