package unnamed;

/**
 * One-shot result listener (preload done, task state ...).
 */
public interface ResultCallback4<T> {

    void onResult(T result);

    default void onFailed(int errCode, String errMsg) {
    }
}
