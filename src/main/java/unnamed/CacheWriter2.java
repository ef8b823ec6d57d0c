package unnamed;

import org.json.JSONObject;

/**
 * 统计数据的上传端：把整理好的统计 JSON 发到服务器（CachedJsonLoader 实现）
 */
public interface CacheWriter2 {
    void send(JSONObject request);

    String getBaseUrl();
}
