/*
 * Static helpers for Android text display. They shorten integer strings by dividing by ten
 * thousand or a million, clean text and test it against regular expressions, attach size, color
 * and strikethrough spans, round doubles to two places, and hard-wrap TextView text to a pixel
 * width. Every pattern, replacement and format string comes from StringDecoder.decode on each
 * call. wrapTextToWidth runs its input through cleanText first, and both decimal formatters finish
 * through doubleToString.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextFormatUtils {

    /**
     * Parses the input as an int. Values of at least 10000 are divided by 10000 and passed as a
     * double to a decoded format string, so "25000" formats 2.5. Smaller values, negatives
     * included, come back unchanged. Input that is null or not an int, such as "12a", is caught
     * and returns "".
     */
    public static String shortenTenThousands(String numberStr) {
        String shortenNumber="";
        try {
            int d = Integer.parseInt(numberStr);
            if (d >= 10000) {
                double d2 = (double) d / 10000;
                shortenNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
                shortenNumber = String.format(shortenNumber, d2);
            } else {
                shortenNumber = numberStr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return shortenNumber;
    }

    /**
     * The regex is compiled on every call, and matches() requires the whole value to match, not
     * just a substring.
     */
    public static boolean matchesPattern(String indicatorValue) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern pattern = Pattern.compile(regex);
        return pattern.matcher(indicatorValue).matches();
    }

    /**
     * The four replaceAll passes run in sequence, each on the previous output, so reordering them
     * can change the result. Every match of patternStr is then deleted and the result trimmed.
     * Null content throws at the first replaceAll.
     */
    public static String cleanText(String content) {
        String patternStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        content = content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(patternStr);
        Matcher matcher = pattern.matcher(content);
        content = matcher.replaceAll("").trim();
        return content;
    }

    /**
     * The size span covers all of seq1, but only when the text is longer than one character. Empty
     * or single-character input comes back with no span.
     */
    public static SpannableStringBuilder applyAbsoluteSize(CharSequence seq1, int absoluteSize) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span1 = SpannableString.valueOf(seq1);
        builder.append(span1);
        if (builder.length() > 1) {
            AbsoluteSizeSpan span = new AbsoluteSizeSpan(absoluteSize);
            builder.setSpan(span, 0, seq1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * size1 covers [0, seq1.length) and size2 covers the rest. For "12" and "kg", size1 spans 0..2
     * and size2 spans 2..4. A combined length of one or less gets no spans.
     */
    public static SpannableStringBuilder concatWithSizeSpans(CharSequence seq1, int size1, CharSequence seq2, int size2) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString span1 = SpannableString.valueOf(seq1);
        SpannableString span2 = SpannableString.valueOf(seq2);
        builder.append(span1).append(span2);
        if (builder.length() > 1) {
            AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(size1);
            AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(size2);
            builder.setSpan(span3, 0, seq1.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span4, seq1.length(), builder.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * spanEndIdx splits the text: color1 covers [0, spanEndIdx) and color2 covers [spanEndIdx,
     * length). For "ab12" with index 2, "ab" takes color1 and "12" takes color2. An index outside
     * 0..length makes setSpan throw.
     */
    public static SpannableStringBuilder concatWithColorSpans(CharSequence seq, int spanEndIdx, int color1, int color2) {
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(seq);
        if (seq.length() > 1) {
            ForegroundColorSpan span1 = new ForegroundColorSpan(color1);
            ForegroundColorSpan span2 = new ForegroundColorSpan(color2);
            builder.setSpan(span1, 0, spanEndIdx, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(span2, spanEndIdx, seq.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /**
     * Only the seq2 part gets the strikethrough. Combined text of one character or less is
     * returned as a plain String with no span.
     */
    public static CharSequence concatWithStrikethrough(CharSequence seq1, CharSequence seq2) {
        CharSequence text = "" + seq1 + seq2;
        if (text.length() > 1) {
            SpannableString span = new SpannableString(text);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            span.setSpan(strikethroughSpan, seq1.length(), text.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            return span;
        }
        return text;
    }

    /**
     * new BigDecimal(double) takes the exact binary value before rounding half-up to two places,
     * so 3.14159 becomes 3.14. NaN or infinity makes the constructor throw NumberFormatException.
     */
    public static CharSequence formatDecimal(double value) {
        BigDecimal blv = new BigDecimal(value);
        double dv = blv.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String text = doubleToString(dv);
        return text;
    }

    public static CharSequence formatMoney(double value) {
        // The check is written as !(value > 0) so that NaN, zero and negatives are all forced to
        // 0.
        if (!(value > 0)) value = 0;
        BigDecimal blv1 = new BigDecimal(value);
        double dv = blv1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        String text = doubleToString(dv);
        return text;
    }

    /**
     * When the text ends with the decoded suffix, it is rebuilt from an int cast. The cast
     * truncates toward zero and clamps values beyond the int range.
     */
    public static String doubleToString(double value) {
        String result = String.valueOf(value);
        String zeroStr = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (result.endsWith(zeroStr)) {
            result = String.valueOf((int) value);
        }
        return result;
    }

    public static void setWrappedText(TextView view, String text) {
        // A limit of 0 makes the wrapper measure the view itself.
        wrapTextToWidth(view, text, 0);
    }

    /**
     * Inserts line breaks so that every line fits into the given width;
     * a width of 0 means the view's own measured content width.
     */
    public static void wrapTextToWidth(TextView view, String text, int limitWidth) {
        // The cleaned text is what gets wrapped. The raw text is still used for measuring and for
        // the early return.
        String nullStr = cleanText(text);
        int viewWidth = 0;
        Paint paint = view.getPaint();
        if (limitWidth == 0) {
            view.setText(text);
            // Measuring with UNSPECIFIED gives the natural single-line width of the raw text, and
            // padding is then subtracted from it.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(w, w);
            viewWidth = view.getMeasuredWidth() - view.getPaddingLeft() - view.getPaddingRight();
        } else {
            viewWidth = limitWidth;
        }
        // When no usable width remains, the raw, uncleaned text is shown without wrapping.
        if ((int) viewWidth <= 0) {
            view.setText(text);
            return;
        }
        // Carriage returns are removed so CRLF line endings split the same way as LF.
        String[] content = nullStr.replaceAll("\r", "").split("\n");
        StringBuilder result = new StringBuilder();
        for (String line : content) {
            if (paint.measureText(line) <= viewWidth) {
                result.append(line);
            } else {
                float textWidth = 0;
                // Characters are added greedily. When one overflows, a newline is appended, i--
                // retries that same character, and the width resets. With width 100 and 40-pixel
                // characters, the third character reaches 120 and moves to a new line.
                for (int i = 0; i != line.length(); i++) {
                    char ch = line.charAt(i);
                    float w = paint.measureText(String.valueOf(ch));
                    textWidth += w;
                    // a character wider than the whole line still goes on a line of its own
                    if (textWidth <= viewWidth || textWidth == w) {
                        result.append(ch);
                    } else {
                        result.append("\n");
                        i--;
                        textWidth = 0;
                    }
                }
            }
            // Each line gets a trailing newline. The last one is removed below unless the cleaned
            // text itself ended with one.
            result.append("\n");
        }
        if (!nullStr.endsWith("\n")) {
            result.deleteCharAt(result.length() - 1);
        }
        view.setText(result.toString());
    }

    /**
     * Two tiers: values of at least 1000000 are divided by a million and values of at least 10000
     * by ten thousand, each with its own decoded format. So 1500000 gives 1.5 and 25000 gives 2.5.
     * Input beyond the int range or not numeric returns "".
     */
    public static String shortenNumber(String numberStr) {
        String shortenNumber;
        try {
            int d = Integer.parseInt(numberStr);

            if (d >= 1000000) {
                double d2 = (double) d / 1000000;
                shortenNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
                shortenNumber = String.format(shortenNumber, d2);
            } else if (d >= 10000) {
                double d2 = (double) d / 10000;
                shortenNumber = StringDecoder.decode(new byte[]{}, new byte[]{});
                shortenNumber = String.format(shortenNumber, d2);
            } else {
                shortenNumber = numberStr;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            shortenNumber = "";
        }
        return shortenNumber;
    }
}
