package com.talratra.guang.adcore.ad.loader.config;

/**
 * App id / key / secret that the server hands out for one ad platform (kept as a JSON list,
 * keyed by the upper-case platform name in AdSourceConfigManager).
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    /** Bidding type of the platform; null if the config names none. */
    public Integer bidType;

    @Override
    public String toString() {
        return "AdSourceIDConfig{platform=" + platform + "}";
    }
}
