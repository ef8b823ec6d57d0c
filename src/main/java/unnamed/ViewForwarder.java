/*
 * Wraps a BaseAdView: it passes the view to NativeAdViewWrapper and also keeps it in delegate2.
 * setTextSize and getTextView forward to delegate2, and each prints its elapsed milliseconds only
 * above a fixed limit.
 */
package unnamed;

import android.widget.TextView;

public class ViewForwarder extends NativeAdViewWrapper implements BaseAdView {
    /**
     * Public and final, so it always refers to the view given at construction.
     */
    public final BaseAdView delegate2;

    public ViewForwarder(BaseAdView delegate2) {
        super(delegate2);
        this.delegate2 = delegate2;
    }

    @Override
    public void setTextSize(int size) {
        long startTime = System.currentTimeMillis();
        delegate2.setTextSize(size);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717488999780L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        TextView textView = delegate2.getTextView();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717488999780L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return textView;
    }
}
