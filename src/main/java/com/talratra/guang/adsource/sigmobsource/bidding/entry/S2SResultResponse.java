package com.talratra.guang.adsource.sigmobsource.bidding.entry;

import java.util.List;

/**
 * Sigmob 服务端竞价（S2S）的返回结果，由 JSON 解析而来
 */
public class S2SResultResponse {
    /** 竞价 id，胜出时作为加载广告的 token */
    public String bidid;
    public List<Seatbid> seatbid;
    /** 不出价的原因码 */
    public String nbr;

    public static class Seatbid {
        public List<Bid> bid;

        public static class Bid {
            /** 出价，单位分 */
            public String price;
            /** 竞胜通知地址 */
            public String nurl;
            /** 竞败通知地址 */
            public String lurl;
        }
    }
}
