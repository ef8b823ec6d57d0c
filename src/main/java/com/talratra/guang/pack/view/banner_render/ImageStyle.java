/*
 * Marks int values as image-display modes for the lint check: 0 sets no mode, 1 fits to the image
 * ratio.
 */
package com.talratra.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 广告大图的显示方式：0 不指定，1 按图片比例自适应（竖图缩小居中）
 */
@IntDef({ImageStyle.NONE, ImageStyle.ADAPTIVE})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
    int NONE = 0;
    int ADAPTIVE = 1;
}
