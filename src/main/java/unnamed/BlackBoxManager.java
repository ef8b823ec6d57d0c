/*
 * Obtains a device black-box string from the TDRisk SDK and hands it to callers through
 * ResultCallback, either at once or after a bounded wait. initialize starts the SDK and requests
 * the value two ways, an asynchronous callback and a synchronous call; each stores its pair in a
 * static field and goes through deliverResult, which answers queued callbacks on the main thread.
 * requestResult answers from those fields, then from a stored id at most seven days old, and
 * otherwise queues the callback until a delivery or until a wait limit read from MmkvStore
 * expires. All state is static and shared across threads through atomic flags and a copy-on-write
 * list.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.zenbedex.mobrisk.TDRisk;
import cn.zenbedex.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class BlackBoxManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Reference instant on the elapsedRealtime clock from which durations passed to EventReporter
     * are measured; it is set at class load and reset by initialize, so calls made before
     * initialize measure from class loading.
     */
    public static long startTime = SystemClock.elapsedRealtime();
    public static final int SOURCE_BLACKBOX = 1;
    public static final int SOURCE_CACHE = 0;
    public static final int SOURCE_NONE = -1;
    /**
     * Value from the asynchronous TDRisk callback, tagged SOURCE_CACHE; pickResult prefers it over
     * blackBoxResult, and it stays null until that callback runs.
     */
    public static Pair<String, Integer> callbackResult;
    /**
     * Value from the synchronous TDRisk.getBlackBox call, tagged SOURCE_BLACKBOX; pickResult uses
     * it only while callbackResult is null.
     */
    public static Pair<String, Integer> blackBoxResult;
    /**
     * Last value handed to callbacks; null until the first answer, and it can be an empty string.
     */
    private static String lastResult;
    /**
     * Callbacks waiting for a value; the copy-on-write list lets main-thread loops iterate while
     * requestResult adds from another thread, and a callback added twice is called twice.
     */
    private static final List<ResultCallback> pendingCallbacks = new CopyOnWriteArrayList<>();
    /**
     * True once the current request has been answered; requestResult resets it to false, so it
     * follows the latest request rather than the whole process.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Set by the first deliverResult and never reset, so the combined report goes out at most once
     * per process.
     */
    private static final AtomicBoolean reportSent = new AtomicBoolean(false);

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * timeUsed is used as a start instant on the elapsedRealtime clock, not as a duration: the
     * logged time is now minus timeUsed, and the callers here pass startTime.
     */
    private static void deliverResult(final String result, final int source, final long timeUsed) {
        long startMillis = System.currentTimeMillis();

        {
            // Delivery runs on the main thread, so callbacks fire there even when the SDK answers
            // on another thread.
            ThreadUtils2.postToMainThread(() -> {
                long taskStart = System.currentTimeMillis();
                // An empty result is skipped here so a later non-empty one can still answer the
                // waiters; with no waiters, or a request already answered, nothing is delivered.
                if (!TextUtils.isEmpty(result) && pendingCallbacks.size() > 0 && !resultReady.get()) {
                    resultReady.set(true);
                    lastResult = result;
                    for (ResultCallback pending: pendingCallbacks) pending.onResult(result);
                    // Clearing after the loop keeps a callback from being answered again by the
                    // other SDK path or by the timeout task.
                    pendingCallbacks.clear();
                    // The -1 passed as source equals SOURCE_NONE.
                    EventReporter.logState(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - timeUsed);
                    LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + source);
                }

                // The combined report is sent only once
                if (!reportSent.get()) {
                    // This runs for the first delivery even when its result was empty or not
                    // delivered, so the combined report carries the source of that first delivery.
                    reportSent.set(true);
                    EventReporter.logCombined(false, SystemClock.elapsedRealtime() - timeUsed, source);
                    long elapsed = System.currentTimeMillis() - taskStart;
                    if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    long elapsed = System.currentTimeMillis() - taskStart;
                    if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLastResult() {
        long startMillis = System.currentTimeMillis();

        {
            String result = lastResult;
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
    }

    public static void requestResult(ResultCallback callback) {
        long startMillis = System.currentTimeMillis();

        {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + callback);
            // Each request reopens the wait, so an earlier answer does not satisfy this one;
            // isResultReady reads false until this request is answered.
            resultReady.set(false);

            // A null callback only marks the state ready and returns, skipping every lookup.
            if (callback == null) {
                resultReady.set(true);
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }

            // pickResult also reports an event whenever a stored SDK value exists.
            String result = pickResult();
            if (TextUtils.isEmpty(result)) {
                // A stored id is reused for up to seven days
                long lastIdSaveTime = MmkvStore.getLastIdTime();
                // The window is 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms; an id saved eight days
                // ago is ignored and result stays empty.
                if (System.currentTimeMillis() - lastIdSaveTime < 7L * 24 * 60 * 60 * 1000) {
                    result = MmkvStore.getLastId();
                    LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
                } else {
                    LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Wait limit in milliseconds stored through saveCacheTime; zero means answer at once.
            long cacheTime = MmkvStore.getTimestamp();
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheTime);

            // Answers immediately, on the caller's thread, when a value is known or no wait is
            // allowed; with cacheTime 0 and nothing known the callback receives an empty string.
            if (!TextUtils.isEmpty(result) || cacheTime == 0) {
                resultReady.set(true);
                lastResult = result;
                callback.onResult(result);
                EventReporter.logState(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - startTime);
                LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            } else {
                // Example: cacheTime 3000 and no value yet. If the SDK delivers a non-empty value
                // after 1200 ms, deliverResult answers and clears this list, and the delayed task
                // at 3000 ms finds resultReady true and does nothing.
                pendingCallbacks.add(callback);

                // Wait for the black box for at most cacheTime, then answer pending callbacks with what is known
                ThreadUtils2.postDelayedOnBackgroundThread(() -> {
                    long taskStart = System.currentTimeMillis();
                    // The check runs on the background thread while the answer is posted to the
                    // main thread, so the flag is set only when the main-thread block runs.
                    if (!resultReady.get() && pendingCallbacks.size() >= 1) {
                        ThreadUtils2.postToMainThread(() -> {
                            long mainStart = System.currentTimeMillis();
                            resultReady.set(true);
                            // The timeout answer rereads only the SDK fields, not the stored
                            // seven-day id, so waiters can receive an empty string.
                            String res = pickResult();
                            lastResult = res;
                            for (ResultCallback pending: pendingCallbacks) pending.onResult(res);
                            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + res
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingCallbacks.size());
                            // Cleared after logging so the log shows how many callbacks were
                            // answered.
                            pendingCallbacks.clear();
                            EventReporter.logState(!TextUtils.isEmpty(res), -1, SystemClock.elapsedRealtime() - startTime);
                            long elapsed = System.currentTimeMillis() - mainStart;
                            if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        });
                        long elapsed = System.currentTimeMillis() - taskStart;
                        if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        long elapsed = System.currentTimeMillis() - taskStart;
                        if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }, cacheTime);
            }

            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the wait limit read by later requestResult calls; requests already waiting keep the
     * delay they were scheduled with.
     */
    public static void saveCacheTime(long timestamp) {
        long startMillis = System.currentTimeMillis();

        {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp);
            MmkvStore.saveTimestamp(timestamp);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to deliverResult with the same arguments; here too timeUsed is a start instant.
     */
    public static void notifyResult(String result, int source, long timeUsed) {
        long startMillis = System.currentTimeMillis();

        {
            deliverResult(result, source, timeUsed);
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isResultReady() {
        long startMillis = System.currentTimeMillis();

        {
            boolean res = resultReady.get();
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return res;
        }
    }

    /**
     * Prefers the asynchronous callback value, then the synchronous one, and returns an empty
     * string when neither has arrived; each call that finds a stored pair reports its source tag,
     * so repeated calls report repeated events.
     */
    private static String pickResult() {
        long startMillis = System.currentTimeMillis();

        {
            if (BlackBoxManager.callbackResult != null) {
                EventReporter.logState(true, (Integer) BlackBoxManager.callbackResult.second, SystemClock.elapsedRealtime() - startTime);
                String res = BlackBoxManager.callbackResult.first;
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return res;
            } else if (BlackBoxManager.blackBoxResult != null) {
                EventReporter.logState(true, (Integer) BlackBoxManager.blackBoxResult.second, SystemClock.elapsedRealtime() - startTime);
                String res = BlackBoxManager.blackBoxResult.first;
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return res;
            } else {
                long elapsed = System.currentTimeMillis() - startMillis;
                if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
        }
    }

    public static void initialize(Context context) {
        long startMillis = System.currentTimeMillis();

        {
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Resetting here makes the SDK timings measure from initialization.
            startTime = SystemClock.elapsedRealtime();

        // The builder disables the installed package list and sensor collection and sets the
        // country to China.
        TDRisk.Builder builder = new TDRisk.Builder().partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{})).appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .country(TDRisk.COUNTRY_CN).disableInstallPackageList().disableSensor();
            ThreadUtils2.removeFromScheduler(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                // A failed init is logged and, once AppBootstrap reports its config ready, shown
                // as a toast; the code then still asks for the black box.
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                if (AppBootstrap.isConfigReady()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }

            // Asynchronous request; its value is tagged SOURCE_CACHE and takes priority in
            // pickResult once set.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long callbackStart = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})
                            + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // Stored before notifyResult so a timeout task running afterwards picks this
                    // value.
                    callbackResult = new Pair<>(blackBox, SOURCE_CACHE);
                    BlackBoxManager.notifyResult(blackBox, SOURCE_CACHE, startTime);

                    // Only non-empty values are kept for the seven-day fallback in requestResult.
                    if (!TextUtils.isEmpty(blackBox)) {
                        MmkvStore.saveLastId(blackBox);
                    }

                    ReportClient reportClient = new ReportClient(context);
                    // The value is posted even when empty.
                    reportClient.postSimple(blackBox, null, null);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            try {
                // Synchronous request; an exception is printed and dropped, leaving blackBoxResult
                // unset.
                String blackBox = TDRisk.getBlackBox();
                LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime)
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                blackBoxResult = new Pair<>(blackBox, SOURCE_BLACKBOX);
                // Both paths race through deliverResult; whichever non-empty value reaches the
                // main thread first while callbacks wait answers them.
                deliverResult(blackBox, SOURCE_BLACKBOX, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - taskStart;
            if (elapsed > 1717489000335L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        });
            LogUtils.logInfoNoFile(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startMillis;
            if (elapsed > 1717489000334L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
