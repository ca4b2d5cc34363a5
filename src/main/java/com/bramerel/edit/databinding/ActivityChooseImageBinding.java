/*
 * Holds typed references to the views of the activity_choose_image layout so an activity can reach
 * them without repeated lookups. Both inflate overloads end in bind, which looks up five required
 * children by ID and builds the object only if every one is found. If any is missing, bind throws
 * a NullPointerException naming that ID's resource. The root view must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

/**
 * Instances come only from bind, so every field is non-null once the object exists.
 */
public final class ActivityChooseImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frAds;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final AppCompatImageButton ibApply;

  @NonNull
  public final ConstraintLayout layoutApply;

  @NonNull
  public final RecyclerView rvListSelected;

  private ActivityChooseImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frAds, @NonNull FragmentContainerView fragmentContainer,
      @NonNull AppCompatImageButton ibApply, @NonNull ConstraintLayout layoutApply,
      @NonNull RecyclerView rvListSelected) {
    this.rootView = rootView;
    this.frAds = frAds;
    this.fragmentContainer = fragmentContainer;
    this.ibApply = ibApply;
    this.layoutApply = layoutApply;
    this.rvListSelected = rvListSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns the layout unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout parameters, but attaching is left to the
    // addView step that follows.
    View root = inflater.inflate(R.layout.activity_choose_image, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseImageBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // A labeled block. Any failed lookup breaks out to the throw below instead of returning.
    missingId: {
      id = R.id.frAds;
      FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
      if (frAds == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ib_apply;
      AppCompatImageButton ibApply = ViewBindings.findChildViewById(rootView, id);
      if (ibApply == null) {
        break missingId;
      }

      id = R.id.layout_apply;
      ConstraintLayout layoutApply = ViewBindings.findChildViewById(rootView, id);
      if (layoutApply == null) {
        break missingId;
      }

      id = R.id.rv_list_selected;
      RecyclerView rvListSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvListSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new ActivityChooseImageBinding((ConstraintLayout) rootView, frAds, fragmentContainer,
          ibApply, layoutApply, rvListSelected);
    }
    // Turns the numeric ID into its resource name. For example, if ib_apply is absent, the message
    // ends with the name of the ib_apply ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
