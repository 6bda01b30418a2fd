/*
 * Callers set size, colours, timing and centre through the setters, then call startRipple. Each
 * animator frame only invalidates; onDraw reads the animated fraction and sizes both rings from
 * it, drawing nothing while the animator is not running. stopRipple cancels the animator and
 * redraws once so the rings vanish.
 */
package com.talvotec.a8bitdo.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * Holds the connect button and, while a search runs, draws two circles that grow from the circle
 * point behind it: the outer one from radius to twice radius, the inner one half a step behind.
 */
public class RippleView extends RelativeLayout {
    private Paint outPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint inPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    private int radius;
    private int pointX;
    private int pointY;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A layout skips onDraw unless this flag is cleared, and then the rings would never show.
        setWillNotDraw(false);
        outPaint.setStyle(Paint.Style.STROKE);
        inPaint.setStyle(Paint.Style.STROKE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setStrokeWidth(int width) {
        outPaint.setStrokeWidth(width);
        inPaint.setStrokeWidth(width);
    }

    public void setDuration(int duration) {
        animator.setDuration(duration);
    }

    public void setOutStrokePaintColor(int color) {
        outPaint.setColor(color);
    }

    public void setInStrokePaintColor(int color) {
        inPaint.setColor(color);
    }

    public void setRepeatCount(int count) {
        animator.setRepeatCount(count);
    }

    public void setCirclePoint(int x, int y) {
        pointX = x;
        pointY = y;
    }

    public void startRipple() {
        animator.start();
    }

    public void stopRipple() {
        animator.cancel();
        // After cancel, isRunning is false, so this redraw erases the rings.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator.isRunning()) {
            // ofFloat(0, 1) makes the animated value a Float from 0 to 1, so the cast holds.
            float fraction = (Float) animator.getAnimatedValue();
            canvas.drawCircle(pointX, pointY, radius * (1 + fraction), outPaint);
            // Example with radius 100: at fraction 0.2 the outer ring is 120 and the inner 170; at
            // 0.6 the outer ring is 160 and the inner wraps back to 110.
            canvas.drawCircle(pointX, pointY, radius * (1 + (fraction + 0.5f) % 1), inPaint);
        }
    }
}
