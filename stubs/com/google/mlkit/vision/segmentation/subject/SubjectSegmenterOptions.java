// Stand-in for ML Kit's SubjectSegmenterOptions (segmentation-subject is not served): only the
// foreground-bitmap switch the app turns on.
package com.google.mlkit.vision.segmentation.subject;

import androidx.annotation.NonNull;

public class SubjectSegmenterOptions {
    private final boolean foregroundBitmap;

    private SubjectSegmenterOptions(boolean foregroundBitmap) {
        this.foregroundBitmap = foregroundBitmap;
    }

    boolean isForegroundBitmapEnabled() {
        return foregroundBitmap;
    }

    public static class Builder {
        private boolean foregroundBitmap;

        @NonNull
        public Builder enableForegroundBitmap() {
            foregroundBitmap = true;
            return this;
        }

        @NonNull
        public SubjectSegmenterOptions build() {
            return new SubjectSegmenterOptions(foregroundBitmap);
        }
    }
}
