package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The first segment of the meteor video ad (SegmentPlayer, style 2): a download progress strip along the
 * bottom of the ad while the segment runs; a tap on it reports a click to the ad's listener.
 */
public class CashDownloadView extends PausableTimer {

    private ProgressBar progressBar;

    public CashDownloadView(long startTime, long duration, AdEventListener2 state) {
        super(startTime, duration, state);
    }

    @Override
    public View createView(Context context) {
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        progressBar.setOnClickListener(v -> {
            if (state != null) {
                state.onEvent(v.getId());
            }
        });
        return progressBar;
    }

    @Override
    public FrameLayout.LayoutParams getLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        return layoutParams;
    }

    @Override
    public void onStart() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
