/*
 * Builds analytics events as JSON objects and hands each one to track2, covering app start,
 * initialisation, sessions, pages, switches, warnings, errors and on/off device states. Every
 * report starts from buildEvent, which stamps an id, an integer type and a cached enabled flag,
 * and then append helpers add elapsed times, network mode, the tracking id or caller extras.
 * Static AtomicBoolean flags, which this class never clears, let many events fire at most once.
 * lastEventCodeMarker keeps the float code of the latest report so that warnings and errors can be
 * dropped before startup or after session end. sessPausePending lets an end request that arrives
 * early be replayed right after the session start.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 埋点工具类
 * 封装事件上报逻辑、业务埋点
 */
public class AnalyticsReporter2 {

    // ---------- 事件阶段标记值 ----------
    public static final float STAGE_CONNECTED = 2.31F;
    /**
     * These values match the literals the report methods write to lastEventCodeMarker, for example
     * 2.21 from reportScreenState(true). A two-decimal code refines its one-decimal parent, as
     * 2.21 and 2.22 refine 2.2.
     */
    public static final float STAGE_SCREEN_ON = 2.21F;
    public static final float STAGE_PHASE2 = 2.2F;
    public static final float STAGE_PHASE5 = 2.5F;
    public static final float STAGE_PHASE4_OFF = 2.42F;
    public static final float STAGE_SWITCH_ACTION = 5.1F;
    public static final float STAGE_SCREEN_OFF = 2.22F;
    /**
     * reportWarning and reportError send events but leave lastEventCodeMarker unchanged.
     */
    public static final float STAGE_WARNING = 9.0F;
    public static final float STAGE_STARTUP = 1.0F;
    public static final float STAGE_PHASE1 = 2.1F;
    public static final float STAGE_PHASE4_ON = 2.41F;
    public static final float STAGE_POWER_OFF = 2.52F;
    public static final float STAGE_DISCONNECTED = 2.32F;
    public static final float STAGE_SESSION_END = 7.0F;
    public static final float STAGE_ERROR = 10.0F;
    public static final float STAGE_PAGE_VIEW = 4.2F;
    /**
     * 8.0 is the bound reportError checks: errors are dropped once the marker reaches it.
     */
    public static final float STAGE_ERROR_THRESHOLD = 8.0F;
    public static final float STAGE_PAGE_ENTER = 4.3F;
    public static final float STAGE_SWITCH_STATE = 5.2F;
    public static final float STAGE_LANDSCAPE = 2.12F;
    public static final float STAGE_POWER_ON = 2.51F;
    public static final float STAGE_INIT = 2.0F;
    public static final float STAGE_PORTRAIT = 2.11F;
    public static final float STAGE_INIT_STATE = 3.0F;
    public static final float STAGE_PHASE4 = 2.4F;
    public static final float STAGE_PAGE_EXIT = 4.1F;
    public static final float STAGE_PHASE3 = 2.3F;
    public static final float STAGE_SESSION_START = 6.0F;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    // ---------- 防重复上报标记 ----------
    public static final AtomicBoolean sessionStarted = new AtomicBoolean(false);
    public static final AtomicBoolean sessionEnded = new AtomicBoolean(false); // 标记会话已结束（防止重复上报）
    /**
     * Set by the first warning that passes the marker checks, so only one warning event is ever
     * sent.
     */
    public static final AtomicBoolean hasWarned = new AtomicBoolean(false);
    /**
     * Shared by reportPageView, reportPageEnter and reportPageExit, so only the first of those
     * three calls sends anything.
     */
    public static final AtomicBoolean hasPageEvt = new AtomicBoolean(false);
    /**
     * Shared by reportSwitchState and reportSwitchAction; whichever runs first is the only switch
     * event.
     */
    public static final AtomicBoolean switchEvtSent = new AtomicBoolean(false);
    /**
     * Guards reportInitState so that its event and the beginSegment call happen once.
     */
    public static final AtomicBoolean initEvtSent = new AtomicBoolean(false);

    /**
     * Set by the first error that passes the marker checks, limiting error events to one.
     */
    public static final AtomicBoolean hasError = new AtomicBoolean(false);

    /**
     * null means not yet read; isAnalyticsEnabled fills it on first use and resetAnalyticsState
     * pins it to false.
     */
    public static Boolean enableSetting = null;

    /**
     * Empty means unset; setGlobalTrackingId accepts only the first non-empty value.
     */
    public static String globalTrackingId = "";

    /**
     * 0 means markStartupTime has not run; appendElapsedTime subtracts it unconditionally.
     */
    public static long startupTimestamp = 0;
    /**
     * 0 until beginSegment runs; stage elapsed time is appended only once it is positive.
     */
    public static long stageStartTimestamp = 0;
    // 会话开始前收到的结束请求
    public static final AtomicBoolean sessPausePending = new AtomicBoolean(false);
    /**
     * Set once by startSession; reportSessionEnd adds a duration only when it is positive.
     */
    public static long sessionStartTime = 0;
    /**
     * Set when the session end event is sent; later warnings and errors report time since this
     * moment.
     */
    public static long lastSessionEndTimestamp = 0;

    // 最近上报的事件阶段标记
    public static float lastEventCodeMarker = 0f;

    /**
     * 应用启动事件
     */
    public static void reportStartup() {
        // No guard: each call sends another type 1 event and moves the marker back to 1.0, which
        // reopens warnings even after a session end.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 1.0f;
    }

    /**
     * 业务初始化事件
     */
    public static void reportInit() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 2.0f;
    }

    /**
     * 会话开始事件（仅启动一次）
     */
    public static void reportSessionStart() {
        // compareAndSet lets exactly one caller through even when calls race, so the start event
        // and the replay below happen once.
        if (sessionStarted.compareAndSet(false, true)) {
            // Read before the start flag matters to reportSessionEnd, so the event records whether
            // an end request arrived before this start.
            boolean sessionStartCallbackOrLater = sessPausePending.get();
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
            appendNetworkInfo(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionStartCallbackOrLater);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 6.0f;
            // sessionStarted is already true here, so the stopSession call below gets past the
            // early-return in reportSessionEnd instead of queuing again.
            startSession();
            // Replays an end requested too early. For example, end then start gives a start event
            // with the flag true, followed at once by an end event whose duration is only a few
            // milliseconds.
            if (sessionStartCallbackOrLater) {
                stopSession();
            }
        }
    }

    /**
     * 会话结束事件（避免重复）
     * 如果未见 start 则将 endSession 记录为待处理，等待 start 后上报
     */
    public static void reportSessionEnd() {
        // Before any start, the call only records the request; reportSessionStart sends the end
        // later. Repeated early calls just set the same flag again.
        if (!sessionStarted.get()) {
            sessPausePending.set(true);
            return;
        }
        // Only the first end after a start gets through; later calls return without effect.
        if (sessionEnded.compareAndSet(false, true)) {
            // Stored before the event is built, so appendStageElapsedTime in later warnings and
            // errors measures from this point.
            lastSessionEndTimestamp = System.currentTimeMillis();
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            appendNetworkInfo(evt);
            try {
                // Skipped while startSession has not stored a time, leaving the event without a
                // duration rather than holding an epoch-sized value.
                if (sessionStartTime > 0) {
                    evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - sessionStartTime);
                }
                appendGlobalTrackingId(evt);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            // With the marker at 7.0, warnings (bound 7.0) are dropped but errors (bound 8.0)
            // still pass, until another report lowers the marker.
            lastEventCodeMarker = 7.0f;
        }
    }

    /**
     * 警告事件
     */
    public static void reportWarning(@NonNull String warnMsg) {
        // Warnings pass only while the marker is in [1.0, 7.0). A marker of 0 (nothing reported
        // yet) or 7.0 (session ended) drops them; 2.3 after reportPhase3 lets them through.
        if (lastEventCodeMarker < 1.0f) return;
        if (lastEventCodeMarker >= 7.0f) {
            return;
        }
        // The marker checks run first, so a warning dropped by them does not use up the one-time
        // flag.
        if (!hasWarned.compareAndSet(false, true)) {
            return;
        }

        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
        appendElapsedTime(evt);
        try {
            evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), warnMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The time since session end is added only if reportSessionEnd has already run.
        appendGlobalTrackingId(evt);
        appendStageElapsedTime(evt);
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);

    }

    /**
     * 错误事件
     */
    public static void reportError(@NonNull String errMsg) {
        // Errors pass while the marker is in [1.0, 8.0). After reportSessionEnd the marker is 7.0,
        // so an error is still reported there, unlike a warning.
        if (lastEventCodeMarker < 1.0f) return;
        if (lastEventCodeMarker >= 8.0f) {
            return;
        }
        // As with warnings, only the first error that passes the marker checks is sent.
        if (!hasError.compareAndSet(false, true)) {
            return;
        }
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
        appendElapsedTime(evt);
        try {
            evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        appendGlobalTrackingId(evt);
        appendStageElapsedTime(evt);
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);

    }

    /**
     * 初始化状态事件（避免重复）
     */
    public static void reportInitState(boolean initType) {
        if (initEvtSent.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), initType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 3.0f;
            // Starts the stage clock on the first init-state report, so later appendElapsedTime
            // calls also add stage elapsed time.
            beginSegment();
        }
    }

    /**
     * 页面分页事件（避免重复）
     */
    public static void reportPageView(JSONObject param) {
        // All three page reporters send type 4 and differ only in the marker they set (4.2 here,
        // 4.3 and 4.1 in the others).
        if (hasPageEvt.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            // Extras are merged before the elapsed times, so a same-named extra key is overwritten
            // by the timing value, while extras can themselves replace keys set by buildEvent.
            addExtra(evt, param);
            appendElapsedTime(evt);
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 4.2f;
        }
    }

    /**
     * 页面进入事件（避免重复）
     */
    public static void reportPageEnter(JSONObject param) {
        if (hasPageEvt.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            addExtra(evt, param);
            appendElapsedTime(evt);
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 4.3f;
        }
    }

    /**
     * 页面退出事件（避免重复）
     */
    public static void reportPageExit(JSONObject param) {
        if (hasPageEvt.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            addExtra(evt, param);
            appendElapsedTime(evt);
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 4.1f;
        }
    }

    /**
     * 系统事件1：阶段事件
     */
    public static void reportPhase1() {
        // Type 50 with no once-guard; each call sends again. The empty state is skipped by
        // appendEventDetail, so only the detail key is added.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 2.1f;
    }

    /**
     * 系统事件2：状态变更事件
     */
    public static void reportPhase2() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 2.2f;
    }

    /**
     * 系统事件3：进程变更事件
     */
    public static void reportPhase3() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 2.3f;
    }

    /**
     * 系统事件4：信息共享事件
     */
    public static void reportPhase4() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 2.4f;
    }

    /**
     * 系统事件5：数据处理事件
     */
    public static void reportPhase5() {
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        lastEventCodeMarker = 2.5f;
    }

    /**
     * 开关状态变更事件（避免重复）
     */
    public static void reportSwitchState(boolean swState) {
        // First-come between this method and reportSwitchAction: if reportSwitchAction ran first,
        // this call sends nothing.
        if (switchEvtSent.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            appendElapsedTime(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), swState);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 5.2f;
        }
    }

    /**
     * 开关状态变更事件（避免重复）
     */
    public static void reportSwitchAction(boolean swAction) {
        if (switchEvtSent.compareAndSet(false, true)) {
            JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            appendElapsedTime(evt);
            try {
                evt.put(StringDecoder.decode(new byte[]{}, new byte[]{}), swAction);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
            lastEventCodeMarker = 5.1f;

        }

    }

    /**
     * 屏幕状态变更事件
     */
    public static void reportScreenState(boolean screenState) {
        // Type 51; the state label is one of two fixed decoded strings chosen by the flag. All
        // five boolean reporters use the same pair, so events are told apart by the detail and the
        // marker, here 2.21 or 2.22.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), (screenState ? StringDecoder.decode(new byte[]{-56, -95, -76, -41, -68, -71}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -86, -42, -125, -85}, new byte[]{})));
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        if (screenState) {
            lastEventCodeMarker = 2.21f;
        } else {
            lastEventCodeMarker = 2.22f;
        }
    }

    /**
     * 屏幕方向变更事件
     */
    public static void reportOrientation(boolean isPortrait) {
        // true gives marker 2.11, false gives 2.12.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), (isPortrait ? StringDecoder.decode(new byte[]{-56, -95, -76, -41, -68, -71}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -86, -42, -125, -85}, new byte[]{})));
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        if (isPortrait) {
            lastEventCodeMarker = 2.11f;
        } else {
            lastEventCodeMarker = 2.12f;
        }
    }

    /**
     * 系统事件4的结果状态事件
     */
    public static void reportPhase4State(boolean state) {
        // true gives marker 2.41, false gives 2.42.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), (state ? StringDecoder.decode(new byte[]{-56, -95, -76, -41, -68, -71}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -86, -42, -125, -85}, new byte[]{})));
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        if (state) {
            lastEventCodeMarker = 2.41f;
        } else {
            lastEventCodeMarker = 2.42f;
        }
    }

    /**
     * 电源引脚状态变更事件
     */
    public static void reportPowerState(boolean powerState) {
        // true gives marker 2.51, false gives 2.52.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), (powerState ? StringDecoder.decode(new byte[]{-56, -95, -76, -41, -68, -71}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -86, -42, -125, -85}, new byte[]{})));
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        if (powerState) {
            lastEventCodeMarker = 2.51f;
        } else {
            lastEventCodeMarker = 2.52f;
        }
    }

    /**
     * 网络连接状态变更事件
     */
    public static void reportConnState(boolean connectivityState) {
        // true gives marker 2.31, false gives 2.32.
        JSONObject evt = buildEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        appendEventDetail(evt, StringDecoder.decode(new byte[]{}, new byte[]{}), (connectivityState ? StringDecoder.decode(new byte[]{-56, -95, -76, -41, -68, -71}, new byte[]{}) : StringDecoder.decode(new byte[]{-53, -70, -86, -42, -125, -85}, new byte[]{})));
        SensorsAnalytics.track2(StringDecoder.decode(new byte[]{}, new byte[]{}), evt);
        if (connectivityState) {
            lastEventCodeMarker = 2.31f;
        } else {
            lastEventCodeMarker = 2.32f;
        }
    }

    /**
     * 构建基础事件JSON
     */
    @NonNull

    public static JSONObject buildEvent(@NonNull
                                         String evtId, int evtType) {
        // Failures in put are printed and swallowed, so callers always receive a non-null object,
        // though possibly missing keys.
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), evtId);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), evtType);
            // The first call may read AppSettings; after that the cached value is written.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isAnalyticsEnabled());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 追加事件详情与状态值（为空则跳过）
     */
    public static void appendEventDetail(@NonNull JSONObject param, @NonNull String detail, String state) {
        // Returns quietly on null even though the parameter is marked @NonNull.
        if (param == null) {
            return;
        }
        try {
            // Detail and state are checked independently: a null or empty one is left out while
            // the other can still be added.
            if (!TextUtils.isEmpty(detail)) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), detail);
            }
            if (!TextUtils.isEmpty(state)) {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加扩展参数
     */
    public static void addExtra(JSONObject param, JSONObject extra) {
        if (param != null && extra != null) {
            try {
                // Copies every extra key over the event, replacing existing values. An exception
                // ends the copy part way, keeping the keys already copied and silently dropping
                // the rest.
                Iterator<String> keys = extra.keys();
                while (keys.hasNext()) {
                    String k = keys.next();
                    Object v = extra.get(k);
                    param.put(k, v);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 追加追踪ID
     */
    public static void appendGlobalTrackingId(@NonNull JSONObject param) {

        if (param == null) {
            return;
        }

        // No tracking key is added until setGlobalTrackingId has stored a non-empty id.
        if (TextUtils.isEmpty(globalTrackingId)) {
            return;
        } else {
            try {
                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), globalTrackingId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 追加网络状态
     */
    public static void appendNetworkInfo(@NonNull JSONObject param) {

        if (param == null) {
            return;
        }


        String netModeValue;

        // The restricted-device check wins; canProceed is consulted only for other devices, giving
        // one of three network-mode values.
        if (ChannelChecker.isRestrictedDevice(CommonHelper.getApplication())) {

            netModeValue = StringDecoder.decode(new byte[]{}, new byte[]{});

        } else {

            if (AppSettings.getInstance().canProceed()) {

                netModeValue = StringDecoder.decode(new byte[]{}, new byte[]{});

            } else {

                netModeValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }

        try {

            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netModeValue);

        } catch (JSONException e) {

            e.printStackTrace();

        }
    }

    /**
     * 追加启动耗时与阶段耗时
     */
    public static void appendElapsedTime(@NonNull JSONObject param) {

        if (param == null) {

            return;

        }

        try {

            long currentTimestamp = System.currentTimeMillis();
            // Example: startup marked at 1000 and now 4500 gives 3500 ms. If markStartupTime never
            // ran, the value equals the current epoch time.
            param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimestamp - startupTimestamp);

            // Stage elapsed time is added only after beginSegment, which reportInitState triggers.
            if (stageStartTimestamp > 0) {

                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimestamp - stageStartTimestamp);
                
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 追加会话结束后的耗时
     */
    public static void appendStageElapsedTime(@NonNull JSONObject param) {

        if (param == null) {

            return;

        }

        try {

            // Example: session ended at 20000 and now 23000 gives 3000 ms; before any session end
            // nothing is added.
            if (lastSessionEndTimestamp > 0) {

                param.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis() - lastSessionEndTimestamp);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启用状态是否可用（带缓存）
     */
    public static boolean isAnalyticsEnabled() {
        // Reads the setting only on the first call; later changes to AppSettings are not seen
        // because the cached Boolean is returned.
        if (enableSetting == null) {
            AppSettings cfg = AppSettings.getInstance();
            enableSetting = cfg.isValueChanged();
        }
        return enableSetting;
    }

    /**
     * 将启用状态置为关闭
     */
    public static void resetAnalyticsState() {
        // Because the field becomes non-null, isAnalyticsEnabled never reads AppSettings again,
        // and every later event carries false.
        enableSetting = false;

    }

    /**
     * 记录阶段开始时间
     */
    public static void beginSegment() {
        // 0 serves as the "not started" value, so only the first call records a time and later
        // calls keep the original start.
        if (stageStartTimestamp == 0) {
            stageStartTimestamp = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + stageStartTimestamp;
        }
    }

    /**
     * 应用启动时间记录（仅首次）
     */
    public static void markStartupTime() {
        // Only the first call records a time; the value feeds the startup elapsed time in
        // appendElapsedTime.
        if (startupTimestamp == 0) {
            startupTimestamp = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + startupTimestamp;
        }
    }

    /**
     * 会话开始时间记录（仅首次）
     */
    public static void startSession() {
        // Called from reportSessionStart after the start event is sent; only the first call stores
        // a time.
        if (sessionStartTime == 0) {
            sessionStartTime = System.currentTimeMillis();
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartTime;
        }
    }

    /**
     * 请求结束会话
     */
    public static void requestSessionEnd() {
        // Goes through reportSessionEnd, so before a session has started this only marks the end
        // as pending.
        stopSession();
    }

    /**
     * 通知会话结束
     */
    public static void notifySessionEnd() {
        // Same path as requestSessionEnd; the once-guard in reportSessionEnd makes a second call
        // from either entry a no-op.
        stopSession();
    }

    private static void stopSession() {
        reportSessionEnd();
    }

    /**
     * 设置追踪ID（仅在尚未设置时生效）
     */
    public static void setGlobalTrackingId(String trackingId) {
        // The first non-empty id wins; later calls and empty arguments leave the stored id
        // unchanged.
        if (TextUtils.isEmpty(globalTrackingId) && !TextUtils.isEmpty(trackingId)) {
            globalTrackingId = trackingId;
        }
    }


}
