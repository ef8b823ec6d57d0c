/*
 * Holds one process-wide instance that owns a GlobalConfigClient built on the application context.
 * It offers two ways to fetch an AdConfig7 through that client. loadGlobalConfig passes the
 * client's result straight to the callback. loadConfigWithParams parses the client's response
 * object from its string form with fastjson. Both report failures as onFail with the exception's
 * message. A static flag records whether loadGlobalConfig has ever been called.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;

public class NativeAdManager {

    private static final String TAG = "IillllI1";

    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed instance to
     * other threads.
     */
    private static volatile NativeAdManager INST;

    private final GlobalConfigClient loader;

    /**
     * Static, set only by loadGlobalConfig and never cleared.
     */
    private static boolean loadStarted;

    /**
     * Reports true once any loadGlobalConfig call has begun, whatever its outcome.
     */
    public static boolean isLoadStarted() {
        long start = System.currentTimeMillis();
        boolean result = loadStarted;
        long end = System.currentTimeMillis();
        if (end - start > 1717488999887L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    private NativeAdManager(Context context) {
        // The client is given the application context, so the singleton does not keep the caller's
        // context.
        Context applicationContext = context.getApplicationContext();
        loader = new GlobalConfigClient(applicationContext);
    }

    /**
     * Only the first successful call's context is used. Later calls return the existing instance
     * whatever context they pass.
     */
    public static NativeAdManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (INST == null) {
            synchronized (NativeAdManager.class) {
                try {
                    if (INST == null) {
                        INST = new NativeAdManager(context);
                    }
                } catch (Throwable e) {
                    // A failure while constructing is rethrown, leaving INST null so that the next
                    // call tries again.
                    long end = System.currentTimeMillis();
                    if (end - start > 1717488999887L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    throw e;
                }
            }
        }
        NativeAdManager instance = INST;
        long end = System.currentTimeMillis();
        if (end - start > 1717488999887L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    public void loadGlobalConfig(AdCallback6<AdConfig7> callback6) {
        long start = System.currentTimeMillis();
        // Set before the fetch starts, so the flag is true even when the fetch fails.
        loadStarted = true;
        loader.fetchGlobalConfig(callback6::onSuccess, e -> {
            long callbackStart = System.currentTimeMillis();
            callback6.onFail(e.getMessage());
            long callbackEnd = System.currentTimeMillis();
            if (callbackEnd - callbackStart > 1717488999887L) {
                System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1717488999887L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void loadConfigWithParams(AdCallback6<AdConfig7> callback6) {
        long start = System.currentTimeMillis();
        // Unlike loadGlobalConfig, this path does not set loadStarted, and it converts the raw
        // response via toString and JSON parsing.
        loader.postCommonParams(object -> {
            long callbackStart = System.currentTimeMillis();
            callback6.onSuccess(JSON.parseObject(object.toString(), AdConfig7.class));
            long callbackEnd = System.currentTimeMillis();
            if (callbackEnd - callbackStart > 1717488999887L) {
                System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }, e -> {
            long callbackStart = System.currentTimeMillis();
            callback6.onFail(e.getMessage());
            long callbackEnd = System.currentTimeMillis();
            if (callbackEnd - callbackStart > 1717488999887L) {
                System.out.println((callbackEnd - callbackStart) + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long end = System.currentTimeMillis();
        if (end - start > 1717488999887L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
