/*
 * Each new-style callback forwards to its old-style counterpart, so overriding either name works.
 * A subclass that overrides the new name without calling super cuts the forward.
 */
package unnamed;

/**
 * 应用层广告的事件监听（ComponentManager 的 ad provider 的 createAd / AdInstance.setEventListener 传入；
 * AdController.kt 经 AdRequest2.listener 回调）。各方法默认不处理，调用方只覆盖关心的事件。
 * 有的调用方用另一套名字（onAdLoaded、onAdShown ...），默认实现转给它们。
 */
public abstract class AdEventListener3 {

    /** 加载成功 */
    public void onLoaded() {
        // Forwards to onAdLoaded, the other naming scheme's hook.
        onAdLoaded();
    }

    /** 开始展示 */
    public void onPrepared() {
    }

    /** 展示完成（已可见） */
    public void onShown() {
        onAdShown();
    }

    /** 曝光 */
    public void onExposed() {
    }

    public void onClicked() {
        onAdClicked();
    }

    public void onClosed() {
        onAdClosed();
    }

    public void onRewarded() {
    }

    public void onSkipped() {
    }

    public void onCancelled() {
    }

    public void onVisibilityChanged() {
    }

    public void onRenderFailed() {
    }

    /** 加载失败 */
    public void onFailed(String message) {
        // One failure reaches three hooks in this order: onLoadFailed, onError(String),
        // onAdFailed. A subclass overriding several of them receives the same message more than
        // once.
        onLoadFailed(message);
        onError(message);
        onAdFailed(message);
    }

    public void onLoadFailed(String message) {
    }

    public void onError(String message) {
    }

    /** 带错误码的错误 */
    public void onError(NamedIndex error) {
        // A coded error goes to onAdInfo only, not to onError(String) or onAdFailed.
        onAdInfo(error);
    }

    public void onAdLoaded() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdCompleted() {
    }

    public void onAdPaused() {
    }

    public void onAdFailed(String message) {
    }

    public void onAdInfo(NamedIndex error) {
    }
}
