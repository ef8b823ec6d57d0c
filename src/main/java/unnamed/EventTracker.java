/*
 * Builds analytics events as JSONObjects and hands them to the Sensors Data SDK through its shared
 * instance's track call. Every event carries an event code, a numeric type (2 for simple events, 1
 * for detail events) and the page last set with setCurrentPage. It also carries the description,
 * or a fixed value when none is given. The public track methods add their own fields on top of
 * that base before sending. Because the page is one static field, a page set by any caller is
 * stamped on every later event until it is changed or reset.
 */
package unnamed;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

public class EventTracker {

    private static String currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void resetCurrentPage() {
        currentPage = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private static void sendEvent(JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        if (DebugConfig.isDebugEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String formattedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    /***
     * 构建事件对象
     */
    private static JSONObject buildEvent(int eventType, String eventCode, String desc) {
        // A failing put is caught and printed, and the partly filled object is still returned, so
        // callers send whatever fields were added before the failure.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventCode);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentPage);
            // A null or empty description is replaced by a fixed value, so the description key is
            // always present.
            if (desc != null && !desc.isEmpty()) {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
            } else {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /***
     * 简单事件
     */
    public static void trackSimpleEvent(String eventType, String desc) {
        // Type 2 marks a simple event; the caller's eventType string is added as a separate field
        // after the base fields.
        JSONObject jsonObject = buildEvent(2, StringDecoder.decode(new byte[]{}, new byte[]{}), desc);
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(jsonObject);
    }

    /***
     * 设置页面事件数据
     */
    public static void setCurrentPage(String pageCode) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String pageMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + pageCode;
        // Changes the page for every event tracked afterwards, from any caller, until the next set
        // or resetCurrentPage.
        currentPage = pageCode;
    }

    public static void trackDetailEvent(String eventType, String actionTypeStr, String extraDesc) {
        // Type 1 marks a detail event, which carries both the event type and the action type on
        // top of the base fields.
        JSONObject jsonObject = buildEvent(1, StringDecoder.decode(new byte[]{}, new byte[]{}), extraDesc);
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionTypeStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendEvent(jsonObject);
    }

}
