/*
 * Gives typed access to the views of the dialog_export_video layout. These are the edtVideoName
 * text field, the rb480, rb720 and rb1080 radio buttons, the imgQuality images with the same
 * suffixes, the header and ratio containers, and the tvDone, tvOk and title views. Both inflate
 * methods end in bind, which finds every child by ID in a fixed order. bind then either returns a
 * fully populated binding or throws, naming the first ID it could not find. The instance holds
 * only view references; state such as which radio button is checked lives in the views themselves.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.bramerel.edit.R;

public final class DialogExportVideoBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so passing a view of another type throws
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText edtVideoName;

  @NonNull
  public final AppCompatImageView imgQuality1080;

  @NonNull
  public final AppCompatImageView imgQuality480;

  @NonNull
  public final AppCompatImageView imgQuality720;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutRatio;

  @NonNull
  public final AppCompatRadioButton rb1080;

  /**
   * Typed as a plain RadioButton, while rb720 and rb1080 are AppCompatRadioButton, so the layout
   * element for rb_480 only has to be a RadioButton.
   */
  @NonNull
  public final RadioButton rb480;

  @NonNull
  public final AppCompatRadioButton rb720;

  @NonNull
  public final TextView tvDone;

  /**
   * Held as a ConstraintLayout, not a TextView, so code using it can set listeners or visibility
   * but has no text API on it.
   */
  @NonNull
  public final ConstraintLayout tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private DialogExportVideoBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText edtVideoName, @NonNull AppCompatImageView imgQuality1080,
      @NonNull AppCompatImageView imgQuality480, @NonNull AppCompatImageView imgQuality720,
      @NonNull RelativeLayout layoutHeader, @NonNull LinearLayout layoutRatio,
      @NonNull AppCompatRadioButton rb1080, @NonNull RadioButton rb480,
      @NonNull AppCompatRadioButton rb720, @NonNull TextView tvDone,
      @NonNull ConstraintLayout tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtVideoName = edtVideoName;
    this.imgQuality1080 = imgQuality1080;
    this.imgQuality480 = imgQuality480;
    this.imgQuality720 = imgQuality720;
    this.layoutHeader = layoutHeader;
    this.layoutRatio = layoutRatio;
    this.rb1080 = rb1080;
    this.rb480 = rb480;
    this.rb720 = rb720;
    this.tvDone = tvDone;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExportVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must add getRoot to a container or dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExportVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given; the
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_export_video, parent, false);
    // parent must be non-null when attachToParent is true. The view must then not be added
    // elsewhere, since a view with a parent cannot be added again.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExportVideoBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the failing ID survives the break.
    int id;
    missingId: {
      id = R.id.edt_video_name;
      // findChildViewById is generic, so if the element with this ID is not a TextInputEditText,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      TextInputEditText edtVideoName = ViewBindings.findChildViewById(rootView, id);
      if (edtVideoName == null) {
        break missingId;
      }

      id = R.id.img_quality_1080;
      AppCompatImageView imgQuality1080 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality1080 == null) {
        break missingId;
      }

      id = R.id.img_quality_480;
      AppCompatImageView imgQuality480 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality480 == null) {
        break missingId;
      }

      id = R.id.img_quality_720;
      AppCompatImageView imgQuality720 = ViewBindings.findChildViewById(rootView, id);
      if (imgQuality720 == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layout_ratio;
      LinearLayout layoutRatio = ViewBindings.findChildViewById(rootView, id);
      if (layoutRatio == null) {
        break missingId;
      }

      id = R.id.rb_1080;
      AppCompatRadioButton rb1080 = ViewBindings.findChildViewById(rootView, id);
      if (rb1080 == null) {
        break missingId;
      }

      id = R.id.rb_480;
      RadioButton rb480 = ViewBindings.findChildViewById(rootView, id);
      if (rb480 == null) {
        break missingId;
      }

      id = R.id.rb_720;
      AppCompatRadioButton rb720 = ViewBindings.findChildViewById(rootView, id);
      if (rb720 == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      ConstraintLayout tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogExportVideoBinding((FrameLayout) rootView, edtVideoName, imgQuality1080,
          imgQuality480, imgQuality720, layoutHeader, layoutRatio, rb1080, rb480, rb720, tvDone,
          tvOk, tvTitle);
    }
    // If edt_video_name is present but img_quality_1080 is absent, id holds R.id.img_quality_1080
    // here, and getResourceName turns it into the package-qualified name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
