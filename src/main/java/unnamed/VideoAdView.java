package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 视频广告视图接口，提供视图创建、播放控制与状态查询方法。
 */
public interface VideoAdView {

    /**
     * 创建视频广告视图。
     * @param context Android上下文
     */
    View createView(Context context);

    /**
     * 开始播放视频广告。
     */
    void start();

    /**
     * 恢复播放视频广告。
     */
    void resume();

    /**
     * 暂停视频广告播放。
     */
    void pause();

    /**
     * 停止视频广告播放。
     */
    void stop();

    /**
     * 获取当前广告是否正在播放。
     * @return 如果正在播放返回true，否则返回false
     */
    boolean isPlaying();

    /**
     * 获取当前广告是否已准备好播放。
     * @return 如果已准备好返回true，否则返回false
     */
    boolean isReady();

    /**
     * 获取广告布局参数。
     * @return 广告视图的布局参数
     */
    FrameLayout.LayoutParams getLayoutParams();

    /**
     * 获取当前视频播放位置。
     */
    long getPosition();

    /**
     * 获取视频总时长。
     */
    long getDuration();
}
