/*
 * Holds one bid record for an ad load: the session and source it came from, its eCPM and extra
 * data, whether it was a bidding result, when it was requested and whether it was shown.
 */
package com.talratra.guang.pack.bean;

/**
 * A bid kept by RecordCache for one ad load (stored as JSON in MMKV; valid for a day).
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String sourceId;
    public String sourceType;
    public int adloadId;
    public double ecpm;
    public String extra;
    public boolean isBidding;
    public long requestTime;
    public boolean isShowed;

    public BidRecordBean() {
    }

    /**
     * Fills every field except isShowed, which keeps Java's default of false until it is set
     * directly.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String sourceId, String sourceType, int adloadId,
                         double ecpm, String extra, boolean isBidding, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.sourceId = sourceId;
        this.sourceType = sourceType;
        this.adloadId = adloadId;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isBidding = isBidding;
        this.requestTime = requestTime;
    }
}
