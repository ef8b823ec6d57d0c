package unnamed;

/**
 * 把广告事件以 JSON 文本回给 H5 页面（AdLoader4、FeedAdPresenter；SdkJsBridge 交给 JS 的回调）。
 */
public interface JsonCallback {

    void onResult(String json);
}
