/*
 * onCreate reads three intent extras: the loader key, an app id and the ad's JSON. If all are
 * usable, it builds the card, lays a segment layer over it, starts the player and reports shown;
 * otherwise it reports a failure and closes. onDestroy stops the player and reports close only if
 * callback survived onCreate.
 */
package com.talratra.guang.meteor.page;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import org.json.JSONObject;

import unnamed.AdCallback9;
import unnamed.AdData2;
import unnamed.AdEventListener2;
import unnamed.AdLoaderRegistry;
import unnamed.AdTracker;
import unnamed.DataRecord;
import unnamed.JsonModelParser;
import unnamed.MeteorRewardView;
import unnamed.SegmentPlayer;
import unnamed.StringDecoder;
import unnamed.VideoAdView;

/**
 * Page of an own (meteor) ad started by AdLoader2.show: shows the ad's card (MeteorRewardView) and
 * reports shown, clicks and close to the loader's callback, found in AdLoaderRegistry under the key
 * the intent carries.
 */
public class InterstitialActivity extends Activity {

    protected AdCallback9 callback;

    protected DataRecord ad;

    protected SegmentPlayer segmentPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdData2 loader = AdLoaderRegistry.getInstance().getLoader(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Only a registered loader that is also an AdCallback9 can receive events; anything else
        // leaves callback null and fails the page below.
        callback = loader instanceof AdCallback9 ? (AdCallback9) loader : null;
        String appId = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            ad = JsonModelParser.parseAdConfig(new JSONObject(getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}))), true);
        } catch (Exception e) {
            // Bad or missing JSON leaves ad null, which the check below handles like a missing ad.
            ad = null;
        }
        if (callback == null || ad == null || ad.getStyle() == null) {
            if (callback != null) {
                callback.onAdFailed(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cleared after the failure is reported, so onDestroy, which runs after finish,
                // does not also report a close.
                callback = null;
            }
            finish();
            return;
        }
        FrameLayout content = new FrameLayout(this);
        setContentView(content);
        // Every click, from the card or from a segment event, goes through AdTracker.handleAdClick
        // with the same callback, ad and app id.
        MeteorRewardView.ClickCallback click = id -> AdTracker.handleAdClick(callback, ad, appId, Bundle::new);
        new MeteorRewardView().show(content, ad, click);
        // the ad's segments (download strip, floating / shake widgets, fortune bag) play over the card
        FrameLayout segments = new FrameLayout(this);
        // Added after the card, so this layer is drawn above it and receives touches first.
        content.addView(segments);
        segmentPlayer = new SegmentPlayer(segments, ad, new AdEventListener2() {
            @Override
            public void onSegmentEntered(int segmentType) {
            }

            @Override
            public void onSegmentLeft(int segmentType) {
            }

            @Override
            public void onEvent(int event) {
                click.onClick(event);
            }

            @Override
            public void onSegmentEnded(VideoAdView view) {
            }
        });
        segmentPlayer.startPlayback(false);
        callback.onAdShown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (segmentPlayer != null) {
            segmentPlayer.stop();
        }
        if (callback != null) {
            callback.onAdClosed();
        }
    }
}
