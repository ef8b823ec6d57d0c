/*
 * Keeps a TextView only through a WeakReference, so holding this object does not keep the view
 * alive. getTextView returns null once the view has been collected, or when none was given.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextHolder implements TextViewProvider {
    private WeakReference<TextView> viewRef;

    public WeakTextHolder(TextView textView) {
        // With a null view, viewRef stays null, and getTextView treats that like a cleared
        // reference.
        if (textView != null) {
            this.viewRef = new WeakReference<>(textView);
        }
    }

    public TextView getTextView() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = this.viewRef == null ? null : this.viewRef.get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1717489000291L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
