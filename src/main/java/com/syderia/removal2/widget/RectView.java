/*
 * On each touch the point is clamped into the view; a down sets the start corner, every event
 * moves the end corner, and submit holds only while both truncated spans are non-zero. onDraw
 * strokes the rectangle in red when submitted, the getters give its top-left corner and size
 * whatever the drag direction, and clearRect resets everything.
 */
package com.syderia.removal2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The user drags out one rectangle inside this view; its position and size are in view pixels.
 */
public class RectView extends View {
    private final Paint paint = new Paint();
    private float startX, startY, endX, endY;
    private boolean submit;

    public RectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.RED);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clamping keeps the rectangle inside the view, e.g. dragging past the right edge of a
        // 320-wide view stops at 320.
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startX = x;
            startY = y;
        }
        endX = x;
        endY = y;
        // A drag under one pixel in either direction leaves submit false, which callers check
        // through isSubmit.
        submit = getW() > 0 && getH() > 0;
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (submit) {
            canvas.drawRect(getIndexX(), getIndexY(), getIndexX() + getW(), getIndexY() + getH(), paint);
        }
    }

    public boolean isSubmit() {
        return submit;
    }

    public int getIndexX() {
        return (int) Math.min(startX, endX);
    }

    public int getIndexY() {
        return (int) Math.min(startY, endY);
    }

    public int getW() {
        return (int) Math.abs(endX - startX);
    }

    public int getH() {
        return (int) Math.abs(endY - startY);
    }

    public void clearRect() {
        startX = startY = endX = endY = 0;
        submit = false;
        invalidate();
    }
}
