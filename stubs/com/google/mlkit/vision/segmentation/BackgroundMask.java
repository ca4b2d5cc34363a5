// Stand-in helper for ML Kit's segmentation models (com.google.mlkit:segmentation-selfie and
// segmentation-subject are not served): works out which pixels are background from the image
// itself. The colour most of the image border shares is taken as the background colour; every
// pixel reachable from the border through pixels close to that colour is background, the rest is
// the subject. Images whose border has no common colour, or that are all background, fail.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class BackgroundMask {
    /** Largest per-channel difference from the border colour that still counts as background. */
    private static final int TOLERANCE = 40;
    /** Share of border pixels that must be close to the border colour. */
    private static final float MIN_UNIFORM_BORDER = 0.6f;

    /** Models run off the caller's thread, as the library's do. */
    public static final Executor EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "segmentation-stand-in");
        t.setDaemon(true);
        return t;
    });

    public final int width;
    public final int height;
    /** Row-major, 1 = subject, 0 = background. */
    public final float[] confidence;
    public final int[] pixels;

    private BackgroundMask(int width, int height, float[] confidence, int[] pixels) {
        this.width = width;
        this.height = height;
        this.confidence = confidence;
        this.pixels = pixels;
    }

    public static BackgroundMask compute(InputImage image) throws MlKitException {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap == null) {
            // Only bitmap-backed images work here; ML Kit's segmenters also take byte-buffer and
            // media-image input.
            throw new MlKitException("Only bitmap input is supported", MlKitException.INVALID_ARGUMENT);
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);

        // Border pixels, in order: top row, bottom row, then the left and right columns.
        int borderCount = h > 1 ? 2 * w + 2 * Math.max(0, h - 2) : w;
        int[] border = new int[borderCount];
        int n = 0;
        for (int x = 0; x < w; x++) {
            border[n++] = pixels[x];
            if (h > 1) border[n++] = pixels[(h - 1) * w + x];
        }
        for (int y = 1; y < h - 1; y++) {
            border[n++] = pixels[y * w];
            if (w > 1) border[n++] = pixels[y * w + w - 1];
        }
        int background = medianColor(border, n);
        int close = 0;
        for (int i = 0; i < n; i++) if (isClose(border[i], background)) close++;
        if (n == 0 || close < MIN_UNIFORM_BORDER * n) {
            throw new MlKitException("No uniform background around the image", MlKitException.UNAVAILABLE);
        }

        // Flood fill from the border through background-coloured pixels.
        boolean[] isBackground = new boolean[w * h];
        int[] queue = new int[w * h];
        int head = 0, tail = 0;
        for (int x = 0; x < w; x++) {
            tail = seed(pixels, isBackground, queue, tail, x, background);
            tail = seed(pixels, isBackground, queue, tail, (h - 1) * w + x, background);
        }
        for (int y = 0; y < h; y++) {
            tail = seed(pixels, isBackground, queue, tail, y * w, background);
            tail = seed(pixels, isBackground, queue, tail, y * w + w - 1, background);
        }
        while (head < tail) {
            int p = queue[head++];
            int x = p % w, y = p / w;
            if (x > 0) tail = seed(pixels, isBackground, queue, tail, p - 1, background);
            if (x < w - 1) tail = seed(pixels, isBackground, queue, tail, p + 1, background);
            if (y > 0) tail = seed(pixels, isBackground, queue, tail, p - w, background);
            if (y < h - 1) tail = seed(pixels, isBackground, queue, tail, p + w, background);
        }

        float[] confidence = new float[w * h];
        int subject = 0;
        for (int i = 0; i < confidence.length; i++) {
            if (!isBackground[i]) {
                // Confidence is only ever 0 or 1 here, where ML Kit's models give graded values
                // between 0 and 1.
                confidence[i] = 1f;
                subject++;
            }
        }
        if (subject == 0) {
            throw new MlKitException("No subject found", MlKitException.NOT_FOUND);
        }
        return new BackgroundMask(w, h, confidence, pixels);
    }

    /** The subject's pixels, with the background made transparent. */
    public Bitmap foreground() {
        int[] out = new int[pixels.length];
        for (int i = 0; i < out.length; i++) {
            int alpha = Math.round(confidence[i] * Color.alpha(pixels[i]));
            out[i] = (alpha << 24) | (pixels[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888)
                .copy(Bitmap.Config.ARGB_8888, true);
    }

    private static int seed(int[] pixels, boolean[] isBackground, int[] queue, int tail, int p, int background) {
        if (!isBackground[p] && isClose(pixels[p], background)) {
            isBackground[p] = true;
            queue[tail++] = p;
        }
        return tail;
    }

    private static boolean isClose(int a, int b) {
        return Math.abs(Color.alpha(a) - Color.alpha(b)) <= TOLERANCE
                && Math.abs(Color.red(a) - Color.red(b)) <= TOLERANCE
                && Math.abs(Color.green(a) - Color.green(b)) <= TOLERANCE
                && Math.abs(Color.blue(a) - Color.blue(b)) <= TOLERANCE;
    }

    private static int medianColor(int[] colors, int n) {
        int[] a = new int[n], r = new int[n], g = new int[n], b = new int[n];
        for (int i = 0; i < n; i++) {
            a[i] = Color.alpha(colors[i]);
            r[i] = Color.red(colors[i]);
            g[i] = Color.green(colors[i]);
            b[i] = Color.blue(colors[i]);
        }
        return Color.argb(median(a), median(r), median(g), median(b));
    }

    private static int median(int[] values) {
        if (values.length == 0) return 0;
        Arrays.sort(values);
        return values[values.length / 2];
    }
}
