/*
 * Fetches a device identifier through the Main SDK and reports it once through a ResultCallback.
 * fetchDeviceId arms a 3000 ms timeout on the main looper and initialises Main. After 200 ms, on a
 * background thread, it requests the regular id, and also an HMS id when DeviceInfo4 matches the
 * manufacturer. Each listener stores its answer and calls tryFinish, which runs dispatchResult;
 * that method waits until every requested answer is in, prefers a usable hmsOaid over oaid,
 * cancels the timeout and calls onSuccess or onError. If the timeout fires first, the callback is
 * dropped, so late answers reach no one.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdFetcher {

    /**
     * Time the lookups get before onTimeout reports ERROR_TIMEOUT, counted from the fetchDeviceId
     * call, so it includes the 200 ms start delay.
     */
    private static final long TIMEOUT_DELAY_MS = 3000L;
    /**
     * Matches the 200L delay that fetchDeviceId passes to the background post.
     */
    public static final int START_DELAY_MS = 200;
    /**
     * Error code handed to ResultCallback.onError on timeout; it is a state value, not a duration.
     */
    public static final int ERROR_TIMEOUT = 500;
    /**
     * Error code for when every requested lookup has answered but the chosen id fails isInvalidId.
     */
    public static final int ERROR_UNKNOWN = -1;

    /**
     * Marker that dispatchResult compares oaid and hmsOaid with to tell whether a listener has
     * answered yet.
     */
    private static final String NO_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Written by the Main listeners and reset at the start of each background run; read by
     * dispatchResult.
     */
    private String oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    private String hmsOaid = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set to null by onTimeout, after which dispatchResult delivers nothing.
     */
    private ResultCallback callback;

    /**
     * True only when the HMS lookup was started, which makes dispatchResult wait for hmsOaid as
     * well.
     */
    private boolean useHms = false;

    /**
     * Both are set in fetchDeviceId and cleared by dispatchResult once a result is chosen, so the
     * timeout cannot fire after a dispatch.
     */
    private Handler handler;
    private Runnable timeoutRunnable;

    public interface ResultCallback {
        void onError(int state);

        void onSuccess(@NonNull String id);
    }

    public DeviceIdFetcher(ResultCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs on the main looper 3000 ms after fetchDeviceId unless dispatchResult removed it first.
     * It reports ERROR_TIMEOUT and logs once, then nulls the callback, so neither a second run nor
     * a late answer can report again.
     */
    private void onTimeout() {
        long time = System.currentTimeMillis();
        if (callback != null) {
            callback.onError(ERROR_TIMEOUT);
            LogUtils.logErrorNoFile(
                    null,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            callback = null;
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * TextUtils.isEmpty covers both null and empty strings; besides those, an id equal to any of
     * three fixed values counts as unusable.
     */
    private boolean isInvalidId(String id) {
        long time = System.currentTimeMillis();
        boolean ret = TextUtils.isEmpty(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id) ||
                StringDecoder.decode(new byte[]{}, new byte[]{}).equals(id);
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    private void dispatchResult() {
        long time = System.currentTimeMillis();
        // The regular lookup has not answered yet, so this call returns; the regular listener will
        // call again when it answers.
        if (NO_ID.equals(oaid)) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1717489000180L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The HMS lookup was started but has not answered, so this call waits for its listener.
        if (useHms && NO_ID.equals(hmsOaid)) {
            long duration = System.currentTimeMillis() - time;
            if (duration > 1717489000180L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String finalId;
        // Falls back to oaid when the HMS answer is missing or unusable. Example: useHms is true
        // and hmsOaid arrives as an empty string, then oaid arrives. Both wait checks pass,
        // isInvalidId("") is true, so finalId is oaid.
        if (NO_ID.equals(hmsOaid) || isInvalidId(hmsOaid)) {
            finalId = oaid;
        } else {
            finalId = hmsOaid;
        }
        // Cancels the pending timeout so it cannot report ERROR_TIMEOUT after this result. handler
        // is already null after an earlier dispatch, or when fetchDeviceId never ran.
        if (handler != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
            handler = null;
        }
        // Even with all answers in, an unusable chosen id is reported as ERROR_UNKNOWN rather than
        // passed to onSuccess.
        if (isInvalidId(finalId)) {
            String str = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId;
            LogUtils.logErrorNoFile(
                    null,
                    str
            );
            if (callback != null) {
                callback.onError(ERROR_UNKNOWN);
            }
        } else {
            String str2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + finalId;
            LogUtils.logErrorNoFile(
                    null,
                    str2
            );
            if (callback != null) {
                callback.onSuccess(finalId);
            }
        }
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call once per fetch: each call replaces handler and timeoutRunnable, after which
     * dispatchResult can no longer remove an earlier timeout. Main.init and both setConfig calls
     * run on the caller's thread before the lookups are posted.
     */
    public void fetchDeviceId(final Context context, final String productId) {
        long time = System.currentTimeMillis();
        handler = new Handler(Looper.getMainLooper());
        timeoutRunnable = () -> {
            onTimeout();
        };
        // Armed before any lookup starts, so a Main call that never answers still ends in onError.
        handler.postDelayed(timeoutRunnable, TIMEOUT_DELAY_MS);
        Main.init(context, productId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        ThreadUtils2.postDelayedOnBackgroundThread(
                new Runnable() {
                    @Override
                    public void run() {
                        long time = System.currentTimeMillis();
                        // Resets both ids before any listener of this run can write, so
                        // dispatchResult judges only this run's answers.
                        oaid = StringDecoder.decode(new byte[]{}, new byte[]{});
                        hmsOaid = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // 优先拉华为的
                        if (DeviceInfo4.isManufacturerMatchedAlt()) {
                            // useHms is set before either lookup starts, so whichever listener
                            // answers first, dispatchResult already knows whether to wait for
                            // hmsOaid.
                            useHms = true;
                            Main.getHMSOpenAnmsID(
                                    context,
                                    new Listener() {
                                        @Override
                                        public void handler(String param) {
                                            long time = System.currentTimeMillis();
                                            // Each listener writes its own field and then retries
                                            // the dispatch; dispatchResult decides whether the
                                            // answers it needs are present.
                                            hmsOaid = param;
                                            tryFinish(DeviceIdFetcher.this);
                                            long duration = System.currentTimeMillis() - time;
                                            if (duration > 1717489000179L) {
                                                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            }
                                        }
                                    }
                            );
                        } else {
                            useHms = false;
                        }

                        // Runs on every device, with or without the HMS lookup, so oaid is always
                        // there as the fallback when hmsOaid is unusable.
                        Main.getOpenAnmsID(
                                context,
                                new Listener() {
                                    @Override
                                    public void handler(String param) {
                                        long time = System.currentTimeMillis();
                                        oaid = param;
                                        tryFinish(DeviceIdFetcher.this);
                                        long duration = System.currentTimeMillis() - time;
                                        if (duration > 1717489000179L) {
                                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                    }
                                }
                        );
                        long duration = System.currentTimeMillis() - time;
                        if (duration > 1717489000179L) {
                            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                },
                200L
        );
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors write a field of the given instance and return the written value; tryFinish
     * likewise just forwards to dispatchResult.
     */
    public static String setHmsOaid(DeviceIdFetcher deviceIdFetcher, String param) {
        long time = System.currentTimeMillis();
        deviceIdFetcher.hmsOaid = param;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    public static String setOaid(DeviceIdFetcher deviceIdFetcher, String param) {
        long time = System.currentTimeMillis();
        deviceIdFetcher.oaid = param;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }

    public static void tryFinish(DeviceIdFetcher deviceIdFetcher) {
        long time = System.currentTimeMillis();
        deviceIdFetcher.dispatchResult();
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the flag only; changing it after the lookups start changes whether dispatchResult waits
     * for hmsOaid.
     */
    public static boolean setUseHms(DeviceIdFetcher deviceIdFetcher, boolean param) {
        long time = System.currentTimeMillis();
        deviceIdFetcher.useHms = param;
        long duration = System.currentTimeMillis() - time;
        if (duration > 1717489000180L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return param;
    }
}
