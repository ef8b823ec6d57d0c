/*
 * Draws a clockwise arc from 12 o'clock whose sweep is the last progress passed to updateProcess,
 * clamped to 0–1. The view can own a ValueAnimator: it starts the animator once the view is
 * attached and cancels it when the view is detached. The view never calls updateProcess itself, so
 * whoever drives the animator has to feed it.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条：按 updateProcess 给出的进度（0~1）画一段圆弧，开屏样式的关闭按钮倒计时用
 */
public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(4);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(int width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 绑定驱动进度的动画：显示时开始，移除时取消
     */
    public void setAnimator(ValueAnimator animator) {
        // If a different animator replaces the old one, the old one is cancelled so it stops
        // running without a view.
        if (this.animator != null && this.animator != animator) {
            this.animator.cancel();
        }
        this.animator = animator;
        // An animator set before attachment is not started here; onAttachedToWindow starts it
        // later.
        if (animator != null && isAttachedToWindow() && !animator.isStarted()) {
            animator.start();
        }
    }

    /**
     * @param process 进度，0~1
     */
    public void updateProcess(float process) {
        // Clamps the input: 1.3 becomes 1 (full ring) and -0.2 becomes 0 (nothing drawn).
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a cancel on detach, isStarted is false, so attaching again restarts the same
        // animator from its beginning.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90° (the top) and sweeps clockwise; process 0.25 gives 90°, an arc from 12 to
        // 3 o'clock.
        canvas.drawArc(bounds, -90f, 360f * process, false, paint);
    }
}
