/*
 * Holds a direct reference to the crop screen's root ConstraintLayout, with no data variables or
 * observers. The inflate overloads inflate R.layout.layout_activity_crop without attaching it and
 * add it to the parent when asked. They then pass the view to bind, which wraps it.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bramerel.edit.R;

public final class LayoutActivityCropBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout main;

    private LayoutActivityCropBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        // rootView and main hold the same view object, because bind passes the root for both.
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so the returned view is the layout root itself;
        // attaching happens explicitly below when requested.
        View root = inflater.inflate(R.layout.layout_activity_crop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityCropBinding bind(@NonNull View rootView) {
        // A null view fails here with a named NullPointerException instead of at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a ConstraintLayout; any other type throws ClassCastException.
        ConstraintLayout main = (ConstraintLayout) rootView;

        return new LayoutActivityCropBinding((ConstraintLayout) rootView, main);
    }
}
