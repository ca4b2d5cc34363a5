// Stand-in for ML Kit's SubjectSegmentation (segmentation-subject is not served): hands out a
// SubjectSegmenter backed by BackgroundMask.
package com.google.mlkit.vision.segmentation.subject;

import androidx.annotation.NonNull;

public final class SubjectSegmentation {
    private SubjectSegmentation() {
    }

    @NonNull
    public static SubjectSegmenter getClient(@NonNull SubjectSegmenterOptions options) {
        return new SubjectSegmenter(options);
    }
}
