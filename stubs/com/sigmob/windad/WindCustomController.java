/* Stand-in for the Sigmob (WindAd) ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.sigmob.windad;

/** What the app lets the SDK read about the device. */
public abstract class WindCustomController {
    public boolean isCanUsePhoneState() {
        return true;
    }

    public boolean isCanUseAppList() {
        return true;
    }

    public String getDevImei() {
        return null;
    }

    public String getDevOaid() {
        return null;
    }
}
