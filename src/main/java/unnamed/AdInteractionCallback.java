/*
 * Events from a native ad's registered views (show, close, click, render failure) plus the
 * inherited video events.
 */
package unnamed;

/**
 * 原生广告数据（NativeAdData）注册点击区域后的交互回调：展示、点击、关闭、渲染失败，以及视频播放。
 */
public interface AdInteractionCallback extends AdLifecycleCallback {

    void onAdShow();

    void onAdClosed();

    void onAdClicked();

    void onRenderFail(int type, String descInfo);
}
