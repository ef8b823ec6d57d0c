/*
 * Builds one Sensors event per call from an ad instance. The three public reports share track()
 * and differ only in event name and in whether an explicit ad id is given. Null ads are dropped
 * without an event.
 */
package com.syvetor.basis.statistics;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInstance;
import unnamed.AdReportInfo;
import unnamed.SensorsAnalytics;

/**
 * Sensors events about the app-level ads (Kotlin-style: {@code SensorsMustangAD.Companion.getInstance()}):
 * an ad closed, its revenue (price), and the result of the ad for its position.
 */
public final class SensorsMustangAD {

    public static final Companion Companion = new Companion();

    private static final SensorsMustangAD INSTANCE = new SensorsMustangAD();

    private static final String EVENT_AD_CLOSE = "ad_close";
    private static final String EVENT_AD_REVENUE = "ad_revenue";
    private static final String EVENT_AD_RESULT = "ad_result";

    private SensorsMustangAD() {
    }

    public static final class Companion {

        private Companion() {
        }

        public SensorsMustangAD getInstance() {
            return INSTANCE;
        }
    }

    public void reportAdClose(AdInstance ad) {
        track(EVENT_AD_CLOSE, ad, null);
    }

    public void reportAdRevenue(AdInstance ad) {
        track(EVENT_AD_REVENUE, ad, null);
    }

    public void reportAdResult(AdInstance ad, String adId) {
        track(EVENT_AD_RESULT, ad, adId);
    }

    private static void track(String event, AdInstance ad, String adId) {
        if (ad == null) {
            return;
        }
        AdReportInfo info = ad.getReportInfo();
        JSONObject properties = new JSONObject();
        try {
            // An explicit adId wins, then the ad's request id, else null. Example:
            // reportAdResult(ad, "p1") sends p1, while reportAdClose(ad) sends the request's id.
            // org.json drops a key whose value is null.
            properties.put("ad_id", adId != null ? adId : ad.getRequest() != null ? ad.getRequest().getAdId() : null);
            // Without report info, only ad_id is sent.
            if (info != null) {
                properties.put("placement_id", info.getPlacementId());
                properties.put("source_type", info.getSourceType());
                properties.put("ad_type", info.getInfoSourceType() != null ? info.getInfoSourceType().name() : null);
                properties.put("price", info.getPrice());
            }
        } catch (JSONException e) {
            return;
        }
        SensorsAnalytics.track2(event, properties);
    }
}
