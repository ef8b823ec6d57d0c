/*
 * Holds what an ad show is reported with, as mutable fields set one by one through the setters. Of
 * these, only the request id is read back, through two getters that return the same value. Nothing
 * is validated, so a field left unset keeps its Java default: null for the strings and the JSON
 * extras, 0 for the ints and false for the flags.
 */
package unnamed;

import org.json.JSONObject;

/**
 * What an ad show is reported with: the ad position and its config (ids, names, strategy, crowd,
 * module, eCPM limit), the page it shows on, and the request id that identifies the show.
 */
public class ReportData {

    private String code;
    private String detail;
    private String logoUrl;
    /**
     * The setter stores the reference it is given, so later changes to that JSONObject also show
     * here.
     */
    private JSONObject extras;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    private String adPosName;
    private int adPositionType;
    private String adPositionTypeName;
    private String region;
    private String email;
    private String message;
    private String stgId;
    private String host;
    private String note;
    private String ruleId;
    private String serviceName;
    private int maxDelay;
    /**
     * The show's key: getToken and getAlias both return it, so both stay null until setRequestId
     * is called.
     */
    private String requestId;
    private boolean active;
    private boolean dirty;
    private boolean favorite;

    /** Identifies the show: its request id. */
    public String getToken() {
        return requestId;
    }

    /**
     * Returns the same value as getToken, so either can serve as the show's identifier.
     */
    public String getAlias() {
        return requestId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public void setCpAdPosId(String cpAdPosId) {
        this.cpAdPosId = cpAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public void setAdPosName(String adPosName) {
        this.adPosName = adPosName;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setMaxDelay(int maxDelay) {
        this.maxDelay = maxDelay;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
