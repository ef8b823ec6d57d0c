package com.talratra.guang.adcore.ad.loader.config;

/**
 * Maps a product id to the ad position id that serves it (parsed from a JSON list: the app's asset
 * file or the server's answer; AdConfigManager keeps it as a map).
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
