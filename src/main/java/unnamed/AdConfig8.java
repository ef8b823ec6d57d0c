/*
 * Plain mutable data holder with public fields and no logic beyond visibility: one object carries
 * ad fields (id, type, source, images, priority, reward and click flags) alongside user, session
 * and device state fields. isShown is the only method, and it resolves whether the ad is visible.
 */
package unnamed;

import java.util.List;

public class AdConfig8 {

    public int adId;
    public String appId;
    public long expireTime;
    public String adType;
    public AdSource3 adSource;
    public List<String> imageUrls;
    public boolean visible = true;
    public int showCount;
    /**
     * Boxed on purpose, so null means no override.
     */
    public Boolean enabledOverride; // 非空时优先于visible
    public int priority = 1;
    public boolean hasRewards;
    public boolean clickable;

    // 用户状态（ConfigJsonParser.parseAppConfig / SessionManager2）
    public int statusCode;
    public String userId;
    public boolean enabled;
    public int status;
    public boolean premium;
    public boolean available;
    public List<String> allowedIds;
    public boolean debugMode;
    public String channel;
    public String version;
    public String packageName;
    public String deviceId;
    public boolean vipEnabled;
    public long sessionTimeout;
    public boolean syncEnabled;
    public String region;
    public String language;
    public List<String> tags;
    public String extra;
    public String remark;
    public String materialId;
    public String assetId;
    public ProfileInfo profile;

    /**
     * Result codes are compared as plain ints; success is 200, and the two negative values are
     * failures.
     */
    public interface ResultCode {
        int CODE_OK = 200;
        int CODE_NETWORK_ERROR = -2;
        int CODE_FAILED = -1;
        int CODE_TIMEOUT = 500;
    }

    /**
     * With enabledOverride null this returns visible (true by default); with enabledOverride FALSE
     * it returns false even when visible is true.
     */
    public boolean isShown() {
        return enabledOverride != null ? enabledOverride : visible;
    }
}
