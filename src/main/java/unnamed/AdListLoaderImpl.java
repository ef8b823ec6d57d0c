/*
 * Builds the ad list for one position: each config item is wrapped in an entry, entries are sorted
 * by ECPM price from high to low, and each gets a dense price rank. Each entry is then checked
 * through AdLoadCoordinator, and an entry is kept only if the check returns a loader. Every kept
 * loader is appended to the shared request context and gets the entry's rank. loadAdsAsync hands
 * this pipeline to ThreadUtils2 and posts the final list to the callback on the main thread.
 * positionConfig and the log tag and prefix are read at call time, so set them before loading.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AdListLoaderImpl implements AdListLoader {

    /**
     * Replaced by setPositionConfig; createAdItems and createLoadParams read whichever config is
     * current when they run.
     */
    public PositionConfigBean positionConfig;
    /**
     * Supplies priority, ad type, slot, slot id, context and bid info for loading, and collects
     * every loader that loadAds accepts.
     */
    public AdLoaderChain adRequestContext;
    public String logPrefix;
    public String logTag;
    /**
     * Copied into the bidding flag of every AdLoadParams built by createLoadParams.
     */
    public boolean preloadEnabled;
    public ConfigState adItemSource;

    public AdListLoaderImpl(AdLoaderChain requestContext, PositionConfigBean config, ConfigState itemSource, boolean preload) {
        this.preloadEnabled = preload;
        this.positionConfig = config;
        this.adRequestContext = requestContext;
        this.adItemSource = itemSource;
    }

    /**
     * Returns without a result; the lambda handed to ThreadUtils2 runs deliverAds, which later
     * posts the list to the callback on the main thread.
     */
    @Override
    public void loadAdsAsync(@MainThread ResultCallback<List<AdEntry>> callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.removeFromScheduler(() -> deliverAds(callback));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<AdEntry> loadAds(List<AdEntry> ads) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<AdEntry> entries = new ArrayList<>();
        // The ad source is looked up once from the context's priority and shared by every item's
        // check.
        final AdConfig7.PositionAdType adSource = AdConfigManager.getInstance().getAdSource(adRequestContext.getPriority());
        // When app config is not ready, no platform filter is built, so checkItem receives null
        // for every item.
        final AdPlatformFilter filterApi = AppBootstrap.isConfigReady() ? new AdPlatformFilter() : null;
        // OR-accumulated across all items, so one skipped item is enough to show the toast once
        // after the loop.
        boolean checkSkipped = false;
        final AdLoaderQueue loaderQueue = new AdLoaderQueue(adRequestContext.getAdType());
        final AdLoadCoordinator.AdLoadParams params = createLoadParams();
        for (AdEntry rankEntry : ads) {
            final AdLoadCoordinator.AdLoadResult loadResult = loadPositionAd(rankEntry.item, adSource, params, filterApi);
            checkSkipped |= loadResult.skipped;
            AdLoader loader = loadResult.loader;
            // Items whose check produced no loader are dropped, so the result can be shorter than
            // the input, but it keeps the input order.
            if (loader == null) {
                continue;
            }
            // Binding happens before the entry is added, so the log loop below can read
            // entry.loader and its rank.
            bindAdToItem(rankEntry, loader);
            entries.add(rankEntry);
            loaderQueue.add(loader);
            adRequestContext.appendLoader(loader);
        }

        // 有广告项被跳过时给出提示
        if (checkSkipped) {
            ToastUtils2.showToast(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (LogUtils.getEnabled() && entries.size() > 0) {
            for (AdEntry entry : entries) {
                LogUtils.logInfoNoFile(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.item.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getDescription()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.ecpmRank
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The returned list is read-only, so callers cannot add or remove entries.
        final List<AdEntry> result = Collections.unmodifiableList(entries);
        logLoadedAds(result);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void bindAdToItem(AdEntry rankEntry, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Copies the entry's rank into the loader; the rank must already have been set by
        // assignEcpmRank, or the loader gets whatever rank holds.
        loader.ecpmRank = rankEntry.rank;
        rankEntry.loader = loader;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wrap every config item of [positionConfig] into an [AdEntry]
     *
     * @return a list of [AdEntry], if this position has no config item, an empty list will return
     */
    @Override
    public List<AdEntry> createAdItems() {
        long startTime = System.currentTimeMillis();
        List<AdEntry> result = new ArrayList<>();
        // Wrap each config item with an entry
        ArrayList<PositionConfigBean.PositionConfigItem> configItems = positionConfig.getAdConfig();
        if (configItems != null && configItems.size() > 0) {
            for (PositionConfigBean.PositionConfigItem configItem : configItems) {
                AdEntry entry = new AdEntry();
                entry.item = configItem;
                result.add(entry);
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按 ECPM 价格从高到低为广告项排序（始终使用 [EcpmComparator]，忽略传入的 comparator）
     *
     * @param ads 广告项列表
     * @return 返回排序后的同一列表
     */
    @Override
    public List<AdEntry> sortAds(List<AdEntry> ads, Comparator<AdEntry> comparator) {
        long startTime = System.currentTimeMillis();
        Collections.sort(ads, new EcpmComparator());
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;
    }

    /**
     * <p>
     * 为广告项分配族号。相邻广告项的 ECPM 价格相同时共用同一族号，价格变化时族号加 1，族号从 1 开始。
     *
     * @param ads 有序广告项列表
     * @return 返回参数对应的广告项集合
     */
    @Override
    public List<AdEntry> assignEcpmRank(List<AdEntry> ads) {
        long startTime = System.currentTimeMillis();
        // 族号: 与上一项价格相同时沿用同一值
        int rank = 0;
        // The sentinel differs from any real price, so the first entry always starts a new rank
        // and gets 1.
        double lastEcpmPrice = -999;
        for (AdEntry rankItem : ads) {
            final double ecpm = rankItem.item.getEcpmPrice();

            // Uses exact double equality with only the previous entry, so ranks are dense only on
            // sorted input: prices 8.0, 8.0, 5.5, 2.0 give ranks 1, 1, 2, 3, while unsorted 5, 3,
            // 5 gives 1, 2, 3.
            if (lastEcpmPrice != ecpm) {
                rank = rank + 1;
            }
            rankItem.rank = rank;

            if (LogUtils.getEnabled()) {
                LogUtils.logDebug(logTag,
                        logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + rankItem.item.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            // Remembered after logging so the next entry compares against this price.
            lastEcpmPrice = ecpm;
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ads;

    }

    @Override
    public void setLogInfo(String logTag, String prefixTip) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = prefixTip;
        this.logTag = logTag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void deliverAds(ResultCallback<List<AdEntry>> callback) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 创建广告项，按 ECPM 排序并分配族号
        final List<AdEntry> sortedAds = assignEcpmRank(sortAds(createAdItems(), new EcpmComparator()));
        LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedAds.size());
        // 加载广告
        final List<AdEntry> entries = loadAds(sortedAds);
        // Deliver the result on the main thread.
        ThreadUtils2.postToMainThread(() -> {
            long startTime1 = System.currentTimeMillis();
            callback.onSuccess(entries);
            long endTime1 = System.currentTimeMillis();
            if (endTime1 - startTime1 > 1717489000092L){
                System.out.println(endTime1 - startTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void logLoadedAds(List<AdEntry> adEntries) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Load specified position ad
     *
     * @param configItem  config item
     */
    public AdLoadCoordinator.AdLoadResult loadPositionAd(PositionConfigBean.PositionConfigItem configItem, AdConfig7.PositionAdType adSource,
                                       AdLoadCoordinator.AdLoadParams loadParams, @Nullable AdPlatformFilterApi filterApi) {
        long startTime = System.currentTimeMillis();
        // checkItem decides whether the item can load; a null loader means the item was rejected
        // or skipped, and the message may say why.
        AdLoadCoordinator.AdLoadResult result = AdLoadCoordinator.checkItem(loadParams, configItem, adSource, filterApi);
        if (result.loader == null) {
            // A null or empty message is not logged.
            if (!TextUtils.isEmpty(result.message)) {
                LogUtils.logDebug(logTag, logPrefix + result.message);
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000092L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public AdLoadCoordinator.AdLoadParams createLoadParams() {
        long startTime = System.currentTimeMillis();
        final AdLoadCoordinator.AdLoadParams loadParams = new AdLoadCoordinator.AdLoadParams();
        // Built once per loadAds call and shared by every item's check.
        loadParams.session = adRequestContext.slot;
        loadParams.bidding = preloadEnabled;
        loadParams.adSource = adRequestContext.slotId;
        loadParams.positionConfig = positionConfig;
        loadParams.context = adRequestContext.context;
        loadParams.listener = adRequestContext.bidInfo.getListener();
        // The timeout field takes the bid info's stamp value.
        loadParams.timeout = adRequestContext.bidInfo.getStamp();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717489000092L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadParams;
    }

    /**
     * 按 ECPM 价格从高到低比较广告项
     */
    public static final class EcpmComparator implements Comparator<AdEntry> {
        @Override
        public int compare(AdEntry o1, AdEntry o2) {
            long startTime = System.currentTimeMillis();
            int res = compareEcpm(o1, o2);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000092L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }

        /**
         * Returns 0 only for the same instance; otherwise it returns -1 when the first price is
         * higher, so higher prices sort first, e.g. 8.0 against 5.5 gives -1.
         */
        public int compareEcpm(AdEntry o1, AdEntry o2) {
            long startTime = System.currentTimeMillis();
            int res;
            final double p1 = o1.item.getEcpmPrice();
            final double p2 = o2.item.getEcpmPrice();
            if (o1 == o2) {
                res = 0;
            } else {
                res = p1 > p2 ? -1 : 1;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1717489000092L){
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }
}
