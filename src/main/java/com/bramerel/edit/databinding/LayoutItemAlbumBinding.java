/*
 * Declares the typed view holder for the album list item: three view references (name text, count
 * text and thumbnail image) plus one bindable album that getItem reads back. Every static inflate
 * and bind entry point ends in the library's inflateInternal or bind with the layout_item_album
 * resource id. The caller gets back a subclass instance whose setItem pushes the album into those
 * views.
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

import com.bramerel.edit.R;
import com.bramerel.edit.model.PhotoAlbum;

public abstract class LayoutItemAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView albumName;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final ImageView thumbnail;

  /**
   * Held here so getItem can return it; only the concrete setItem writes it, and that same call
   * schedules the views to refresh.
   */
  @Bindable
  protected PhotoAlbum mItem;

  public LayoutItemAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView albumName, TextView imageCount, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumName = albumName;
    this.imageCount = imageCount;
    this.thumbnail = thumbnail;
  }

  public abstract void setItem(@Nullable PhotoAlbum item);

  @Nullable
  public PhotoAlbum getItem() {
    return mItem;
  }

  @NonNull
  public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default binding component, so callers never pass one and only choose
    // the parent and the attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root gets no layout
    // params from a container and the caller must add it.
    return ViewDataBinding.<LayoutItemAlbumBinding>inflateInternal(inflater, R.layout.layout_item_album, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAlbumBinding>inflateInternal(inflater, R.layout.layout_item_album, root, attachToRoot, component);
  }

  public static LayoutItemAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from this layout id, then
    // narrows the library's general result to this type.
    return (LayoutItemAlbumBinding)bind(component, view, R.layout.layout_item_album);
  }
}
