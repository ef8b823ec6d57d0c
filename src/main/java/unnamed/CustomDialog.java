/*
 * A Dialog that can inflate a layout, tracks whether it is stopped, and also owns a second, lazily
 * created progress dialog driven by showSafely and dismissDialog. onStart and onStop flip the
 * stopped flag that showSafely checks, so the inner dialog is not shown while this one is stopped.
 * Most methods measure their own run time with System.currentTimeMillis and print it only when it
 * exceeds a fixed constant. show and dismiss catch framework exceptions and log them instead of
 * letting them propagate.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

/** dialog*/
public class CustomDialog extends Dialog {
    private static final String TAG = StringCipher.decode(new byte[]{}, new byte[]{});

    /**
     * Separate progress dialog, created on the first showSafely call and null until then.
     */
    public Dialog dialog;
    /**
     * Set in onStop, cleared in onStart; starts false.
     */
    private boolean stopped;
    public View contentView;
    public Activity activity;
    /**
     * Layout resource inflated in onCreate; zero or less means none.
     */
    private int layoutId;

    public View getContentView() {
        long currentTimeMillis = System.currentTimeMillis();
        View contentView = this.contentView;
        // Printed only past the constant; the same pattern repeats in the methods below.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    public boolean isStopped() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean stopped = this.stopped;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return stopped;
    }

    @Override
    public void dismiss() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            super.dismiss();
        } catch (Exception e) {
            LogUtils.logException(TAG, e);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new AlertDialog from ProgressDialogFactory for activity on every call; showSafely
     * caches it in dialog.
     */
    public Dialog createDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog progressDialog = ProgressDialogFactory.createProgressDialog(activity);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return progressDialog;

    }

    /**
     * Returns at once while stopped. Otherwise it creates the inner dialog once and shows it only
     * if not already showing, so repeated calls do not stack show requests.
     */
    public void showSafely() {
        long currentTimeMillis = System.currentTimeMillis();
        if (stopped) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000197L) {
                System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!isDialogShowing()) {
            dialog.show();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Dismisses only the inner dialog, not this one; the field keeps the instance, so a later
     * showSafely reuses it.
     */
    public void dismissDialog() {
        long currentTimeMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000198L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    public boolean isDialogShowing() {
        long currentTimeMillis = System.currentTimeMillis();
        Dialog dialog = this.dialog;
        boolean showing = dialog != null && dialog.isShowing();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
        return showing;
    }

    /**
     * Uses the SSdkCustomDialog style and layout id 0, so onCreate inflates nothing.
     */
    public CustomDialog(Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }


    public CustomDialog(Context context, int i) {
        this(context, R.style.SSdkCustomDialog, i);
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. i is the theme and i2
     * the layout id.
     */
    public CustomDialog(Context context, int i, int i2) {
        super(context, i);
        this.activity = (Activity) context;
        this.layoutId = i2;
    }

    @Override
    public void onCreate( Bundle bundle) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(bundle);
        int i = this.layoutId;
        // Inflated with a null parent, then passed to setContentView, which also records it in
        // contentView.
        if (i > 0) {
            View inflate = LayoutInflater.from(getContext()).inflate(i, null);
            this.contentView = inflate;
            setContentView(inflate);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long currentTimeMillis = System.currentTimeMillis();
        // Cleared before calling super, so showSafely works again once this dialog restarts.
        this.stopped = false;
        super.onStart();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void onStop() {
        long currentTimeMillis = System.currentTimeMillis();
        // While true, showSafely returns without showing anything.
        this.stopped = true;
        super.onStop();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public void setContentView(@NonNull View view) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setContentView(view);
        // Stored after super returns, so getContentView gives the last view set here, including
        // the one inflated in onCreate.
        this.contentView = view;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void show() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            super.show();
        } catch (Exception e) {
            // Only the message is logged, at debug level, whereas dismiss passes the whole
            // exception.
            LogUtils.logDebug(TAG, e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000197L) {
            System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
        }
    }
}
