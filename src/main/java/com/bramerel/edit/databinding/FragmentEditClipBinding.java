/*
 * Binds the clip-editing layout, whose ConstraintLayout root holds a duration section, an image
 * RecyclerView, a CustomSeekBar and three TextViews, each exposed as a final field. The inflate
 * overloads load the layout and delegate to bind. bind looks up all six children in field order
 * and throws on the first one it cannot find. A caller then reaches these views only through this
 * object and getRoot.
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
import com.bramerel.edit.ui.video.customview.CustomSeekBar;

public final class FragmentEditClipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEditDuration;

  @NonNull
  public final RecyclerView rcImageEditClip;

  /**
   * Typed as the project's CustomSeekBar, so the layout must declare that class, or a subclass,
   * under this id.
   */
  @NonNull
  public final CustomSeekBar sbDuration;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvFast;

  @NonNull
  public final TextView tvSlow;

  private FragmentEditClipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEditDuration, @NonNull RecyclerView rcImageEditClip,
      @NonNull CustomSeekBar sbDuration, @NonNull TextView tvExplain, @NonNull TextView tvFast,
      @NonNull TextView tvSlow) {
    this.rootView = rootView;
    this.clEditDuration = clEditDuration;
    this.rcImageEditClip = rcImageEditClip;
    this.sbDuration = sbDuration;
    this.tvExplain = tvExplain;
    this.tvFast = tvFast;
    this.tvSlow = tvSlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditClipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attaching is done by hand afterwards. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_edit_clip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditClipBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Lookups run one after another. For example, if rc_image_editClip is absent, clEditDuration
      // has already been found and is thrown away, id still holds R.id.rc_image_editClip, and the
      // exception names that resource.
      id = R.id.cl_edit_duration;
      ConstraintLayout clEditDuration = ViewBindings.findChildViewById(rootView, id);
      if (clEditDuration == null) {
        break missingId;
      }

      id = R.id.rc_image_editClip;
      RecyclerView rcImageEditClip = ViewBindings.findChildViewById(rootView, id);
      if (rcImageEditClip == null) {
        break missingId;
      }

      id = R.id.sb_duration;
      // The lookup's result is cast to the assigned type. A view with this id that is not a
      // CustomSeekBar throws ClassCastException here instead of breaking out to the missing-view
      // path.
      CustomSeekBar sbDuration = ViewBindings.findChildViewById(rootView, id);
      if (sbDuration == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      id = R.id.tv_slow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      return new FragmentEditClipBinding((ConstraintLayout) rootView, clEditDuration,
          rcImageEditClip, sbDuration, tvExplain, tvFast, tvSlow);
    }
    // getResourceName returns the qualified package:type/entry form, so the message shows which
    // package's id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
