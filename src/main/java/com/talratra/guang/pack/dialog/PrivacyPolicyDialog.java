/*
 * Shows a non-cancelable agree/disagree dialog about the privacy policy. While the dialog is up it
 * marks AdDisplayManager as shown. Either button clears that mark, runs the caller's callback and
 * then releases AdDisplayManager with the user's answer.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.antiaddictionsdk.R;

import unnamed.AdDisplayManager;

/**
 * Asks the user to agree to the user agreement and privacy policy. While it is up, other privacy
 * checks wait in AdDisplayManager; agreeing releases them.
 */
public class PrivacyPolicyDialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        // A missing or finishing activity cannot host a dialog, so the call quietly does nothing:
        // no flag is set and neither callback runs.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The flag is set before the dialog appears, so checks that happen meanwhile see that a
        // privacy dialog is pending.
        AdDisplayManager.getInstance().setShown(true);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.module_privacy_policy_title)
                .setMessage(R.string.module_privacy_policy_content)
                .setCancelable(false)
                .setPositiveButton(R.string.module_privacy_policy_agree, (d, which) -> {
                    AdDisplayManager.getInstance().setShown(false);
                    if (onAgree != null) {
                        onAgree.run();
                    }
                    // The release comes after onAgree, so anything waiting on it sees whatever
                    // state the callback set. The disagree branch follows the same order but
                    // passes false.
                    AdDisplayManager.getInstance().release(true);
                })
                .setNegativeButton(R.string.module_privacy_policy_disagree, (d, which) -> {
                    AdDisplayManager.getInstance().setShown(false);
                    if (onDisagree != null) {
                        onDisagree.run();
                    }
                    AdDisplayManager.getInstance().release(false);
                })
                .show();
    }
}
