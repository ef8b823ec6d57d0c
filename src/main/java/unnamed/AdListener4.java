package unnamed;

/**
 * 带错误详情的广告事件监听。
 */
public interface AdListener4 extends AdListener3 {

    /** 请求失败 */
    default void onRequestError(ErrorInfo errorInfo) {
    }

    /** 加载失败 */
    default void onError(ErrorInfo errorInfo) {
    }

    /** 展示失败 */
    default void onAdShowError(ErrorInfo errorInfo) {
    }

    /** 额外（阶段）奖励达成 */
    default void onStageReward(ErrorInfo errorInfo) {
    }
}
