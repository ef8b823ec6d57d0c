/*
 * Sends a string body as UTF-8 JSON and leaves parsing the reply to subclasses. Cancel clears the
 * listener under a lock, so a reply arriving afterwards is dropped.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * 以给定字符串为请求体的 Volley 请求；应答由子类解析，结果交给成功监听
 */
public abstract class ByteRequest<T> extends Request<T> {
    private final Object lock = new Object();
    private final String requestBody;
    private Response.Listener<T> listener;

    public ByteRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    /**
     * 构造时给出的请求地址
     */
    public String buildPath() {
        return super.getUrl();
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public void cancel() {
        super.cancel();
        // Pairs with the locked read in deliverResponse, since cancel and delivery may run on
        // different threads.
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    protected void deliverResponse(T response) {
        Response.Listener<T> current;
        // Copied under the lock and called outside it, so the listener cannot turn null between
        // the check and the call.
        synchronized (lock) {
            current = listener;
        }
        if (current != null) {
            current.onResponse(response);
        }
    }
}
