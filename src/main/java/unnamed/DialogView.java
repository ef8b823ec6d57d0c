package unnamed;

/**
 * What the sign-in check tells the sign-in dialog.
 */
public interface DialogView {

    void dismiss();

    /** Closes the dialog once signed in. */
    void dismissAndNotify();

    void showError(String message);

    /** The privacy policy was not accepted. */
    void onNotAgreed();

    /** The account or password is not valid. */
    void onInvalidInput();
}
