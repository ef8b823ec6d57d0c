/*
 * Public-field holder for preload settings: a load queue size and a list of position id pairs,
 * with no logic.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 预加载配置（服务端 JSON）：要预加载的广告位和加载队列长度。
 */
public class PreLoadBean {

    /** 同时加载的广告位数 */
    public int adLoadQueueSize;

    public List<AdConfigBean> positionList;

    /** 一个要预加载的广告位 */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
