/*
 * Holds one photo, the rectangle it fills, and a matrix that maps the bitmap into that rectangle.
 * The base scale is the smallest that lets the bitmap cover the whole area. The user zoom
 * multiplies that scale, and the offset shifts the scaled image away from the area's centre. Every
 * change of bitmap, area, offset or zoom rebuilds the matrix through updateMatrix. draw then clips
 * to a rounded rectangle of the area and paints with that matrix.
 */
package com.bramerel.edit.ui.collage.photo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * One cell of a PhotoGridView: a photo drawn centre-cropped into its area, plus the user's own
 * zoom and offset on top of that.
 */
public class PhotoGrid {
    private Bitmap bitmap;
    private String path;
    private final RectF area = new RectF();
    private final Matrix matrix = new Matrix();
    private final Path clip = new Path();
    /**
     * User zoom on top of the cover scale, held between 1 and 5 by zoom.
     */
    private float scale = 1f;
    /**
     * Shift in pixels from the centred position, clamped by updateMatrix to the photo's overflow.
     */
    private float offsetX = 0f;
    private float offsetY = 0f;

    public PhotoGrid(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getPath() {
        return path;
    }

    public RectF getArea() {
        // Returns the live rectangle; changing it directly leaves the matrix stale, while setArea
        // rebuilds it.
        return area;
    }

    /** Swaps the photo; keepTransform keeps the user's zoom and offset. */
    public void setBitmap(Bitmap bitmap, String path, boolean keepTransform) {
        this.bitmap = bitmap;
        this.path = path;
        if (!keepTransform) {
            scale = 1f;
            offsetX = 0f;
            offsetY = 0f;
        }
        updateMatrix();
    }

    public void setArea(RectF newArea) {
        // Copies the values, so later changes to the caller's rectangle do not move this cell.
        area.set(newArea);
        updateMatrix();
    }

    public boolean contains(float x, float y) {
        return area.contains(x, y);
    }

    public void translate(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        updateMatrix();
    }

    public void zoom(float factor) {
        // Factors multiply into the running scale: 4 times 1.5 gives 6, which is cut to 5.
        // Shrinking never goes below the cover fit.
        scale = Math.max(1f, Math.min(5f, scale * factor));
        updateMatrix();
    }

    private void updateMatrix() {
        matrix.reset();
        // With no usable bitmap the matrix stays reset, and the stored offsets are left unclamped.
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return;
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // Cover scale: for a 300 by 200 area and a 600 by 600 photo, max(0.5, 0.333) gives 0.5, so
        // the photo draws 300 by 300 and overflows by 100 pixels vertically.
        float s = Math.max(area.width() / bw, area.height() / bh) * scale;
        // The photo always covers its area, so the offset is kept within the overflow.
        float maxX = Math.max(0f, (bw * s - area.width()) / 2f);
        float maxY = Math.max(0f, (bh * s - area.height()) / 2f);
        // In that example maxX is 0 and maxY is 50, so the photo can move up to 50 pixels up or
        // down and not at all sideways. The clamped value is stored back, so an overshooting drag
        // is lost.
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
        matrix.setScale(s, s);
        // Scales about the origin, then moves the scaled photo so its centre sits at the area's
        // centre plus the offset.
        matrix.postTranslate(area.centerX() - bw * s / 2f + offsetX, area.centerY() - bh * s / 2f + offsetY);
    }

    void draw(Canvas canvas, Paint paint, float radian) {
        // A recycled bitmap is skipped because drawing it would throw.
        if (bitmap == null || bitmap.isRecycled() || area.isEmpty()) return;
        canvas.save();
        clip.reset();
        // radian is the corner radius in pixels; 0 gives square corners.
        clip.addRoundRect(area, radian, radian, Path.Direction.CW);
        canvas.clipPath(clip);
        canvas.drawBitmap(bitmap, matrix, paint);
        // restore removes the clip, so the next cell is not confined to this one.
        canvas.restore();
    }
}
