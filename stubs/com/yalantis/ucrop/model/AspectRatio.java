// Stand-in for uCrop's com.yalantis.ucrop.model.AspectRatio (the app's uCrop fork is not served):
// a titled x:y ratio; the collage's PhotoRatioModel extends it.
package com.yalantis.ucrop.model;

import androidx.annotation.Nullable;

/**
 * Not Parcelable in this stub, unlike uCrop's AspectRatio, so it cannot be put into an intent.
 */
public class AspectRatio {
    @Nullable
    private final String mAspectRatioTitle;
    private final float mAspectRatioX;
    private final float mAspectRatioY;

    public AspectRatio(@Nullable String aspectRatioTitle, float aspectRatioX, float aspectRatioY) {
        mAspectRatioTitle = aspectRatioTitle;
        mAspectRatioX = aspectRatioX;
        mAspectRatioY = aspectRatioY;
    }

    @Nullable
    public String getAspectRatioTitle() {
        return mAspectRatioTitle;
    }

    public float getAspectRatioX() {
        return mAspectRatioX;
    }

    public float getAspectRatioY() {
        return mAspectRatioY;
    }
}
