/*
 * Binds layout_activity_tutorial and exposes its single ImageView, btnClose, with no bindable
 * variables. All inflate and bind overloads end in ViewDataBinding with the
 * layout_activity_tutorial resource. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take one.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;

public abstract class LayoutActivityTutorialBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  public LayoutActivityTutorialBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnClose) {
    // Forwards the local field count, which sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
  }

  @NonNull
  public static LayoutActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<LayoutActivityTutorialBinding>inflateInternal(inflater, R.layout.layout_activity_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActivityTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutActivityTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is not attached and gets no container layout parameters.
    return ViewDataBinding.<LayoutActivityTutorialBinding>inflateInternal(inflater, R.layout.layout_activity_tutorial, null, false, component);
  }

  public static LayoutActivityTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActivityTutorialBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_activity_tutorial, because ViewDataBinding.bind
    // chooses the binding class from that layout id.
    return (LayoutActivityTutorialBinding)bind(component, view, R.layout.layout_activity_tutorial);
  }
}
