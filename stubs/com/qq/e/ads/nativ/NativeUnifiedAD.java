/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it fetches nothing. */
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this(context, posId, listener, null);
    }

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener, String token) {
        this.listener = listener;
    }

    /** Answers "no ad" through the listener. */
    public void loadData(int count) {
        AdError.postNoAd(() -> listener.onNoAD(AdError.noAd()));
    }
}
