/*
 * Shows a sign-up form for real name, ID card, account, password and password confirmation, plus a
 * privacy checkbox, and hands the entered values to a RegisterListener when the register button is
 * tapped. The dialog passes itself as the AccountVerifyCallback, so the listener reports the
 * outcome back through onVerified, onInvalidInput, showError, onIdCardError or onNotAgreed, and
 * each of these only shows a toast. The close icon and the back key both close the dialog and then
 * call the listener's onClose. The listener is set only in newInstance and is read again when
 * initDialog wires up the privacy checkbox.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class RegisterDialog extends BaseAntiDialog implements AccountVerifyCallback, DialogInterface.OnDismissListener {

    /**
     * May be null. In that case the register button does nothing, the back key is ignored, and the
     * close icon only dismisses the dialog.
     */
    private RegisterListener listener;

    /**
     * All input views are null until initDialog looks them up from the inflated layout.
     */
    private EditText realNameEdit;
    private EditText idCardEdit;
    private EditText accountEdit;
    private EditText passwordEdit;
    private EditText confirmPasswordEdit;
    /**
     * Its checked state becomes the isChecked argument of onRegister.
     */
    private PrivacyCheckBox privacyCheckBox;

    /**
     * The return type is the base type, so a caller that needs RegisterDialog's own methods must
     * cast the result.
     */
    public static BaseAntiDialog newInstance(RegisterListener listener) {
        long start = System.currentTimeMillis();
        RegisterDialog dialog = new RegisterDialog();
        dialog.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        // The layout must contain every id that initDialog looks up, or findViewById returns null
        // for the missing ones.
        int layoutId = R.layout.antiaddiction_dialog_register;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initDialog(View contentView) {
        long start = System.currentTimeMillis();
        realNameEdit = contentView.findViewById(R.id.edt_real_name);
        idCardEdit = contentView.findViewById(R.id.edt_ID);
        accountEdit = contentView.findViewById(R.id.edt_account);
        passwordEdit = contentView.findViewById(R.id.edt_password);
        confirmPasswordEdit = contentView.findViewById(R.id.edt_password_confirm);
        privacyCheckBox = contentView.findViewById(R.id.checkbox);

        contentView.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClick);
        // The base dialog must already exist when initDialog runs, because key events are routed
        // through it here.
        dialog.setOnKeyListener(this::onBackKey);
        contentView.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        TextView text = contentView.findViewById(R.id.tv_account);
        text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // RegisterListener extends ItemClickListener, so item clicks on the privacy checkbox reach
        // the same listener. A null listener is passed through unchanged.
        privacyCheckBox.setItemClickListener(listener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always returns false, so the event is never marked as consumed. The back key closes the
     * dialog only when a listener is set. The key listener is cleared before dismissing because
     * the back key reports both a down and an up event and no action check is done here. Without
     * clearing it, onClose could run twice.
     */
    private boolean onBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        long start = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            dialog.setOnKeyListener(null);
            dialog.dismiss();
            listener.onClose();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        long start = System.currentTimeMillis();
        if (listener != null) {
            listener.onRegister(this, getTextOf(realNameEdit), getTextOf(idCardEdit), getTextOf(accountEdit), getTextOf(passwordEdit), getTextOf(confirmPasswordEdit), privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        long start = System.currentTimeMillis();
        // Dismisses even when no listener is set, unlike the back key.
        dialog.dismiss();
        if (listener != null) {
            listener.onClose();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. A null or zero-length Editable gives "", so an empty field reaches
     * onRegister as an empty string.
     */
    private String getTextOf(EditText editText) {
        long start = System.currentTimeMillis();
        Editable editable = editText.getText();
        String result = editable == null || editable.length() <= 0 ? "" : editable.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Implementations get the dialog as an AccountVerifyCallback so they can report the result
     * back.
     */
    public interface RegisterListener extends BaseMinWidthDialog.ItemClickListener {
        void onRegister(AccountVerifyCallback callback, String realName, String idCard, String account, String password, String confirmPassword, boolean isChecked);

        void onClose();
    }

    /**
     * Shows a success toast but does not close the dialog. The public dismiss() is available for
     * that.
     */
    @Override
    public void onVerified() {
        long start = System.currentTimeMillis();
        Toast.makeText(AppBootstrap.getApplication(), R.string.module_anti_addiction_dialog_register_success, Toast.LENGTH_SHORT).show();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows a fixed error text from resources rather than a message from the caller.
     */
    @Override
    public void onInvalidInput() {
        long start = System.currentTimeMillis();
        String errorMsg = AppBootstrap.getApplication().getString(R.string.module_anti_addiction_dialog_register_error_info);
        ToastHelper.getInstance().show(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the caller's message unchanged.
     */
    @Override
    public void showError(String errMsg) {
        long start = System.currentTimeMillis();
        ToastHelper.getInstance().show(errMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the caller's message unchanged, the same way as showError.
     */
    @Override
    public void onIdCardError(String msg) {
        long start = System.currentTimeMillis();
        ToastHelper.getInstance().show(msg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows a fixed text from resources for the case where the privacy terms were not accepted.
     */
    @Override
    public void onNotAgreed() {
        long start = System.currentTimeMillis();
        String errorMsg = AppBootstrap.getApplication().getResources().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        ToastHelper.getInstance().show(errorMsg);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null-safe dismissal that does not call onClose, unlike the close icon and the back key.
     */
    @Override
    public void dismiss() {
        long start = System.currentTimeMillis();
        if (dialog != null) {
            dialog.dismiss();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
