/*
 * Declares the binding for the background control layout: a CardView, a root RelativeLayout, a
 * RecyclerView and a TextView, plus two bindable variables, an adapter for background collections
 * and the collage view model. Setters are abstract, so the subclass decides which changes mark the
 * binding dirty, while getters return the protected fields. Instances are made by inflating
 * R.layout.layout_fragment_background_control through inflateInternal, or by binding an existing
 * view of that layout.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.adapter.BackgroundCollectionAdapter;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutFragmentBackgroundControlBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final RelativeLayout layout_2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    /**
     * Takes the views in the order cardView, layout_2, recyclerView, textView; a subclass must
     * pass them in that order, matching these parameter types.
     */
    public LayoutFragmentBackgroundControlBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView cardView, RelativeLayout layout_2,
            RecyclerView recyclerView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.layout_2 = layout_2;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * Implementations store the adapter in mAdapter, which getAdapter returns.
     */
    public abstract void setAdapter(@Nullable BackgroundCollectionAdapter adapter);

    @Nullable
    public BackgroundCollectionAdapter getAdapter() {
        return mAdapter;
    }

    @Bindable
    protected BackgroundCollectionAdapter mAdapter;

    /**
     * Implementations store the view model in mViewModel for getViewModel to return.
     */
    public abstract void setViewModel(@Nullable PhotoCollageViewModel viewModel);

    @Nullable
    public PhotoCollageViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected PhotoCollageViewModel mViewModel;

    @NonNull
    public static LayoutFragmentBackgroundControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the component overload, which uses a null parent and does not attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFragmentBackgroundControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component, then forwards parent and attachToParent unchanged.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentBackgroundControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The inferred type argument of inflateInternal makes the result this binding type.
        return inflateInternal(
                inflater, R.layout.layout_fragment_background_control, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentBackgroundControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return inflateInternal(inflater, R.layout.layout_fragment_background_control, null, false, component);
    }

    public static LayoutFragmentBackgroundControlBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFragmentBackgroundControlBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast is valid only for views inflated from layout_fragment_background_control.
        return (LayoutFragmentBackgroundControlBinding)bind(component, view, R.layout.layout_fragment_background_control);
    }
}
