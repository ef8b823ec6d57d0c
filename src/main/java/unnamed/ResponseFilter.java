/*
 * Asked once per event with its name and JSON payload, and its answer decides whether reporting
 * goes ahead.
 */
package unnamed;

import org.json.JSONObject;

/**
 * 统计事件过滤器：返回 true 的事件不再上报
 */
public interface ResponseFilter {
    boolean shouldIntercept(String eventName, JSONObject data);
}
