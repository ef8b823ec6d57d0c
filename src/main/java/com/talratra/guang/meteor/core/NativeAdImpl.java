package com.talratra.guang.meteor.core;

import android.content.Context;

import org.json.JSONObject;

import unnamed.AdData2;
import unnamed.AdInfo3;
import unnamed.AdLoader2;
import unnamed.AdRequestConfig;
import unnamed.NativeListener;

/**
 * An own (meteor) native ad: its data is loaded for the caller to render; it has no page of its own.
 */
public class NativeAdImpl extends AdLoader2<AdData2, NativeAdImpl> implements AdInfo3 {

    public void load(Context context, AdRequestConfig config, NativeListener listener) {
        loadAd(context, config, listener);
    }

    @Override
    public JSONObject getExtraInfo() {
        return toJson();
    }

    @Override
    public Class<?> getActivityClass() {
        return null;
    }
}
