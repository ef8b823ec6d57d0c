package unnamed;

/**
 * Answer of SessionManager2.requestUserState: the user's state (statusCode 200 when known).
 */
public interface ConsentCheckCallback {
    void onResult(AdConfig8 response);
}
