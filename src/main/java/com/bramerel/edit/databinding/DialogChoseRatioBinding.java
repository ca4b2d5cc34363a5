/*
 * Binds the views of the dialog_chose_ratio layout to typed final fields, so callers reach the
 * four bt* rows, their iv* icons and tv* labels, the layoutRatio container, the tvOk button and
 * the title without looking each up by ID. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated root to bind. Both paths end in bind, which
 * looks up every required child and builds the instance through the private constructor. A missing
 * child makes bind throw rather than return a partly filled binding, so every field is non-null
 * once an instance exists.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class DialogChoseRatioBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bt11;

  @NonNull
  public final LinearLayout bt169;

  @NonNull
  public final LinearLayout bt43;

  @NonNull
  public final LinearLayout bt916;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv169;

  @NonNull
  public final ImageView iv43;

  @NonNull
  public final ImageView iv916;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv169;

  @NonNull
  public final TextView tv43;

  @NonNull
  public final TextView tv916;

  @NonNull
  public final AppCompatButton tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to get an instance; it passes only views it has already
   * checked for null.
   */
  private DialogChoseRatioBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout bt11,
      @NonNull LinearLayout bt169, @NonNull LinearLayout bt43, @NonNull LinearLayout bt916,
      @NonNull ImageView iv11, @NonNull ImageView iv169, @NonNull ImageView iv43,
      @NonNull ImageView iv916, @NonNull LinearLayout layoutRatio, @NonNull TextView tv11,
      @NonNull TextView tv169, @NonNull TextView tv43, @NonNull TextView tv916,
      @NonNull AppCompatButton tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bt11 = bt11;
    this.bt169 = bt169;
    this.bt43 = bt43;
    this.bt916 = bt916;
    this.iv11 = iv11;
    this.iv169 = iv169;
    this.iv43 = iv43;
    this.iv916 = iv916;
    this.layoutRatio = layoutRatio;
    this.tv11 = tv11;
    this.tv169 = tv169;
    this.tv43 = tv43;
    this.tv916 = tv916;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout that contains every bound view; this is the view a caller puts on
    // screen.
    return rootView;
  }

  @NonNull
  public static DialogChoseRatioBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build the root's layout params from, so
    // the root element's layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoseRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root rather than the parent,
    // which bind needs; parent is still used to build the root's layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.dialog_chose_ratio, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoseRatioBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Each lookup sets id first. If bt_11, bt_169 and bt_43 are found but bt_916 is not, the
      // break leaves id equal to R.id.bt_916, and the message names that view.
      id = R.id.bt_11;
      LinearLayout bt11 = ViewBindings.findChildViewById(rootView, id);
      if (bt11 == null) {
        break missingId;
      }

      id = R.id.bt_169;
      LinearLayout bt169 = ViewBindings.findChildViewById(rootView, id);
      if (bt169 == null) {
        break missingId;
      }

      id = R.id.bt_43;
      LinearLayout bt43 = ViewBindings.findChildViewById(rootView, id);
      if (bt43 == null) {
        break missingId;
      }

      id = R.id.bt_916;
      LinearLayout bt916 = ViewBindings.findChildViewById(rootView, id);
      if (bt916 == null) {
        break missingId;
      }

      id = R.id.iv_11;
      ImageView iv11 = ViewBindings.findChildViewById(rootView, id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv_169;
      ImageView iv169 = ViewBindings.findChildViewById(rootView, id);
      if (iv169 == null) {
        break missingId;
      }

      id = R.id.iv_43;
      ImageView iv43 = ViewBindings.findChildViewById(rootView, id);
      if (iv43 == null) {
        break missingId;
      }

      id = R.id.iv_916;
      ImageView iv916 = ViewBindings.findChildViewById(rootView, id);
      if (iv916 == null) {
        break missingId;
      }

      id = R.id.layout_ratio;
      LinearLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio == null) {
        break missingId;
      }

      id = R.id.tv_11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_169;
      TextView tv169 = ViewBindings.findChildViewById(rootView, id);
      if (tv169 == null) {
        break missingId;
      }

      id = R.id.tv_43;
      TextView tv43 = ViewBindings.findChildViewById(rootView, id);
      if (tv43 == null) {
        break missingId;
      }

      id = R.id.tv_916;
      TextView tv916 = ViewBindings.findChildViewById(rootView, id);
      if (tv916 == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      AppCompatButton tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogChoseRatioBinding((FrameLayout) rootView, bt11, bt169, bt43, bt916, iv11,
          iv169, iv43, iv916, layoutRatio, tv11, tv169, tv43, tv916, tvOk, tvTitle);
    }
    // Reached only through a break; if several views are absent, only the first in lookup order is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
