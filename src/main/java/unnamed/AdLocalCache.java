/*
 * Persists ad configuration and show counters as fastjson strings in MMKV stores whose names and
 * keys are decoded once into static fields, and keeps a few values only in memory. Most readers
 * parse the stored string and, when parsing throws, report the raw text through EventReporter2
 * with a type tag. Position configs are looked up in the position store first and then in an
 * in-memory map. Show-count getters never return null, because they build empty objects with
 * ConcurrentHashMaps when nothing usable is stored, and their matching savers serialize on
 * TaskRunner. Catalog-based counters are passed straight to RecordCacheManager, and the session id
 * must be set through initSessionId before getSessionId returns anything.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/*
 * MMKV-backed storage for ad position configs, source configs and show counts,
 * plus in-memory position configs and shown ad ids.
 */
public class AdLocalCache {

    /**
     * Stays null until initSessionId succeeds, and refreshSessionId assigns it only while it is
     * empty, so the first non-empty identifier lasts for the process.
     */
    private static String sessionId;

    /**
     * MMKV store holding one JSON entry per position, keyed by the position id itself rather than
     * a fixed key.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared store for the source config, last sync time, high eCPM config, ad source list and the
     * three show-count blobs, each under its own key below.
     */
    private static final String mainStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String lastSyncTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used as both the MMKV store name and the key inside that store, in getSourceMap and
     * saveSourceMap.
     */
    private static final String sourceMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowCountKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Memory only, so it is empty after every restart. It is a plain HashSet, and no method here
     * synchronizes access to it.
     */
    private static final Set<String> shownAdIds = new HashSet<>();
    /**
     * Filled only by putMemoryPositionConfig and never persisted. getPositionConfig reads it only
     * after the position store misses.
     */
    private static final Map<String, PositionConfigBean> memoryPositionCache = new HashMap<>();


    /**
     * Reads the timestamp that saveSourceConfig writes after a successful config write. MMKV's
     * decodeLong returns 0 when the key has never been written.
     */
    public static long getLastSyncTime() {
        // Each method opens the same timing pattern: this start time is subtracted after the work,
        // and the elapsed milliseconds are printed only when they exceed the fixed threshold.
        long cost = System.currentTimeMillis();
        long mmkv = MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeLong(AdLocalCache.lastSyncTimeKey);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mmkv;
    }

    /**
     * Returns null when nothing is stored or when parsing fails, in which case the failure is also
     * reported. No default object is built, unlike the show-count getters.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long cost = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = null;
        String decodeString = null;
        try {
            decodeString = MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeString(AdLocalCache.highEcpmConfigKey, null);
            highEcpmPositionConfigBean = JSON.parseObject(decodeString, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            // The payload carries the raw stored text so a malformed value can be inspected. It
            // stays null if the MMKV read itself threw before assignment.
            EventPayload errorInfo = new EventPayload();
            errorInfo.value = decodeString;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return highEcpmPositionConfigBean;
    }

    /**
     * Holds no state itself. Reads come from RecordCacheManager, as do the writes made by
     * saveShowCounts, recordShowCount and increaseShowCount.
     */
    public static Catalog getShowCountCache() {
        long cost = System.currentTimeMillis();
        Catalog records = RecordCacheManager.getRecords();
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000106L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return records;
    }

    /**
     * Answers only for ids added through addShownAdId in the current process.
     */
    public static boolean containsShownAdId(String adId) {
        long cost = System.currentTimeMillis();
        boolean contains = shownAdIds.contains(adId);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * The result is whatever RecordCacheManager.hasRecords reports; no time or age check happens
     * in this class.
     */
    public static boolean isCacheFresh() {
        long cost = System.currentTimeMillis();
        boolean records = RecordCacheManager.hasRecords();
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000106L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return records;
    }

    /**
     * Synchronous write keyed by the position id; getPositionConfigFromCache reads the entry back.
     * Any serialization or write exception is swallowed, leaving the previous entry in place. The
     * full JSON is logged at debug level before the write.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean positionConfigBean) {
        long cost = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.getMmkv(AdLocalCache.positionStoreName);
            String string = JSON.toJSONString(positionConfigBean);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string);
            mmkv.encode(positionId, string);
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSessionId() {
        long cost = System.currentTimeMillis();
        String str = sessionId;
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Writes only when the config is non-null and its positionAdTypeConfigs list is non-empty;
     * otherwise the stored config and sync time stay unchanged. The sync time is encoded after the
     * config, so if the config write throws, the timestamp is not updated either.
     */
    public static void saveSourceConfig(AdConfig7 adConfig3) {
        List<AdConfig7.PositionAdType> list;
        long cost = System.currentTimeMillis();
        if (adConfig3 != null && (list = adConfig3.positionAdTypeConfigs) != null && !list.isEmpty()) {
            try {
                MMKV mmkv = MmkvHelper.getMmkv(AdLocalCache.mainStoreName);
                String string = JSON.toJSONString(adConfig3);
                mmkv.encode(AdLocalCache.sourceConfigKey, string);
                mmkv.encode(AdLocalCache.lastSyncTimeKey, System.currentTimeMillis());
            } catch (Exception e) {
            }
            long l = System.currentTimeMillis() - cost;
            if (l > 1717489000105L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Both branches return here so that the timing block at the bottom runs only for
                // rejected input.
                return;
            }
            return;
        }
        long l2 = System.currentTimeMillis() - cost;
        if (l2 > 1717489000105L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lookup order is the persisted position store, then the memory map, then null. For example,
     * if "p1" exists only in memory, the memory bean is returned without the from-cache flag. If
     * "p1" is also persisted, the persisted copy wins and the memory entry is never seen.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long cost = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = getPositionConfigFromCache(positionId);
        if (positionConfigBean != null) {
            long l = System.currentTimeMillis() - cost;
            if (l > 1717489000105L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        PositionConfigBean positionConfigBean2 = memoryPositionCache.get(positionId);
        if (positionConfigBean2 != null) {
            long l2 = System.currentTimeMillis() - cost;
            if (l2 > 1717489000105L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean2;
        }
        long l3 = System.currentTimeMillis() - cost;
        if (l3 > 1717489000105L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Both lookups missed here, so this returns null.
        return positionConfigBean2;
    }

    /**
     * Never returns null. decodeString without a default gives null for a missing key, parsing
     * that gives null, and a fresh object stamped with the current time is built. A stored object
     * that lacks its map gets an empty map but keeps its stored creationTime.
     */
    public static SourceShowCounts getSourceShowCount() {
        long cost = System.currentTimeMillis();
        SourceShowCounts sourceShowCounts = null;
        String decodeString = null;
        try {
            decodeString = MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeString(AdLocalCache.sourceShowCountKey);
            sourceShowCounts = JSON.parseObject(decodeString, SourceShowCounts.class);
        } catch (Exception e) {
            EventPayload errorInfo = new EventPayload();
            errorInfo.value = decodeString;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        if (sourceShowCounts == null) {
            sourceShowCounts = new SourceShowCounts();
            // The new creation time exists only in the returned object until
            // saveSourceShowCountAsync persists it.
            sourceShowCounts.creationTime = System.currentTimeMillis();
            sourceShowCounts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        if (sourceShowCounts.sourceShowCounts == null) {
            sourceShowCounts.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowCounts;
    }

    /**
     * May return null when nothing is stored or parsing fails, so callers must check for it. Store
     * and key are both sourceMapKey.
     */
    public static Map<String, String> getSourceMap() {
        long cost = System.currentTimeMillis();
        HashMap hashMap = null;
        String decodeString = null;
        try {
            String str = AdLocalCache.sourceMapKey;
            decodeString = MmkvHelper.getMmkv(str).decodeString(str, null);
            // The anonymous TypeReference keeps the generic arguments, so the JSON object is
            // parsed into a String-to-String HashMap.
            hashMap = JSON.parseObject(decodeString, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            EventPayload errorInfo = new EventPayload();
            errorInfo.value = decodeString;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * Only fetches an identifier while sessionId is null or empty, so later calls only log and
     * keep the existing value.
     */
    private static void refreshSessionId() {
        long cost = System.currentTimeMillis();
        if (TextUtils.isEmpty(sessionId)) {
            sessionId = EventReporter2.getIdentifier();
            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionId);
        } else {
            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Performs the same read as readSourceConfig, but a parse failure here is only printed when
     * logging is enabled and is never reported. It returns null when absent or unparsable.
     */
    public static AdConfig7 getSourceConfig() {
        long cost = System.currentTimeMillis();
        AdConfig7 adConfig3 = null;
        try {
            adConfig3 = JSON.parseObject(MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeString(AdLocalCache.sourceConfigKey, null), AdConfig7.class);
        } catch (Exception e) {
            if (LogUtils.getEnabled()) {
                e.printStackTrace();
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig3;
    }

    /**
     * Passes the whole Catalog to RecordCacheManager.putRecords. getShowCountCache reads it back.
     */
    public static void saveShowCounts(Catalog autoStrategyConfig) {
        long cost = System.currentTimeMillis();
        RecordCacheManager.putRecords(autoStrategyConfig);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous write of the map as JSON. Exceptions are swallowed and leave the previous value
     * stored.
     */
    public static void saveSourceMap(Map<String, String> map) {
        long cost = System.currentTimeMillis();
        try {
            String str = AdLocalCache.sourceMapKey;
            MmkvHelper.getMmkv(str).encode(str, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialization happens when the task runs, not when this is called, so changes made to the
     * same object in between are included in the stored JSON. The outer timing measures only the
     * submission.
     */
    public static void saveTypeShowCountsAsync(final TypeShowCounts typeShowCounts) {
        long cost = System.currentTimeMillis();
        TaskRunner.executeTask(() -> {
            long cost_run = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(AdLocalCache.mainStoreName).encode(AdLocalCache.typeShowCountKey, JSON.toJSONString(typeShowCounts));
            } catch (Exception e2) {
            }
            long l2 = System.currentTimeMillis() - cost_run;
            if (l2 > 1717489000106L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l2 = System.currentTimeMillis() - cost;
        if (l2 > 1717489000105L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. An empty or missing string skips parsing entirely, and a missing map is
     * replaced by an empty one while a stored creationTime is kept.
     */
    public static @NonNull PositionShowCounts getPositionShowCount() {
        long cost = System.currentTimeMillis();
        PositionShowCounts fromJSON = null;
        String decodeString = null;
        try {
            decodeString = MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeString(AdLocalCache.positionShowCountKey);
            if (!TextUtils.isEmpty(decodeString)) {
                fromJSON = JSON.parseObject(decodeString, PositionShowCounts.class);
            }
        } catch (Exception e) {
            EventPayload errorInfo = new EventPayload();
            errorInfo.value = decodeString;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        if (fromJSON == null) {
            fromJSON = new PositionShowCounts();
            fromJSON.creationTime = System.currentTimeMillis();
            fromJSON.positionShowCounts = new ConcurrentHashMap<>();
        }
        if (fromJSON.positionShowCounts == null) {
            fromJSON.positionShowCounts = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fromJSON;
    }

    /**
     * Delegates to RecordCacheManager.saveRecordAsync, whereas increaseShowCount calls
     * RecordCacheManager.saveRecord with the same block type.
     */
    public static void recordShowCount(Catalog.Group2 configBlock) {
        long cost = System.currentTimeMillis();
        RecordCacheManager.saveRecordAsync(configBlock);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input is ignored. What gets stored is the output of ConfigParser.decryptValue,
     * not the argument, and getAdSourceIdConfigs later parses it as a JSON array. A decrypt or
     * write exception keeps the old value.
     */
    public static void saveAdSourceJson(String adSourceConfig) {
        long cost = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adSourceConfig)) {
            try {
                MMKV mmkv = MmkvHelper.getMmkv(AdLocalCache.mainStoreName);
                String decryptValue = ConfigParser.decryptValue(adSourceConfig);
                mmkv.encode(AdLocalCache.adSourceListKey, decryptValue);
            } catch (Exception e) {
            }
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Synchronous write; getHighEcpmConfig reads it back. Failures are swallowed silently.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean highEcpmPositionConfigBean) {
        long cost = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvHelper.getMmkv(AdLocalCache.mainStoreName);
            String string = JSON.toJSONString(highEcpmPositionConfigBean);
            mmkv.encode(AdLocalCache.highEcpmConfigKey, string);
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The write runs inside the lambda handed to ThreadUtils2.removeFromScheduler. The finally
     * block posts the runnable to the main thread whether the write succeeded or threw, so the
     * caller's continuation does not depend on success.
     */
    public static void savePositionConfigAsync(String str, final PositionConfigBean positionConfigBean, final Runnable runnable) {
        long cost = System.currentTimeMillis();
        ThreadUtils2.removeFromScheduler(() -> {
            long cost2 = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(AdLocalCache.positionStoreName).encode(str, JSON.toJSONString(positionConfigBean));
            } catch (Exception unused) {
            } finally {
                ThreadUtils2.postToMainThread(runnable);
                long l = System.currentTimeMillis() - cost2;
                if (l > 1717489000106L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Never returns null; a missing or unparsable list yields an empty map. Keys are the
     * upper-cased platform names, entries without a platform are skipped, and duplicates keep the
     * later entry. For example, "gdt" then "GDT" both map to "GDT", holding the second. An
     * exception part-way through the loop returns the entries added so far.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long cost = System.currentTimeMillis();
        HashMap hashMap = new HashMap();
        try {
            List<AdSourceIDConfig> parseArray = JSON.parseArray(MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeString(AdLocalCache.adSourceListKey), AdSourceIDConfig.class);
            if (parseArray != null) {
                for (AdSourceIDConfig adSourceIDConfig : parseArray) {
                    String str = adSourceIDConfig.platform;
                    if (str != null) {
                        hashMap.put(str.toUpperCase(), adSourceIDConfig);
                    }
                }
            }
        } catch (Exception e) {
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hashMap;
    }

    /**
     * Synchronous counterpart of recordShowCount, delegating to RecordCacheManager.saveRecord.
     */
    public static void increaseShowCount(Catalog.Group2 configBlock) {
        long cost = System.currentTimeMillis();
        RecordCacheManager.saveRecord(configBlock);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must run before getSessionId can return a value. Repeated calls keep the first identifier.
     */
    public static void initSessionId() {
        long cost = System.currentTimeMillis();
        refreshSessionId();
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both for a missing key and for a parse failure, but only the failure is
     * reported, with both the key and the raw text. A successfully parsed bean is flagged as
     * coming from cache so callers can tell it from a memory-map bean.
     */
    public static PositionConfigBean getPositionConfigFromCache(final String str) {
        long cost = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        String str2 = null;
        try {
            str2 = MmkvHelper.getMmkv(AdLocalCache.positionStoreName).decodeString(str, null);
            // Returning early here keeps an absent key from being parsed and from being reported
            // as an error.
            if (str2 == null) {
                long l = System.currentTimeMillis() - cost;
                if (l > 1717489000105L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            positionConfigBean = JSON.parseObject(str2, PositionConfigBean.class);
        } catch (Exception e) {
            EventPayload errorInfo = new EventPayload();
            errorInfo.key = str;
            errorInfo.value = str2;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        if (positionConfigBean != null) {
            positionConfigBean.setConfigFromCache(true);
        }
        long l2 = System.currentTimeMillis() - cost;
        if (l2 > 1717489000105L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionConfigBean;
    }

    /**
     * Same deferred-serialization behaviour as saveTypeShowCountsAsync; getPositionShowCount reads
     * this key back.
     */
    public static void savePositionShowCountAsync(final PositionShowCounts positionShowCounts) {
        long cost = System.currentTimeMillis();
        TaskRunner.executeTask(() -> {
            long cost_run = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(AdLocalCache.mainStoreName).encode(AdLocalCache.positionShowCountKey, JSON.toJSONString(positionShowCounts));
            } catch (Exception e2) {
            }
            long l2 = System.currentTimeMillis() - cost_run;
            if (l2 > 1717489000106L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l2 = System.currentTimeMillis() - cost;
        if (l2 > 1717489000105L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same deferred-serialization behaviour as saveTypeShowCountsAsync; getSourceShowCount reads
     * this key back.
     */
    public static void saveSourceShowCountAsync(SourceShowCounts sourceShowCounts) {
        long cost = System.currentTimeMillis();
        TaskRunner.executeTask(() -> {
            long cost_run = System.currentTimeMillis();
            try {
                MmkvHelper.getMmkv(AdLocalCache.mainStoreName).encode(AdLocalCache.sourceShowCountKey, JSON.toJSONString(sourceShowCounts));
            } catch (Exception e2) {
            }
            long l2 = System.currentTimeMillis() - cost_run;
            if (l2 > 1717489000106L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l2 = System.currentTimeMillis() - cost;
        if (l2 > 1717489000105L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Memory only. Duplicates are ignored by the set, and a null id is accepted by HashSet.
     */
    public static void addShownAdId(String str) {
        long cost = System.currentTimeMillis();
        shownAdIds.add(str);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null. Each of the three maps is defaulted on its own, so stored data missing
     * one map keeps the other two as parsed.
     */
    public static TypeShowCounts getTypeShowCount() {
        long cost = System.currentTimeMillis();
        TypeShowCounts typeShowCounts = null;
        String decodeString = null;
        try {
            decodeString = MmkvHelper.getMmkv(AdLocalCache.mainStoreName).decodeString(AdLocalCache.typeShowCountKey);
            typeShowCounts = JSON.parseObject(decodeString, TypeShowCounts.class);
        } catch (Exception e) {
            EventPayload errorInfo = new EventPayload();
            errorInfo.value = decodeString;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        if (typeShowCounts == null) {
            typeShowCounts = new TypeShowCounts();
            typeShowCounts.creationTime = System.currentTimeMillis();
            typeShowCounts.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCounts.totalTypeShowCounts = new ConcurrentHashMap<>();
            typeShowCounts.todayTypeExcludeBingoShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounts.todayTypeShowCounts == null) {
            typeShowCounts.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounts.totalTypeShowCounts == null) {
            typeShowCounts.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowCounts.todayTypeExcludeBingoShowCounts == null) {
            typeShowCounts.todayTypeExcludeBingoShowCounts = new ConcurrentHashMap<>();
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowCounts;
    }


    /**
     * Consults only the persisted position store, never the memory map. It returns the stgId only
     * when that config exists and its limitStg is empty. For example, a config with limitStg "x"
     * gives null even though it has a stgId.
     */
    public static String getStgId(String positionId) {
        long cost = System.currentTimeMillis();
        PositionConfigBean positionConfigFromCache = getPositionConfigFromCache(positionId);
        if (positionConfigFromCache != null && TextUtils.isEmpty(positionConfigFromCache.getLimitStg())) {
            String stgId = positionConfigFromCache.getStgId();
            long l = System.currentTimeMillis() - cost;
            if (l > 1717489000105L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stgId;
        }
        long l2 = System.currentTimeMillis() - cost;
        if (l2 > 1717489000105L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    /**
     * Same read as getSourceConfig, except that parse failures are reported with the raw text
     * instead of only being printed.
     */
    public static AdConfig7 readSourceConfig() {
        long cost = System.currentTimeMillis();
        AdConfig7 obj = null;
        String decodeString = null;
        try {
            MMKV mmkv = MmkvHelper.getMmkv(AdLocalCache.mainStoreName);
            decodeString = mmkv.decodeString(AdLocalCache.sourceConfigKey, null);
            obj = JSON.parseObject(decodeString, AdConfig7.class);
        } catch (Exception e) {
            EventPayload errorInfo = new EventPayload();
            errorInfo.value = decodeString;
            errorInfo.type = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter2.reportPayload(errorInfo);
        }
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj;
    }

    /**
     * Replaces any earlier bean for the same key, and the entry is lost on restart.
     * getPositionConfig sees it only when the position store has no entry for that id.
     */
    public static void putMemoryPositionConfig(String str, PositionConfigBean positionConfigBean) {
        long cost = System.currentTimeMillis();
        memoryPositionCache.put(str, positionConfigBean);
        long l = System.currentTimeMillis() - cost;
        if (l > 1717489000105L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The JSONField names define the stored format, so Java fields can be renamed freely. Changing
     * an annotation name makes previously stored counts parse with that field null.
     */
    public static class SourceShowCounts {

        /**
         * Keys are source strings and values are their counts.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * Integer keys become JSON object keys when serialized and are parsed back into Integer keys
     * through the declared map types.
     */
    public static class TypeShowCounts {
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeExcludeBingoShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

    }

    /**
     * Keys are position ids and values are their current show counts. getPositionShowCount fills a
     * missing map or creationTime with defaults.
     */
    public static class PositionShowCounts {
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;
        @JSONField(name = "creationTime")
        public long creationTime;
    }

}
