/*
 * Ad object load callbacks: loaded, material updated, or failed with a code and message.
 */
package unnamed;

/**
 * 广告对象加载回调：加载成功、素材更新、失败。
 */
public interface AdLoadListener {

    void onAdLoaded(AdInfo3 ad);

    void onAdUpdated(AdInfo3 ad);

    void onFail(int code, String message);
}
