package unnamed;

/**
 * Told when the account's sign-out (after the user confirmed it) is done.
 */
public interface ProgressCallback {
    void onDone();
}
