package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Base of the account dialogs (anti-addiction login, register, tourist mode, curfew, logout ...):
 * shows the subclass's layout in a dialog over the top activity; the subclass binds its views in
 * {@link #initDialog(View)}.
 */
public abstract class BaseAntiDialog implements DialogInterface.OnDismissListener {

    protected Dialog dialog;

    public abstract int getLayoutId();

    public abstract void initDialog(View contentView);

    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        View contentView = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(this);
        dialog.setOnCancelListener(d -> onCancel());
        initDialog(contentView);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
    }

    /** Called when the dialog is cancelled (back key). */
    public void onCancel() {
    }

    public void showToast(String message) {
        if (dialog != null) {
            Toast.makeText(dialog.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
