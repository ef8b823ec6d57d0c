/*
 * Callbacks across an ad's playback: load result, show, exposure, click, reward, completion, skip,
 * timeout, dismissal and close.
 */
package unnamed;

/**
 * 广告展示过程的回调（AdListener2 实现）。
 */
public interface AdPlayListener {

    void onAdLoaded();

    void onAdFailed(String errorInfo);

    void onAdShow(Object ad);

    void onAdExpose();

    void onAdClicked();

    void onAdReward();

    void onAdComplete();

    void onSkippedVideo();

    void onAdTimeout();

    void onAdDismiss();

    void onAdClosed();
}
