package unnamed;

/**
 * What the account (real-name) check tells the dialog that asked for it.
 */
public interface AccountVerifyCallback {

    /** The account was registered and verified. */
    void onVerified();

    /** The name, id card or account given is not valid. */
    void onInvalidInput();

    void onIdCardError(String message);

    /** The privacy policy was not accepted. */
    void onNotAgreed();

    void showError(String message);

    void dismiss();
}
