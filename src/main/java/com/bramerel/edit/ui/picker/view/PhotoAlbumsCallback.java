/*
 * Lets one Kotlin Function1 class stand in for four PhotoAlbumsFragment callbacks (album list,
 * visible images, album selection and image selection), with each instance fixed to one callback.
 */
package com.bramerel.edit.ui.picker.view;

import com.bramerel.edit.model.PhotoAlbum;
import com.bramerel.edit.model.PhotoMediaImage;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes a callback to the PhotoAlbumsFragment handler chosen by callbackId.
public final class PhotoAlbumsCallback implements Function1 {
   /**
    * Fixed at construction and checked on every invoke; it also decides which type the argument is
    * cast to.
    */
   public final int callbackId;
   public final PhotoAlbumsFragment fragment;

   public PhotoAlbumsCallback(PhotoAlbumsFragment fragment, int callbackId) {
      this.callbackId = callbackId;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.callbackId) {
         case 0:
            return PhotoAlbumsFragment.submitAlbums(this.fragment, (List)value);
         case 1:
            return PhotoAlbumsFragment.submitVisibleImages(this.fragment, (List)value);
         case 2:
            return PhotoAlbumsFragment.onAlbumSelected(this.fragment, (PhotoAlbum)value);
         // Any id other than 0, 1 or 2 lands here and casts the value to PhotoMediaImage, so an id
         // that does not match the value's type throws ClassCastException.
         default:
            return PhotoAlbumsFragment.onImageSelected(this.fragment, (PhotoMediaImage)value);
      }
   }
}
