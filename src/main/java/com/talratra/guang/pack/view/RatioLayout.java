/*
 * Forces its own height from its measured width whenever the ratio is positive, then lets
 * FrameLayout measure its children as usual.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout whose height follows its width by a ratio (width / height); 0 or less measures as usual. */
public class RatioLayout extends FrameLayout {

    private float ratio;

    public RatioLayout(Context context) {
        super(context);
    }

    public RatioLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRatio(float ratio) {
        // The layout is only requested when the ratio actually changes, so setting the same value
        // repeatedly costs nothing.
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width 900 with ratio 1.5 gives a height of 600. An UNSPECIFIED width spec may report
            // size 0, which then gives height 0.
            int height = Math.round(width / ratio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
