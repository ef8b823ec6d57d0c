/*
 * Single-method callback that receives a request's result or the request parameters to fill in.
 */
package unnamed;

/**
 * 请求结果（或待填写的请求参数）的回调
 */
public interface ResponseCallback<T> {
    void accept(T value);
}
