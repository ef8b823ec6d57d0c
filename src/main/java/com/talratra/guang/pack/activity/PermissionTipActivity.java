package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.StringDecoder;

/**
 * Shows, at the top of the screen, why the app asks for a permission while the system permission dialog is
 * open (PermissionTipManager starts it). A sticky {@link CloseEvent} closes it.
 */
public class PermissionTipActivity extends Activity {

    /** The tip text (under the extra name PermissionTipManager puts it: a hidden string). */
    public static final String EXTRA_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Posted (sticky) when the tip is to go away. */
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().removeStickyEvent(CloseEvent.class);
        TextView tip = new TextView(this);
        tip.setText(getIntent().getStringExtra(EXTRA_TEXT));
        tip.setTextColor(Color.BLACK);
        tip.setBackgroundColor(Color.WHITE);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        tip.setPadding(padding, padding, padding, padding);
        FrameLayout root = new FrameLayout(this);
        root.addView(tip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        root.setOnClickListener(v -> finish());
        setContentView(root);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onCloseEvent(CloseEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
