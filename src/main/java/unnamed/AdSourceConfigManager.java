/*
 * Holds one process-wide map from ad source name to AdSourceIDConfig, filled from AdLocalCache.
 * init creates the single instance on its first call and replaces its map with the cached configs
 * on every call. initDefault and reset both go through init with a null context, and reset empties
 * the current map first. getInstance throws until init has run at least once, so initialization
 * must come before any read. Each method also times itself and prints the elapsed milliseconds
 * only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * 各个广告源对应的配置管理类
 */
public class AdSourceConfigManager {
    /**
     * Stays null until init runs, and nothing in this class sets it back to null.
     */
    private static AdSourceConfigManager sInstance;
    /**
     * init replaces this reference with whatever AdLocalCache returns, so the getters below guard
     * against it being null.
     */
    private Map<String, AdSourceIDConfig> sourceConfigs = new HashMap<>();
    public static final String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    private AdSourceConfigManager() {
    }

    /**
     * Never creates the instance itself; only init can load the map from the cache.
     */
    public static AdSourceConfigManager getInstance() {
        long startTime = System.currentTimeMillis();
        if(sInstance == null){
            // The exception is built before the timing check and thrown after it, so the timing
            // print can still run on the failure path.
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{},new byte[]{}));
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717489000046L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717489000046L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sInstance;
    }

    /**
     * The context argument is never read here, which is why initDefault can pass null. Repeated
     * calls keep the same instance and only swap its map reference.
     */
    @Deprecated
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        if (sInstance == null) {
            sInstance = new AdSourceConfigManager();
        }
        sInstance.sourceConfigs = AdLocalCache.getAdSourceIdConfigs();
        LogUtils.logDebug(TAG,StringDecoder.decode(new byte[]{},new byte[]{}) + sInstance.sourceConfigs.toString());
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717489000046L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clearing first also empties the map that earlier getConfigMap callers still hold, because
     * getConfigMap returns the field itself rather than a copy.
     */
    public static void reset() {
        long startTime = System.currentTimeMillis();
        if (sInstance != null) {
            sInstance.sourceConfigs.clear();
        }
        initDefault();
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717489000046L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void initDefault() {
        long startTime = System.currentTimeMillis();
        init(null);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717489000046L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, so changes made by callers affect later lookups. When the field is
     * null, a new empty map is returned, and writes into it are not kept.
     */
    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime = System.currentTimeMillis();
        if (sourceConfigs == null) {
            HashMap<String, AdSourceIDConfig> emptyMap = new HashMap<>();
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717489000046L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyMap;
        }
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717489000046L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceConfigs;
    }

    /**
     * A missing key and a key mapped to null both give null. A null sourceName is an ordinary
     * HashMap key here.
     */
    public AdSourceIDConfig getSourceConfig(String sourceName) {
        long startTime = System.currentTimeMillis();
        if (sourceConfigs == null) {
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717489000046L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        boolean hasConfig = sourceConfigs.containsKey(sourceName);
        if(!(hasConfig)){
            long endTime = System.currentTimeMillis();
            if(endTime - startTime > 1717489000046L){
                System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig sourceConfig = sourceConfigs.get(sourceName);
        long endTime = System.currentTimeMillis();
        if(endTime - startTime > 1717489000046L){
            System.out.println(endTime - startTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceConfig;
    }
}
