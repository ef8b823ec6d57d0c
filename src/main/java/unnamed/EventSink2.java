/*
 * Implementations take events by name with JSON bodies, and flush() sends what they hold.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件批处理：记录事件与立即上传
 */
public interface EventSink2 {
    void logEvent(String eventName, JSONObject json);

    void flush();
}
