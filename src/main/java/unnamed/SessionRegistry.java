package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按请求地址记录 OkHttp 一次调用各阶段的时刻（TimingEventListener 调用），调用结束或失败时输出各阶段耗时
 */
public final class SessionRegistry {
    private static final String TAG = "NetTiming";
    private static final Map<String, Map<String, Long>> SESSIONS = new ConcurrentHashMap<>();

    private SessionRegistry() {
    }

    private static void mark(String url, String phase) {
        if (url == null) {
            return;
        }
        Map<String, Long> marks = SESSIONS.get(url);
        if (marks == null) {
            marks = SESSIONS.computeIfAbsent(url, k -> new LinkedHashMap<>());
        }
        synchronized (marks) {
            marks.put(phase, System.currentTimeMillis());
        }
    }

    private static void finish(String url, String phase) {
        if (url == null) {
            return;
        }
        mark(url, phase);
        Map<String, Long> marks = SESSIONS.remove(url);
        if (marks == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(url);
        synchronized (marks) {
            Long start = marks.get("callStart");
            for (Map.Entry<String, Long> e : marks.entrySet()) {
                sb.append(' ').append(e.getKey()).append('=')
                        .append(start == null ? e.getValue() : e.getValue() - start);
            }
        }
        LogUtils.logDebug(TAG, sb.toString());
    }

    /** callStart */
    public static void touchSession(String url) {
        mark(url, "callStart");
    }

    /** dnsStart */
    public static void closeSession(String url) {
        mark(url, "dnsStart");
    }

    /** dnsEnd */
    public static void pauseSession(String url) {
        mark(url, "dnsEnd");
    }

    /** connectStart */
    public static void resumeSession(String url) {
        mark(url, "connectStart");
    }

    /** secureConnectStart */
    public static void syncSession(String url) {
        mark(url, "secureConnectStart");
    }

    /** secureConnectEnd */
    public static void expireSession(String url) {
        mark(url, "secureConnectEnd");
    }

    /** connectEnd */
    public static void clearSession(String url) {
        mark(url, "connectEnd");
    }

    /** requestHeadersStart */
    public static void lockSession(String url) {
        mark(url, "requestHeadersStart");
    }

    /** requestHeadersEnd */
    public static void renewSession(String url) {
        mark(url, "requestHeadersEnd");
    }

    /** requestBodyStart */
    public static void resetSession(String url) {
        mark(url, "requestBodyStart");
    }

    /** requestBodyEnd */
    public static void unlockSession(String url) {
        mark(url, "requestBodyEnd");
    }

    /** responseHeadersStart */
    public static void startSession(String url) {
        mark(url, "responseHeadersStart");
    }

    /** responseHeadersEnd */
    public static void stopSession(String url) {
        mark(url, "responseHeadersEnd");
    }

    /** responseBodyStart */
    public static void flushSession(String url) {
        mark(url, "responseBodyStart");
    }

    /** responseBodyEnd */
    public static void suspendSession(String url) {
        mark(url, "responseBodyEnd");
    }

    /** callEnd */
    public static void endSession(String url) {
        finish(url, "callEnd");
    }

    /** callFailed */
    public static void refreshSession(String url) {
        finish(url, "callFailed");
    }
}
