/*
 * Load state of one ad position. Lombok's @Data generates getters, setters, equals, hashCode and
 * toString for every field, so adding a field also changes equality and the printed form.
 */
package unnamed;

import lombok.Data;

/**
 * Load state of one ad position that AdSlotManager keeps and reports: the position's config, the current
 * session, timings and the winning source.
 */
@Data
public class AdStateStore {
    private String adPosId;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String vAdPosId;
    private String vadPosName;
    private String stgId;
    private String stgName;
    private String crowdId;
    private String pageName;
    private int priorityS;
    private int configState;
    private int strategyMode;
    private String autoStrategyId;
    private int autoStrategyType;
    private String sessionId;
    private String firstSessionId;
    private String sourceId;
    private int statusCode;
    private String statusKey;
    private int resultCode;
    private int commitResultCode;
    private int loadResultCode;
    private int loadErrorCode;
    private int responseCode;
    private int errorCode;
    private String errorMsg;
    private boolean success;
    private boolean fromCache;
    private double ecpm;
    private double bidEcpm;
    private double winPrice;
    private String winSourceId;
    private String winSourceName;
    private long requestStartTime;
    private long requestTime;
    private long readyTime;
    private long loadTime;
    /**
     * Boxed Long, unlike the other timings, so it can be null until a first load time is recorded,
     * and unboxing it while null throws.
     */
    private Long firstLoadTime;
    private long totalTime;

    /** The session of the running request. */
    public String getCurrentSessionId() {
        return sessionId;
    }
}
