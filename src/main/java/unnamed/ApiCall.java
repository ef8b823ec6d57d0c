/*
 * Wraps a queued Volley request so callers can cancel it; for a null request, cancel does nothing.
 */
package unnamed;

import com.android.volley.Request;

/**
 * 已加入队列的一次接口请求的句柄，可用来取消请求
 */
public final class ApiCall {
    private final Request<?> request;

    private ApiCall(Request<?> request) {
        this.request = request;
    }

    public static ApiCall wrap(Request<?> request) {
        return new ApiCall(request);
    }

    public void cancel() {
        if (request != null) {
            request.cancel();
        }
    }
}
