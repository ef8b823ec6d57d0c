package unnamed;

/**
 * Account actions of the anti-addiction sign-in (GameLoginController).
 */
public interface AccountActionHandler {
    /** Keeps the callback and shows the sign-in dialog. */
    void setListener(LoginCallback2 callback);

    /** Signs in again with the saved account. */
    void loadAccountInfo(boolean z, boolean z2, LoginCallback2 callback);

    void loadAccount(LoginCallback2 callback);

    /** Asks for confirmation, then signs the account out. */
    void executeWithProgress(ProgressCallback callback);

    /** A sign-in dialog is up (no new sign-in is started). */
    boolean isAnyDialogShowing();

    void startAccountLogin(DialogView dialogView, String account, String password);

    /** Device sign-in check of debug mode: no such check is served, so it answers cancelled. */
    default void showDialog(LoginCheckListener listener, String deviceId, String oaid) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
