/*
 * Turns a strip-and-cell description into pixel rectangles for a collage. The constructor fixes
 * every cell once as a fraction of a unit square, so the cell count never changes afterwards.
 * Bounds and paddings are set later, and layout() maps the fractions onto pixels, storing one area
 * per cell in the same order. After bounds or paddings change, layout() must run again before
 * getArea shows the new values.
 */
package com.bramerel.edit.ui.collage.photo.grid;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A straight collage layout: the frame is cut into strips (rows when the direction is
 * HORIZONTAL, columns when VERTICAL), and each strip is cut evenly into counts[i] cells.
 * Strip sizes follow weights. layout() turns the cells into pixel areas inside the outer
 * bounds: the outer padding is kept free around the frame and the inner padding between cells.
 */
public class PhotoLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int direction;
    private final int[] counts;
    private final float[] weights;
    private final RectF outerBounds = new RectF();
    /**
     * Cells as 0..1 fractions of the inner frame, listed strip by strip and, within a strip, first
     * cell to last. buildUnits fills this once.
     */
    private final List<RectF> units = new ArrayList<>();
    private final List<RectF> areas = new ArrayList<>();
    private float paddingInner;
    private float paddingOuter;
    /**
     * Only stored and copied into Info; layout() never reads it.
     */
    private float radian;

    public PhotoLayout(int direction, int[] counts, float[] weights) {
        this.direction = direction;
        // Both arrays are cloned, so a caller editing its own array later can't shift the cells. A
        // null counts throws here.
        this.counts = counts.clone();
        if (weights == null || weights.length != counts.length) {
            weights = new float[counts.length];
            Arrays.fill(weights, 1f);
        }
        this.weights = weights.clone();
        buildUnits();
    }

    public PhotoLayout(int direction, int... counts) {
        this(direction, counts, null);
    }

    private void buildUnits() {
        float total = 0f;
        for (float w : weights) total += w;
        float start = 0f;
        for (int i = 0; i < counts.length; i++) {
            // Each strip takes its share of the weight total: with weights 2 and 1, strip 0 ends
            // at 2/3 and strip 1 at 1. The last end is set to exactly 1 so rounding can't leave it
            // just under 1, which layout() would treat as an inner edge and pad.
            float end = i == counts.length - 1 ? 1f : start + weights[i] / total;
            for (int j = 0; j < counts[i]; j++) {
                float a = (float) j / counts[i];
                // The last cell also ends at exactly 1, for the same reason. A strip whose count
                // is 0 adds no cells but still takes up its weight.
                float b = j == counts[i] - 1 ? 1f : (float) (j + 1) / counts[i];
                if (direction == HORIZONTAL) {
                    units.add(new RectF(a, start, b, end));
                } else {
                    units.add(new RectF(start, a, end, b));
                }
            }
            start = end;
        }
    }

    public int getAreaCount() {
        return units.size();
    }

    public void setOuterBounds(RectF bounds) {
        outerBounds.set(bounds);
    }

    public RectF getOuterBounds() {
        return outerBounds;
    }

    public void setPaddingInner(float padding) {
        paddingInner = padding;
    }

    public float getPaddingInner() {
        return paddingInner;
    }

    public void setPaddingOuter(float padding) {
        paddingOuter = padding;
    }

    public float getPaddingOuter() {
        return paddingOuter;
    }

    public void setRadian(float radian) {
        this.radian = radian;
    }

    public float getRadian() {
        return radian;
    }

    /** Computes the pixel area of every cell from the outer bounds and paddings. */
    public void layout() {
        areas.clear();
        float left = outerBounds.left + paddingOuter;
        float top = outerBounds.top + paddingOuter;
        float width = Math.max(0f, outerBounds.width() - 2 * paddingOuter);
        float height = Math.max(0f, outerBounds.height() - 2 * paddingOuter);
        // Every edge inside the frame moves in by half the inner padding, so neighbouring cells
        // end up a full paddingInner apart while outer edges keep only paddingOuter. With bounds
        // 0,0,100,100, outer 10, inner 4 and two rows, the frame is 80 square and the rows span
        // 10..48 and 52..90.
        float half = paddingInner / 2f;
        for (RectF u : units) {
            RectF area = new RectF(
                    left + u.left * width + (u.left > 0f ? half : 0f),
                    top + u.top * height + (u.top > 0f ? half : 0f),
                    left + u.right * width - (u.right < 1f ? half : 0f),
                    top + u.bottom * height - (u.bottom < 1f ? half : 0f));
            // When the inner padding is larger than a cell, the area collapses to zero size
            // instead of turning inside out.
            if (area.right < area.left) area.right = area.left;
            if (area.bottom < area.top) area.bottom = area.top;
            areas.add(area);
        }
    }

    /** Pixel area of cell index, as computed by the last layout(). */
    public RectF getArea(int index) {
        // The sizes differ only before the first layout(), unless there are no cells. Later
        // changes to bounds are not picked up here, and an out-of-range index throws from
        // List.get.
        if (areas.size() != units.size()) layout();
        return areas.get(index);
    }

    public Info generateInfo() {
        Info info = new Info();
        info.direction = direction;
        info.counts = counts.clone();
        info.weights = weights.clone();
        info.paddingInner = paddingInner;
        info.paddingOuter = paddingOuter;
        info.radian = radian;
        info.left = outerBounds.left;
        info.top = outerBounds.top;
        info.right = outerBounds.right;
        info.bottom = outerBounds.bottom;
        return info;
    }

    /** Everything needed to build the layout again (see PhotoLayoutParser). */
    public static class Info {
        public int direction;
        public int[] counts;
        public float[] weights;
        public float paddingInner;
        public float paddingOuter;
        public float radian;
        public float left;
        public float top;
        public float right;
        public float bottom;
    }
}
