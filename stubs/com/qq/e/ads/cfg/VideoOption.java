/* Stand-in for the GDT (Tencent) ad SDK, written from the calls in this project (called members only). */
package com.qq.e.ads.cfg;

/**
 * build() returns the Builder's one instance, so later setter calls still change it; auto-play
 * starts muted.
 */
public class VideoOption {

    private boolean autoPlayMuted = true;
    private boolean detailPageMuted;
    private int autoPlayPolicy;

    public boolean isAutoPlayMuted() {
        return autoPlayMuted;
    }

    public boolean isDetailPageMuted() {
        return detailPageMuted;
    }

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setDetailPageMuted(boolean muted) {
            option.detailPageMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        public VideoOption build() {
            return option;
        }
    }
}
