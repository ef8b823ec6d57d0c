/* Stand-in for the Baidu mobile ads SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    private final String appName;
    private final String appsid;

    private BDAdConfig(String appName, String appsid) {
        this.appName = appName;
        this.appsid = appsid;
    }

    /** Nothing to start: the stand-in keeps no state. */
    public void init() {
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(appName, appsid);
        }
    }
}
