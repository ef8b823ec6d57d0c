package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one privacy-policy dialog on screen at a time: requests made while it is up wait
 * (attach) and go on when it is released after the user agreed.
 */
public class AdDisplayManager {

    private static final AdDisplayManager INSTANCE = new AdDisplayManager();

    private boolean shown;
    private final List<AdHolder> waiting = new ArrayList<>();

    public static AdDisplayManager getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isShown() {
        return shown;
    }

    public synchronized void setShown(boolean shown) {
        this.shown = shown;
    }

    /** Answers whether the dialog is up now, then ends the request. */
    public void requestDisplay(PendingCallback callback) {
        if (callback == null) {
            return;
        }
        callback.onCheck(isShown());
        callback.onDone();
    }

    /** The holder waits until the dialog on screen is released. */
    public synchronized void attach(Activity activity, AdHolder holder) {
        if (holder != null && !waiting.contains(holder)) {
            waiting.add(holder);
        }
    }

    /** Lets the waiting holders go on when {@code agreed}, else drops them. */
    public void release(boolean agreed) {
        List<AdHolder> holders;
        synchronized (this) {
            holders = new ArrayList<>(waiting);
            waiting.clear();
        }
        if (agreed) {
            for (AdHolder holder : holders) {
                holder.setStatus(1);
                holder.complete();
            }
        }
    }
}
