// Stand-in for ML Kit's com.google.mlkit.vision.segmentation.Segmentation (segmentation-selfie is
// not served): hands out a Segmenter that computes its mask with BackgroundMask.
package com.google.mlkit.vision.segmentation;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public final class Segmentation {
    private Segmentation() {
    }

    @NonNull
    public static Segmenter getClient(@NonNull SelfieSegmenterOptions options) {
        return new Segmenter(options);
    }
}
