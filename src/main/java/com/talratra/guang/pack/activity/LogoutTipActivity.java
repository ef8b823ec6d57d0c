package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.talratra.guang.antiaddictionsdk.R;

/**
 * Page shown when the account has been deleted: the app cannot be used with it any more.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A logout is under way: the tip page, if open, is closed with the rest of the app. */
    public static void logoutOperating(Activity activity) {
        ActivityUtils.finishActivity(LogoutTipActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tip = new TextView(this);
        tip.setText(R.string.module_logout_tip);
        tip.setTextColor(Color.BLACK);
        tip.setBackgroundColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        setContentView(tip);
    }
}
