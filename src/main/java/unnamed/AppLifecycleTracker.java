/*
 * Sends a session-start event when an activity starts after a long enough gap since the last
 * activity pause. onActivityPaused stamps sessionTimer with the current time. onActivityStarted
 * asks isSessionTimeout whether the time since that stamp exceeds the timer's refresh interval. If
 * it does, it stores a formatted first-launch time if none is stored yet, clears flagStore, and
 * records an event through EventCollector. The event carries hasTrackedStart and the activity's
 * class name. hasTrackedStart is shared across calls, so only the first event from this instance
 * reports false.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private final static String logTag = StringCipher.decode(new byte[]{}, new byte[]{});
    /**
     * False until the first session event is recorded by this instance, then true for every later
     * event.
     */
    private boolean hasTrackedStart = false;
    private KeyValueStore timeStore = new KeyValueStore();
    private BooleanPrefs flagStore = new BooleanPrefs();
    /**
     * Written only by onActivityPaused and read only by isSessionTimeout, so the pause stamp must
     * exist before a later start can be judged.
     */
    private RefreshTimer sessionTimer = new RefreshTimer();

    /**
     * Example: interval 30000 ms, last refresh at 1000000, now 1040000; the difference 40000 is
     * over 30000, so the result is true. Math.abs also treats a stamp more than one interval in
     * the future as expired.
     */
    private boolean isSessionTimeout() {
        long timeCheckStart = System.currentTimeMillis();
        // Clamp the current time against clocks set before the year 2000.
        long now = Math.max(System.currentTimeMillis(), 946656000000L);
        boolean timeExpired = Math.abs(now - sessionTimer.getLastRefresh()) > sessionTimer.getRefreshInterval();

        LogUtils.logDebug(logTag, StringCipher.decode(new byte[]{}, new byte[]{})
                + timeExpired);

        long timeCheckEnd = System.currentTimeMillis();
        long timeCheckDiff = timeCheckEnd - timeCheckStart;
        if (timeCheckDiff > 1717489000335L)
            System.out.println(timeCheckDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        return timeExpired;
    }

    private void recordFirstLaunchTime() {
        long timeMarkerStart = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so the time is written only when nothing
        // is stored, and later timeouts keep the first value.
        if (TextUtils.isEmpty(timeStore.readValue())) {
            long firstTime = System.currentTimeMillis();
            timeStore.writeValue(DateFormatUtils.formatMillis(firstTime, StringCipher.decode(new byte[]{}, new byte[]{})));
        }
        long timeMarkerEnd = System.currentTimeMillis();
        long timeMarkerDiff = timeMarkerEnd - timeMarkerStart;
        if (timeMarkerDiff > 1717489000335L)
            System.out.println(timeMarkerDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        long timeCalcStart = System.currentTimeMillis();
        long timeCalcDiff = System.currentTimeMillis() - timeCalcStart;
        if (timeCalcDiff > 1717489000335L)
            System.out.println(timeCalcDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        long timeCalcStart = System.currentTimeMillis();
        long timeCalcDiff = System.currentTimeMillis() - timeCalcStart;
        if (timeCalcDiff > 1717489000335L)
            System.out.println(timeCalcDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        long timeCalcStart = System.currentTimeMillis();

        // Every pause resets the reference point. Moving from one activity to another, with A
        // paused and then B started within the interval, therefore records no event.
        sessionTimer.setLastRefresh(System.currentTimeMillis());

        long timeCalcDiff = System.currentTimeMillis() - timeCalcStart;
        if (timeCalcDiff > 1717489000335L)
            System.out.println(timeCalcDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        long timeCalcStart = System.currentTimeMillis();
        long timeCalcDiff = System.currentTimeMillis() - timeCalcStart;
        if (timeCalcDiff > 1717489000335L)
            System.out.println(timeCalcDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        long timeCalcStart = System.currentTimeMillis();
        long timeCalcDiff = System.currentTimeMillis() - timeCalcStart;
        if (timeCalcDiff > 1717489000335L)
            System.out.println(timeCalcDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        long timePerfStart = System.currentTimeMillis();

        try {
            // Within the interval nothing happens: no launch time, no flag change and no event.
            if (isSessionTimeout()) {
                recordFirstLaunchTime();

                if (flagStore.isEnabled()) {
                    flagStore.setEnabled(false);
                }
                JSONObject trackData = new JSONObject();
                trackData.put(StringCipher.decode(new byte[]{}, new byte[]{}), hasTrackedStart);

                // Has its own catch so that a failure adding the class name still sends the event
                // without it.
                try {
                    trackData.put(StringCipher.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ignored) {
                }

                EventCollector.getInstance().recordEventWithParams(StringCipher.decode(new byte[]{}, new byte[]{}), trackData);
                // Set only after the event is handed off, which is why the first event carries
                // false.
                hasTrackedStart = true;
            }
        } catch (JSONException e) {
            // A JSONException from the first put skips the event and leaves hasTrackedStart
            // unchanged.
            e.printStackTrace();
        }

        long timePerfEnd = System.currentTimeMillis();
        long timePerfDiff = timePerfEnd - timePerfStart;
        if (timePerfDiff > 1717489000335L) {
            System.out.println(timePerfDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        long timeCalcStart = System.currentTimeMillis();

        long timeCalcDiff = System.currentTimeMillis() - timeCalcStart;
        if (timeCalcDiff > 1717489000335L)
            System.out.println(timeCalcDiff + StringCipher.decode(new byte[]{}, new byte[]{}));
    }
}
