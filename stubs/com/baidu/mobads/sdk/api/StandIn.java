/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Shared bits of the stand-in: loads are answered later on the main thread, as the SDK would. */
final class StandIn {

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static View placeholderView(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    /** Puts a placeholder over the activity; a click on it removes it and runs {@code onClose}. */
    static boolean showOver(Activity activity, String text, Runnable onClose) {
        ViewGroup content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            return false;
        }
        View view = placeholderView(activity, text);
        view.setOnClickListener(v -> {
            content.removeView(v);
            onClose.run();
        });
        content.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return true;
    }

    static void onAttach(View view, Runnable action) {
        if (view.isAttachedToWindow()) {
            action.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
