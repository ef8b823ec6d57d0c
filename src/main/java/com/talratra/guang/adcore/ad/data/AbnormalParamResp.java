/*
 * Holds risk-control rules parsed from server JSON. The outer class only wraps a list, and each
 * nested AbnormalParam names a platform, the ad ids and position types it covers, an eCPM
 * threshold and whether bidding ads count. No matching logic lives here; every member is a plain
 * accessor.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 风控广告参数（服务端 JSON）：哪些平台的哪些广告在什么价格以下不展示。
 */
public class AbnormalParamResp {

    /**
     * Null when the field is absent; the getter hands back this list itself, not a copy.
     */
    private List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    public void setRiskPlatforms(List<AbnormalParam> riskPlatforms) {
        this.riskPlatforms = riskPlatforms;
    }

    /**
     * Unset primitives default to 0.0 for ecpm and false for includeBid.
     */
    public static class AbnormalParam {
        /** 广告平台 */
        private String platform;
        /** 限制的广告 id（含通配值时全部） */
        private List<String> adIds;
        /** 限制的广告位类型（-99 为全部） */
        private List<Integer> adPosTypes;
        /** 价格不高于此值的广告受限 */
        private double ecpm;
        /** 竞价广告也受限 */
        private boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public void setAdIds(List<String> adIds) {
            this.adIds = adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public void setAdPosTypes(List<Integer> adPosTypes) {
            this.adPosTypes = adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public void setEcpm(double ecpm) {
            this.ecpm = ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }

        public void setIncludeBid(boolean includeBid) {
            this.includeBid = includeBid;
        }
    }
}
