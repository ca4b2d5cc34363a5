/*
 * Exposes five UploadImagesFragment callbacks as Kotlin one-argument functions chosen by action: 0
 * takes an Integer size, 1 the selected list, 2 the albums, 3 the images, and any other code a Map
 * for the gallery. invoke casts its argument to the type its branch needs and returns the fragment
 * method's result.
 */
package com.bramerel.edit.ui.video.view;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class UploadImagesFunction implements Function1 {
    public final int action;
    public final UploadImagesFragment fragment;

    public UploadImagesFunction(UploadImagesFragment uploadImagesFragment, int i) {
        this.action = i;
        this.fragment = uploadImagesFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A ClassCastException is thrown if the argument type does not match the branch for this
        // action.
        switch (this.action) {
            case 0:
                return UploadImagesFragment.onImageSizeChanged(this.fragment, (Integer) obj);
            case 1:
                return UploadImagesFragment.onSelectedListChanged(this.fragment, (List) obj);
            case 2:
                return UploadImagesFragment.onAlbumsLoaded(this.fragment, (List) obj);
            case 3:
                return UploadImagesFragment.onImagesLoaded(this.fragment, (List) obj);
            // Any code above 3 or below 0 lands here and needs a Map argument.
            default:
                return UploadImagesFragment.onGalleryMapLoaded(this.fragment, (Map) obj);
        }
    }
}
