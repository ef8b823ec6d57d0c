/*
 * Adds typed success and string-message failure methods on top of ResultCallback.
 */
package unnamed;

/**
 * 请求结果回调：成功带结果，失败带原因。
 */
public interface AdCallback6<T> extends ResultCallback<T> {

    void onSuccess(T result);

    void onFail(String msg);
}
