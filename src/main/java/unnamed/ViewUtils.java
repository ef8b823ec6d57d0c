/*
 * Null-tolerant helpers that detach a view from its parent or switch it between GONE and VISIBLE.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * A null view and a view with no parent are both no-ops. Otherwise the parent is cast to
     * ViewGroup, so a parent that is not a ViewGroup would throw ClassCastException.
     */
    public static void removeFromParent(View view) {
        long start = System.currentTimeMillis();
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000186L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1717489000186L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * setVisibility is called only when the visibility actually changes, and a null view is
     * ignored. show follows the same rule for VISIBLE.
     */
    public static void hide(View view) {
        long start = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000186L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void show(View view) {
        long start = System.currentTimeMillis();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000186L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
