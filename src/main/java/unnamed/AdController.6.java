/*
 * Tracks the state of one ad slot, named by slotName, and answers callers about its loaders, bid
 * limits and per-position stats. State changes such as markReady, markFailed, markExpired,
 * markAborted, configureBid and setLoadListener each call clearFlags, then setFlag for their own
 * bits, then notifyStateChanged, so every transition replaces the flag set rather than adding to
 * it. Per-position data is reached through getPositionState, and loaders come from getLoaderCache,
 * the dispatcher or the pools in AdPools. pickBestLoader gathers one candidate per pool and ranks
 * them, and showAd posts the actual display to TaskRunner. Every method reads
 * System.currentTimeMillis on entry and prints its elapsed time only when that time exceeds a
 * fixed constant.
 */
package unnamed;

import android.app.Activity;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AdController {

    private String sessionId;
    /**
     * Slot name used as the key when pickBestLoader, isBelowBidLimit and PoolSwitch look up this
     * slot's PositionConfigBean.
     */
    private final String slotName;
    /**
     * Source of per-position timestamps; getTimestamp forwards to it unchanged.
     */
    private final AdSlotManager dispatcher;
    private String logTag;

    private LoadRecord loadRecord;
    private int adType;
    private StringBuilder loadLog;
    private LoaderChecker loaderChecker;

    /**
     * Display callback stored by showAd and kept until a later showAd call passes a non-null one.
     */
    private PageState adCallback2;

    // bit set read through hasFlag and shown by getFlagsBinary
    private int flags = 0;
    private boolean adLoaded = false;
    private AdLoader adLoader = null;
    private AdLoader adLoader2;
    /**
     * Holder handed in through setLoadListener; only stored here, next to flag 1024.
     */
    private BottomAdPoolConfigHolder adFilter;

    /**
     * Replaces the flag set with bit 1024 and keeps the holder, so hasFlag1024 reports true until
     * the next transition clears the flags.
     */
    public void setLoadListener(BottomAdPoolConfigHolder adFilter) {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        this.adFilter = adFilter;
        setFlag(1024);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        // The elapsed time of the body is compared with a fixed constant and printed with a
        // decoded suffix only above it; the same check closes every method below.
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * hasFlag1 through hasFlag8 each test one bit of flags, so a caller can check a transition
     * without knowing its bit values.
     */
    public boolean hasFlag1() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(1);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean hasFlag2048() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(2048);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean hasFlag128() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(128);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean hasFlag256() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(256);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean hasFlag1024() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(1024);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean hasFlag16() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(16);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    public boolean hasFlag8() {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = hasFlag(8);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Failed transition: bits 256 and 2, which together make 258, or 100000010 in getFlagsBinary.
     */
    public void markFailed() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(256);
        setFlag(2);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Aborted transition: bits 512 and 32, which together make 544. It shares bit 512 with
     * markReady and differs only in 32 versus 2.
     */
    public void markAborted() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(512);
        setFlag(32);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000146L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Expired transition: bits 2 and 128, which together make 130. Bit 2 is shared with markFailed
     * and markReady, so checking bit 2 alone cannot tell these apart.
     */
    public void markExpired() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(2);
        setFlag(128);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000146L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ready transition: bits 512 and 2, which together make 514, shown by getFlagsBinary as
     * 1000000010.
     */
    public void markReady() {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(512);
        setFlag(2);
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Bid settings stored by configureBid and read back by getBidLimitEcpm.
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private long lastLoadTime;
    private long loadStartMillis;

    /**
     * Replaces the flags with bit 64 and stores the bid item and both times before notifying, so a
     * listener that reacts to the change already sees the new values.
     */
    public void configureBid(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long lastTime, long startTime) {
        long currentTimeMillis1 = System.currentTimeMillis();
        clearFlags();
        setFlag(64);
        highEcpmItem = item;
        lastLoadTime = lastTime;
        loadStartMillis = startTime;
        notifyStateChanged();
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null until configureBid has stored an item. After that it returns the item's
     * bidLimitEcpm as-is, which may itself be null.
     */
    public Double getBidLimitEcpm() {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (highEcpmItem == null) {
            long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime2 > 1717489000146L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Double result3 = highEcpmItem.bidLimitEcpm;
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result3;
    }

    /**
     * Returns the AdSource of getCurrentLoader, or null when there is no current loader.
     */
    public AdSource2 getLoaderInfo2() {
        long currentTimeMillis1 = System.currentTimeMillis();
        AdLoader loader2 = getCurrentLoader();
        AdSource2 result3 = (loader2 != null) ? loader2.getAdSource() : null;
        long costTime4 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime4 > 1717489000147L) {
            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result3;
    }

    /**
     * Plain setter for logTag. getSceneTag returns it unchanged, and it is null until first set.
     */
    public void setSceneTag(String logTag) {
        long currentTimeMillis1 = System.currentTimeMillis();
        this.logTag = logTag;
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000146L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSceneTag() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String result2 = logTag;
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Copies a bid result onto the stat record of the given position. A null result returns before
     * the position is looked up, and a position without a stat record is left unchanged.
     */
    public void applyBidResult(String positionId, BidResponse.Result result) {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (result == null) {
            long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime2 > 1717489000147L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdStatRecord statRecord = getPositionState(positionId).getStatRecord();
        if (statRecord != null) {
            statRecord.setSourceId(result.sourceId);
            statRecord.setPlacementId(result.placementId);
            statRecord.setAdStyle(result.adStyle);
            statRecord.setRequestId(result.requestId);
            statRecord.setPriority(result.priority);
            statRecord.setLoadMode(2);
            if (statRecord.getLoadMode() > 0) {
                statRecord.setLoadMode(statRecord.getLoadMode());
            } else {
                statRecord.setLoadMode(2);
            }
            // Extra info is optional: when present, its type and one key/value pair are written to
            // the record, and when absent the record keeps whatever extra fields it had.
            ExtraInfo.Data extra = result.extra;
            if (extra != null) {
                statRecord.setExtraType(extra.getType());
                statRecord.setExtraInfo(result.extra.getKey(), result.extra.getValue());
            }
        }
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000147L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Thin pass-through to the dispatcher for the given position.
     */
    public long getTimestamp(String positionId) {
        long currentTimeMillis1 = System.currentTimeMillis();
        long result2 = dispatcher.getTimestamp(positionId);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000148L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Returns the adLoader field as stored, which starts as null.
     */
    public AdLoader getAdLoader() {
        long currentTimeMillis1 = System.currentTimeMillis();
        AdLoader loader = adLoader;
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000148L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The callback is replaced only when non-null, so show(activity), which passes null, keeps the
     * previous callback.
     */
    public void showAd(Activity activity, int index, PageState callback) {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (callback != null) {
            this.adCallback2 = callback;
        }
        // performShow runs later through TaskRunner, not inside this call, so showAd returns
        // before anything is displayed.
        TaskRunner.post(() -> performShow(activity, index));
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shortcut for showAd with index -1 and no new callback.
     */
    public void show(Activity activity) {
        long currentTimeMillis1 = System.currentTimeMillis();
        showAd(activity, -1, null);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the loader in the loader cache under the key. findLoader later searches the same
     * cache by position, source and type.
     */
    public void cacheLoader(String key, AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        getLoaderCache().put(key, loader);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the trace id held in the position's state.
     */
    public String getTraceId(String positionId) {
        long currentTimeMillis1 = System.currentTimeMillis();
        String result2 = getPositionState(positionId).getTraceId();
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000147L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    // true when a bidding loader's ecpm is below the position's bid limit
    public boolean isBelowBidLimit(PositionConfigBean bean, AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean below = false;
        // Only bidding loaders are compared. A null or non-bidding loader skips the lookup and
        // logging and returns false.
        if (loader != null && loader.isBidding()) {
            // When no bean is passed, the slot's stored config is used. If that is also missing,
            // the limit stays at -1.0, so any ecpm of -1.0 or higher counts as not below.
            if (bean == null) {
                bean = PositionConfigStore.getConfig(slotName);
            }
            double limit = -1.0;
            if (bean != null) {
                limit = bean.getBidEcpmLimit();
            }
            LogUtils.info(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + slotName + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + loader.getEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + limit);
            // The comparison is strict. For example, ecpm 3.5 against limit 5.0 gives true, but
            // ecpm 5.0 against limit 5.0 gives false.
            if (loader.getEcpm() < limit) {
                below = true;
            }
            long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime2 > 1717489000148L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return below;
        }
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000148L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Reports the enabled state held in the position's state.
     */
    public boolean isPositionEnabled(String positionId) {
        long currentTimeMillis1 = System.currentTimeMillis();
        boolean result2 = getPositionState(positionId).isEnabled();
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Delegates to the configured checker. Without one, every loader is rejected with false.
     */
    public boolean checkLoader(AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        LoaderChecker checker = this.loaderChecker;
        if (checker != null) {
            boolean result2 = checker.check(loader);
            long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
            if (costTime3 > 1717489000147L) {
                System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result2;
        }
        long costTime4 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime4 > 1717489000147L) {
            System.out.println(costTime4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Decimal text of adType. pickBestLoader uses it as the bottom pool's key, so for example
     * adType 3 looks up "3".
     */
    public String getAdTypeString() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String result2 = String.valueOf(adType);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Binary text without leading zeros. For example, after markExpired the bits 2 and 128 show as
     * 10000010.
     */
    public String getFlagsBinary() {
        long currentTimeMillis1 = System.currentTimeMillis();
        String result2 = Integer.toBinaryString(flags);
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Writes the state code into the position's state.
     */
    public void setPositionState(String positionId, int state) {
        long currentTimeMillis1 = System.currentTimeMillis();
        getPositionState(positionId).setState(state);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies ecpm, source name, load and show times, ad type, SDK version and bidding type from
     * the loader's record into the position's record. The copy is skipped when the position has no
     * record.
     */
    public void copyStatRecord(String positionId, AdLoader loader) {
        long currentTimeMillis1 = System.currentTimeMillis();
        PositionState state = getPositionState(positionId);
        // Neither the loader nor its record is null-checked, so the caller must pass a loader that
        // already holds a stat record.
        AdStatRecord source = loader.getStatRecord();
        AdStatRecord target = state.getStatRecord();
        if (target != null) {
            target.setEcpm(source.getEcpm());
            target.setSourceName(source.getSourceName());
            target.setLoadTime(source.getLoadTime());
            target.setShowTime(source.getShowTime());
            target.setAdType(source.getAdType());
            target.setSdkVersion(source.getSdkVersion());
            target.setBiddingType(source.getBiddingType());
        }
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks the loader up in the same cache that cacheLoader fills.
     */
    public AdLoader findLoader(String positionId, String sourceId, int type) {
        long currentTimeMillis1 = System.currentTimeMillis();
        AdLoader loader = getLoaderCache().find(positionId, sourceId, type);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Creates an empty builder on first use, so the result is "" rather than null before anything
     * is logged.
     */
    public String getLoadLog() {
        long currentTimeMillis1 = System.currentTimeMillis();
        if (loadLog == null) {
            loadLog = new StringBuilder("");
        }
        String result2 = loadLog.toString();
        long costTime3 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime3 > 1717489000146L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    // gathers one candidate loader per pool and returns the first one after sorting
    public AdLoader pickBestLoader(boolean withHighEcpm, boolean consume) {
        long currentTimeMillis1 = System.currentTimeMillis();
        String cacheKey = getCacheKey();
        String highEcpmKey = getHighEcpmKey();
        String adTypeString = getAdTypeString();
        String sharedKey = getSharedKey();
        // The candidate list holds the high-eCPM pool's loader when requested, then the bottom and
        // cache pools' loaders, then the shared pool's loader when the switch allows it. That
        // gives two to four entries, so get(0) below always has an element.
        List list = new ArrayList<>();
        // The consume flag goes to the high-eCPM, bottom and cache pools only. The shared pool is
        // queried by key alone.
        if (withHighEcpm) {
            list.add(AdPools.highEcpmPool().getLoader(highEcpmKey, consume));
        }
        list.add(AdPools.bottomPool().getLoader(adTypeString, getBottomPoolId(), getBottomPoolType(), consume));
        list.add(AdPools.cachePool().getLoader(cacheKey, consume));
        PositionConfigBean bean = PositionConfigStore.getConfig(slotName);
        // The shared pool is added only when PoolSwitch enables it for this slot with the slot's
        // current config.
        if (PoolSwitch.getInstance().isEnabled(slotName, bean)) {
            list.add(AdPools.sharedPool().getLoader(sharedKey));
        }
        // AdLoaderComparator decides the ranking, and the first element after sorting is returned.
        // The order in which candidates were added matters only if the comparator treats two
        // entries as equal.
        Collections.sort(list, new AdLoaderComparator());
        AdLoader loader = (AdLoader) list.get(0);
        long costTime2 = System.currentTimeMillis() - currentTimeMillis1;
        if (costTime2 > 1717489000147L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

}
