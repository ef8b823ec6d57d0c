/*
 * Decides, per ad source name, whether an ad position is enabled and builds its
 * PositionConfigHolder from an AdPositionGroup held in memory. initialize installs an empty group
 * and passes ThreadUtils2 a Runnable that calls loadConfig, which swaps in the group from
 * StrategyCacheManager.loadStrategies. The other methods read the volatile config on every call,
 * so their answers change once loading finishes. A source name resolves to a position type through
 * AdLocalCache first and the config's sourceNames second. That type is then checked against the
 * config's positions and two external switches. recordEvent and isColdStartBlocked share a boolean
 * flag stored in MMKV, which createAdLoader consults.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdSwitchManager implements AdSdkBridge {

    /**
     * 调试开关
     */
    public static final boolean debugEnabled = false;

    /**
     * 广告冷启动状态
     */
    private static final String shownFlagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Created on the first getInstance call and returned unchanged by every later call.
     */
    private static AdSdkBridge instance;

    /**
     * 开关打开且尚未记录过展示时返回 true
     *
     * @param sourceKey 广告源名（未使用）
     */
    private boolean isColdStartBlocked(String sourceKey) {
        long onCreateStart = System.currentTimeMillis();
        // Reads the flag that recordEvent writes for event type 5.
        MMKV mmkv = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 读取冷启动标记：默认 false
        boolean shownFlag = mmkv.getBoolean(shownFlagKey, false);

        // 仅在 debugEnabled=true 且 shownFlag=false 时返回 true，其他情况 false
        boolean result;
        // debugEnabled is a compile-time false constant, so result is false here and shownFlag
        // does not affect it; were it true, result would be true only until recordEvent with type
        // 5 stored the flag.
        if (debugEnabled) {
            result = !shownFlag;
        } else {
            result = false;
        }
        long onCreateEnd = System.currentTimeMillis();
        // Elapsed time is printed only when it exceeds this fixed threshold; the same timing
        // bracket wraps every method in this class.
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 事件记录：
     * - type==5：写入展示标记
     */
    @Override
    public void recordEvent(String sourceKey, int eventType) {
        long onCreateStart = System.currentTimeMillis();
        // Only event type 5 touches storage; other types return without side effects, and once
        // written the flag stays true because nothing in this class clears it.
        if (eventType == 5) {
            // 标记已发生展示
            MMKV mmkv = MmkvProvider.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mmkv.putBoolean(shownFlagKey, true);
        }
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaced as a whole rather than mutated, and volatile so other threads see the newest
     * reference; it is null until initialize runs, and every reader checks for null.
     */
    private volatile AdPositionGroup config;
    /**
     * Supplies the group that loadConfig installs.
     */
    private final StrategyCacheManager loader = new StrategyCacheManager();

    /**
     * No locking surrounds the null check; the first caller creates the instance.
     */
    public static AdSdkBridge getInstance() {
        long onCreateStart = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSwitchManager();
        }
        AdSdkBridge result = instance;
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @NonNull
    public PositionConfigHolder getAdLoader(String sourceKey, int positionType) {
        long onCreateStart = System.currentTimeMillis();
        PositionConfigHolder result;
        // Zero means no type was supplied, so it is resolved from sourceKey; getPositionType
        // returns 0 for an unknown source, which succeeds only if some configured item has type 0.
        if (positionType == 0) {
            positionType = getPositionType(sourceKey);
        }

        boolean configAvailable = isPositionAllowed(positionType);
        if (configAvailable) {
            // isPositionAllowed returned true only after finding an item of this type, so this
            // lookup normally returns that same first match; the empty fallback appears only if
            // config was replaced in between.
            AdPositionGroup.AdPositionItem configItem = findConfigItem(positionType);
            result = configItem.toAdRequest(true);
        } else {
            // A denied position yields an empty holder with caching off.
            result = new PositionConfigHolder();
            result.cacheEnabled = false;
        }
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled(String sourceKey) {
        long onCreateStart = System.currentTimeMillis();
        // An unknown source resolves to 0, and the result then requires an enabled config with an
        // allowed item of that type.
        int positionType = getPositionType(sourceKey);

        boolean allowed = isPositionEnabled(positionType);
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allowed;
    }

    /**
     * 异步拉取配置并覆写内存中的配置。
     */
    @Override
    public void initialize(Context context) {
        long onCreateStart = System.currentTimeMillis();
        final long startTime = System.currentTimeMillis();
        // Until loadConfig runs, callers see this freshly constructed group instead of null or an
        // earlier load.
        config = new AdPositionGroup();
        // When the Runnable runs, loadConfig overwrites config with the loaded group.
        ThreadUtils2.removeFromScheduler(() -> loadConfig(context, startTime));
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建广告请求配置。
     */
    @NonNull
    @Override
    public PositionConfigHolder createAdLoader(String sourceKey, boolean mark) {
        long onCreateStart = System.currentTimeMillis();
        PositionConfigHolder result = new PositionConfigHolder();
        result.cacheEnabled = false;
        // With mark false the request is refused: the source name is logged and a holder with
        // caching off is returned.
        if (!mark) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long onCreateEnd = System.currentTimeMillis();
            if (onCreateEnd - onCreateStart > 1717488999894L) {
                System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        int positionType = getPositionType(sourceKey);
        // A configured request needs all three: type 5, coldSet and an enabled position. Example:
        // type 5 with an allowed position still gets the default holder, since debugEnabled false
        // makes coldSet false.
        boolean detailReward = positionType == 5;

        boolean coldSet = isColdStartBlocked(sourceKey);
        boolean allowed = isPositionEnabled(positionType);
        boolean cacheEnable = detailReward && coldSet && allowed;

        if (cacheEnable) {
            AdPositionGroup.AdPositionItem item = findConfigItem(positionType);
            result = item.toAdRequest(true);
        }
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    private int getPositionType(String sourceKey) {
        long onCreateStart = System.currentTimeMillis();
        // A cached PositionConfigBean takes precedence and answers even before config loads or
        // while it is disabled.
        PositionConfigBean configBean = AdLocalCache.getPositionConfigFromCache(sourceKey);
        if (configBean != null) {
            int result = configBean.getAdPositionType();
            long onCreateEnd = System.currentTimeMillis();
            if (onCreateEnd - onCreateStart > 1717488999894L) {
                System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Missing or disabled config resolves every uncached source to 0.
        if (config == null || !config.enabled) {
            long onCreateEnd = System.currentTimeMillis();
            if (onCreateEnd - onCreateStart > 1717488999894L) {
                System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }

        int result = 0;
        // The first item whose sourceNames contains an exact match wins and items with null
        // sourceNames are skipped; if two items list the same name, the earlier one's type is
        // returned.
        for (AdPositionGroup.AdPositionItem item : config.positions) {
            if (item.sourceNames != null) {
                for (String name : item.sourceNames) {
                    if (name.equals(sourceKey)) {
                        result = item.adPositionType;
                        long onCreateEnd = System.currentTimeMillis();
                        if (onCreateEnd - onCreateStart > 1717488999894L) {
                            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    }
                }
            }
        }
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isPositionEnabled(int positionType) {
        long onCreateStart = System.currentTimeMillis();
        // Short-circuits before isPositionAllowed when config is missing or disabled.
        boolean result = config != null && config.enabled && isPositionAllowed(positionType);
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void loadConfig(Context context, long startTime) {
        long onCreateStart = System.currentTimeMillis();
        // A single reference write, so readers see either the previous group or the loaded one; if
        // loadStrategies returns null, readers behave as before initialize.
        config = loader.loadStrategies(context);
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private AdPositionGroup.AdPositionItem findConfigItem(int positionType) {
        long onCreateStart = System.currentTimeMillis();
        AdPositionGroup.AdPositionItem item = null;
        // Returns the first item of the requested type; a missing, disabled or non-matching config
        // yields a new empty AdPositionItem, so the result is never null.
        if (config != null && config.enabled) {
            for (AdPositionGroup.AdPositionItem positionItem : config.positions) {
                if (positionType == positionItem.adPositionType) {
                    item = positionItem;
                    break;
                }
            }
        }
        if (item == null) {
            item = new AdPositionGroup.AdPositionItem();
        }
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    private boolean isPositionAllowed(int positionType) {
        long onCreateStart = System.currentTimeMillis();
        // When both external checks report true, every position is denied regardless of config.
        if (EnvironmentChecks.isNumericInRange() && SessionManager2.getInstance().isFeatureEnabled()) {
            long onCreateEnd = System.currentTimeMillis();
            if (onCreateEnd - onCreateStart > 1717488999894L) {
                System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Otherwise a position is allowed only when the enabled config lists an item of exactly
        // this type.
        if (config != null && config.enabled) {
            for (AdPositionGroup.AdPositionItem item : config.positions) {
                if (positionType == item.adPositionType) {
                    long onCreateEnd = System.currentTimeMillis();
                    if (onCreateEnd - onCreateStart > 1717488999894L) {
                        System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        }
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999894L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

}
