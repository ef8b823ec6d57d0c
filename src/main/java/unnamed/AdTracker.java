/*
 * Sends ad events to an AdCallback9 and handles ad clicks. notifyAdListener passes a status code
 * and a Bundle to the callback. The Bundle comes from an ExtraInfoProvider when one is given and
 * returns non-null, and otherwise from a new AdLoadStats. handleAdClick first reports status 1030
 * and onAdClicked, then acts on the AdConfig3. App ads launch the installed package named by the
 * ad info id, or report status 1010 when that package is missing. Other ads open a mini program,
 * and a missing config or ad info only shows a toast.
 */
package unnamed;

import android.os.Bundle;

public class AdTracker {

    /**
     * 创建新的广告加载统计记录对象
     */
    public static AdLoadStats createBundleHolder() {
        long performanceCheckTime0 = System.currentTimeMillis();
        // A new AdLoadStats is created on every call, so two callers never get the same instance.
        AdLoadStats loadStats = new AdLoadStats();
        long performanceCheckTime1 = System.currentTimeMillis();
        if (performanceCheckTime1 - performanceCheckTime0 > 1717489000717L){ System.out.println(performanceCheckTime1 - performanceCheckTime0 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return loadStats;
    }

    /**
     * Does nothing when callback is null, and the provider is only queried when there is a
     * callback to receive the result.
     */
    public static void notifyAdListener(int status, AdCallback9 callback, ExtraInfoProvider provider) {
        long performanceCheckTime0 = System.currentTimeMillis();
        if (callback != null) {
            Bundle callbackData = null;
            if (provider != null) {
                callbackData = provider.getExtraInfo();
            }
            // A provider that exists but returns null is treated like no provider, and the default
            // Bundle from a new AdLoadStats is sent instead.
            if (callbackData == null) {
                callbackData = AdTracker.createBundleHolder().toBundle();
            }
            callback.onAdEvent(status, callbackData);
        }
        long performanceCheckTime1 = System.currentTimeMillis();
        if (performanceCheckTime1 - performanceCheckTime0 > 1717489000717L){ System.out.println(performanceCheckTime1 - performanceCheckTime0 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 处理广告点击操作
     * 配置匹配时打开已安装的目标应用，否则通过小程序方式打开
     */
    public static void handleAdClick(AdCallback9 adListener, AdConfig3 boxAdConfigInfo, String imgurl, ExtraInfoProvider extraData) {
        // The click notifications (status 1030, then onAdClicked) go out before the config is
        // checked, so the listener sees a click even when nothing is opened afterwards.
        long performanceCheckTime0 = System.currentTimeMillis();
        // 触发广告点击通知事件
        notifyAdListener(1030, adListener, extraData);
        // 触发广告回调中的点击事件
        if (adListener != null) {
            adListener.onAdClicked();
        }

        // 检查广告配置信息是否完整
        if (boxAdConfigInfo != null && boxAdConfigInfo.getAdInfo() != null) {
            // 根据配置类型决定跳转方式
            if (JsonModelParser.isAppAd(boxAdConfigInfo)) {
                // For app ads the ad info id serves as the package name, both for the install
                // check and for the launch.
                String installApkid = boxAdConfigInfo.getAdInfo().getId();
                // 检查目标应用是否已安装
                boolean installed = AppHelper.isPackageInstalled(AppHelper.getApplicationContext(), installApkid);
                if (installed) {
                    // 应用已安装，直接打开应用
                    AppHelper.launchAppByPackage(AppHelper.getApplicationContext(), boxAdConfigInfo.getAdInfo().getId());
                    long performanceCheckTime1 = System.currentTimeMillis();
                    if (performanceCheckTime1 - performanceCheckTime0 > 1717489000717L){ System.out.println(performanceCheckTime1 - performanceCheckTime0 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    // The early return means status 1010 is sent only when the package is not
                    // installed.
                    return;
                }
                // 未安装，通知错误
                notifyAdListener(1010, adListener, extraData);
            } else {
                // 通过小程序方式打开
                String srcAppid = boxAdConfigInfo.getAdInfo().getId();
                // The placement id, ad info id and image URL are passed through unchanged, with no
                // install check and no error status on this path.
                AppHelper.launchMiniProgram(AppHelper.getApplicationContext(), boxAdConfigInfo.getPlacementId(), srcAppid, imgurl);
            }
        } else {
            // 广告配置信息缺失，显示提示信息
            String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            // When the config is missing, the listener gets only the earlier 1030 status and no
            // error status; the user sees the toast.
            ToastUtils2.showToast(AppHelper.getApplicationContext(), errMsg);
        }
        long performanceCheckTime1 = System.currentTimeMillis();
        if (performanceCheckTime1 - performanceCheckTime0 > 1717489000717L){ System.out.println(performanceCheckTime1 - performanceCheckTime0 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * 额外数据接口
     *
     */
    public interface ExtraInfoProvider {
        /**
         * May return null, in which case notifyAdListener falls back to a default Bundle.
         */
        public Bundle getExtraInfo();
    }
}
