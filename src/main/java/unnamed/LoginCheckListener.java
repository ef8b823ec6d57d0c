package unnamed;

/**
 * Listener of the device sign-in check that ActivityTracker.tryLogin asks for in debug mode.
 */
public interface LoginCheckListener {
    void onShow();

    void onResult(String value);

    void onDismiss();

    void onCancel();

    void onClose();
}
