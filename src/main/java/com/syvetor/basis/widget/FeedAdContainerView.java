package com.syvetor.basis.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Lies over a web page and holds the feed ads the page asked for (FeedAdPresenter): each ad container
 * is placed at the page position of its slot and shown or hidden with it.
 */
public class FeedAdContainerView extends FrameLayout {

    public FeedAdContainerView(Context context) {
        super(context);
    }

    /** Adds an ad container of the given width (px; 0 or less: the full width), if it is not in yet. */
    public void addAdView(int width, ViewGroup adView) {
        if (adView.getParent() == this) {
            return;
        }
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        addView(adView, new LayoutParams(width > 0 ? width : LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Moves the ad container to (x, y) in this view and shows it if the slot is visible and on the page. */
    public void updatePosition(ViewGroup adView, int x, int y, boolean visible, boolean added) {
        adView.setTranslationX(x);
        adView.setTranslationY(y);
        updateVisibility(adView, visible && added);
    }

    public void updateVisibility(ViewGroup adView, boolean visible) {
        if (adView != null) {
            adView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
