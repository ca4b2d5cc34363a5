/*
 * Holds the binding for a tab in a background picker, with four tab variants inside one root and a
 * selection card. Static `inflate` and `bind` calls reach the concrete subclass through
 * `ViewDataBinding` and `R.layout.layout_item_tab_bg_picker`. Three variables are stored here as
 * nullable fields and read by that subclass: an adapter, a background collection and a selected
 * flag. Callers set them through the abstract setters, which the subclass turns into deferred view
 * updates.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bramerel.edit.R;
import com.bramerel.edit.adapter.TabBGPickerAdapter;
import com.bramerel.edit.model.PhotoBackgroundCollection;

/**
 * Abstract base; the subclass for this layout supplies the setters and the rebinding.
 */
public abstract class LayoutItemTabBgPickerBinding extends ViewDataBinding {
  /**
   * The layout's root container.
   */
  @NonNull
  public final FrameLayout layout_2;

  /**
   * Card view exposed to callers as the selection indicator.
   */
  @NonNull
  public final CardView layoutSelected;

  /**
   * `tabBGCollection`, `tabBlend`, `tabColor` and `tabShop` are separate tab containers exposed
   * for direct access.
   */
  @NonNull
  public final LinearLayout tabBGCollection;

  @NonNull
  public final LinearLayout tabBlend;

  @NonNull
  public final LinearLayout tabColor;

  @NonNull
  public final LinearLayout tabShop;

  /**
   * Adapter reference made available to the binding expressions in the layout; nullable until set.
   */
  @Bindable
  protected TabBGPickerAdapter mAdapter;

  /**
   * The collection shown by this tab; nullable until `setCollection` is called.
   */
  @Bindable
  protected PhotoBackgroundCollection mCollection;

  /**
   * Boxed, so the three states are null, false and true until the subclass reads the value.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * All six views are found by the subclass before this runs; this constructor only stores them.
   */
  public LayoutItemTabBgPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout layout_2, CardView layoutSelected, LinearLayout tabBGCollection,
      LinearLayout tabBlend, LinearLayout tabColor, LinearLayout tabShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layout_2 = layout_2;
    this.layoutSelected = layoutSelected;
    this.tabBGCollection = tabBGCollection;
    this.tabBlend = tabBlend;
    this.tabColor = tabColor;
    this.tabShop = tabShop;
  }

  @NonNull
  public static LayoutItemTabBgPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemTabBgPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemTabBgPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `layout_item_tab_bg_picker` and binds it, so the view fields are set on the
    // returned object.
    return ViewDataBinding.<LayoutItemTabBgPickerBinding>inflateInternal(inflater, R.layout.layout_item_tab_bg_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutItemTabBgPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemTabBgPickerBinding>inflateInternal(inflater, R.layout.layout_item_tab_bg_picker, null, false, component);
  }

  public static LayoutItemTabBgPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTabBgPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a root view from `layout_item_tab_bg_picker`.
    return (LayoutItemTabBgPickerBinding)bind(component, view, R.layout.layout_item_tab_bg_picker);
  }

  @Nullable
  public TabBGPickerAdapter getAdapter() {
    return mAdapter;
  }

  /**
   * Each of the three setters is implemented by the subclass, which records the change and
   * schedules a rebind rather than updating views at once.
   */
  public abstract void setAdapter(@Nullable TabBGPickerAdapter Adapter);

  @Nullable
  public PhotoBackgroundCollection getCollection() {
    return mCollection;
  }

  /**
   * Changing the collection affects only this binding; the getter returns whatever was last set,
   * including null.
   */
  public abstract void setCollection(@Nullable PhotoBackgroundCollection Collection);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * Nullable `Boolean`; how null is treated is left to the subclass.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);
}
