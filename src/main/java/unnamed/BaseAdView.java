/*
 * Adds a text view getter and a text-size setter to AdCallback.
 */
package unnamed;

import android.widget.TextView;

/**
 * 带文字按钮的原生广告视图（BaseInteractionAdView、ViewForwarder 实现）。
 */
public interface BaseAdView extends AdCallback {

    TextView getTextView();

    void setTextSize(int size);
}
