/*
 * Keeps one lazily created Toast for the whole application and drops repeat messages while that
 * toast is on screen. The constructor registers the helper as the attach listener of the toast's
 * view, so attaching sets isShown and detaching clears it; show also sets it. If the toast has no
 * view, viewAttached stays false and every call to show displays its message.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

/**
 * Single shared Toast that is not shown again while its view is still attached to a window.
 */
public class ToastHelper implements View.OnAttachStateChangeListener {

    /**
     * Set by show and on attach, cleared on detach.
     */
    private boolean isShown;

    private static ToastHelper instance;

    private final Toast toast;
    /**
     * True only when a view existed to listen on; without one, isShown would never be cleared, so
     * show ignores it.
     */
    private boolean viewAttached = false;

    private ToastHelper() {
        this.toast = Toast.makeText(AppBootstrap.getApplication(), "", Toast.LENGTH_SHORT);
        View view = toast.getView();

        if (view != null) {
            view.addOnAttachStateChangeListener(this);
            viewAttached = true;
        }
    }

    public static ToastHelper getInstance() {
        long startTime = System.currentTimeMillis();
        ToastHelper current;
        try {
            if (instance == null) {
                synchronized (ToastHelper.class) {
                    // The second check inside the class lock stops a thread that waited on the
                    // lock from building a second toast.
                    if (instance == null) {
                        instance = new ToastHelper();
                    }
                }
            }
            current = instance;
        } finally {
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1717489000767L) {
                System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
        }
        return current;
    }

    public synchronized void show(String msg) {
        long startTime = System.currentTimeMillis();
        // For example, the first call shows its text, and a second call while the toast is still
        // on screen is dropped, not queued. After the view detaches, the next call shows again.
        if (!isShown || !viewAttached) {
            isShown = true;
            toast.setText(msg);
            toast.show();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}));
        isShown = true;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        long startTime = System.currentTimeMillis();
        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}));
        // Clearing the flag here is what lets the next show call go through.
        isShown = false;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }
}
