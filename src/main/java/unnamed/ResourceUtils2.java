/*
 * Provides two static helpers: one appends decoded text to a string when that string contains one
 * decoded marker but neither of two others, and one loads a drawable resource and sizes it to its
 * intrinsic dimensions.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 资源工具类
 *
 */

public class ResourceUtils2 {

    /**
     * 满足条件时在字符串末尾追加后缀
     */
    public static String appendSuffixIfMissing(String text) {
        // The suffix is added only when the first decoded text is present and both others are
        // absent; a null text throws NullPointerException here.
        if (text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                !text.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                !text.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            text += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return text;
    }

    /**
     * 使用资源 id 加载 Drawable
     */
    public static Drawable loadDrawable(Context context, int resId) {
        Drawable value = context.getResources().getDrawable(resId);
        // A freshly loaded Drawable has empty bounds, so this gives it its natural size before
        // callers draw it directly.
        value.setBounds(0, 0, value.getIntrinsicWidth(), value.getIntrinsicHeight());
        return value;
    }

}
