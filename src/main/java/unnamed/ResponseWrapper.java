/*
 * Immutable result holder that can only be built through the two factories, which keeps success
 * and data paired. success(data) may still carry null data, and fail() always carries null.
 */
package unnamed;

/**
 * 请求结果的包装：成功时带解析出的数据，失败时为空
 */
public class ResponseWrapper<T> {
    private final T data;
    private final boolean success;

    private ResponseWrapper(T data, boolean success) {
        this.data = data;
        this.success = success;
    }

    public static <T> ResponseWrapper<T> success(T data) {
        return new ResponseWrapper<>(data, true);
    }

    public static <T> ResponseWrapper<T> fail() {
        return new ResponseWrapper<>(null, false);
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }
}
