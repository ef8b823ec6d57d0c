package unnamed;

/**
 * Answer of an asynchronous call: the result, or (for callers that post failures) a message.
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    default void onFail(String message) {
    }
}
