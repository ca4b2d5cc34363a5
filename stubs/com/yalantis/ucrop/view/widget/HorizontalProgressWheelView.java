// Stand-in for uCrop's HorizontalProgressWheelView (uCrop is not served): a strip of tick lines
// that scroll with a horizontal drag and report each step of the drag to a ScrollingListener.
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HorizontalProgressWheelView extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint middlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineSpacing;
    private final float lineHeight;
    private ScrollingListener scrollingListener;
    private float lastTouchX;
    private float totalScrollDistance;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineSpacing = 8 * density;
        lineHeight = 14 * density;
        linePaint.setStrokeWidth(2 * density);
        linePaint.setColor(Color.GRAY);
        middlePaint.setStrokeWidth(4 * density);
        middlePaint.setColor(Color.parseColor("#FF4470"));
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    public void setMiddleLineColor(int color) {
        middlePaint.setColor(color);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                // A press alone calls onScrollStart here, unlike uCrop, whose wheel calls it only
                // at the first move that shifts x.
                if (scrollingListener != null) scrollingListener.onScrollStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                float distance = event.getX() - lastTouchX;
                if (distance != 0) {
                    lastTouchX = event.getX();
                    totalScrollDistance -= distance;
                    invalidate();
                    if (scrollingListener != null) scrollingListener.onScroll(-distance, totalScrollDistance);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) scrollingListener.onScrollEnd();
                return true;
            default:
                // Other actions go to View here, while uCrop's wheel returns true for every event.
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        float offset = -(totalScrollDistance % lineSpacing);
        for (float x = offset; x < getWidth(); x += lineSpacing) {
            canvas.drawLine(x, centerY - lineHeight / 2f, x, centerY + lineHeight / 2f, linePaint);
        }
        float middle = getWidth() / 2f;
        canvas.drawLine(middle, centerY - lineHeight, middle, centerY + lineHeight, middlePaint);
    }
}
