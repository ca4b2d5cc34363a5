/*
 * Holds direct references to the sticker screen's root and its three child views so callers skip
 * repeated lookups. Both inflate overloads end in bind, which looks the children up by id in a
 * fixed order and builds the binding only if all three exist; otherwise it throws, naming the
 * first missing id.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Binding for fragment_sticker: the sticker grid and the pack thumbnails.
 */
public final class FragmentStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutFragment;

  @NonNull
  public final RecyclerView rvSticker;

  @NonNull
  public final RecyclerView rvStickerThumb;

  private FragmentStickerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutFragment, @NonNull RecyclerView rvSticker, @NonNull RecyclerView rvStickerThumb) {
    this.rootView = rootView;
    this.layoutFragment = layoutFragment;
    this.rvSticker = rvSticker;
    this.rvStickerThumb = rvStickerThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply to the root, while attaching is left to the
    // next step so bind always receives the bare root.
    View root = inflater.inflate(R.layout.fragment_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStickerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the one that failed: if
    // rv_sticker is absent, layout_fragment was already found and the exception names rv_sticker.
    missingId: {
      id = R.id.layout_fragment;
      ConstraintLayout layoutFragment = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragment == null) {
        break missingId;
      }

      id = R.id.rv_sticker;
      RecyclerView rvSticker = ViewBindings.findChildViewById(rootView, id);
      if (rvSticker == null) {
        break missingId;
      }

      id = R.id.rv_sticker_thumb;
      RecyclerView rvStickerThumb = ViewBindings.findChildViewById(rootView, id);
      if (rvStickerThumb == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentStickerBinding((ConstraintLayout) rootView, layoutFragment, rvSticker, rvStickerThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
