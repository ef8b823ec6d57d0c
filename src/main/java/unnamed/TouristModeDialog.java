/*
 * Shows a dialog with two buttons, one to continue in tourist mode and one to go to login, and its
 * body text is set from code in initDialog. Each button first dismisses the dialog, then calls the
 * matching TouristModeListener method if a listener was given to newInstance, and finally records
 * the click with the analytics helper. With a null listener, both buttons only close the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristModeDialog extends BaseAntiDialog {

    /**
     * Set only by newInstance. It may be null, and both click handlers check for that.
     */
    private TouristModeListener listener;

    public static TouristModeDialog newInstance(TouristModeListener listener) {
        long start = System.currentTimeMillis();
        TouristModeDialog dialog = new TouristModeDialog();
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
        // This layout must provide btn_tourist_mode, btn_tourist_go_login and tv_content, which
        // initDialog looks up by id.
        int layoutId = R.layout.antiaddiction_dialog_tourist_mode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initDialog(View contentView) {
        long start = System.currentTimeMillis();
        contentView.findViewById(R.id.btn_tourist_mode).setOnClickListener(this::onTouristModeClick);
        contentView.findViewById(R.id.btn_tourist_go_login).setOnClickListener(this::onGoLoginClick);

        TextView text = contentView.findViewById(R.id.tv_content);
        text.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onTouristModeClick(View view) {
        long start = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onGoLoginClick(View view) {
        long start = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onGoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each button tap calls exactly one of these methods, and only when a listener is set.
     */
    public interface TouristModeListener {
        void onTouristMode();

        void onGoLogin();
    }
}
