/*
 * Gives typed access to the onboarding layout's root ConstraintLayout and five of its child views,
 * either by inflating the layout or by wrapping a view that already exists. Both inflate overloads
 * end in bind, which looks up each child by ID and throws with the first missing view's resource
 * name. A binding that is returned therefore holds a non-null reference for every field.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bramerel.edit.R;

public final class LayoutActivityOnboardingBinding implements ViewBinding {

    /**
     * Private and exposed only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final LinearLayout bottomContainer;
    @NonNull
    public final LinearLayout dotsLayout;
    @NonNull
    public final TextView nextBtn;
    @NonNull
    public final TextView onboardingDescription;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private LayoutActivityOnboardingBinding(@NonNull ConstraintLayout rootView,
        @NonNull LinearLayout bottomContainer, @NonNull LinearLayout dotsLayout,
        @NonNull TextView nextBtn, @NonNull TextView onboardingDescription,
        @NonNull androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.dotsLayout = dotsLayout;
        this.nextBtn = nextBtn;
        this.onboardingDescription = onboardingDescription;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the view is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then adds root itself, so the returned root is the
        // layout's own view, not the parent; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutActivityOnboardingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup assigns id before its null test, so a break leaves id naming the view that
        // was not found; for example, if dotsLayout is absent, id holds R.id.dotsLayout and the
        // bottomContainer already found is discarded.
        missingId: {
            id = R.id.bottomContainer;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.dotsLayout;
            LinearLayout dotsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dotsLayout == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            TextView nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.onboarding_description;
            TextView onboardingDescription = ViewBindings.findChildViewById(rootView, id);
            if (onboardingDescription == null) {
                break missingId;
            }

            id = R.id.viewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The cast assumes the root view is a ConstraintLayout; any other type throws
            // ClassCastException.
            return new LayoutActivityOnboardingBinding((ConstraintLayout) rootView, bottomContainer,
                dotsLayout, nextBtn, onboardingDescription, viewPager);
        }
        // Turns the failing ID into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
