/*
 * Shows a login dialog that collects an account name and an ID card number, checks them locally,
 * and hands valid input to the LoginCallback2 passed to newInstance. initDialog wires the views.
 * The register button runs submitRegister. The close button and the optional tourist button
 * dismiss the dialog and then notify the callback. The privacy checkbox forwards item clicks to
 * the same callback. Local failures appear as toasts through the AccountVerifyCallback and
 * DialogView methods, and the callback can use these too after onRegister, because the dialog
 * passes itself in as the verifier.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

public class AntiAddictionLoginDialog extends BaseAntiDialog
        implements AccountVerifyCallback, DialogView {
  /**
   * Set only by newInstance; each handler that calls it checks for null first, so a dialog built
   * without a callback still shows but reports nothing.
   */
  private LoginCallback2 callback;

  @Override public void onVerified() {
    ToastHelper.getInstance().show(StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  @Override public void onInvalidInput() {
    ToastHelper.getInstance()
        .show(AppBootstrap.getApplication()
            .getResources()
            .getString(R.string.module_anti_addiction_dialog_register_error_info));
  }

  @Override public void onNotAgreed() {
    ToastHelper.getInstance()
        .show(AppBootstrap.getApplication()
            .getResources()
            .getString(
                R.string.module_anti_addiction_dialog_login_not_accept_privacy_error));
  }

  @Override public void showError(String message) {
    ToastHelper.getInstance().show(message);
  }

  @Override public void onIdCardError(String message) {
    ToastHelper.getInstance().show(message);
  }

  @Override public void dismissAndNotify() {
    dismiss();
  }

  @Override public int getLayoutId() {
    return R.layout.antiaddiction_dialog_login_by_type_2;
  }

  /**
   * Factory that attaches the callback; this class has no other way to set it.
   */
  public static AntiAddictionLoginDialog newInstance(LoginCallback2 callback) {
    AntiAddictionLoginDialog dialog = new AntiAddictionLoginDialog();
    dialog.callback = callback;
    return dialog;
  }

  /**
   * Does nothing while the inherited dialog field is null.
   */
  @Override public void dismiss() {
    if (dialog != null) dialog.dismiss();
  }

  @Override public void initDialog(View view) {
    ActivityTracker reminderManager = (ActivityTracker) ActivityTracker.getInstance();
    View touristBtn = view.findViewById(R.id.btn_tourist_mode);
    // The tourist entry is offered only while the tracker reports fallback mode; otherwise GONE
    // removes it from the layout rather than just hiding it.
    if (reminderManager.isFallbackMode()) {
      touristBtn.setVisibility(View.VISIBLE);
      touristBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onTouristClick(v);
        }
      });
    } else {
      touristBtn.setVisibility(View.GONE);
    }
    EditText edtAccount = view.findViewById(R.id.edt_account);
    EditText edtCard = view.findViewById(R.id.edt_card);
    PrivacyCheckBox checkBox = view.findViewById(R.id.checkbox);
    view.findViewById(R.id.btn_register).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        submitRegister(edtAccount,edtCard,checkBox,v);
      }
    });
    view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onCloseClick(v);
      }
    });
    ((TextView) view.findViewById(R.id.tv_title)).setText(StringDecoder.decode(new byte[]{},
        new byte[]{}));
    ((TextView) view.findViewById(R.id.tv_title_desc)).setText(StringDecoder.decode(new byte[]{},
        new byte[]{}));

    // LoginCallback2 extends the checkbox's ItemClickListener type, so the same callback also
    // receives clicks on the privacy checkbox's items.
    checkBox.setItemClickListener(callback);
  }

  /**
   * Returns the text unchanged, or an empty string when the Editable is null or has no characters;
   * no whitespace is stripped, so a field of spaces counts as filled.
   */
  private String getTextTrimmed(EditText editText) {
    Editable text = editText.getText();
    if (text != null && text.length() > 0) {
      return text.toString();
    }
    return "";
  }

  @SensorsDataInstrumented
  private void submitRegister(EditText edtAccount, EditText edtCard, PrivacyCheckBox checkBox,
      View view) {
    if (callback != null) {
      String account = getTextTrimmed(edtAccount);
      String card = getTextTrimmed(edtCard);
      // Consent is checked before the fields, so an unchecked box wins even over empty input; the
      // analytics call is repeated here because this path returns early.
      if (!checkBox.isChecked()){
        onNotAgreed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
      }
      String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
      try {
        // If this throws ParseException, msg keeps its decoded default and the checks below run on
        // that value.
        msg = IdCardValidator.validate(card);
      } catch (ParseException e) {
        e.printStackTrace();
      }
      // Empty fields are reported before any validator message, so a blank card number shows the
      // generic error rather than the validator's text.
      if (TextUtils.isEmpty(account) || TextUtils.isEmpty(card)) {
        onInvalidInput();
      } else if (!TextUtils.isEmpty(msg)) {
        onIdCardError(msg);
      } else {
        // Reached only when msg is null or empty; the dialog passes itself so the callback can
        // report the outcome.
        callback.onRegister(AntiAddictionLoginDialog.this, msg, account, card);
      }
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  @SensorsDataInstrumented
  private void onTouristClick(View view){
    dialog.dismiss();
    if (callback != null) {
      callback.onTouristMode();
    }
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  @SensorsDataInstrumented
  private void onCloseClick(View view) {
    dismiss();
    if (callback != null) callback.onClose();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  /**
   * Extends the checkbox listener type so one object can serve both the checkbox and the dialog's
   * buttons.
   */
  public interface LoginCallback2 extends BaseMinWidthDialog.ItemClickListener {
    void onTouristMode();

    void onClose();

    void onRegister(AccountVerifyCallback verifyCallback, String summary, String userName, String idCard);
  }

  @Override public void onCancel() {

  }

  @Override public void showToast(String message){
    ToastHelper.getInstance().show(message);
  }
}
