/*
 * Turns JSON configuration into AdConfig8 and ListConfig objects. parseAppConfig and
 * parseResourceConfig both run fillResourceConfig for the shared resource fields, and
 * parseAppConfig then sets app-level fields on the same object. String arrays go through
 * parseStringList and one nested object goes through parseTimeoutConfig into an AdSource3. When
 * AppBootstrap.isConfigReady() returns true, each public parser logs its result as fastjson text.
 * Every JSON key is produced by a StringDecoder.decode call at the point of use.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonParser {
    /**
     * Always returns a new AdConfig8; with null json nothing is assigned, so the object keeps the
     * values its constructor gives it.
     */
    public static AdConfig8 parseAppConfig(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig8 adReportData = new AdConfig8();
        if (json != null) {
            // Resource fields are filled first, and the app-level fields below are then written
            // onto the same object.
            fillResourceConfig(adReportData, json);
            // Missing keys fall back to defaults: optBoolean yields false here, and optString
            // yields an empty string rather than null.
            adReportData.debugMode = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adReportData.channel = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReportData.version = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReportData.packageName = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReportData.deviceId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReportData.premium = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adReportData.vipEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            // sessionTimeout keeps its current value unless the key is present
            if (json.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                adReportData.sessionTimeout = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            }
            adReportData.syncEnabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            adReportData.region = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReportData.language = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // tags is never null once json is non-null, because parseStringList returns an empty
            // list for a missing or empty array.
            adReportData.tags = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adReportData.extra = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adReportData.remark = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The log runs even when json was null, so it may print an object holding only constructor
        // values.
        if (AppBootstrap.isConfigReady()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adReportData));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReportData;
    }

    /**
     * Same as the resource part of parseAppConfig; a null json is passed on to fillResourceConfig,
     * which returns at once and leaves the new object as constructed.
     */
    public static AdConfig8 parseResourceConfig(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        AdConfig8 adConfig8 = new AdConfig8();
        fillResourceConfig(adConfig8, json);
        if (AppBootstrap.isConfigReady()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(adConfig8));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig8;
    }

    /**
     * Returns null only for null or empty text; any other input yields a ListConfig, even if it is
     * not valid JSON.
     */
    public static ListConfig parseListConfig(String json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (TextUtils.isEmpty(json)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ListConfig listConfig = new ListConfig();
        try {
            // Only this constructor can throw JSONException here; the optJSONArray calls below
            // return null for missing or non-array keys instead of throwing.
            JSONObject jsonObject = new JSONObject(json);
            listConfig.splashList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            listConfig.bannerList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
            listConfig.popupList = parseStringList(jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AppBootstrap.isConfigReady()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(listConfig));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listConfig;
    }

    /**
     * Returns null when the nested object is absent or not an object, because optJSONObject gives
     * null in both cases; otherwise enabled defaults to false and timeout to 0.
     */
    private static AdSource3 parseTimeoutConfig(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSource3 adSource3 = new AdSource3();
        adSource3.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adSource3.timeout = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSource3;
    }

    /**
     * Builds a new list that skips empty entries. optString converts non-string elements, so ["a",
     * "", 5] becomes ["a", "5"]. A null or empty array gives an empty list, never null.
     */
    private static List<String> parseStringList(JSONArray array) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> arrayList = new ArrayList<>();
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                String optString = array.optString(i);
                if (!TextUtils.isEmpty(optString)) {
                    arrayList.add(optString);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return arrayList;
    }

    /**
     * Writes the resource fields into the given object. A null json leaves the target untouched
     * rather than resetting it.
     */
    private static void fillResourceConfig(AdConfig8 adConfig8, JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (json == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000198L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adConfig8.appId = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // visible defaults to true and priority to 1, unlike the other fields, which default to
        // false, 0 or an empty string.
        adConfig8.visible = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
        adConfig8.showCount = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        adConfig8.priority = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        // adSource stays null when the nested key is missing, so readers of this field must handle
        // null.
        adConfig8.adSource = parseTimeoutConfig(json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig8.clickable = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig8.adType = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adConfig8.hasRewards = json.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        adConfig8.imageUrls = parseStringList(json.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{})));
        adConfig8.expireTime = json.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
