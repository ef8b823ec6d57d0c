/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.comm.managers.status;

public final class SDKStatus {

    private SDKStatus() {
    }

    public static int getPluginVersion() {
        return 0;
    }
}
