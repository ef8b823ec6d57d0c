/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAdNative(context);
    }

    /** No bidding token: the stand-in takes part in no auction. */
    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return null;
    }

    public String getPluginVersion() {
        return "0";
    }
}
