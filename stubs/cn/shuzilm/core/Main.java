package cn.shuzilm.core;

import android.content.Context;

/**
 * Stand-in for the not-served shuzilm device-id SDK. Nothing is collected or fetched: every id request
 * answers at once with an empty id, which the callers treat as "no id".
 */
public final class Main {

    private Main() {
    }

    public static void init(Context context, String key) {
    }

    public static void setConfig(String key, String value) {
    }

    public static void getOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getHMSOpenAnmsID(Context context, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }

    public static void getQueryID(Context context, String channel, String message, int flag, Listener listener) {
        if (listener != null) {
            listener.handler("");
        }
    }
}
