package unnamed;

/**
 * 分段展示（倒计时片段、福袋、动画）的事件监听。
 */
public interface AdEventListener2 {

    /** 进入某类片段 */
    void onSegmentEntered(int segmentType);

    /** 离开某类片段 */
    void onSegmentLeft(int segmentType);

    /** 点击等事件（点击的 view id，或约定的负数事件码） */
    void onEvent(int event);

    /** 片段播放结束 */
    void onSegmentEnded(VideoAdView view);
}
