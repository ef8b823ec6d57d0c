/*
 * Shows a privacy-policy change notice with the text it is given and a single confirm button. It
 * does nothing if the activity is missing or finishing.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.antiaddictionsdk.R;

/**
 * Tells the user that the privacy policy changed, with the server's text.
 */
public final class PrivacyPolicyVChangeDialog {

    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String content) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The confirm button has no listener of its own; an AlertDialog button press dismisses the
        // dialog anyway.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.module_privacy_policy_changed_title)
                .setMessage(content)
                .setPositiveButton(R.string.module_anti_addiction_common_btn_confirm, null)
                .show();
    }
}
