package unnamed;

import com.alibaba.fastjson.JSON;

import org.json.JSONObject;

/**
 * Turns the server's JSON answers into the beans the request layer hands on.
 */
public class JsonModelParser {

    /** The ad answer as a {@link DataRecord}; with {@code keepJson} it also holds the raw JSON. Null if it cannot be read. */
    public static DataRecord parseAdConfig(JSONObject json, boolean keepJson) {
        if (json == null) {
            return null;
        }
        try {
            DataRecord record = JSON.parseObject(json.toString(), DataRecord.class);
            if (record != null && keepJson) {
                record.setJson(json);
            }
            return record;
        } catch (Exception e) {
            LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }

    /** The status answer (code and message) as a {@link ValueHolder}. Null if it cannot be read. */
    public static ValueHolder parseRewardInfo(JSONObject json) {
        if (json == null) {
            return null;
        }
        try {
            return JSON.parseObject(json.toString(), ValueHolder.class);
        } catch (Exception e) {
            LogUtils.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            return null;
        }
    }
}
