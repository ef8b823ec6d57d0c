/*
 * Base class for an ad source; a subclass names its type and implements the two-argument init. The
 * volatile initialized flag is the only state the methods share: initSucceed sets it, reset clears
 * it and isReady reads it, so readiness depends on someone calling initSucceed after setup. The
 * three-argument init calls the two-argument one and then reports success to the callback whether
 * or not initSucceed was called. Several other methods return fixed defaults that a subclass can
 * override.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class AdSource2 {
    /**
     * volatile so that a value written by initSucceed or reset on one thread is seen by isReady on
     * another.
     */
    private volatile boolean initialized;
    /**
     * Public and starting true; nothing in this class reads or changes it.
     */
    public boolean enabled = true;

    /**
     * Receives the outcome of the three-argument init; this class only ever passes success true
     * with a null message.
     */
    public interface InitCallback {
        void onComplete(boolean success, String message);
    }

    public abstract String getSourceType();

    public abstract void init(Context context, AdConfig6 adConfig6);

    /**
     * Answers true for every adType; the argument is ignored.
     */
    @Deprecated
    public boolean canCache(int adType) {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }

    /**
     * Returns exactly what getSourceType returns; setRealSourceType stores nothing, so this result
     * does not change unless a subclass overrides one of them.
     */
    public String getRealSourceType() {
        long jTooStartTime = System.currentTimeMillis();
        String sourceType = getSourceType();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return sourceType;
    }

    /**
     * Default version code is 0 until a subclass overrides it.
     */
    public int getVersionCode() {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return 0;
    }

    /**
     * Default version name is null until a subclass overrides it.
     */
    public String getVersionName() {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return null;
    }

    /**
     * Clears only the ready flag; it does not undo anything the subclass init did.
     */
    public void reset() {
        long jTooStartTime = System.currentTimeMillis();
        this.initialized = false;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Runs the subclass init on the calling thread and then calls the callback with success true
     * and no message, even if that init never called initSucceed. An exception from init skips the
     * callback, and a null callback is allowed.
     */
    public void init(Context applicationContext, AdConfig6 adConfig, InitCallback initCallback) {
        long jTooStartTime = System.currentTimeMillis();
        init(applicationContext, adConfig);
        if (initCallback != null) {
            initCallback.onComplete(true, null);
        }
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * The only place the ready flag is set to true, so isReady stays false until this runs.
     */
    public void initSucceed() {
        long jTooStartTime = System.currentTimeMillis();
        this.initialized = true;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Empty hook; the Activity is ignored here.
     */
    public void initWhenActivityStart(Activity activity) {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Reflects only the flag set by initSucceed and cleared by reset.
     */
    public boolean isReady() {
        long jTooStartTime = System.currentTimeMillis();
        boolean z = this.initialized;
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return z;
    }

    /**
     * Defaults to false unless a subclass overrides it.
     */
    public boolean isSupportAsynCallback() {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    @Deprecated
    public boolean isVideoAd(int adType) {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        return false;
    }

    /**
     * Ignores the enable flag and only logs a warning that starts with the source type, so a
     * subclass that needs the flag has to override this.
     */
    public void personalEnable(boolean enable) {
        long jTooStartTime = System.currentTimeMillis();
        LogUtils.logWarn(null, getSourceType() + StringDecoder.decode(new byte[]{},new byte[]{}));
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Accepts the value and discards it.
     */
    public void setRealSourceType(String realSourceType) {
        long jTooStartTime = System.currentTimeMillis();
        long jTooEndTime = System.currentTimeMillis();
        long jMaxTime = 1717489000126L;
        if (jTooEndTime-jTooStartTime > jMaxTime) System.out.println(jTooEndTime-jTooStartTime+StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
