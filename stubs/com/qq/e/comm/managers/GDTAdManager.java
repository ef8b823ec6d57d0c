/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public class GDTAdManager {

    /** No buyer id: the stand-in takes part in no server-side auction. */
    public String getBuyerId(Map<String, Object> params) {
        return "";
    }

    public String getSDKInfo(String posId) {
        return "";
    }

    /** Shows no dialog: there is no downloaded app waiting; answers 0. */
    public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
        return 0;
    }
}
