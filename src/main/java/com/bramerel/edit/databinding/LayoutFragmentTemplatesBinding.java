/*
 * Declares the binding type for the templates layout, with one RecyclerView named rcvTemplate and
 * a bindable PhotoHomeViewModel slot. An implementing class supplies setViewModel and fills
 * mViewModel, and getViewModel returns that field, null until set. Static bind attaches to an
 * existing view, while the inflate overloads create a new one. All reach the base class with this
 * layout resource, use the default binding component unless one is passed, and cast the result.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel;

public abstract class LayoutFragmentTemplatesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvTemplate;

  /**
   * Protected so the implementing class's setter can write it; bindable so changes are announced
   * by property id.
   */
  @Bindable
  protected PhotoHomeViewModel mViewModel;

  public LayoutFragmentTemplatesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rcvTemplate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvTemplate = rcvTemplate;
  }

  public static LayoutFragmentTemplatesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutFragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentTemplatesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout resource through the base class and narrows the result
    // to this type.
    return (LayoutFragmentTemplatesBinding)bind(component, view, R.layout.layout_fragment_templates);
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutFragmentTemplatesBinding)inflateInternal(inflater, R.layout.layout_fragment_templates, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutFragmentTemplatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToRoot: the new root is not attached and gets no layout params
    // from a parent.
    return (LayoutFragmentTemplatesBinding)inflateInternal(inflater, R.layout.layout_fragment_templates, null, false, component);
  }

  public abstract void setViewModel(@Nullable PhotoHomeViewModel viewModel);

  @Nullable
  public PhotoHomeViewModel getViewModel() {
    return mViewModel;
  }
}
