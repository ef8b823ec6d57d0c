/*
 * Draws a rounded stroke border whose color steps on every 300 ms tick while the view is attached.
 * A self-reposting Runnable advances a frame counter and redraws. onDraw picks the color from the
 * frame: it cycles through one color group, or alternates between two groups when a second group
 * is set. The style value is only stored and returned.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 广告卡片四周的跑马灯边框：按设置的颜色轮流点亮边框
 */
public class AdMarqueeView extends View {

    private static final long FRAME_MILLIS = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int style;
    private int[] colors = {0xFFFFCC00};
    private int[] secondColors;
    /**
     * Counts ticks since creation; it only grows and is never reset, and onDraw derives the
     * current color from it.
     */
    private int frame;

    /**
     * Each run reposts itself, so the loop continues until onDetachedFromWindow removes it.
     */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            frame++;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public int getAdMarqueeViewStyle() {
        return style;
    }

    /**
     * Null or empty input is ignored and the current colors stay. A valid array also drops any
     * second group and returns to single-group cycling.
     */
    public void setColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            this.secondColors = null;
            invalidate();
        }
    }

    /**
     * 两组颜色交替显示
     */
    public void setMultiColors(int[] colors, int[] secondColors) {
        if (colors != null && colors.length > 0) {
            this.colors = colors;
            this.secondColors = secondColors != null && secondColors.length > 0 ? secondColors : null;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps a repeated attach from queuing a second ticker that would make the
        // colors advance twice as fast.
        removeCallbacks(ticker);
        postDelayed(ticker, FRAME_MILLIS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Odd frames use the second group when it exists. Example: colors {A,B,C} and second {X,Y}
        // give A, Y, C, Y, B, Y… because the index is frame % length of the chosen group.
        int[] group = secondColors != null && frame % 2 == 1 ? secondColors : colors;
        paint.setColor(group[frame % group.length]);
        float half = paint.getStrokeWidth() / 2f;
        // Insetting by half the 6 px stroke keeps the whole stroke inside the view; otherwise the
        // outer half would be cut off at the edges.
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // The corner radius is twice the half-stroke, which equals the stroke width: 6 px by
        // default.
        canvas.drawRoundRect(bounds, half * 2, half * 2, paint);
    }
}
