/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it fetches nothing. */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public class AdError {

    /** Code and message of the stand-in's only answer to a load. */
    public static final int NO_AD = -1;
    public static final String NO_AD_MSG = "no ad: stand-in SDK, nothing is fetched";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    /** Runs the given "no ad" answer on the main thread, as the loads of the SDK answer there. */
    public static void postNoAd(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static AdError noAd() {
        return new AdError(NO_AD, NO_AD_MSG);
    }
}
