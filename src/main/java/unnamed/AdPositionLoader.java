/*
 * Resolves an ad-position config result into one ad ID for a BaseAdListener, calling the listener
 * only on the main thread. onSuccess passes on the ad ID of the first config item. onFailed and an
 * empty config both go to loadAd, which delivers the string set by setExtra as the ID when it is
 * non-empty and reports the failure otherwise.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 根据广告位配置获取广告ID
 */
public final class AdPositionLoader implements ReportMeta{

    private final BaseAdListener listener;

    private String extra;
    private String scene;
    private final String logPrefix;

    public AdPositionLoader(String logPrefix, BaseAdListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * If extra is null or empty, the listener gets onFailed with these values; otherwise it gets
     * onAdIdReady(extra) and the error is dropped. extra is read when the runnable runs, not when
     * it is posted.
     */
    private void loadAd(final int errCode, final String message){
        if(listener == null){
            return;
        }
        ThreadUtils2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                if(TextUtils.isEmpty(extra)){
                    listener.onFailed(errCode, message);
                }else{
                    listener.onAdIdReady(extra);
                }
            }
        });
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    /**
     * Logs under the scene tag and reports the message through EventTracker2 before resolving
     * through loadAd.
     */
    @Override
    public void onFailed(int errCode, String message) {
        LogUtils.logErrorNoFile(scene, logPrefix + message);
        EventTracker2.getInstance(AppBootstrap.getApplication()).reportRetention(3,logPrefix,"","",message);
        loadAd(errCode, message);
    }

    @Override
    public void onSuccess(PositionConfigBean positionConfigBean) {
        // A null bean, a null item list or an empty list all fail with code -1, so extra can still
        // be delivered.
        if(null == positionConfigBean || null == positionConfigBean.getAdConfig() || positionConfigBean.getAdConfig().isEmpty()) {
            LogUtils.logErrorNoFile(scene, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtils.logDebug(scene, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first item counts, and extra is not used on this path.
        final String adId = ((PositionConfigBean.PositionConfigItem) positionConfigBean.getAdConfig().get(0)).getAdId();
        if(listener != null){
            ThreadUtils2.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    listener.onAdIdReady(adId);
                }
            });
        }
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public static abstract class BaseAdListener implements ReportMeta{

        public abstract void onAdIdReady(String adId);

        /**
         * Final and empty, so subclasses get results only through onAdIdReady and onFailed.
         */
        @Deprecated
        @Override
        public final void onSuccess(PositionConfigBean positionConfigBean) {
            // 空实现
        }

        @Override
        public void onFailed(int errCode, String message) {
            // 空实现
        }
    }

}
