/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with "no ad". */
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** Shared bits of the stand-in: loads are answered later on the main thread, as the SDK would. */
final class StandIn {
    static final int NO_AD_CODE = 0;
    static final String NO_AD_MSG = "no ad (stand-in SDK)";

    private StandIn() {
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
