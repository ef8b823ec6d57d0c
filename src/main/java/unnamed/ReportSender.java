/*
 * Builds small JSON payloads from integer ids and settings and hands each to
 * EventReporter2.reportJson under a decoded event name, timing every send. Keys, event names and
 * log suffixes all come from StringDecoder.decode, so the payload layout depends on what that
 * decoder returns. A JSONException while filling a payload is printed, and the partly filled
 * object is still reported. The nested interfaces hold key names and small integer codes for
 * connection, network and priority states; the three send methods shown here read none of them.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/***
 * 上报消息
 */
public class ReportSender {

    /**
     * 单位上报
     */
    public static void sendPairReport(int bkeyId, int targetUserId) {
        long j = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // The target user id is put before the bkey id, and each key is decoded at call time
            // rather than read from ReportKeys or ContentKeys.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUserId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bkeyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs even after a failed put, so the receiver can get a payload that lacks one or
        // both keys.
        EventReporter2.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717489000326L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 单位事件
     */
    public static void sendPairEvent(int bkeyId, int targetUserId){
        long j = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            // Fills the same two fields in the same order as sendPairReport.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUserId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bkeyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717489000326L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 账号状态上报
     */
    public static void sendAccountReport(int channelId){
        long j = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            // TextUtils.isEmpty treats null and an empty string alike, so neither adds the extra
            // key; getReportExtra is read a second time for the put, so that second read supplies
            // the stored value.
            if (!TextUtils.isEmpty(AppBootstrap.getSettings().getReportExtra())) {
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSettings().getReportExtra());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        EventReporter2.reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717489000326L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /*** 主类型 */
    public static interface ReportKeys {
        String KEY_NAME  	= StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_VALUE	= StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TIME 	= StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_ID 		= StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /*** 子类型 */
    public static interface ContentKeys {
        String KEY_ACCOUNT 	= StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_USER 	= StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static interface ConnectionStates {
        int STATE_IDLE 	    = 0x01;
        int STATE_ACTIVE 	= 0x02;
        int STATE_PAUSED 	= 0x03;
        int STATE_DONE 	    = 0x04;
        int STATE_FAILED 	= 0x05;
        int STATE_CANCELLED = 0x06;
    }

    /*** 网络状态 */
    public static interface NetworkStates {
        int NETWORK_WIFI 	    = 0x01;						//Wifi网络
        int NETWORK_MOBILE 	    = 0x02;						//移动网络
        int NETWORK_ETHERNET 	= 0x03;						//以太网
        int NETWORK_OFFLINE 	= 0x04;						//无网络
    }

    /*** 优先级 */
    public static interface PriorityLevels {
        int PRIORITY_LOW = 0x01;
        int PRIORITY_HIGH = 0x02;
    }
}
