// Stand-in for ML Kit's selfie Segmenter: process() answers a play-services Task with a
// SegmentationMask of one float confidence per pixel (1 = person/subject, 0 = background),
// computed by BackgroundMask from the image's own colours.
package com.google.mlkit.vision.segmentation;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.io.Closeable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmenter implements Closeable {
    private final SelfieSegmenterOptions options;

    Segmenter(SelfieSegmenterOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<SegmentationMask> process(@NonNull InputImage image) {
        return Tasks.call(BackgroundMask.EXECUTOR, () -> {
            BackgroundMask mask = BackgroundMask.compute(image);
            ByteBuffer buffer = ByteBuffer.allocateDirect(mask.confidence.length * 4)
                    .order(ByteOrder.nativeOrder());
            for (float value : mask.confidence) buffer.putFloat(value);
            buffer.rewind();
            return new SegmentationMask(buffer, mask.width, mask.height);
        });
    }

    /**
     * Frees nothing in this stub, unlike ML Kit, where close releases the segmenter's resources.
     */
    @Override
    public void close() {
    }
}
