package com.talratra.guang.support.login.dialogs;

/**
 * Holds the listener types the sign-in dialogs hand to their privacy check box: the controller
 * behind a dialog hears through them that the sign-in was given up or went through.
 */
public final class BaseMinWidthDialog {

    private BaseMinWidthDialog() {
    }

    public interface ItemClickListener {
        /** The user gave up signing in. */
        void forwardLoginCancel();

        /** Signing in went through. */
        void notifyListenerSuccess();
    }

    /** The same listener under the name the password sign-in dialog uses. */
    public interface OnItemClickListener extends ItemClickListener {
    }
}
