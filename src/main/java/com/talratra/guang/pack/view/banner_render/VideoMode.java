/*
 * Marks int values as video-display modes for the lint check: 0 adjusts to the video height, 1
 * adjusts to the media area.
 */
package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 视频广告在大图区域的显示方式（AdaptiveImageLoader.setVideoMode）：0 按视频高度调整，1 按媒体区域调整
 */
@IntDef({VideoMode.ADJUST_HEIGHT, VideoMode.ADJUST_MEDIA})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
    int ADJUST_HEIGHT = 0;
    int ADJUST_MEDIA = 1;
}
