/*
 * Static entry points for the statistics module: four return new builders, one returns the helper
 * held by the AdLoaderRegistry singleton, and initStats passes the context, ad config and listener
 * to that same singleton. collectCurrentStats and initStats therefore share the registry's state.
 * Each method wraps its single call in the same timing pattern: it measures wall-clock
 * milliseconds around the call and prints the elapsed time with decoded text only when that
 * exceeds a fixed limit. The print is diagnostic only and never changes the returned value.
 */
package unnamed;

import android.content.Context;

/**
 * 统计模块
 */

public class StatTimers {

    /**
     * 创建 ConfigEntry2.Builder
     */
    public static ConfigEntry2.Builder createSessionTracker() {
        // Elapsed time comes from System.currentTimeMillis, so it is wall-clock time and can jump
        // if the device clock changes.
        long startTime = System.currentTimeMillis();
        ConfigEntry2.Builder result = new ConfigEntry2.Builder();
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000701L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建 AdRequestConfig.DefaultBuilder
     */
    public static AdRequestConfig.DefaultBuilder createDeviceTracker() {
        long startTime = System.currentTimeMillis();
        AdRequestConfig.DefaultBuilder result = new AdRequestConfig.DefaultBuilder();
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000701L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 从 AdLoaderRegistry 获取 AdLoader3
     */
    public static AdLoader3 collectCurrentStats() {
        long startTime = System.currentTimeMillis();
        // The registry's helper is returned unchanged, with no null check here.
        AdLoader3 result = AdLoaderRegistry.getInstance().getHelper();
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000701L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建统计入口
     *
     */
    public static void initStats(Context context, AdConfig2 adConfig, StatListener configListener) {
        long startTime = System.currentTimeMillis();
        // All setup is delegated to the registry; an exception from init propagates to the caller
        // and skips the timing print.
        AdLoaderRegistry.getInstance().init(context, adConfig, configListener);
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000701L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建 ConfigEntry.Builder
     */
    public static ConfigEntry.Builder createStatHolder() {
        long startTime = System.currentTimeMillis();
        // The same timing pattern wraps a plain constructor call, so the print depends only on how
        // long construction takes.
        ConfigEntry.Builder result = new ConfigEntry.Builder();
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000701L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 创建 AdConfig2.AdConfigBuilder
     */
    public static AdConfig2.AdConfigBuilder createEventHolder() {
        long startTime = System.currentTimeMillis();
        // A new builder is returned on every call; nothing is cached between calls.
        AdConfig2.AdConfigBuilder result = new AdConfig2.AdConfigBuilder();
        long queryTime = System.currentTimeMillis() - startTime;
        if (queryTime > 1717489000701L) {
            System.out.println(queryTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
