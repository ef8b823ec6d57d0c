/*
 * Ad event listener whose callbacks all have empty defaults, so an implementer overrides only the
 * events it needs; the events cover loading, requests, impressions, clicks, opening, closing and
 * closed, expiry, and video and reward completion.
 */
package unnamed;

/**
 * 广告事件监听（加载器构造参数中的监听；AdListener4 在其上加错误详情）。
 * 回调都有空实现，按需覆盖。
 */
public interface AdListener3 {

    default void onAdLoaded() {
    }

    default void onAdFailed(String msg) {
    }

    /** 没有错误详情的失败（AdListener4 的监听改收 onError / onAdShowError） */
    default void onAdFailedInternal() {
    }

    default void onAdRequested() {
    }

    /** 广告展示 */
    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    /** 即将关闭（在 onAdClosed 之前） */
    default void onAdClosing() {
    }

    default void onAdClosed() {
    }

    default void onAdOpened() {
    }

    default void onAdExpired() {
    }

    default void onVideoFinish() {
    }

    default void onRewardFinish() {
    }

    default void onSkippedVideo() {
    }
}
