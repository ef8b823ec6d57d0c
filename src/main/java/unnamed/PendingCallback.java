package unnamed;

/**
 * Answer of AdDisplayManager.requestDisplay: whether the privacy screen is up (locked) now.
 */
public interface PendingCallback {
    void onCheck(boolean locked);

    /** The request is over. */
    void onDone();
}
