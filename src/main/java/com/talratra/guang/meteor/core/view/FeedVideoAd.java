/*
 * createView builds the card once and caches it in rootView, so later calls return the same view
 * whatever context or container they pass. onResume and onPause do nothing.
 */
package com.talratra.guang.meteor.core.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.AdConfig3;
import unnamed.AdProvider;
import unnamed.BaseModule;

/**
 * 自有广告（meteor）的信息流样式：一张卡片显示应用名和简介；进入窗口时回调展示，点击回调点击，销毁时回调关闭。
 */
public class FeedVideoAd extends BaseModule {

    private View rootView;

    public FeedVideoAd(AdProvider holder) {
        super(holder);
    }

    @Override
    public View createView(Context context, ViewGroup container) {
        if (rootView == null) {
            AdConfig3 config = getAdManager();
            LinearLayout card = new LinearLayout(context);
            card.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(context);
            // A missing detail or summary leaves its line empty instead of throwing.
            title.setText(config.getDetail() != null ? config.getDetail().getAppName() : null);
            card.addView(title);
            TextView summary = new TextView(context);
            summary.setText(config.getSummary() != null ? config.getSummary().getSummaryText() : null);
            card.addView(summary);
            card.setOnClickListener(v -> getAdCallback().onAdClicked());
            card.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Shown is reported on every attach, not only the first, whenever holder is
                    // null or its shouldLoad() is true, so a card that is detached and attached
                    // again reports again.
                    if (holder == null || holder.shouldLoad()) {
                        getAdCallback().onAdShown();
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            rootView = card;
        }
        return rootView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        // Reported on every onDestroy call, whether or not the card was ever shown.
        getAdCallback().onAdClosed();
    }
}
