/*
 * Shows a two-button logout confirmation. Cancel only dismisses the dialog, while confirm
 * dismisses it and then calls the LogoutCallback from newInstance, if one was given. Each click is
 * reported to the analytics helper after the dialog's own action.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class LogoutDialog extends BaseAntiDialog {
  private LogoutCallback callback;

  /**
   * Declared to return the base type, so callers get only the BaseAntiDialog API.
   */
  public static BaseAntiDialog newInstance(LogoutCallback callback) {
    LogoutDialog dialog = new LogoutDialog();
    dialog.callback = callback;
    return dialog;
  }

  @Override public int getLayoutId() {
    return R.layout.antiaddiction_dialog_logout;
  }

  @Override public void initDialog(View view) {
    view.findViewById(R.id.btn_cancel).setOnClickListener(view1 -> onCancelClick(view1));

    view.findViewById(R.id.btn_confirm).setOnClickListener(view1 -> onConfirmClick(view1));
  }
  @SensorsDataInstrumented
  private void onCancelClick(View view ) {
    dialog.dismiss();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
  @SensorsDataInstrumented
  private void onConfirmClick(View view) {
    dialog.dismiss();
    if (callback != null) callback.onConfirm();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }

  public interface LogoutCallback {
    void onConfirm();
  }
}
