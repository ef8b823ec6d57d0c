/*
 * Shows a yes/no dialog about withdrawing privacy consent. Each button runs the matching caller
 * action, and a null action is skipped.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.antiaddictionsdk.R;

/**
 * Asks whether to withdraw the consent to the privacy policy (which clears the app and exits).
 */
public final class RevokePrivacyPolicyDialog {

    private RevokePrivacyPolicyDialog() {
    }

    /**
     * The dialog stays cancelable (the builder's default), so the back key or a tap outside closes
     * it without running either callback. Callers must not rely on exactly one of them firing.
     * Nothing happens at all if the activity is null or finishing.
     */
    public static void show(Activity activity, Runnable onCancel, Runnable onConfirm) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.module_privacy_policy_revoke_title)
                .setMessage(R.string.module_privacy_policy_revoke_content)
                .setNegativeButton(R.string.module_privacy_policy_cancel, (d, which) -> {
                    if (onCancel != null) {
                        onCancel.run();
                    }
                })
                .setPositiveButton(R.string.module_privacy_policy_revoke_confirm, (d, which) -> {
                    if (onConfirm != null) {
                        onConfirm.run();
                    }
                })
                .show();
    }
}
