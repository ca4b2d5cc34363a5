// Stand-in for ML Kit's SubjectSegmentationResult: the foreground bitmap (subject pixels kept,
// background transparent), or null when the options did not ask for it.
package com.google.mlkit.vision.segmentation.subject;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public class SubjectSegmentationResult {
    @Nullable
    private final Bitmap foregroundBitmap;

    SubjectSegmentationResult(@Nullable Bitmap foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    @Nullable
    public Bitmap getForegroundBitmap() {
        return foregroundBitmap;
    }
}
