package cn.zenbedex.mobrisk;

import android.content.Context;

/**
 * Stand-in for the not-served mobrisk device-risk SDK. It collects nothing: the black box (the SDK's device
 * token) is always empty, and a callback gets the empty token at once.
 */
public final class TDRisk {

    public static final String COUNTRY_CN = "cn";

    private TDRisk() {
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(TDRiskCallback callback) {
        if (callback != null) {
            callback.onEvent("");
        }
    }

    /** Options of the SDK; kept only so the caller's chain builds. */
    public static class Builder {

        public Builder partnerCode(String partnerCode) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(String country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }
}
