package unnamed;

/** Result of an asynchronous strategy / cache-file step. */
public interface FileCallback<T> {
    void onResult(T result);
}
