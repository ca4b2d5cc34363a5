// Stand-in for uCrop's com.yalantis.ucrop.UCrop (uCrop is not served): builds the intent that opens
// UCropActivity on a source image and reads the cropped image's Uri back from its result.
package com.yalantis.ucrop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UCrop {
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";

    private final Uri source;
    private final Uri destination;

    private UCrop(@NonNull Uri source, @NonNull Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** destination is a file Uri the cropped JPEG (PNG when the image has alpha) is written to. */
    @NonNull
    public static UCrop of(@NonNull Uri source, @NonNull Uri destination) {
        return new UCrop(source, destination);
    }

    @NonNull
    public Intent getIntent(@NonNull Context context) {
        return new Intent(context, UCropActivity.class)
                .putExtra(EXTRA_INPUT_URI, source)
                .putExtra(EXTRA_OUTPUT_URI, destination);
    }

    @Nullable
    public static Uri getOutput(@NonNull Intent result) {
        return result.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static float getOutputCropAspectRatio(@NonNull Intent result) {
        return result.getFloatExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f);
    }
}
