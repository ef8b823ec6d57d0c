/*
 * Static helpers that change the shared Paint of a TextView: strike-through with anti-aliasing,
 * fake bold on or off, or fill-and-stroke with a stroke width. Each method reads
 * System.currentTimeMillis before and after its change and prints the elapsed time with a decoded
 * suffix only when it exceeds a fixed threshold. The numbered stroke variants delegate to
 * applyStrokeWidth, so that work is timed twice, once inside the other. None of the methods calls
 * invalidate or requestLayout on the view.
 */
package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

public class TextPaintEffects {

    /**
     * Same as applyStrokeWidth(textView, 3). The outer timing includes the inner call's own timing
     * and print check.
     */
    public static void  applyStrokeWidth3(TextView textView) {
        long startTime = System.currentTimeMillis();

        applyStrokeWidth(textView, 3);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
         if (duration>1717489000843L){
             System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }

    public static void  applyStrokeWidth1(TextView textView) {
        long startTime = System.currentTimeMillis();

        applyStrokeWidth(textView, 1);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyPaintFlags(TextView textView) {
        long startTime = System.currentTimeMillis();

        // setFlags replaces the whole flag set rather than adding to it. For example, a paint that
        // applyFakeBold had set loses its fake-bold flag here.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void clearFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();

        // Only the fake-bold flag changes; the paint style and stroke width keep their current
        // values.
        textView.getPaint().setFakeBoldText(false);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Negative widths are clamped to 0, so -2 gives 0. FILL_AND_STROKE is set so the stroke
     * thickens the glyphs outward around their normal fill. A width of 0 is Paint's hairline
     * setting.
     */
    public static void  applyStrokeWidth  (TextView textView, int width) { //描边宽度
        long startTime = System.currentTimeMillis();

        if (width < 0) {
            width = 0;
        }

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(width);


        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The style stays FILL_AND_STROKE and only the width drops to 0, which leaves the paint the
     * same as after applyStrokeWidth(textView, 0).
     */
    public static void clearStroke(TextView textView) {
        long startTime = System.currentTimeMillis();

        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern as the other numbered variants, with a width of 2.
     */
    public static void applyStrokeWidth2(TextView textView) {
        long startTime = System.currentTimeMillis();

        applyStrokeWidth(textView, 2);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyFakeBold(TextView textView) {
        long startTime = System.currentTimeMillis();

        textView.getPaint().setFakeBoldText(true);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void applyStrokeWidth4(TextView textView) {
        long startTime = System.currentTimeMillis();

        applyStrokeWidth(textView, 4);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration>1717489000843L){
            System.out.println(duration+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
