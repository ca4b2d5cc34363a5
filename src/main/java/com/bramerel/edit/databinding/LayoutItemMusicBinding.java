/*
 * Holds a music list item's views: play button, selected marker, name and style texts. inflate
 * creates the item layout and optionally adds it to a parent, then calls bind. bind finds the four
 * children by id in a fixed order and returns the holder, or throws naming the first missing id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * A view binding class for the layout {@code R.layout.layout_item_music}
 */
public final class LayoutItemMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton ibPlay;

  @NonNull
  public final AppCompatImageView ivSelected;

  @NonNull
  public final TextView tvMusicName;

  @NonNull
  public final TextView tvMusicStyle;

  private LayoutItemMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton ibPlay, @NonNull AppCompatImageView ivSelected,
      @NonNull TextView tvMusicName, @NonNull TextView tvMusicStyle) {
    this.rootView = rootView;
    this.ibPlay = ibPlay;
    this.ivSelected = ivSelected;
    this.tvMusicName = tvMusicName;
    this.tvMusicStyle = tvMusicStyle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a parent and stays detached.
   */
  @NonNull
  public static LayoutItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView keeps the parent's layout
    // params while returning the item root itself; a null parent with attachToParent true throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemMusicBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set. Example:
    // if iv_selected is absent, ib_play was found, id equals R.id.iv_selected, and neither text
    // view is searched.
    missingId: {
      id = R.id.ib_play;
      AppCompatImageButton ibPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibPlay == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      id = R.id.tv_music_style;
      TextView tvMusicStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicStyle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout.
      return new LayoutItemMusicBinding((ConstraintLayout) rootView, ibPlay, ivSelected,
          tvMusicName, tvMusicStyle);
    }
    // getResourceName turns the id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
