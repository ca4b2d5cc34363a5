/*
 * Draws a collage by pairing PhotoGrid cells with the areas of a PhotoLayout, where grids.get(i)
 * always takes area i. relayout pushes this view's size, paddings and corner radius into the
 * layout, asks it to lay out, then copies each area into its cell. It runs on size change, on
 * layout or spacing changes, after each added photo and at the start of every onDraw. The selected
 * cell, queShotGrid, is shared by the tap logic, the replace methods and the outline drawn last.
 * Touch handling keeps the cell under the first finger for the whole gesture and reports taps
 * through the two listener interfaces.
 */
package com.bramerel.edit.ui.collage.photo;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;

import com.bramerel.edit.R;
import com.bramerel.edit.ui.collage.photo.grid.PhotoLayout;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows photos in the cells of a PhotoLayout. The inner padding separates cells, the outer
 * padding keeps them off the edge, the radian rounds their corners. A tap selects a cell (or
 * unselects it), a drag moves the photo inside its cell and a pinch zooms it.
 */
public class PhotoGridView extends View {

    /**
     * Called when a tap selects a cell, with the cell and its position in the grids list.
     */
    public interface OnQueShotSelectedListener {
        void onQueShotSelected(PhotoGrid grid, int index);
    }

    /**
     * Called when a tap lands outside every cell or on the cell that is already selected.
     */
    public interface OnQueShotUnSelectedListener {
        void onQueShotUnSelected();
    }

    // The view's attributes, sorted by id as obtainStyledAttributes needs.
    private static final int[] ATTRS = {
            R.attr.animation_duration, R.attr.handle_bar_color, R.attr.line_color, R.attr.line_size,
            R.attr.need_draw_line, R.attr.need_draw_outer_line, R.attr.piece_padding, R.attr.radian,
            R.attr.selected_line_color};

    static {
        // The literal lists the names alphabetically; this sort puts the ids in ascending order
        // before any constructor reads them.
        Arrays.sort(ATTRS);
    }

    /**
     * Position of attr in the sorted ATTRS, which is also its index in the TypedArray; a negative
     * result means attr is not listed.
     */
    private static int attrIndex(int attr) {
        return Arrays.binarySearch(ATTRS, attr);
    }

    /**
     * May be null; layout-dependent methods return early or do nothing until one is set.
     */
    private PhotoLayout queShotLayout;
    /**
     * Cells in layout area order; addBitmap and updateLayout keep the list no longer than the
     * layout's area count.
     */
    private final List<PhotoGrid> grids = new ArrayList<>();
    /**
     * Selected cell, or null; onDraw outlines it only while it is still in grids.
     */
    private PhotoGrid queShotGrid;

    private boolean touchEnable = true;
    private boolean needDrawLine = false;
    private boolean needDrawOuterLine = false;
    /**
     * Stroke width in pixels, shared by the cell lines and the selection outline.
     */
    private int lineSize = 4;
    private int lineColor = Color.WHITE;
    private int selectedLineColor = Color.parseColor("#99BBFB");
    private int handleBarColor = Color.parseColor("#99BBFB");
    private int animateDuration = 300;
    private float collagePaddingInner = 0f;
    private float collagePaddingOuter = 0f;
    private float collageRadian = 0f;
    private int backgroundResourceMode = 0;
    private AspectRatio aspectRatio;

    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    private OnQueShotSelectedListener onQueShotSelectedListener;
    private OnQueShotUnSelectedListener onQueShotUnSelectedListener;

    // Touch state
    private PhotoGrid touchGrid;
    /**
     * downX and downY mark where the gesture started, for the slop test; lastX and lastY hold the
     * previous point, for drag deltas.
     */
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    /**
     * Finger distance at the previous pinch event; zoom uses the ratio of the new distance to it.
     */
    private float lastSpan;
    /**
     * Set once a drag passes the slop or a second finger lands; a gesture with it set never counts
     * as a tap.
     */
    private boolean moved;
    /**
     * Distance in pixels a finger must travel before a drag starts, scaled for the device by
     * ViewConfiguration.
     */
    private final int touchSlop;

    public PhotoGridView(Context context) {
        this(context, null);
    }

    public PhotoGridView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoGridView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            // defStyleRes is 0, so each value comes from the XML attributes, then the defStyleAttr
            // theme style, then the field default passed to the getter.
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
            lineSize = a.getInt(attrIndex(R.attr.line_size), lineSize);
            lineColor = a.getColor(attrIndex(R.attr.line_color), lineColor);
            selectedLineColor = a.getColor(attrIndex(R.attr.selected_line_color), selectedLineColor);
            handleBarColor = a.getColor(attrIndex(R.attr.handle_bar_color), handleBarColor);
            animateDuration = a.getInt(attrIndex(R.attr.animation_duration), animateDuration);
            needDrawLine = a.getBoolean(attrIndex(R.attr.need_draw_line), needDrawLine);
            needDrawOuterLine = a.getBoolean(attrIndex(R.attr.need_draw_outer_line), needDrawOuterLine);
            // Only the inner padding and the radius come from XML; the outer padding starts at 0
            // here.
            collagePaddingInner = a.getFloat(attrIndex(R.attr.piece_padding), collagePaddingInner);
            collageRadian = a.getFloat(attrIndex(R.attr.radian), collageRadian);
            // Recycled right away because every value has already been copied into fields.
            a.recycle();
        }
        // The paints are set after the attributes, so they pick up the XML colours and width.
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(lineSize);
        selectedPaint.setStyle(Paint.Style.STROKE);
        selectedPaint.setColor(selectedLineColor);
        selectedPaint.setStrokeWidth(lineSize);
    }

    // ---- layout ----

    /** Shows a new layout and drops the photos shown so far. */
    public void setQueShotLayout(PhotoLayout layout) {
        // Cells and selection are cleared before the new layout is stored, so no old photo is
        // placed into the new areas.
        grids.clear();
        queShotGrid = null;
        queShotLayout = layout;
        relayout();
        invalidate();
    }

    public PhotoLayout getQueShotLayout() {
        return queShotLayout;
    }

    /** Shows a new layout and keeps the photos, in order, with this view's spacing and radius. */
    public void updateLayout(PhotoLayout layout) {
        queShotLayout = layout;
        // Drops surplus cells from the end: five photos in a three-area layout keep the first
        // three. A larger layout leaves its extra areas empty.
        while (layout != null && grids.size() > layout.getAreaCount()) {
            grids.remove(grids.size() - 1);
        }
        // Clears the selection if the selected cell was among those dropped.
        if (queShotGrid != null && !grids.contains(queShotGrid)) queShotGrid = null;
        relayout();
        invalidate();
    }

    private void relayout() {
        // Without a layout nothing is placed, so the cells keep their last areas.
        if (queShotLayout == null) return;
        // Outer bounds are the view's full size at origin 0,0, the same space that touch
        // coordinates use.
        bounds.set(0f, 0f, getWidth(), getHeight());
        queShotLayout.setOuterBounds(bounds);
        queShotLayout.setPaddingInner(collagePaddingInner);
        queShotLayout.setPaddingOuter(collagePaddingOuter);
        queShotLayout.setRadian(collageRadian);
        // Must follow the setters so the areas reflect them. Before the first size change,
        // getWidth and getHeight are 0.
        queShotLayout.layout();
        // Cells beyond the area count are left untouched, and areas beyond the cell count stay
        // empty.
        for (int i = 0; i < grids.size() && i < queShotLayout.getAreaCount(); i++) {
            grids.get(i).setArea(queShotLayout.getArea(i));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Recomputes the areas for the new size so hit tests match even before the next draw.
        relayout();
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
        invalidate();
    }

    public AspectRatio getAspectRatio() {
        return aspectRatio;
    }

    // ---- photos ----

    /** Puts the photo into the next empty cell; ignored once every cell holds one. */
    public void addBitmap(Bitmap bitmap) {
        // A null bitmap or a missing layout is ignored as well.
        if (bitmap == null || queShotLayout == null || grids.size() >= queShotLayout.getAreaCount()) return;
        grids.add(new PhotoGrid(bitmap, ""));
        // Places the new cell at once, in the area at its index.
        relayout();
        invalidate();
    }

    /** Fills every cell, repeating the photos when there are fewer photos than cells. */
    public void addBitmaps(List<Bitmap> bitmaps) {
        List<Bitmap> photos = new ArrayList<>();
        // Nulls are skipped first, so the modulo below cycles only over real photos.
        for (Bitmap b : bitmaps) {
            if (b != null) photos.add(b);
        }
        if (photos.isEmpty() || queShotLayout == null) return;
        // Starts at the first empty cell but picks by cell index: with one cell filled, four
        // cells, and photos A, B, C, cells 1 to 3 get B, C, A.
        for (int i = grids.size(); i < queShotLayout.getAreaCount(); i++) {
            addBitmap(photos.get(i % photos.size()));
        }
    }

    public void addPieces(List<Bitmap> bitmaps) {
        // Adds in list order until the cells run out; later bitmaps are dropped by addBitmap.
        for (Bitmap b : bitmaps) addBitmap(b);
    }

    public void addQuShotCollage(Bitmap bitmap) {
        addBitmap(bitmap);
    }

    /** New photo in the selected cell, zoom and offset reset. */
    public void replace(Bitmap bitmap, String path) {
        // Ignored when no cell is selected or the bitmap is null.
        if (bitmap == null || queShotGrid == null) return;
        queShotGrid.setBitmap(bitmap, path, false);
        invalidate();
    }

    /** Filtered photo in the selected cell, zoom and offset kept. */
    public void replaceFiltered(Bitmap bitmap, String path) {
        if (bitmap == null || queShotGrid == null) return;
        queShotGrid.setBitmap(bitmap, path, true);
        invalidate();
    }

    /** Photo of cell index swapped without touching the selection. */
    public void replaceByIndexNoFocus(Bitmap bitmap, String path, int index) {
        // Out-of-range indexes are ignored. The cell keeps its zoom and offset, which updateMatrix
        // then clamps to the new photo's size.
        if (bitmap == null || index < 0 || index >= grids.size()) return;
        grids.get(index).setBitmap(bitmap, path, true);
        invalidate();
    }

    public List<PhotoGrid> getQueShotGrids() {
        // The live list, not a copy: changes made through it show at the next draw.
        return grids;
    }

    // ---- selection ----

    public PhotoGrid getQueShotGrid() {
        return queShotGrid;
    }

    public void setQueShotGrid(PhotoGrid grid) {
        // Has no range or membership check and requests no redraw; a cell not in grids is never
        // outlined, because onDraw checks grids.contains.
        queShotGrid = grid;
    }

    public void focusQueShotGrid(int index) {
        // Selects without calling either listener, unlike a tap.
        if (index < 0 || index >= grids.size()) return;
        queShotGrid = grids.get(index);
        invalidate();
    }

    public void setOnQueShotSelectedListener(OnQueShotSelectedListener listener) {
        onQueShotSelectedListener = listener;
    }

    public void setOnQueShotUnSelectedListener(OnQueShotUnSelectedListener listener) {
        onQueShotUnSelectedListener = listener;
    }

    // ---- looks ----

    public boolean isTouchEnable() {
        return touchEnable;
    }

    public void setTouchEnable(boolean touchEnable) {
        // When false, touches go to View's default handling, and cells cannot be dragged, zoomed
        // or selected.
        this.touchEnable = touchEnable;
    }

    public boolean isNeedDrawLine() {
        return needDrawLine;
    }

    public void setNeedDrawLine(boolean needDrawLine) {
        this.needDrawLine = needDrawLine;
        invalidate();
    }

    public boolean isNeedDrawOuterLine() {
        return needDrawOuterLine;
    }

    public void setNeedDrawOuterLine(boolean needDrawOuterLine) {
        this.needDrawOuterLine = needDrawOuterLine;
        invalidate();
    }

    public int getLineSize() {
        return lineSize;
    }

    public void setLineSize(int lineSize) {
        this.lineSize = lineSize;
        // Both paints share the width, so the selection outline matches the cell lines.
        linePaint.setStrokeWidth(lineSize);
        selectedPaint.setStrokeWidth(lineSize);
        invalidate();
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineColor(int color) {
        lineColor = color;
        linePaint.setColor(color);
        invalidate();
    }

    /** Colour the lines are painted in (previews tell the chosen layout apart by it). */
    public void setColorPaint(int color) {
        setLineColor(color);
    }

    public int getSelectedLineColor() {
        return selectedLineColor;
    }

    public void setSelectedLineColor(int color) {
        selectedLineColor = color;
        selectedPaint.setColor(color);
        invalidate();
    }

    public int getHandleBarColor() {
        return handleBarColor;
    }

    public void setHandleBarColor(int color) {
        handleBarColor = color;
    }

    public int getAnimateDuration() {
        return animateDuration;
    }

    public void setAnimateDuration(int duration) {
        animateDuration = duration;
    }

    public float getCollagePaddingInner() {
        return collagePaddingInner;
    }

    public void setCollagePaddingInner(float padding) {
        collagePaddingInner = padding;
        // Relayouts now so the areas are current for touches before the next draw.
        relayout();
        invalidate();
    }

    public float getCollagePaddingOuter() {
        return collagePaddingOuter;
    }

    public void setCollagePaddingOuter(float padding) {
        collagePaddingOuter = padding;
        relayout();
        invalidate();
    }

    public float getCollageRadian() {
        return collageRadian;
    }

    public void setCollageRadian(float radian) {
        collageRadian = radian;
        relayout();
        invalidate();
    }

    /** 0 colour, 1 image, 2 blurred photo: what the view's background currently is. */
    public int getBackgroundResourceMode() {
        return backgroundResourceMode;
    }

    public void setBackgroundResourceMode(int mode) {
        backgroundResourceMode = mode;
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (queShotLayout == null) return;
        // Layouts may be shared between views, so the cells are placed for this view each time.
        relayout();
        // Photos go first, then lines, then the selection outline, so each layer paints over the
        // one before it.
        for (PhotoGrid grid : grids) {
            grid.draw(canvas, bitmapPaint, collageRadian);
        }
        if (needDrawLine) {
            // Lines follow the layout's areas, so empty cells get a frame too.
            for (int i = 0; i < queShotLayout.getAreaCount(); i++) {
                RectF area = queShotLayout.getArea(i);
                canvas.drawRoundRect(area, collageRadian, collageRadian, linePaint);
            }
        }
        if (needDrawOuterLine) {
            // Inset by half the stroke so the whole line stays inside the view: with lineSize 4
            // the rectangle runs from 2 to width minus 2.
            float half = lineSize / 2f;
            canvas.drawRect(half, half, getWidth() - half, getHeight() - half, linePaint);
        }
        // The contains check skips a selection that was dropped from grids or set from outside.
        if (queShotGrid != null && grids.contains(queShotGrid)) {
            canvas.drawRoundRect(queShotGrid.getArea(), collageRadian, collageRadian, selectedPaint);
        }
    }

    /** The collage as the user sees it, background included, at the view's size. */
    public Bitmap toBitmap() {
        // Bitmap.createBitmap rejects zero sizes, so a view not yet sized yields a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(canvas);
        return bitmap;
    }

    // ---- touch ----

    private PhotoGrid findGrid(float x, float y) {
        // Returns the first match in list order; a point outside every area returns null.
        for (PhotoGrid grid : grids) {
            if (grid.contains(x, y)) return grid;
        }
        return null;
    }

    /**
     * Distance between pointers 0 and 1; callers make sure at least two are down.
     */
    private static float span(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnable) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                moved = false;
                touchGrid = findGrid(downX, downY);
                // Returning true claims the gesture, so the later events of it reach this view.
                return true;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts a pinch; setting moved keeps the gesture from
                // ending as a tap.
                if (event.getPointerCount() == 2) {
                    lastSpan = span(event);
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Touches that began outside every cell move nothing.
                if (touchGrid == null) return true;
                if (event.getPointerCount() >= 2) {
                    float s = span(event);
                    // Zooms by the span ratio, so going from 200 to 220 pixels gives 1.1. The
                    // guards skip events where the fingers coincide.
                    if (lastSpan > 0f && s > 0f) touchGrid.zoom(s / lastSpan);
                    lastSpan = s;
                } else {
                    float x = event.getX();
                    float y = event.getY();
                    // lastX is updated even before the slop is passed, so the drag starts from the
                    // current point instead of jumping by the slop distance.
                    if (!moved && Math.hypot(x - downX, y - downY) > touchSlop) moved = true;
                    if (moved) touchGrid.translate(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_POINTER_UP:
                if (event.getPointerCount() == 2) {
                    // With two fingers the indexes are 0 and 1, so the other one is kept. Taking
                    // its point stops the next single-finger drag from jumping.
                    int keep = 1 - event.getActionIndex();
                    lastX = event.getX(keep);
                    lastY = event.getY(keep);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A null touchGrid still counts, so tapping outside every cell clears the
                // selection.
                if (!moved) onTap(touchGrid);
                touchGrid = null;
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never selects or unselects a cell.
                touchGrid = null;
                return true;
            default:
                return true;
        }
    }

    private void onTap(PhotoGrid grid) {
        // Tapping the selected cell again toggles it off.
        if (grid == null || grid == queShotGrid) {
            queShotGrid = null;
            if (onQueShotUnSelectedListener != null) onQueShotUnSelectedListener.onQueShotUnSelected();
        } else {
            queShotGrid = grid;
            if (onQueShotSelectedListener != null) {
                onQueShotSelectedListener.onQueShotSelected(grid, grids.indexOf(grid));
            }
        }
        invalidate();
        // Lets any OnClickListener on the view, and the accessibility click handling, see the tap.
        performClick();
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
