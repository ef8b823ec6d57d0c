/*
 * Base class for app-level ads that stores the request once. setEventListener writes straight into
 * that request and keeps no field here, so subclasses find the listener only through the request.
 */
package unnamed;

/**
 * 应用层广告（AdInstance）的基类：持有应用层的请求；事件监听放在请求里（AdController.kt 的 AdCallback 从请求取监听回调）。
 */
public abstract class AdBaseController implements AdInstance {

    protected final AdRequest2 request;

    protected AdBaseController(AdRequest2 request) {
        this.request = request;
    }

    @Override
    public AdRequest2 getRequest() {
        return request;
    }

    @Override
    public void setEventListener(AdEventListener3 listener) {
        request.setListener(listener);
    }
}
