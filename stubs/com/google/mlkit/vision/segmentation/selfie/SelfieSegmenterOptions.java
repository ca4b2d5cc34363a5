// Stand-in for ML Kit's SelfieSegmenterOptions (segmentation-selfie is not served): only the
// detector mode the app sets; the stand-in segmenter works the same in both modes.
package com.google.mlkit.vision.segmentation.selfie;

import androidx.annotation.NonNull;

public class SelfieSegmenterOptions {
    public static final int STREAM_MODE = 1;
    public static final int SINGLE_IMAGE_MODE = 2;

    private final int detectorMode;

    private SelfieSegmenterOptions(int detectorMode) {
        this.detectorMode = detectorMode;
    }

    public int getDetectorMode() {
        return detectorMode;
    }

    public static class Builder {
        private int detectorMode = STREAM_MODE;

        @NonNull
        public Builder setDetectorMode(int detectorMode) {
            this.detectorMode = detectorMode;
            return this;
        }

        @NonNull
        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions(detectorMode);
        }
    }
}
