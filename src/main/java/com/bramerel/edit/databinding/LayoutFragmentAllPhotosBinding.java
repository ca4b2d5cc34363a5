/*
 * Exposes the single RecyclerView of the all-photos fragment layout through a binding object that
 * is created either by inflating R.layout.layout_fragment_all_photos or by binding an existing
 * view of that layout. The public inflate and bind overloads delegate step by step to the
 * overloads that take an explicit component, and those call ViewDataBinding.inflateInternal or the
 * base bind. When no component is supplied, DataBindingUtil.getDefaultComponent() is used.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;

public abstract class LayoutFragmentAllPhotosBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public LayoutFragmentAllPhotosBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recyclerView) {
        // The super call must come first; it registers the root and the number of local observed
        // fields before the final recyclerView field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static LayoutFragmentAllPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent: the component overload passes null and attachToParent false,
        // so layout parameters from a parent are not applied.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFragmentAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The explicit type argument fixes the generic return of inflateInternal to this binding
        // type; parent and attachToParent are passed through unchanged.
        return ViewDataBinding.<LayoutFragmentAllPhotosBinding>inflateInternal(
                inflater, R.layout.layout_fragment_all_photos, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentAllPhotosBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LayoutFragmentAllPhotosBinding>inflateInternal(inflater, R.layout.layout_fragment_all_photos, null, false, component);
    }

    public static LayoutFragmentAllPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFragmentAllPhotosBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Casts the base result; a view not inflated from layout_fragment_all_photos would not
        // produce this binding type.
        return (LayoutFragmentAllPhotosBinding)bind(component, view, R.layout.layout_fragment_all_photos);
    }
}
