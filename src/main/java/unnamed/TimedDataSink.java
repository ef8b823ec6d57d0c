/*
 * Where analytics events go: track records one named event with its data, and flush sends the held
 * events at once.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件的去处：记录一条事件，或立即上传缓存的事件（TimedStore 实现）
 */
public interface TimedDataSink {
    void track(String eventName, JSONObject data);

    void flush();
}
