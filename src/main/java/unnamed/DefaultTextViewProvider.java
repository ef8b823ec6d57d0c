/*
 * Countdown display that writes the remaining seconds into a text view.
 */
package unnamed;

import android.widget.TextView;

/**
 * 默认的倒计时显示：剩余秒数写进文本框，倒计时结束后隐藏
 */
public class DefaultTextViewProvider extends WeakTextHolder {

    public DefaultTextViewProvider(TextView textView) {
        super(textView);
    }

    @Override
    public void updateCountdown(int seconds) {
        TextView textView = getTextView();
        if (textView == null) {
            return;
        }
        // For example, 3 shows "3", while 0 or a negative value hides the view; when the view is
        // gone, the update is ignored.
        if (seconds > 0) {
            textView.setText(String.valueOf(seconds));
        } else {
            ViewUtils.hide(textView);
        }
    }
}
