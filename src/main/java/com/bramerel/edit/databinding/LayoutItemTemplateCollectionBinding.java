/*
 * Base binding for a template category row: a title, an arrow image and a RecyclerView, plus two
 * bindable variables, the category and a home view model. The static inflate and bind overloads
 * all reach the library with the collection layout id and the default component. The concrete
 * subclass fills the title from the category and only stores the view model.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.edit.R;
import com.bramerel.edit.model.TemplateVideoCategory;
import com.bramerel.edit.ui.home.viewmodel.PhotoHomeViewModel;

public abstract class LayoutItemTemplateCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowRight;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  /**
   * Set through setTemplateCollection; the concrete pass reads its category name for the title.
   */
  @Bindable
  protected TemplateVideoCategory mTemplateCollection;

  /**
   * Stored by setViewModel; nothing in the binding pass shown reads it.
   */
  @Bindable
  protected PhotoHomeViewModel mViewModel;

  public LayoutItemTemplateCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowRight, RecyclerView recyclerView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowRight = arrowRight;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  /**
   * The concrete version marks the category dirty and requests a rebind.
   */
  public abstract void setTemplateCollection(@Nullable TemplateVideoCategory templateCollection);

  @Nullable
  public TemplateVideoCategory getTemplateCollection() {
    return mTemplateCollection;
  }

  /**
   * The concrete version assigns the field without setting a dirty bit or requesting a rebind.
   */
  public abstract void setViewModel(@Nullable PhotoHomeViewModel viewModel);

  @Nullable
  public PhotoHomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutItemTemplateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemTemplateCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTemplateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTemplateCollectionBinding>inflateInternal(inflater, R.layout.layout_item_template_collection, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemTemplateCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument must be non-null when attachToRoot is true, because the view is then added
    // to it.
    return ViewDataBinding.<LayoutItemTemplateCollectionBinding>inflateInternal(inflater, R.layout.layout_item_template_collection, root, attachToRoot, component);
  }

  public static LayoutItemTemplateCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTemplateCollectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Cast succeeds only for views inflated from the collection layout.
    return (LayoutItemTemplateCollectionBinding)bind(component, view, R.layout.layout_item_template_collection);
  }
}
