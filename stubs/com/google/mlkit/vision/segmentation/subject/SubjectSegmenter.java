// Stand-in for ML Kit's SubjectSegmenter: process() answers a play-services Task whose result
// holds the image with its background (as BackgroundMask finds it) made transparent.
package com.google.mlkit.vision.segmentation.subject;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.BackgroundMask;

import java.io.Closeable;

public class SubjectSegmenter implements Closeable {
    private final SubjectSegmenterOptions options;

    SubjectSegmenter(SubjectSegmenterOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<SubjectSegmentationResult> process(@NonNull InputImage image) {
        return Tasks.call(BackgroundMask.EXECUTOR, () -> {
            BackgroundMask mask = BackgroundMask.compute(image);
            return new SubjectSegmentationResult(
                    options.isForegroundBitmapEnabled() ? mask.foreground() : null);
        });
    }

    /**
     * Frees nothing in this stub, unlike ML Kit, where close releases the segmenter's resources.
     */
    @Override
    public void close() {
    }
}
