/*
 * Resizes an activity's content view so it fits in the part of the window left visible when a soft
 * keyboard is shown. The constructor registers a global layout listener on the first child of the
 * content frame. On each layout pass, refreshLayout calls adjustLayoutForKeyboard, which reads the
 * visible height from computeVisibleHeight and sets the child's layout height only when that
 * height has changed. detach removes the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class KeyboardHeightWatcher {
    private final FrameLayout contentLayout;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always triggers an
     * adjustment.
     */
    private int lastVisibleHeight;
    private FrameLayout.LayoutParams childLayoutParams;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    private View contentChild;

    public KeyboardHeightWatcher(Activity activity) {
        // The cast and getChildAt(0) require the content view to be a FrameLayout that already has
        // a child, so the watcher must be created after the activity's content is set; a null
        // child makes the listener registration throw.
        contentLayout = (FrameLayout) activity.findViewById(android.R.id.content);
        contentChild = contentLayout.getChildAt(0);

        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final long timeInMethod = System.currentTimeMillis();

                KeyboardHeightWatcher.refreshLayout(KeyboardHeightWatcher.this);

                final long timeSpent = System.currentTimeMillis() - timeInMethod;
                // The elapsed time is printed, followed by a decoded suffix, only when it exceeds
                // this fixed threshold.
                if (timeSpent > 1717489000184L) {
                    System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        contentChild.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        // The constructor keeps the child's own LayoutParams object, so changing its height later
        // resizes the child directly.
        childLayoutParams = (FrameLayout.LayoutParams) contentChild.getLayoutParams();
    }

    private void adjustLayoutForKeyboard() {
        final long timeInMethod = System.currentTimeMillis();

        // Compute the visible height of the screen.
        int visibleHeight = computeVisibleHeight();

        // Only recalculate layout if visibleHeight has changed
        if (visibleHeight != lastVisibleHeight) {
            int measuredHeight = contentLayout.getMeasuredHeight();

            // Start off assuming keyboard is hidden
            int height = measuredHeight;
            // Example: with a measured height of 2000 and a visible height of 1200, the hidden
            // part is 800, which is more than 2000/4 = 500, so the height becomes 1200. With a
            // visible height of 1900, the hidden part is 100, so the height stays 2000.
            int keyboardHeight = measuredHeight - visibleHeight;

            // If more than 25% of the screen is invisible, it's probably because of a visible keyboard
            if (keyboardHeight > measuredHeight / 4) {
                // From API 19 onward, the status bar height is added back to the result; on older
                // versions, the visible height is used as it is.
                if (Build.VERSION.SDK_INT >= 19) {
                    // Add the status bar height back to the visible height.
                    height = measuredHeight - keyboardHeight + StatusBarUtils2.getStatusBarHeight(contentLayout.getResources());
                } else {
                    height = measuredHeight - keyboardHeight;
                }
            }

            // Repopulate the new height for the child of the contentLayout
            childLayoutParams.height = height;
            // Request layout for the contentChild now
            contentChild.requestLayout();

            // Storing the height only after the resize means repeated layout passes with the same
            // visible frame do nothing.
            lastVisibleHeight = visibleHeight;
        }

        final long timeSpent = System.currentTimeMillis() - timeInMethod;
        if (timeSpent > 1717489000184L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int computeVisibleHeight() {
        final long timeInMethod = System.currentTimeMillis();

        // Extract the visible height of the contentChild
        final Rect rect = new Rect();
        contentChild.getWindowVisibleDisplayFrame(rect);
        // Uses the height of the window's visible display frame, which excludes the area covered
        // by the keyboard and system bars.
        int visibleHeight = rect.bottom - rect.top;

        final long timeSpent = System.currentTimeMillis() - timeInMethod;
        if (timeSpent > 1717489000184L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return visibleHeight;
    }

    /**
     * Static entry point that the layout listener calls with the enclosing instance.
     */
    public static void refreshLayout(KeyboardHeightWatcher keyboardHeightWatcher) {
        final long timeInMethod = System.currentTimeMillis();

        keyboardHeightWatcher.adjustLayoutForKeyboard();

        final long timeSpent = System.currentTimeMillis() - timeInMethod;
        if (timeSpent > 1717489000184L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing layoutListener makes a second call do nothing; the layout height already set on the
     * child is left as it is.
     */
    public void detach() {
        final long timeInMethod = System.currentTimeMillis();

        // Remove the previously added GlobalLayoutListener
        if (layoutListener != null && contentChild != null) {
            contentChild.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            layoutListener = null;
        }

        final long timeSpent = System.currentTimeMillis() - timeInMethod;
        if (timeSpent > 1717489000184L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
