/*
 * Redeclares the event methods of AdData2 without defaults, so every implementer must handle each
 * one. It also adds reward and generic event callbacks that carry Bundle extras.
 */
package unnamed;

import android.os.Bundle;

/**
 * 自有广告（meteor）模块的广告事件回调。
 */
public interface AdCallback9 extends AdData2 {

    void onAdLoaded();

    void onAdFailed(int code, String message);

    void onAdShown();

    void onAdError(int code, String message);

    void onAdClicked();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    /** 激励结果 */
    void onRewardResult(boolean rewarded, Bundle extra);

    /** 其它事件（视频进度等），extra 带事件数据 */
    void onAdEvent(int event, Bundle extra);
}
