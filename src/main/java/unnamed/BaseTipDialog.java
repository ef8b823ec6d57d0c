/*
 * Builds a one-button tip dialog whose text comes from subclasses. getLayoutId names the layout,
 * and initDialog looks up the content and button views, fills them from getContentText and
 * getConfirmText, and wires the button to onConfirmClick. A click first dismisses the inherited
 * dialog, then runs any listener given to setClickListener, then reports the click to Sensors Data
 * tracking. The listener is read at click time, so it may be set before or after initDialog, as
 * long as it is set before the click.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public abstract class BaseTipDialog extends BaseAntiDialog {

    /**
     * Both views are looked up in initDialog and stay null until it runs.
     */
    private TextView contentView;
    private TextView confirmButton;

    private View.OnClickListener clickListener;

    public abstract String getContentText();

    public abstract String getConfirmText();

    public void setClickListener(View.OnClickListener mClick) {
        long startTime = System.currentTimeMillis();
        clickListener = mClick;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public  int getLayoutId() {
        long startTime = System.currentTimeMillis();
        int id = R.layout.antiaddiction_dialog_base_content;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    @Override
    public  void initDialog(View view) {
        long startTime = System.currentTimeMillis();
        contentView = view.findViewById(R.id.tv_content);
        confirmButton = view.findViewById(R.id.tv_btn);

        String content = getContentText();
        // A null text leaves the text defined in the layout in place, so a subclass can return
        // null to keep that default wording.
        if (content != null) {
            contentView.setText(content);
        }

        String btn = getConfirmText();
        if (btn != null) {
            confirmButton.setText(btn);
        }

        confirmButton.setOnClickListener(v -> {
            onConfirmClick(v);
        });
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        long startTime = System.currentTimeMillis();
        // The dialog is closed before the listener runs, so the listener never sees it still on
        // screen.
        dialog.dismiss();
        // The listener is optional; with none set, a click only dismisses the dialog and tracks
        // the click.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717489000767L) {
            System.out.println(costTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

}
