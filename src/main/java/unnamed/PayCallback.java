package unnamed;

/**
 * 支付结果回调（微信支付 WxPayManager.payWechat、WxPayHelper 传入；与 TaskCallback 同形：onSuccess / onError）。
 */
public interface PayCallback extends TaskCallback {

    /** 支付失败或取消（WxPayManager 的叫法） */
    default void onFailure(int code, String msg) {
        onError(code, msg);
    }
}
