/* Stand-in for the Kuaishou ad SDK, written from the calls in this project: it fetches nothing and answers every load with a placeholder ad. */
package com.kwad.sdk.api;

/**
 * Copies each Builder setting as given, and build() checks none, so unset strings stay null and
 * unset flags false.
 */
public class SdkConfig {
    final String appId;
    final String appName;
    final String appKey;
    final String appWebKey;
    final boolean showNotification;
    final boolean debug;
    final KsCustomController customController;

    private SdkConfig(Builder builder) {
        appId = builder.appId;
        appName = builder.appName;
        appKey = builder.appKey;
        appWebKey = builder.appWebKey;
        showNotification = builder.showNotification;
        debug = builder.debug;
        customController = builder.customController;
    }

    public static class Builder {
        private String appId;
        private String appName;
        private String appKey;
        private String appWebKey;
        private boolean showNotification;
        private boolean debug;
        private KsCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder appWebKey(String appWebKey) {
            this.appWebKey = appWebKey;
            return this;
        }

        public Builder showNotification(boolean show) {
            this.showNotification = show;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            this.customController = controller;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
