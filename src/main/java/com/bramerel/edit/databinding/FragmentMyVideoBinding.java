/*
 * Binds the saved-videos layout, a ConstraintLayout root holding an explore TextView, an
 * empty-state LinearLayoutCompat and a video RecyclerView, each kept as a final field. The inflate
 * overloads load the layout and hand its root to bind. bind checks all three children in order and
 * throws on the first one that is absent.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class FragmentMyVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The explore control is typed as TextView, so click handling is set on a TextView rather than a
   * Button.
   */
  @NonNull
  public final TextView btExplore;

  @NonNull
  public final LinearLayoutCompat llVideoEmpty;

  @NonNull
  public final RecyclerView rvVideo;

  private FragmentMyVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btExplore, @NonNull LinearLayoutCompat llVideoEmpty,
      @NonNull RecyclerView rvVideo) {
    this.rootView = rootView;
    this.btExplore = btExplore;
    this.llVideoEmpty = llVideoEmpty;
    this.rvVideo = rvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and layout_ attributes on the root have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, and attachment happens below only when requested. In that
    // case parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_my_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyVideoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // Only the first missing child is reported. If both bt_explore and rv_video are absent, the
      // message names bt_explore.
      id = R.id.bt_explore;
      TextView btExplore = ViewBindings.findChildViewById(rootView, id);
      if (btExplore == null) {
        break missingId;
      }

      id = R.id.ll_video_empty;
      LinearLayoutCompat llVideoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llVideoEmpty == null) {
        break missingId;
      }

      id = R.id.rv_video;
      RecyclerView rvVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvVideo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new FragmentMyVideoBinding((ConstraintLayout) rootView, btExplore, llVideoEmpty,
          rvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
