/*
 * Mutable record of one ad request or impression, filled field by field by its callers and read
 * back for reporting. create seeds the position and strategy fields from a PositionConfigBean, and
 * every other field keeps Java's default (0, false or null) until its setter runs. Nothing is
 * validated or synchronized, so values come back exactly as stored, and a record shared between
 * threads needs outside coordination.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * 一次广告请求 / 展示的统计记录（广告位、策略、来源、耗时等），随加载器走，由 EventReporter2 上报。
 */
public class MediaItem {

    /**
     * Separate from priority; setPriority2 leaves getPriority's value alone.
     */
    private int priority2;
    private String label;
    private String requestId;
    /**
     * The long time fields here (lastSyncTime, expireTime, timestamp, loadDuration, baseTime,
     * bidRequestTime) carry no unit in this class; readers get whatever unit the writer used.
     */
    private long lastSyncTime;
    private long expireTime;
    private String message;
    /**
     * Counts start at 0 and nothing here increments them; callers set the totals through the
     * setters.
     */
    private int pageCount;
    private String displayName;
    private String platform;
    /**
     * Kept by reference: setExtras stores the caller's object and getExtras hands back that same
     * object, so edits on either side show through.
     */
    private JSONObject extras;
    private String placement;
    /**
     * All boolean flags start false, so a fresh record reads as inactive and not dirty until they
     * are set.
     */
    private boolean active;
    private int fillCount;
    private String note;
    private int rank;
    private boolean usePresetCache;
    private String note2;
    private double score;
    private double rate;
    /**
     * Plain doubles, so 0.0 means both never set and a real zero; score, rate, price, ratio and
     * distance all behave this way.
     */
    private double price;
    private String title2;
    private String region2;
    private int mode;
    private String positionId;
    private String summary;
    private long timestamp;
    private String sourceId;
    /**
     * tag and tag2 are independent fields, each with its own accessors.
     */
    private String tag;
    private String tag2;
    private double ratio;
    private String hostName2;
    private String url;
    /**
     * The only boxed number, so it can be null: getProgress returns null until setProgress runs,
     * and unboxing that into a double throws NullPointerException.
     */
    private Double progress;
    private String message2;
    /**
     * setIndex2 writes only index2; getIndex always reads index.
     */
    private int index;
    private int index2;
    private int level;
    private String avatarUrl;
    private String name;
    private String ruleId;
    private String serviceName;
    private int depth;
    private String skipLabel;
    /**
     * cacheInfo, cacheValue and usePresetCache are independent values; setting one does not change
     * the others.
     */
    private String cacheInfo;
    private double cacheValue;
    private boolean visible2;
    private boolean dirty;
    private boolean favorite;
    private String slotId;
    private String eventName;
    private String adPlatform;
    private int priority;
    private String category3;
    private String description3;
    private double distance;
    private int slotIndex;
    private long loadDuration;
    /**
     * author2 is a separate field from author, and getAlias never reads it.
     */
    private String author;
    private String author2;
    private long baseTime;
    private String preset;
    private String adCode;
    private String adSourceId;
    private String summary2;
    /**
     * Written by both setBidRequestTime and dispatchBidRequestAt, so whichever runs last wins.
     */
    private long bidRequestTime;

    /**
     * Leaves every field at its default; only create fills fields at construction.
     */
    public MediaItem() {
    }

    /** 从广告位配置建一条记录 */
    public static MediaItem create(PositionConfigBean bean) {
        MediaItem item = new MediaItem();
        // A null bean is accepted and yields an all-default record instead of throwing.
        if (bean != null) {
            // positionId and label come from the bean's position id and name, and ruleId and name
            // from its strategy; later setters can overwrite any of them.
            item.positionId = bean.getVAdPosId();
            item.label = bean.getAdPosName();
            item.ruleId = bean.getStgId();
            item.name = bean.getStgName();
            // depth takes the numeric position type and serviceName its type name, so both
            // describe the same value from the bean.
            item.depth = bean.getAdPositionType();
            item.serviceName = bean.getAdPositionTypeName();
        }
        return item;
    }

    /** 记下向竞价服务发请求的时刻 */
    public void dispatchBidRequestAt(long uptimeMillis) {
        // Stores the argument unchanged, like setBidRequestTime; no clock is read here.
        this.bidRequestTime = uptimeMillis;
    }

    public void setPriority2(int priority2) {
        this.priority2 = priority2;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    /**
     * No comparison against the current time happens here; deciding whether the record has expired
     * is up to the reader.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public JSONObject getExtras() {
        return extras;
    }

    public void setExtras(JSONObject extras) {
        this.extras = extras;
    }

    public String getPlacement() {
        return placement;
    }

    /**
     * placement is separate from positionId, which create fills; create leaves placement null.
     */
    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public int getFillCount() {
        return fillCount;
    }

    public void setFillCount(int fillCount) {
        this.fillCount = fillCount;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public boolean isUsePresetCache() {
        return usePresetCache;
    }

    public void setUsePresetCache(boolean usePresetCache) {
        this.usePresetCache = usePresetCache;
    }

    public void setNote2(String note2) {
        this.note2 = note2;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Any double is accepted, including negative, NaN or infinite values.
     */
    public void setPrice(double price) {
        this.price = price;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public void setRegion2(String region2) {
        this.region2 = region2;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTag2() {
        return tag2;
    }

    public void setTag2(String tag2) {
        this.tag2 = tag2;
    }

    public double getRatio() {
        return ratio;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setHostName2(String hostName2) {
        this.hostName2 = hostName2;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Double getProgress() {
        return progress;
    }

    public void setProgress(Double progress) {
        this.progress = progress;
    }

    public void setMessage2(String message2) {
        this.message2 = message2;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIndex2(int index2) {
        this.index2 = index2;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public int getDepth() {
        return depth;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setSkipLabel(String skipLabel) {
        this.skipLabel = skipLabel;
    }

    public void setCacheInfo(String cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    public void setCacheValue(double cacheValue) {
        this.cacheValue = cacheValue;
    }

    public void setVisible2(boolean visible2) {
        this.visible2 = visible2;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getSlotId() {
        // slotIndex (int) and slotId (string) are stored separately.
        return slotId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    /**
     * adPlatform and platform are two independent fields.
     */
    public String getAdPlatform() {
        return adPlatform;
    }

    public void setAdPlatform(String adPlatform) {
        this.adPlatform = adPlatform;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getCategory3() {
        return category3;
    }

    public void setCategory3(String category3) {
        this.category3 = category3;
    }

    public String getDescription3() {
        return description3;
    }

    public void setDescription3(String description3) {
        this.description3 = description3;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getSlotIndex() {
        return slotIndex;
    }

    public void setSlotIndex(int slotIndex) {
        this.slotIndex = slotIndex;
    }

    public long getLoadDuration() {
        return loadDuration;
    }

    public void setLoadDuration(long loadDuration) {
        // Accepts any long, negative included; no duration is computed from timestamp or baseTime
        // here.
        this.loadDuration = loadDuration;
    }

    public String getAuthor() {
        return author;
    }

    /** The alias the reward-video duplicate check reads: the author. */
    public String getAlias() {
        // This is the same field getAuthor reads, so setAuthor changes the alias too.
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /** 加载器在加载链里的超时（毫秒，AdLoadCoordinator 记下） */
    private long order;

    /**
     * order starts at 0 until setOrder runs.
     */
    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    /** 广告位的广告源是否被屏蔽（AdController.setPageEnabled） */
    private boolean enabled;

    /**
     * Starts false, so a record made by create or the constructor reads as not enabled until
     * setEnabled(true).
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getAuthor2() {
        return author2;
    }

    public void setAuthor2(String author2) {
        this.author2 = author2;
    }

    public long getBaseTime() {
        return baseTime;
    }

    public void setBaseTime(long baseTime) {
        this.baseTime = baseTime;
    }

    public String getPreset() {
        return preset;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    /**
     * adSourceId is separate from sourceId; each has its own accessors and neither is derived from
     * the other.
     */
    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getSummary2() {
        return summary2;
    }

    public void setSummary2(String summary2) {
        this.summary2 = summary2;
    }

    public void setBidRequestTime(long bidRequestTime) {
        this.bidRequestTime = bidRequestTime;
    }


    /** 来源标记（加载链写入） / 缓存键 */
    private String sourceUrl;

    /**
     * Starts null; it and sourceUrl are plain strings with no link to url or to the other cache
     * fields.
     */
    private String cacheKey;

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }
}
