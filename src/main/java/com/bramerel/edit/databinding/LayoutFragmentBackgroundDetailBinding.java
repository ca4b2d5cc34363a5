/*
 * Declares the binding for the background detail layout, which holds a download card, a back
 * button, a root LinearLayout, a plain View, a RecyclerView and two TextViews. Five bindable
 * variables are exposed: an adapter, a background collection, a downloading flag, a percent value
 * and the collage view model. Each setter is abstract and each getter returns its protected field,
 * so the subclass decides which changes lead to a rebind. Instances come from inflating
 * R.layout.layout_fragment_background_detail through inflateInternal or from binding an existing
 * view of that layout.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.adapter.BackgroundDetailAdapter;
import com.bramerel.edit.model.PhotoBackgroundCollection;
import com.bramerel.edit.ui.collage.viewmodel.PhotoCollageViewModel;

public abstract class LayoutFragmentBackgroundDetailBinding extends ViewDataBinding {
    @NonNull
    public final CardView btnDownload;

    @NonNull
    public final ImageView buttonBack;

    @NonNull
    public final LinearLayout layout_2;

    /**
     * Typed only as View, so it offers nothing beyond the View API here.
     */
    @NonNull
    public final View progressDownload;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textViewStatus;

    /**
     * The seven views arrive in parameter order after the base arguments; a subclass must supply
     * them as btnDownload, buttonBack, layout_2, progressDownload, recyclerView, textView,
     * textViewStatus.
     */
    public LayoutFragmentBackgroundDetailBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CardView btnDownload, ImageView buttonBack, LinearLayout layout_2,
            View progressDownload, RecyclerView recyclerView, TextView textView,
            TextView textViewStatus) {
        // The base constructor runs first; the final view fields are set afterwards and never
        // change.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.buttonBack = buttonBack;
        this.layout_2 = layout_2;
        this.progressDownload = progressDownload;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.textViewStatus = textViewStatus;
    }

    public abstract void setAdapter(@Nullable BackgroundDetailAdapter adapter);

    @Nullable
    public BackgroundDetailAdapter getAdapter() {
        return mAdapter;
    }

    @Bindable
    protected BackgroundDetailAdapter mAdapter;

    public abstract void setBackgroundCollection(@Nullable PhotoBackgroundCollection backgroundCollection);

    @Nullable
    public PhotoBackgroundCollection getBackgroundCollection() {
        return mBackgroundCollection;
    }

    @Bindable
    protected PhotoBackgroundCollection mBackgroundCollection;

    /**
     * Boxed Boolean so the variable can be null, unlike a primitive flag; callers reading
     * getIsDownloading must handle null before unboxing.
     */
    public abstract void setIsDownloading(@Nullable Boolean isDownloading);

    @Nullable
    public Boolean getIsDownloading() {
        return mIsDownloading;
    }

    /**
     * Null until a setter assigns it; unboxing this null as a boolean would throw
     * NullPointerException.
     */
    @Bindable
    protected Boolean mIsDownloading;

    /**
     * Uses Integer for the same reason: percent may be null, and getPercent returns it without a
     * default.
     */
    public abstract void setPercent(@Nullable Integer percent);

    @Nullable
    public Integer getPercent() {
        return mPercent;
    }

    /**
     * Holds the last value stored by the subclass's setter, or null if none was set.
     */
    @Bindable
    protected Integer mPercent;

    public abstract void setViewModel(@Nullable PhotoCollageViewModel viewModel);

    @Nullable
    public PhotoCollageViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected PhotoCollageViewModel mViewModel;

    @NonNull
    public static LayoutFragmentBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the default component and no parent; the result is not attached to any view
        // group.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutFragmentBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // Parent and attachToParent pass through unchanged; with attachToParent true, the inflated
        // root is added to parent.
        return ViewDataBinding.<LayoutFragmentBackgroundDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_background_detail, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static LayoutFragmentBackgroundDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The variant without a parent gives inflateInternal null and false.
        return ViewDataBinding.<LayoutFragmentBackgroundDetailBinding>inflateInternal(inflater, R.layout.layout_fragment_background_detail, null, false, component);
    }

    public static LayoutFragmentBackgroundDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutFragmentBackgroundDetailBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The base bind picks the binding by layout id, and the cast expects
        // layout_fragment_background_detail.
        return (LayoutFragmentBackgroundDetailBinding)bind(component, view, R.layout.layout_fragment_background_detail);
    }
}
