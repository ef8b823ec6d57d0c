/*
 * Static helpers that change how a TextView's text is drawn by editing its Paint directly:
 * strike-through, fake bold on or off, and stroke width. The named stroke presets of 1 to 4 all go
 * through setStrokeWidth2.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextStyles {

    public static void setStrikeThrough(TextView textView) {
        // setFlags replaces the whole flag set, so any other flag, such as underline, is cleared.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    public static void setFakeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(true);
    }

    public static void clearFakeBold(TextView textView) {
        textView.getPaint().setFakeBoldText(false);
    }

    public static void setStrokeWidth2(TextView textView, int width) {
        if (width < 0) {
            width = 0; // negative widths are clamped to zero
        }
        // The style is set to FILL_AND_STROKE because a plain fill ignores stroke width, and the
        // width is meant to thicken the glyphs.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);
    }

    public static void setStrokeWidthNormal(TextView textView) {
        setStrokeWidth2(textView, 1);
    }

    public static void setStrokeWidthMedium(TextView textView) {
        setStrokeWidth2(textView, 2);
    }

    public static void setStrokeWidthThick(TextView textView) {
        setStrokeWidth2(textView, 3);
    }

    public static void setStrokeWidthLarge(TextView textView) {
        setStrokeWidth2(textView, 4);
    }

    public static void clearStroke(TextView textView) {
        // The style stays FILL_AND_STROKE and only the width drops to 0, which matches
        // setStrokeWidth2 given 0 or any negative width.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);
    }
}
