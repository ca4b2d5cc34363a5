/*
 * Gives typed access to the two RecyclerView children of the albums fragment layout, either by
 * inflating that layout or by attaching to a view already inflated from it. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.layout_fragment_albums, and both bind
 * overloads end in the base bind with the same layout id. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutFragmentAlbumsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView albumView;

    @NonNull
    public final RecyclerView photoView;

    public LayoutFragmentAlbumsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView albumView, RecyclerView photoView) {
        // The base constructor receives the component, the root and the count of observed local
        // fields; the views are assigned after it returns, and being final they refer to the same
        // views for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.albumView = albumView;
        this.photoView = photoView;
    }

    @NonNull
    public static LayoutFragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater) {
        // Routes through the two-argument overload, which passes a null parent and attachToParent
        // false, so the caller must add the returned root to a hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return inflateInternal(
                inflater, R.layout.layout_fragment_albums, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentAlbumsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_fragment_albums, null, false, component);
    }

    public static LayoutFragmentAlbumsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFragmentAlbumsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind returns a ViewDataBinding for the given layout id; the cast assumes the
        // view was inflated from layout_fragment_albums.
        return (LayoutFragmentAlbumsBinding)bind(component, view, R.layout.layout_fragment_albums);
    }
}
