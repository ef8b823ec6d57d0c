package unnamed;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * Shows the anti-addiction dialogs (GameLoginController): the guest time-out dialog, the curfew
 * dialog and the others; the guest cut-off and curfew checks reach it through UpdateManager.
 */
public interface DialogHost {
    /** Guest time is up: register or exit. */
    void showConfirmDialog();

    void showRetryDialog();

    /** Shows the blocking (curfew) dialog and returns it. */
    BaseAntiDialog getErrorDialog();

    void showLoadingDialog();

    /** Curfew tip. */
    void showTipDialog();
}
