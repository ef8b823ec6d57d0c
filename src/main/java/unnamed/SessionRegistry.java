/*
 * Keeps, for each request URL, a LinkedHashMap from phase name to wall-clock time, filled by the
 * mark methods in the order the phases occur. markCallEnd or markCallFailed records a last phase,
 * removes the URL's entry and logs every phase as milliseconds since callStart. Calls are keyed by
 * URL, so two concurrent calls to the same URL share one entry, and the first of them to finish
 * logs and clears it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按请求地址记录 OkHttp 一次调用各阶段的时刻（TimingEventListener 调用），调用结束或失败时输出各阶段耗时
 */
public final class SessionRegistry {
    private static final String TAG = "NetTiming";
    /**
     * The concurrent map guards the URL entries, and each inner map is guarded by synchronizing on
     * itself.
     */
    private static final Map<String, Map<String, Long>> SESSIONS = new ConcurrentHashMap<>();

    private SessionRegistry() {
    }

    private static void mark(String url, String phase) {
        // Null URLs are ignored, so no entry is ever keyed by null, which ConcurrentHashMap would
        // reject.
        if (url == null) {
            return;
        }
        Map<String, Long> marks = SESSIONS.computeIfAbsent(url, k -> new LinkedHashMap<>());
        synchronized (marks) {
            // A repeated phase overwrites its time but keeps its first position in the
            // LinkedHashMap.
            marks.put(phase, System.currentTimeMillis());
        }
    }

    private static void finish(String url, String phase) {
        if (url == null) {
            return;
        }
        // The end phase is stored first so that it appears in the log line.
        mark(url, phase);
        Map<String, Long> marks = SESSIONS.remove(url);
        // Null only when another thread removed the entry between this mark and the remove.
        if (marks == null) {
            return;
        }
        StringBuilder sb = new StringBuilder(url);
        synchronized (marks) {
            Long start = marks.get("callStart");
            for (Map.Entry<String, Long> e : marks.entrySet()) {
                // Times are logged relative to callStart: marks at 1000 (callStart) and 1042
                // (callEnd) print "callStart=0 callEnd=42". Without a callStart, the raw epoch
                // milliseconds are printed.
                sb.append(' ').append(e.getKey()).append('=')
                        .append(start == null ? e.getValue() : e.getValue() - start);
            }
        }
        LogUtils.logDebug(TAG, sb.toString());
    }

    public static void markCallStart(String url) {
        mark(url, "callStart");
    }

    public static void markDnsStart(String url) {
        mark(url, "dnsStart");
    }

    public static void markDnsEnd(String url) {
        mark(url, "dnsEnd");
    }

    public static void markConnectStart(String url) {
        mark(url, "connectStart");
    }

    public static void markSecureConnectStart(String url) {
        mark(url, "secureConnectStart");
    }

    public static void markSecureConnectEnd(String url) {
        mark(url, "secureConnectEnd");
    }

    public static void markConnectEnd(String url) {
        mark(url, "connectEnd");
    }

    public static void markRequestHeadersStart(String url) {
        mark(url, "requestHeadersStart");
    }

    public static void markRequestHeadersEnd(String url) {
        mark(url, "requestHeadersEnd");
    }

    public static void markRequestBodyStart(String url) {
        mark(url, "requestBodyStart");
    }

    public static void markRequestBodyEnd(String url) {
        mark(url, "requestBodyEnd");
    }

    public static void markResponseHeadersStart(String url) {
        mark(url, "responseHeadersStart");
    }

    public static void markResponseHeadersEnd(String url) {
        mark(url, "responseHeadersEnd");
    }

    public static void markResponseBodyStart(String url) {
        mark(url, "responseBodyStart");
    }

    public static void markResponseBodyEnd(String url) {
        mark(url, "responseBodyEnd");
    }

    public static void markCallEnd(String url) {
        finish(url, "callEnd");
    }

    public static void markCallFailed(String url) {
        finish(url, "callFailed");
    }
}
