// Stand-in for uCrop's crop view (uCrop is not served): draws the image fitted to the view, rotated
// by the wheel's angle, with the area outside the crop frame dimmed. The crop frame is the largest
// rectangle of the chosen aspect ratio centred in the (rotated) image; ratio 0 means the whole image.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * No touch handling in this stub: the frame stays centred and the image cannot be dragged or
 * pinched, unlike uCrop, where the user moves and zooms the image under the frame.
 */
public class UCropView extends View {
    private Bitmap bitmap;
    private float angle;
    private float aspectRatio;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint dimPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UCropView(Context context) {
        this(context, null);
    }

    public UCropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dimPaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(@NonNull Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    /** x / y of the crop frame; 0 for the whole image. */
    public void setTargetAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        invalidate();
    }

    public void postRotate(float deltaAngle) {
        angle += deltaAngle;
        invalidate();
    }

    public float getCurrentAngle() {
        return angle;
    }

    /** The rotated image's bounding box, in image pixels, and the matrix that draws into it. */
    private Matrix rotation(RectF bounds) {
        Matrix matrix = new Matrix();
        matrix.setRotate(angle, bitmap.getWidth() / 2f, bitmap.getHeight() / 2f);
        bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        matrix.mapRect(bounds);
        matrix.postTranslate(-bounds.left, -bounds.top);
        bounds.offsetTo(0, 0);
        return matrix;
    }

    /** Crop frame inside a w x h image. */
    private RectF cropFrame(float w, float h) {
        if (aspectRatio <= 0f) return new RectF(0, 0, w, h);
        float cw = w, ch = w / aspectRatio;
        if (ch > h) {
            ch = h;
            cw = h * aspectRatio;
        }
        return new RectF((w - cw) / 2f, (h - ch) / 2f, (w + cw) / 2f, (h + ch) / 2f);
    }

    /**
     * Crops synchronously on the calling thread and returns a bitmap, unlike uCrop, which crops in
     * a background task that writes straight to the output file.
     */
    @NonNull
    public Bitmap getCroppedBitmap() {
        RectF bounds = new RectF();
        Matrix matrix = rotation(bounds);
        RectF frame = cropFrame(bounds.width(), bounds.height());
        int width = Math.max(1, Math.round(frame.width()));
        int height = Math.max(1, Math.round(frame.height()));
        Bitmap out = Bitmap.createBitmap(width, height,
                angle % 360f == 0f && !bitmap.hasAlpha() ? Bitmap.Config.RGB_565 : Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        matrix.postTranslate(-frame.left, -frame.top);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);
        return out.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) return;
        RectF bounds = new RectF();
        Matrix matrix = rotation(bounds);
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        float dx = (getWidth() - bounds.width() * scale) / 2f;
        float dy = (getHeight() - bounds.height() * scale) / 2f;
        matrix.postScale(scale, scale);
        matrix.postTranslate(dx, dy);
        canvas.drawBitmap(bitmap, matrix, bitmapPaint);

        RectF frame = cropFrame(bounds.width(), bounds.height());
        frame.set(dx + frame.left * scale, dy + frame.top * scale, dx + frame.right * scale, dy + frame.bottom * scale);
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        outside.addRect(frame, Path.Direction.CW);
        canvas.drawPath(outside, dimPaint);
        canvas.drawRect(frame, framePaint);
    }
}
