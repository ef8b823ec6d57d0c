/*
 * Shows a login dialog and passes each user action to a LoginListener given at creation.
 * initDialog wires the views. The tourist-mode button appears only when ActivityTracker reports
 * fallback mode. The login button sends the account text, the password text and the privacy
 * checkbox state to onLogin, along with this dialog as a DialogView. The register, tourist and
 * close buttons dismiss the dialog before notifying the listener. The listener answers back
 * through the DialogView methods: the error methods log a line and show a toast, and
 * dismissAndNotify closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class LoginDialog extends BaseAntiDialog implements DialogView {

    /**
     * Set only by newInstance and may be null, so every click handler checks it before calling it.
     */
    private LoginListener listener;

    /**
     * Attaches the listener to the new instance before returning it, typed as the base dialog
     * class.
     */
    public static BaseAntiDialog newInstance(LoginListener listener) {
        LoginDialog loginDialog =  new LoginDialog();
        loginDialog.listener = listener;
        return loginDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_login;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void initDialog(View view) {
        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(i11Ili.iIll(new byte[]{}, new byte[]{}));

        // Fallback mode decides whether the tourist-mode button is shown and clickable or removed
        // from the layout.
        ActivityTracker integrationAgent = (ActivityTracker) ActivityTracker.getInstance();

        View tourist_mode =  view.findViewById(R.id.btn_tourist_mode);
        if (integrationAgent.isFallbackMode()) {
            tourist_mode.setVisibility(View.VISIBLE);
            tourist_mode.setOnClickListener(this::onTouristClicked);
        }else{
            tourist_mode.setVisibility(View.GONE);
        }


        EditText edt_account = view.findViewById(R.id.edt_account);
        EditText edt_password = view.findViewById(R.id.edt_password);
        PrivacyCheckBox checkbox = view.findViewById(R.id.checkbox);
        // The lambda captures the two EditTexts and the checkbox, so their contents are read when
        // the button is clicked, not when the dialog is built.
        view.findViewById(R.id.btn_login).setOnClickListener(v ->
                onLoginClicked(edt_account, edt_password, checkbox, v));

        view.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClicked);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClicked);
        // The checkbox's item clicks go to the same listener, which works because LoginListener
        // extends BaseMinWidthDialog.OnItemClickListener.
        checkbox.setItemClickListener(this.listener);
    }

    @Override
    public void dismiss() {
        // Does nothing when the dialog object held by the base class is null.
        if( this.dialog != null ) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void showError(final String text) {
        // Logs the given text after a fixed prefix, then shows the same text as a toast.
        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}) + text);
        ToastHelper.getInstance().show(text);
    }

    @Override
    public void onNotAgreed() {
        // Reports a login attempt made without accepting the privacy policy, using an application
        // string resource as the message.
        String text = AppBootstrap.getApplication().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}) + text);
        ToastHelper.getInstance().show(text);
    }


    @Override
    public void onInvalidInput() {
        // Reports invalid account or password input using an application string resource.
        String text = AppBootstrap.getApplication().getString(R.string.module_anti_addiction_dialog_login_password_error);
        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}),
                i11Ili.iIll(new byte[]{}, new byte[]{}) + text);
        ToastHelper.getInstance().show(text);
    }

    @Override
    public void dismissAndNotify() {
        // Only closes the dialog; no listener callback is made here.
        dismiss();
    }

    /**
     * 登录按钮点击
     */
    @SensorsDataInstrumented
    private void onLoginClicked(EditText edt_account, EditText edt_password, PrivacyCheckBox checkbox,View v) {
        // All validation is left to the listener. Empty fields arrive as "", and the raw checkbox
        // state decides whether it calls onNotAgreed.
        if(this.listener != null) {
            this.listener.onLogin(this, getTextOrEmpty(edt_account), getTextOrEmpty(edt_password),
                checkbox.isChecked());
        }
        // Analytics tracking runs after the listener returns, so an exception thrown by the
        // listener skips it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private String getTextOrEmpty(EditText tv) {
        Editable text = tv.getText();
        // Null or zero-length text both map to "", so the listener never receives null.
        if( text == null || text.length() <= 0 ) {
            return "";
        }
        return text.toString();
    }

    /**
     * 游客模式
     */
    @SensorsDataInstrumented
    private void onTouristClicked(View v) {
        // Closes the dialog before notifying the listener, so the listener runs with the login
        // dialog already gone.
        dialog.dismiss();
        if(this.listener != null) {
            this.listener.onTouristMode2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 快速注册按钮点击
     */
    @SensorsDataInstrumented
    private void onRegisterClicked(View v) {
        dialog.dismiss();
        if(this.listener != null) {
            this.listener.onRegister();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * 关闭按钮点击
     */
    @SensorsDataInstrumented
    private void onCloseClicked(View v) {
        // Goes through the null-checked dismiss() before calling onClose2.
        this.dismiss();
        if(this.listener != null) {
            this.listener.onClose2();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    /**
     * Callbacks for the dialog's buttons; through the inherited interface it also receives the
     * checkbox's item clicks.
     */
    public interface LoginListener extends BaseMinWidthDialog.OnItemClickListener {

        /**
         * 登录按钮点击回调
         * @param dialog 弹窗，可使用 {@link DialogView#dismiss()} 关闭弹窗。
         * @param account 登录账号
         * @param password 登录密码
         * @param isPrivacyAccepted 隐私政策是否已经接受
         */
        void onLogin(DialogView dialog, String account, String password, boolean isPrivacyAccepted);

        /**
         * 游客模式
         */
        void onTouristMode2();

        /**
         * 快速注册按钮点击回调
         */
        void onRegister();

        /**
         * 关闭按钮点击回调
         * */
        void onClose2();

    }
}
