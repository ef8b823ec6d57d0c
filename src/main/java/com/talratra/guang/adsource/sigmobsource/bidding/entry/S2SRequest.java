/*
 * Each field name here is also its key in the JSON body, so renaming a field changes what the
 * bidding server receives. The body holds one token, one App, one Device and a list of Imp
 * entries, each naming a placementid.
 */
package com.talratra.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

/**
 * Sigmob 服务端竞价（S2S）的请求体，序列化成 JSON 发送（S2SBidManager.requestBid）
 */
public class S2SRequest {
    public List<Imp> imp;
    public App app;
    public Device device;
    /** SDK 生成的竞价 token */
    public String sdkToken;

    /** 广告位 */
    public static class Imp {
        public String placementid;
        public String displaymanager;
        public String displaymanagerver;
        public String bidfloorcur;
    }

    /** 应用 */
    public static class App {
        public String id;
        public String ver;
        public String bundle;
        /**
         * Unset int fields such as orientation, devicetype and connectiontype go out as 0, Java's
         * default for an int.
         */
        public int orientation;
        public String name;
    }

    /** 设备 */
    public static class Device {
        public String ua;
        public int devicetype;
        public String brand;
        public String make;
        public String model;
        public String os;
        public String osv;
        public int h;
        public int w;
        public String language;
        public String mccmnc;
        public int connectiontype;
        public String imei;
        public String imeimd5;
        public String oaid;
        public String oaidmd5;
        public String dpid;
        public String dpidmd5;
        public int screenheight;
        public int scrennwidth;
    }
}
