/*
 * Accumulates elapsed time in whole seconds and uploads it through ApiRequester2, using a
 * singleton timer that reschedules itself every 60 seconds on a Handler. checkpoint and stop
 * cancel the pending tick and run one immediately. stop also clears the start mark, so the next
 * call only restarts timing. A successful upload subtracts the sent seconds, so time that was not
 * sent carries over to later uploads.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;
import com.talratra.guang.base.beans.UserInfo;

public class DurationReporter {
    private static final String LOG_PREFIX = i11Ili.iIll(new byte[]{}, new byte[]{});
    private static final int FLUSH_INTERVAL_SECONDS = 60;

    private final Runnable flushRunnable = this::onFlushTick;
    /**
     * new Handler() binds to the looper of the thread that first loads InstanceHolder, so that
     * thread must have a looper.
     */
    private final Handler handler = new Handler();

    private long lastStartMillis = 0L;
    private long totalSeconds = 0L;

    private DurationReporter() {}

    private void tick(boolean shutdown) {
        // A start mark of zero means timing is not running. The first call only sets the mark and
        // schedules a tick, counting nothing.
        if (0 == lastStartMillis) {
            i11Ili.iIll(new byte[]{}, new byte[]{});
            lastStartMillis = SystemClock.elapsedRealtime();
            scheduleFlush();
            return;
        }
        // Example: 61500 ms since the mark gives 61 seconds. The leftover 500 ms is lost because
        // the mark is then reset to now.
        int delta = (int) (SystemClock.elapsedRealtime() - lastStartMillis) / 1000;
        // 间隔异常（为负或超过 300 秒）时只重新开始计时
        if (delta < 0 || delta > 300) {
            lastStartMillis = SystemClock.elapsedRealtime();
            i11Ili.iIll(new byte[]{}, new byte[]{});
            return;
        }

        totalSeconds += delta;
        String message = i11Ili.iIll(new byte[]{}, new byte[]{}) + totalSeconds;
        if (shutdown) {
            lastStartMillis = 0L;
        } else {
            lastStartMillis = SystemClock.elapsedRealtime();
            scheduleFlush();
        }
        // When the settings check fails, the upload is skipped but the seconds stay in
        // totalSeconds for a later upload.
        if (!AppSettings.getInstance().hasPref()) return;
        uploadDuration(shutdown);
    }

    private void scheduleFlush() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(flushRunnable, FLUSH_INTERVAL_SECONDS * DateUtils.SECOND_IN_MILLIS);
    }

    private void uploadDuration(boolean force) {
        // A non-forced upload waits until at least 59 seconds are pending. For example, a total of
        // 58 is kept for the next tick, while stop uploads any amount.
        if (!force && totalSeconds < FLUSH_INTERVAL_SECONDS - 1) return;
        try {
            // Captures the amount sent, so a success subtracts exactly what was reported even if
            // later ticks have added more in the meantime.
            int reportSeconds = (int) totalSeconds;
            ApiRequester2.getInstance().sendFlagged(
                    isUserToday(),
                    reportSeconds,
                    response -> onUploadSuccess(reportSeconds, response),
                    error -> onUploadError(reportSeconds, error));
        } catch (Exception e) {
            // 上报失败时忽略
        }
    }

    private boolean isUserToday() {
        UserInfo userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
        return userInfo != null && DateUtils.isToday(userInfo.timestamp);
    }

    private void onUploadSuccess(int uploadedSeconds, JSONObject response) {
        // Seconds added after this upload was sent remain in the total. On error nothing is
        // subtracted, so the whole amount is retried by the next upload.
        totalSeconds -= uploadedSeconds;
        String message = i11Ili.iIll(new byte[]{}, new byte[]{}) + uploadedSeconds + i11Ili.iIll(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void onUploadError(int attemptedSeconds, VolleyError error) {
        String message = i11Ili.iIll(new byte[]{}, new byte[]{}) + attemptedSeconds + i11Ili.iIll(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void onFlushTick() {
        tick(false);
    }

    public static DurationReporter getInstance() {
        return InstanceHolder.getInstance();
    }

    public void checkpoint() {
        handler.removeCallbacksAndMessages(null);
        tick(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        tick(true);
    }

    public static class InstanceHolder {
        private static final DurationReporter INSTANCE = new DurationReporter();

        private InstanceHolder() {
        }

        public static DurationReporter getInstance() {
            return INSTANCE;
        }
    }
}
