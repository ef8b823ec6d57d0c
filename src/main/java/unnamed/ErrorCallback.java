package unnamed;

/**
 * Error half of the in-app purchase and order APIs.
 */
public interface ErrorCallback {

    void onError(ErrorInfo2 error);
}
