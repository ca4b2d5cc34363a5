/*
 * View binding for a camera grid item, with no variables or rebinding. bind looks up the image,
 * overlay and count views by id under a FrameLayout root and keeps the references. The inflate
 * methods inflate layout_item_camera and then call bind, so a layout without those ids fails at
 * creation rather than at first use.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bramerel.edit.R;

public final class LayoutItemCameraBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView, exposed under the root element's own id.
     */
    @NonNull
    public final FrameLayout frameItemCamera;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View overlay;

    @NonNull
    public final TextView textCount;

    private LayoutItemCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameItemCamera, @NonNull ImageView imageView, @NonNull View overlay, @NonNull TextView textCount) {
        this.rootView = rootView;
        this.frameItemCamera = frameItemCamera;
        this.imageView = imageView;
        this.overlay = overlay;
        this.textCount = textCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemCameraBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the id that failed.
        // The exception therefore names the first missing view, checked in the order imageView,
        // overlay, textCount.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.overlay;
            View overlay = ViewBindings.findChildViewById(rootView, id);
            if (overlay == null) {
                break missingId;
            }
            id = R.id.textCount;
            TextView textCount = ViewBindings.findChildViewById(rootView, id);
            if (textCount == null) {
                break missingId;
            }

            // The root itself is the frame, so this cast needs the layout's root to be a
            // FrameLayout.
            FrameLayout frameItemCamera = (FrameLayout) rootView;

            return new LayoutItemCameraBinding((FrameLayout) rootView, frameItemCamera, imageView,
                    overlay, textCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the resource name, not the numeric id, for the missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemCameraBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent's layout parameters, and adding
        // the view is done by hand. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.layout_item_camera, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
