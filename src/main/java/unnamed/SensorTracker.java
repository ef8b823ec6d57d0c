/*
 * Reports two analytics events through SensorsDataAPI, a start event and a home-page event, each
 * at most once until reset is called. Static setters first record the splash result, the
 * privacy-agree time and the home-page fields. trackStartOnce sends the splash state and the agree
 * duration, and trackHomePage sends the home-page fields. A home-page call made before the start
 * event is deferred and sent right after the start event. Both events carry the common properties
 * from buildProperties.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SensorTracker {

    public static String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 同意隐私协议的时间
    private static long privacyAgreeTime = 0;

    // 同意隐私协议后经过的时长
    private static long agreeDuration = 0;

    // 开屏事件结果
    private static String splashPassState = "";

    // 标志位：记录 trackStartOnce 是否已经打点，防止重复打点
    private static AtomicBoolean started = new AtomicBoolean(false);

    // 标志位：记录 trackHomePage 是否已经打点，防止重复打点
    private static AtomicBoolean ended = new AtomicBoolean(false);

    // 标志位：记录 trackHomePage 的打点是否延迟到 trackStartOnce 之后
    public static final AtomicBoolean deferred = new AtomicBoolean(false);

    // 首页类型
    private static String homePageType = "";

    // 首页地址
    private static String homePageUrl = "";

    /**
     * 上报应用启动事件
     */
    public static void trackStartOnce() {
        // 使用 compareAndSet(false, true) 尝试将标志位从 false 更新为 true
        // 只有在标志位为 false 时才会返回 true，表示这是第一次调用
        if (started.compareAndSet(false, true)) {
            // Type code 1 marks the start event, and the home-page event uses 2.
            JSONObject properties = buildProperties(1,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                // 开屏事件结果
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        splashPassState);

                // 同意隐私协议后的时长，如果有值才写入。
                if (agreeDuration > 0) {
                    // Only a positive duration is written, so a duration that was never computed
                    // (0) or a negative one, from an agree time later than now, is left out.
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            agreeDuration);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Sent even if a put above failed, because that exception is caught and only printed.
            track(properties);

            // deferred is set when trackHomePage ran before this event. Calling it now succeeds
            // because started is already true, and ended stops it from reporting twice even though
            // deferred is not cleared.
            if (deferred.get()) {
                String log = StringDecoder.decode(new byte[]{}, new byte[]{});
                trackHomePage();
            }
        }
    }

    private static void track(final JSONObject properties) {
        // Every event uses the same decoded event name, and only the properties tell them apart.
        SensorsDataAPI.sharedInstance().track(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                properties);
        if (DebugConfig.isEnabled()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String log = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + JsonUtils.formatJson(properties.toString());
        }

    }

    /**
     * 上报首页事件，启动事件未上报时延迟到启动事件之后
     */
    public static void trackHomePage() {
        // 检查启动事件是否已经上报，只有启动事件上报后才能上报首页事件
        if (!started.get()) {
            // 启动事件未上报，则标记为延迟，等待启动事件上报后再上报
            deferred.set(true);
            String log = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Returns without touching ended, so the home-page event can still be reported after
            // the start event.
            return;
        }

        // 使用 compareAndSet(false, true) 尝试将标志位从 false 更新为 true
        // 只有在标志位为 false 时才会返回 true，表示上报完成后标记位为 true，不允许再次上报
        if (ended.compareAndSet(false, true)) {
            // Type code 2 marks the home-page event.
            JSONObject properties = buildProperties(2,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                // 首页类型
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        homePageType);
                // 首页地址不为空时才写入
                boolean isEmpty = TextUtils.isEmpty(homePageUrl);
                if (!isEmpty) {
                    properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            homePageUrl);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            track(properties);
        }
    }

    /**
     * 重置状态
     */
    public static void reset() {
        // 重置标志位，以便下一个生命周期能重新记录
        started.set(false);
        // reset leaves splashPassState, privacyAgreeTime and the home-page fields as they are, so
        // they carry over into the next lifecycle unless they are set again.
        ended.set(false);
        deferred.set(false);
        // Setting this back to zero lets computeAgreeDuration measure again.
        agreeDuration = 0;
    }

    public static void setHomePage(String pageType, String pageUrl) {
        homePageType = pageType;
        boolean isEmpty = TextUtils.isEmpty(pageUrl);
        // An empty url keeps the earlier homePageUrl rather than clearing it, while the page type
        // is always overwritten.
        if (!isEmpty) {
            homePageUrl = pageUrl;
        }
    }

    /**
     * 封装通用属性
     */
    public static JSONObject buildProperties(int type, String name) {
        JSONObject props = new JSONObject();
        try {
            // 启动状态
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), name);

            // 启动状态代码
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

            // 记录中的次数，最少为1
            UsageRecord record = StatsStore.INSTANCE.loadRecord();
            // The usage count defaults to at least 1: no record gives 1, a stored count of 0 or -3
            // gives 1, and a stored 5 stays 5.
            int usageTimes = 1;
            if (record != null) {
                usageTimes = record.count;
                if (usageTimes <= 0) {
                    usageTimes = 1;
                }
            }
            props.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    usageTimes);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return props;
    }


    // 计算时间差
    public static void computeAgreeDuration() {
        // 只有当时差是0，才进行计算，只计算一次
        // 计算并设置 agreeDuration 的值
        if (agreeDuration == 0) {
            // If setPrivacyAgreeTime was never called, privacyAgreeTime is 0 and the result equals
            // the current epoch milliseconds. Once the value is nonzero, later calls keep it until
            // reset.
            agreeDuration = System.currentTimeMillis() - privacyAgreeTime;
            String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + agreeDuration;
        }
    }


    // 设置 privacyAgreeTime
    public static void setPrivacyAgreeTime(long agreePrivacyTimeMillis) {
        // Must be set before computeAgreeDuration, which subtracts it from the current time.
        privacyAgreeTime = agreePrivacyTimeMillis;
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + agreePrivacyTimeMillis;
    }

    // 设置开屏事件结果
    public static void setSplashPassState(String splashAdPassState) {
        String log = StringDecoder.decode(new byte[]{}, new byte[]{}) + splashAdPassState;
        splashPassState = splashAdPassState;
    }

}
