/*
 * Keeps two persistent counters and an upload-in-progress flag in one process-wide instance,
 * backed by an MMKV store. The constructor reloads all three values from that store, so counts
 * survive restarts. Each increment method bumps its atomic counter and writes the new value back
 * to MMKV. syncOnline sends a one-field JSON event through EventCollector, and its success and
 * error callbacks set or clear the shared uploading flag. getStoredCount reads both counters and
 * prefers the first one when it is positive.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public final class TaskCounterSync {
    /**
     * Preference keys used when writing the count, the round counter and the uploading flag.
     */
    private static final String keyCount = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String keyUploading = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The value persistCount increments, restored from MMKV at construction with a default of 0.
     */
    private final AtomicLong counter = new AtomicLong(0);
    /**
     * The value persistRound increments, restored at construction and read by getStoredCount as
     * its fallback.
     */
    private final AtomicLong storedCounter = new AtomicLong(0);
    /**
     * Guards persistRound; nothing shown clears it, so each instance increments the round counter
     * at most once.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * True while an upload is pending or has succeeded; it is persisted only through setUploading.
     */
    private final AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * Lazy-holder singleton: the JVM creates instance once, thread-safely, when Holder is first
     * loaded.
     */
    public static class Holder {
        private static final TaskCounterSync instance = new TaskCounterSync();

        private Holder() {
        }

        public static TaskCounterSync getInstance() {
            long currentTimeMillis = System.currentTimeMillis();
            TaskCounterSync result = instance;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Delegates to Holder, so every caller shares the single instance and its counters.
     */
    public static TaskCounterSync getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        TaskCounterSync result = Holder.getInstance();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * MMKV's decodeLong and decodeBool return the given default when a key is absent, so a fresh
     * install starts at 0, false, 0.
     */
    private TaskCounterSync() {
        MMKV mmkv = MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        counter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        uploading.set(mmkv.decodeBool(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        storedCounter.set(mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
    }

    /**
     * Does nothing while uploading is true, so repeated calls during a pending upload send no
     * duplicate event.
     */
    public void syncOnline() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the flag through the singleton, which is this same object because the constructor
        // is private.
        if (!this.getInstance().isUploading()) {
            // Set before the request is sent so a second call made during the async round trip is
            // skipped.
            uploading.set(true);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                // On success the flag is set again through setUploading, which also persists it,
                // so the skip survives restarts.
                EventCollector.getInstance().sendEventAsync(jsonObject, response -> {
                            long lambdaStart = System.currentTimeMillis();
                            // The static getInstance is used because the lambda runs later on the
                            // response thread.
                            getInstance().setUploading(true);
                            long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                            if (lambdaElapsed > 1717489000121L) {
                                System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        },
                        error -> onError(error));
            } catch (JSONException e) {
                // The checked JSONException from put is rethrown unchecked, so callers need no try
                // block.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000121L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void persistRound() {
        long currentTimeMillis = System.currentTimeMillis();
        // An early return keeps a second call from incrementing the round counter again.
        if (running.get()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        running.set(true);

        // incrementAndGet returns the updated value; for example a stored 2 becomes 3, and 3 is
        // both written and logged.
        long x = storedCounter.incrementAndGet();

        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(keyFlag, x);

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + x);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void persistCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Increments even if a previous value failed to save; the in-memory value is what gets
        // encoded, for example 4 becomes 5.
        long x = counter.incrementAndGet();

        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(keyCount, x);

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + x);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isUploading() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = uploading.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Logs the counter's current value before returning it; the read is atomic but can change
     * right after.
     */
    public long getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + counter);

        long result = counter.get();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Prefers counter whenever it is positive; for example counter 5 with round counter 3 returns
     * 5, and counter 0 with round counter 3 returns 3.
     */
    public long getStoredCount() {
        long currentTimeMillis = System.currentTimeMillis();
        long x = counter.get();
        // A zero or negative counter falls through to the round counter.
        if (x > 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + x);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000121L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return x;
        }

        long stored = storedCounter.get();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + stored);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stored;
    }

    /**
     * Updates memory first, then MMKV, so isUploading reflects the change even before the write
     * completes.
     */
    public void  setUploading(boolean uploading) {
        long currentTimeMillis = System.currentTimeMillis();
        this.uploading.set(uploading);

        MmkvHelper.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(keyUploading, uploading);

        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley error callback for syncOnline; the error itself is not inspected.
     */
    private void onError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        // Reset so the next syncOnline call is not skipped.
        this.uploading.set(false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000121L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
