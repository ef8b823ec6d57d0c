/*
 * Wraps a KsAdSDK draw (video feed) ad for the app's bidding ad flow. finishLose defers
 * loadDrawAdInternal through runWhenSdkReady. That method requests one draw ad from KsLoadManager
 * and keeps the first result in drawAd. It also wires an interaction listener that forwards clicks
 * and impressions to adListener, then reports onAdLoaded, or calls loadNext and then onAdFailed
 * when nothing usable comes back. drawAd and interactionListener are set only in that load
 * callback, so showAd and fetchAdInfo give useful results only after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 快手视频信息流广告
 */
public class KsDrawAdWrapper extends KsBiddingAd {
    /**
     * Null until onDrawAdLoad receives a non-empty list whose first element is non-null; showAd
     * skips work while it is null, and fetchAdInfo dereferences it directly.
     */
    private KsDrawAd drawAd;
    /**
     * Built in the same callback that sets drawAd, and applied to the ad again each time showAd
     * attaches the view.
     */
    private KsDrawAd.AdInteractionListener interactionListener;

    /**
     * Passes everything to the superclass; no load starts here, so drawAd stays null until
     * finishLose runs and the SDK answers.
     */
    public KsDrawAdWrapper(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, PageState pageState, String origin) {
        super(context, adSource, positionConfigItem, listener, pageState, origin);
    }

    /**
     * Returns true on every call, so this source is never excluded by an enabled check.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Nullable
    @Override
    public Object fetchAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of drawAd, not its superclasses, and
        // throws NoSuchFieldException if the decoded name is absent; the throws Throwable clause
        // passes that to the caller. drawAd must already be loaded, or getClass throws
        // NullPointerException.
        Field adTemplate = drawAd.getClass().getDeclaredField(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // Needed because a declared field that is not public cannot be read through Field.get
        // without it.
        adTemplate.setAccessible(true);
        AdTemplate template = (AdTemplate) adTemplate.get(drawAd);
        AdInfo adInfo = null;
        // A null template or an empty adInfoList leaves the result null; otherwise only the first
        // AdInfo is returned, e.g. a list of three yields element 0.
        if (template != null && template.adInfoList.size() > 0) {
            adInfo = template.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Starts a fresh load rather than loading inline: the load is wrapped in a Runnable and handed
     * to runWhenSdkReady, which decides when it executes.
     */
    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        // A method reference bound to this instance, so the deferred load writes drawAd and
        // interactionListener on this wrapper.
        Runnable runnable = KsDrawAdWrapper.this::loadDrawAdInternal;
        runWhenSdkReady(runnable);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 使用sdk加载信息流广告
     */
    private void loadDrawAdInternal() {
        long startTime = System.currentTimeMillis();
        // 使用sdk加载信息流广告
        KsAdSDK.getLoadManager().loadDrawAd(buildSceneBuilder().build(), new KsLoadManager.DrawAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // 加载错误回调
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // loadNext runs before the failure is reported. onAdFailed gets the fixed code -1,
                // and the SDK code and message are joined into its text, e.g. code 40003 with
                // message "no fill" becomes 40003, a decoded separator, then "no fill".
                loadNext();
                onAdFailed(-1, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onDrawAdLoad(@Nullable List<KsDrawAd> list) {
                // 加载回调
                long startTime = System.currentTimeMillis();
                LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // All three checks are needed: a null list, an empty list or a null first element
                // all fall to the failure branch, and any extra ads after index 0 are ignored.
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    drawAd = list.get(0);
                    // Hands the ad's media extra info to the superclass before listeners are
                    // attached.
                    handleCallbackParams(drawAd.getMediaExtraInfo());
                    // Only onAdClicked and onAdShow reach adListener, as onAdClicked and
                    // onAdImpression; the five video callbacks below only log.
                    interactionListener = new KsDrawAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            // 点击广告
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // adListener may be null, so each forward is guarded and silently
                            // dropped when it is.
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            // 显示广告
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdImpression();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            // 视频播放结束
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError() {
                            // 视频播放失败
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayPause() {
                            // 视频暂停播放
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayResume() {
                            // 视频重新开始播放
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            // 视频开始播放
                            long startTime = System.currentTimeMillis();
                            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717488999749L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    };
                    // The listener is attached before onAdLoaded fires, so a show triggered from
                    // inside that callback already has its events forwarded.
                    drawAd.setAdInteractionListener(interactionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    // Same order as onError: advance with loadNext, then report -1 with a decoded
                    // message, since there is no SDK code here.
                    loadNext();
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717488999749L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Attaches only when the ad, the activity and a detached view all exist. The parent check
        // stops a second showAd from adding a view already in a hierarchy, which Android's addView
        // rejects with IllegalStateException.
        if (drawAd != null && activity != null && drawAd.getDrawView(activity).getParent() == null) {
            if (pageState != null && pageState.getContainer() != null) {
                // Reapplies the stored listener so click and impression events are forwarded from
                // this display onward.
                drawAd.setAdInteractionListener(interactionListener);
                // Without a page state or container the call does nothing and reports no error,
                // leaving the view unattached for a later showAd.
                pageState.getContainer().addView(drawAd.getDrawView(activity));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999750L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
