/*
 * Adds skip, dismiss and two error callbacks to AdData2; like those, each does nothing unless
 * overridden.
 */
package unnamed;

/**
 * 全屏视频广告的播放监听（FullVideoAd2 的监听类型）。
 */
public interface AdRequest extends AdData2 {

    /**
     * Redeclares AdData2's empty default, so implementers still get a no-op.
     */
    default void onVideoComplete() {
    }

    default void onSkipped() {
    }

    default void onDismissed() {
    }

    default void onError(int code, String message) {
    }

    default void onPlayError(int code, String message) {
    }
}
