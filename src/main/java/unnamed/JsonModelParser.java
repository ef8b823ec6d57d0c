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

    /** Whether the own (meteor) ad answer carries its material (AdLoader2 passes it to the ad page). */
    public static boolean hasPayload(DataRecord record) {
        return record != null && record.getPrimarySession() != null;
    }

    /** The big picture of an own (meteor) ad. */
    public static String getImageUrl(AdConfig3 config) {
        return config != null ? config.getToken() : null;
    }

    /** The button text of an own (meteor) ad: open the app, or the other action. */
    public static String getButtonText(AdConfig3 config) {
        return isAppAd(config) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** The app name of an own (meteor) ad. */
    public static String getAppName(AdConfig3 config) {
        return config != null && config.getDetail() != null ? config.getDetail().getAppName() : null;
    }

    /** The summary of an own (meteor) ad. */
    public static String getSummaryText(AdConfig3 config) {
        return config != null && config.getSummary() != null ? config.getSummary().getSummaryText() : null;
    }

    /** The app picture of an own (meteor) ad. */
    public static String getAppIconUrl(AdConfig3 config) {
        return config != null && config.getDetail() != null ? config.getDetail().getIconUrl() : null;
    }

    /** How many ratings the app of an own (meteor) ad has. */
    public static int getRatingCount(AdConfig3 config) {
        return config != null && config.getSize() != null && config.getSize().getCount() != null ? config.getSize().getCount() : 0;
    }

    /** Whether a click on an own (meteor) ad opens (or downloads) an app: the ad carries app download info; otherwise it opens a mini program. */
    public static boolean isAppAd(AdConfig3 config) {
        return config != null && config.getSize() != null;
    }
}
