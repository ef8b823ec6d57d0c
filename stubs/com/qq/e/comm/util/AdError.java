/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project: it loads a placeholder ad and calls back on the main thread. */
package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

public class AdError {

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

    /** Runs the given answer on the main thread, as the loads of the SDK answer there. */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
