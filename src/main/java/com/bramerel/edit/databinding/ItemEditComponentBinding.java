/*
 * Declares the data-binding base type for item_edit_component, holding its card, thumbnail, marker
 * image and name text as final fields. Every inflate and bind overload funnels into
 * ViewDataBinding with this layout id, and ItemEditComponentBindingImpl supplies the views; the
 * overloads without a component argument pass DataBindingUtil's default component.
 */
package com.bramerel.edit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.bramerel.edit.R;

/**
 * Base binding for item_edit_component, one tile of the theme, transition and filter lists: a thumbnail in a card, a premium mark and a name.
 */
public abstract class ItemEditComponentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvFrame;

  @NonNull
  public final ImageView imgThumb;

  @NonNull
  public final ImageView ivIapMaker;

  @NonNull
  public final TextView txtName;

  /**
   * Public so a subclass can pass in the views it found; _localFieldCount is forwarded unchanged
   * to ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  public ItemEditComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvFrame, ImageView imgThumb, ImageView ivIapMaker, TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFrame = cvFrame;
    this.imgThumb = imgThumb;
    this.ivIapMaker = ivIapMaker;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemEditComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ItemEditComponentBinding>inflateInternal(inflater, R.layout.item_edit_component, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEditComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEditComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached: a null root and false are passed.
    return ViewDataBinding.<ItemEditComponentBinding>inflateInternal(inflater, R.layout.item_edit_component, null, false, component);
  }

  public static ItemEditComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEditComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind resolves the binding for this layout id on the given view and returns it
    // cast to this base type.
    return (ItemEditComponentBinding)bind(component, view, R.layout.item_edit_component);
  }
}
