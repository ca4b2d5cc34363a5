// Stand-in for ML Kit's com.google.mlkit.vision.segmentation.SegmentationMask: a buffer of
// width * height floats (row-major, native byte order), the foreground confidence of each pixel.
package com.google.mlkit.vision.segmentation;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public class SegmentationMask {
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    SegmentationMask(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    @NonNull
    public ByteBuffer getBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
