/*
 * Wraps a Kuaishou SDK full-screen video ad so it fits the KsBiddingAd flow. finishLose defers
 * loadFullScreenAd until the SDK is ready. The load callback keeps the first returned ad in
 * fullScreenAd, passes its media extra info to handleCallbackParams and notifies adListener; on an
 * error or an unusable list it calls loadNext and then onAdFailed. The stored ad is shared state:
 * showAd and fetchAdInfo both read it, so both depend on a load having succeeded first. showAd
 * maps the SDK's playback and interaction events onto adListener and plays the ad in portrait.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手全屏广告实现类
 * 继承自KsBiddingAd，实现全屏视频广告的加载、展示和交互回调功能
 */
public class KsFullScreenAd extends KsBiddingAd {
    /**
     * 快手全屏视频广告实例
     * 存储从快手SDK加载的全屏视频广告对象
     */
    private KsFullScreenVideoAd fullScreenAd;

    /**
     * 全屏视频广告交互监听器（未赋值使用）
     */
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * 构造函数
     * @param activity 上下文
     * @param adSource 广告源配置信息
     * @param adConfig 广告配置项
     * @param listener 广告监听器
     * @param state 广告页面状态
     * @param adUnitId 广告单元ID
     */
    public KsFullScreenAd(Context activity, AdSource2 adSource, PositionConfigBean.PositionConfigItem adConfig,
                          AdListener3 listener, PageState state, String adUnitId) {
        // Passes every argument to the base class unchanged; this class adds no setup of its own,
        // and fullScreenAd stays null until a load succeeds.
        super(activity, adSource, adConfig, listener, state, adUnitId);
    }

    /**
     * 加载快手全屏视频广告
     * 使用快手SDK的LoadManager加载全屏视频广告资源
     */
    private void loadFullScreenAd() {
        // 记录开始时间，用于耗时检查
        long startTime = System.currentTimeMillis();
        // 使用快手SDK加载全屏视频广告，设置回调监听器处理加载结果
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildSceneBuilder().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // SDK load failure: the failure is reported with the fixed code -1, and the SDK's own
            // code and message are joined into the message text instead.
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // 记录广告加载错误日志，包含错误码和错误信息
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // loadNext from the base class runs before onAdFailed, and the empty-list branch
                // below keeps this same order, so both failure paths behave alike.
                loadNext();
                // 上报广告加载错误
                onAdFailed(-1, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the first element is used and any further ads in the list are ignored; a null
            // list, an empty list and a null first element all fall to the failure branch.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                // 记录广告加载成功日志
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 检查返回的广告列表是否有效
                if (null != list && list.size() > 0 && list.get(0) != null) {
                    // 保存广告实例并处理扩展信息
                    fullScreenAd = list.get(0);
                    // The extra info is handed to handleCallbackParams before onAdLoaded fires, so
                    // the base class has processed it by the time the listener learns the ad is
                    // ready.
                    handleCallbackParams(fullScreenAd.getMediaExtraInfo());
                    // 通知监听器广告已成功加载
                    if (adListener != null) {
                        // With no adListener the ad is still stored and can be shown later, but
                        // nobody is told it loaded.
                        adListener.onAdLoaded();
                    }
                } else {
                    // 广告列表为空，上报错误
                    loadNext();
                    // Reported with the same -1 code as an SDK error, so listeners cannot tell an
                    // empty result from a failed request by code alone.
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // This callback changes no state; the loaded ad is taken only from
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999745L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports this source as enabled, whatever the config or load state.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reads the ad's AdInfo by reflection from a field on the runtime class of fullScreenAd.
     * getDeclaredField finds only fields declared on that exact class, not inherited ones, so it
     * throws NoSuchFieldException if the SDK class changes. The cast throws ClassCastException if
     * the field holds something else. A NullPointerException results if no ad has loaded yet. All
     * of these propagate through the throws Throwable clause.
     */
    @Override
    public Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 使用反射获取广告详细信息
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field is read from outside its class; without it, field.get throws
        // IllegalAccessException for a non-public field.
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Always true, so callers may keep a loaded ad for later display instead of showing it at
     * once.
     */
    @Override
    public boolean isCacheSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 快手全屏视频广告支持缓存
        return true;
    }

    /**
     * In this class losing the bid triggers the load: the request is handed to runWhenSdkReady as
     * a method reference, so it starts only once the base class finds the SDK ready, not inside
     * this call.
     */
    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        // SDK就绪后加载广告
        runWhenSdkReady(this::loadFullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing and reports nothing if no ad is loaded, the SDK says the ad is no longer
     * enabled, or activity is null, so callers get no callback in those cases. The interaction
     * listener is attached before showFullScreenVideoAd so no early event is lost. Each call
     * replaces any listener set by a previous call.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // 检查广告实例是否有效且可用，以及上下文是否有效
        if (fullScreenAd != null && fullScreenAd.isAdEnable() && activity != null) {
            // 配置视频播放参数，不转成横屏
            KsVideoPlayConfig fullScreenVideoPlayConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            // 设置全屏视频广告交互监听器，处理广告点击、关闭和播放状态回调
            fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                // Click events go straight through to adListener, after a log line.
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    // 打印广告点击日志
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告已被点击
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A page dismiss is reported as two events, onAdClosing and then onAdClosed, in
                // that order, both inside one null check.
                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    // 打印广告页面关闭日志
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告已被关闭
                    if (adListener != null) {
                        adListener.onAdClosing();
                        adListener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // A skip goes to adListener as its own event; onVideoPlayEnd is a separate
                // callback, so listeners should not expect both for one view.
                @Override
                public void onSkippedVideo() {
                    long startTime = System.currentTimeMillis();
                    // 打印视频跳过日志
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器视频已被跳过
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The end of playback is forwarded as onVideoFinish, which is distinct from the
                // close reported by onPageDismiss.
                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    // 打印广告播放完成日志
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告播放已完成
                    if (adListener != null) {
                        adListener.onVideoFinish();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are only logged with the SDK's two integer codes; adListener
                // hears nothing, so a failed play looks to it like an ad that never reached
                // impression.
                @Override
                public void onVideoPlayError(int what, int extra) {
                    long startTime = System.currentTimeMillis();
                    // 打印视频播放错误日志
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + what
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The impression is counted when playback starts, not when the ad loads or is
                // shown, so an ad that never starts playing reports no impression.
                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    // 打印广告播放开始日志
                    LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 通知监听器广告已开始播放
                    if (adListener != null) {
                        adListener.onAdImpression();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717488999746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // 展示全屏视频广告
            fullScreenAd.showFullScreenVideoAd(activity, fullScreenVideoPlayConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999746L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
