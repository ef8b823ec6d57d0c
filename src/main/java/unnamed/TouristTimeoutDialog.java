/*
 * Shows a dialog with an exit button and a go-register button. initDialog sets the body text
 * according to screen orientation and replaces the exit button's label from code. Each button
 * dismisses the dialog, then calls the matching TouristTimeoutListener method if a listener was
 * given to newInstance, and then records the click with the analytics helper.
 */
package unnamed;

import android.content.res.Configuration;
import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristTimeoutDialog extends BaseAntiDialog {
    /**
     * Set only in newInstance and may be null. Both click handlers check it before calling.
     */
    private TouristTimeoutListener listener;

    public static TouristTimeoutDialog newInstance(TouristTimeoutListener listener) {
        long start = System.currentTimeMillis();
        TouristTimeoutDialog dialog = new TouristTimeoutDialog();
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
        // This layout must contain btn_tourist_exit, btn_tourist_go_register and tv_content.
        int layoutId = R.layout.antiaddiction_dialog_tourist_timeout_mode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initDialog(View contentView) {
        long start = System.currentTimeMillis();
        contentView.findViewById(R.id.btn_tourist_exit).setOnClickListener(this::onExitClick);
        contentView.findViewById(R.id.btn_tourist_go_register).setOnClickListener(this::onGoRegisterClick);

        // Orientation is read only here, at view set-up time, so the chosen body text reflects the
        // orientation at that moment.
        Configuration configuration = contentView.getResources().getConfiguration();
        boolean isLand = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
        TextView contentText = contentView.findViewById(R.id.tv_content);
        // Landscape and portrait each get their own text. Every orientation other than landscape
        // falls into the second branch.
        CharSequence content = isLand ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) :
                StringDecoder.decode(new byte[]{}, new byte[]{});
        contentText.setText(content);

        // This is the same view that was given the exit click listener above. It is looked up
        // again as a TextView so its label can be replaced, which means the layout must declare it
        // as a TextView or a subclass such as Button.
        TextView exitText = contentView.findViewById(R.id.btn_tourist_exit);
        CharSequence new_text = StringDecoder.decode(new byte[]{}, new byte[]{});
        exitText.setText(new_text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onExitClick(View view) {
        long start = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onExit();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000764L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onGoRegisterClick(View view) {
        long start = System.currentTimeMillis();
        dialog.dismiss();
        if (listener != null) {
            listener.onGoRegister();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000763L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each tap calls exactly one of these two methods, and only when a listener was supplied.
     */
    public interface TouristTimeoutListener {

        void onExit();

        void onGoRegister();
    }
}
