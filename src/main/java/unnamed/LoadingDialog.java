/*
 * A Dialog that inflates its layout when constructed, sets it as content in onCreate, records when
 * it has stopped, and swallows exceptions thrown by show and dismiss.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

public class LoadingDialog extends Dialog {

    private int layoutId;

    private boolean stopped;

    public View contentView;

    public LoadingDialog(Activity mContext, int layoutId) {
        // Uses R.style.customDialog as the theme.
        this(mContext, R.style.customDialog, layoutId);
    }

    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is discarded without logging.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public LoadingDialog(Activity context, int theme, int layoutId) {
        super(context, theme);
        this.layoutId = layoutId;
        // Inflated with no parent, so contentView can be used before the dialog is shown.
        this.contentView = LayoutInflater.from(getContext()).inflate(this.layoutId, null);
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);

    }

    @Override
    public void onStop() {
        // Nothing here resets the flag, so isStopped stays true after a later show.
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // Show failures are logged only while DebugConfig reports debugging on; otherwise they
            // are dropped.
            if (DebugConfig.isEnabled()) {
                LogWriter2.logError(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        e.getMessage());
            }
        }

    }
}
