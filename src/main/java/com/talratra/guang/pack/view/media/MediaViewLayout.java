/*
 * Wraps a single inner FrameLayout that is full width and as tall as its content. Both getters
 * hand out that same frame, so material added through one is sized through the other.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 广告素材（视频或图片）的外层布局：素材放进 {@link #getContainer()}，
 * 按素材宽高调整大小时取 {@link #getMediaView()}
 */
public class MediaViewLayout extends FrameLayout {

    private final FrameLayout container;

    public MediaViewLayout(Context context) {
        super(context);
        container = new FrameLayout(context);
        // MATCH_PARENT width with WRAP_CONTENT height lets the material decide the height.
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** 放素材的容器 */
    public ViewGroup getContainer() {
        return container;
    }

    /** 显示素材的视图，即素材容器 */
    public FrameLayout getMediaView() {
        // This returns the same object as getContainer.
        return container;
    }
}
