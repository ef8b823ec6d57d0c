/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {

    private GlobalSetting() {
    }

    public static void setAgreePrivacyStrategy(boolean agree) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }
}
