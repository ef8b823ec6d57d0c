/*
 * Builds a GradientDrawable with the same radius on all four corners, styled either as a solid
 * fill or as an outline in one colour.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class ShapeFactory {

    /**
     * With isFilled true the fill is the colour and the stroke width is 0; with false the fill is
     * 0 (transparent) and the border is strokeWidth wide in the colour. radius 8 gives eight
     * corner values, all 8.
     */
    public static GradientDrawable createRoundRectDrawable(int radius, int color, boolean isFilled, int strokeWidth) {
        //记录耗时
        long startTime = System.currentTimeMillis();
        //创建drawable
        GradientDrawable bgdDrawable = new GradientDrawable();
        //设置圆角大小
        bgdDrawable.setCornerRadii(new float[]{radius, radius,//矩形四个角弧度，8个值，分别为左上x、左上y、右上x、右上y、右下x、右下y、左下x、左下y
                radius, radius,
                radius, radius,
                radius, radius});
        //设置背景色
        bgdDrawable.setColor(isFilled ? color : 0);
        //设置边框粗细和颜色。
        bgdDrawable.setStroke(isFilled ? 0 : strokeWidth, color);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489001286L) {
            System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
        }
        return bgdDrawable;
    }

}
