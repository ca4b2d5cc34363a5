/*
 * Binds the music-picking layout, a ConstraintLayout root with a selected-track section, a close
 * button, a Lottie animation view, a track RecyclerView and a track-name TextView, all held in
 * final fields. The inflate overloads load the layout and delegate to bind. bind finds each child
 * in declaration order and throws NullPointerException naming the first missing id. The Lottie
 * view comes from the Lottie library, so that library must be on the classpath for the class to
 * load.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bramerel.edit.R;

public final class FragmentMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMusicSelected;

  /**
   * The close control is typed as AppCompatImageButton, so the layout's view under ib_close must
   * be that class or a subclass.
   */
  @NonNull
  public final AppCompatImageButton ibClose;

  @NonNull
  public final LottieAnimationView lottiePlay;

  @NonNull
  public final RecyclerView rcMusic;

  @NonNull
  public final TextView tvMusicName;

  private FragmentMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMusicSelected, @NonNull AppCompatImageButton ibClose,
      @NonNull LottieAnimationView lottiePlay, @NonNull RecyclerView rcMusic,
      @NonNull TextView tvMusicName) {
    this.rootView = rootView;
    this.clMusicSelected = clMusicSelected;
    this.ibClose = ibClose;
    this.lottiePlay = lottiePlay;
    this.rcMusic = rcMusic;
    this.tvMusicName = tvMusicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the layout root, and addView is called by hand
    // only when asked. A null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMusicBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id set to the missing view.
    int id;
    missingId: {
      // If, for example, lottie_play is missing, the first two views have been found and are
      // dropped, id holds R.id.lottie_play, and the two lookups after it never run.
      id = R.id.cl_music_selected;
      ConstraintLayout clMusicSelected = ViewBindings.findChildViewById(rootView, id);
      if (clMusicSelected == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.lottie_play;
      // A view under this id of another type makes the cast on assignment throw ClassCastException
      // instead of reaching the missing-view path.
      LottieAnimationView lottiePlay = ViewBindings.findChildViewById(rootView, id);
      if (lottiePlay == null) {
        break missingId;
      }

      id = R.id.rc_music;
      RecyclerView rcMusic = ViewBindings.findChildViewById(rootView, id);
      if (rcMusic == null) {
        break missingId;
      }

      id = R.id.tv_music_name;
      TextView tvMusicName = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, otherwise it throws ClassCastException.
      return new FragmentMusicBinding((ConstraintLayout) rootView, clMusicSelected, ibClose,
          lottiePlay, rcMusic, tvMusicName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
