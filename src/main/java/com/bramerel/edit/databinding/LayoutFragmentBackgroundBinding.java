/*
 * Declares the binding for the background fragment layout: one LinearLayout view plus two bindable
 * variables, a list of background collections and the selected collection. Setters are abstract so
 * a subclass decides how a new value is stored and whether it schedules a rebind, while the
 * getters read the protected fields directly. Instances come from the inflate overloads, which
 * funnel into inflateInternal with R.layout.layout_fragment_background, or from bind on an
 * existing view of that layout.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.model.PhotoBackgroundCollection;

import java.util.List;

public abstract class LayoutFragmentBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layout_2;

  public LayoutFragmentBackgroundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout_2) {
    // The base constructor is called before layout_2 is assigned, so layout_2 is unset during the
    // base constructor's work.
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
  }

  /**
   * Subclasses must store the value in mBgList, since getBgList reads only that field.
   */
  public abstract void setBgList(@Nullable List<PhotoBackgroundCollection> bgList);

  @Nullable
  public List<PhotoBackgroundCollection> getBgList() {
    return mBgList;
  }

  @Bindable
  protected List<PhotoBackgroundCollection> mBgList;

  /**
   * Implementations write mBgSelected, which getBgSelected returns as is, including null.
   */
  public abstract void setBgSelected(@Nullable PhotoBackgroundCollection bgSelected);

  @Nullable
  public PhotoBackgroundCollection getBgSelected() {
    return mBgSelected;
  }

  @Bindable
  protected PhotoBackgroundCollection mBgSelected;

  @NonNull
  public static LayoutFragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and, through the next overload, a null parent with no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both component overloads name the same layout resource, so every inflate path yields a
    // binding for layout_fragment_background.
    return ViewDataBinding.<LayoutFragmentBackgroundBinding>inflateInternal(inflater, R.layout.layout_fragment_background, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentBackgroundBinding>inflateInternal(inflater, R.layout.layout_fragment_background, null, false, component);
  }

  public static LayoutFragmentBackgroundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving the binding class registered for
    // layout_fragment_background.
    return (LayoutFragmentBackgroundBinding)bind(component, view, R.layout.layout_fragment_background);
  }
}
