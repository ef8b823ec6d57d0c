/*
 * Ad video playback events: start, completion, skip, and an error with a type and text.
 */
package unnamed;

/**
 * 广告视频播放的回调（AdLifecycleHelper 是各回调的默认空实现）。
 */
public interface AdLifecycleCallback {

    void onVideoStart();

    void onVideoComplete();

    void onVideoSkipped();

    void onVideoError(int type, String descInfo);
}
