/*
 * Builds the ad entries for one placement from its position config and leaves the rest of the load
 * pipeline to AdListLoaderImpl. createAdItems pairs each config item with the range result the
 * manager stores for its platform, falling back to a fixed key. It then picks a range rule by the
 * item's eCPM price and drops items priced below that result's lower bound. Most other overrides
 * delegate to the superclass. logLoadedAds also reports the loaded count to the slot, and
 * bindAdToItem passes each entry's result and rule to its AdLoader.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PositionAdLoader extends AdListLoaderImpl {

    /**
     * The same manager given to super; findResolvedResult reads its sourceResults map, so the
     * map's contents when createAdItems runs decide which items are kept.
     */
    public BaseAdLoaderManager adLoaderManager;

    public PositionAdLoader(BaseAdLoaderManager manager, PositionConfigBean positionConfig, ConfigState configState, boolean bool) {
        super(manager, positionConfig, configState, bool);
        adLoaderManager = manager;
    }

    @Override
    public List sortAds(List list, Comparator comparator) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdEntry> result = super.sortAds(list, comparator);
        long l = System.currentTimeMillis() - currentTimeMillis;
        // Times the call; the print runs only when the span exceeds the constant, and the list
        // returned by super is passed back unchanged. Each override below repeats this check.
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public RangeResolver.ResolvedResult findResolvedResult(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A platform name present in sourceResults uses its own entry; any other name uses the
        // entry under a decoded fallback key, and if that is missing too the result is null.
        RangeResolver.ResolvedResult resolvedResult = adLoaderManager.sourceResults.containsKey(str) ? adLoaderManager.sourceResults.get(str) : adLoaderManager.sourceResults.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resolvedResult;
    }

    @Override
    public List<AdEntry> createAdItems() {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<AdEntry> arrayList = new ArrayList<>();
        // positionConfig comes from the superclass; a null or empty list skips the loop and
        // returns an empty list.
        ArrayList<PositionConfigBean.PositionConfigItem> adConfig = positionConfig.getAdConfig();
        if (adConfig != null && adConfig.size() > 0) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : adConfig) {
                double ecpmPrice = positionConfigItem.getEcpmPrice();
                RangeResolver.ResolvedResult resolvedResult = this.findResolvedResult(positionConfigItem.getAdPlatform());
                Catalog.Metrics findRangeRule = null;
                if (resolvedResult != null) {
                    // findRangeRule is called only with a non-null result; a null rule sends the
                    // item to the last warning branch, so it is not added.
                    findRangeRule = RangeResolver.findRangeRule(ecpmPrice, resolvedResult);
                }
                if (findRangeRule != null) {
                    double dmin = resolvedResult.lower;
                    // The lower bound applies only when it is positive: with lower 2.0, a price of
                    // 1.5 is rejected and 2.0 is kept; a lower bound of 0 or less lets every price
                    // through.
                    if (!(dmin > 0 && ecpmPrice < dmin)) {
                        // Each entry carries the result, the config item and the rule;
                        // bindAdToItem later reads resolved and metrics from it.
                        AdEntry adEntry = new AdEntry();
                        adEntry.resolved = resolvedResult;
                        adEntry.item = positionConfigItem;
                        adEntry.metrics = findRangeRule;
                        arrayList.add(adEntry);

                        // The detail log for an accepted item is built only when LogUtils is
                        // enabled, while the below-bound warning in the else branch is sent
                        // without that check.
                        if (LogUtils.getEnabled()) {
                            LogUtils.logInfoNoFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedResult.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + findRangeRule.getMinValue() + StringDecoder.decode(new byte[]{}, new byte[]{}) + findRangeRule.getStep() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    } else {
                        LogUtils.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedResult.weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + dmin + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else if (resolvedResult == null) {
                    if (LogUtils.getEnabled()) {
                        LogUtils.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    if (LogUtils.getEnabled()) {
                        LogUtils.logWarn(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedResult.weight + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Entries keep the order of adConfig, and skipped items are left out; this method does no
        // sorting.
        return arrayList;
    }

    @Override
    public void setLogInfo(String tag, String prefix) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setLogInfo(tag, prefix);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logLoadedAds(List<AdEntry> list) {
        long currentTimeMillis = System.currentTimeMillis();
        super.logLoadedAds(list);
        // After the base logging, reports list.size() for slotId to the slot from
        // adRequestContext; list must not be null because its size is read.
        adRequestContext.getSlot().reportLoadedCount(adRequestContext.slotId, list.size());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List loadAds(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdEntry> loaded = super.loadAds(list);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    @Override
    public void setPositionConfig(PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setPositionConfig(positionConfigBean);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAdsAsync(@MainThread ResultCallback<List<AdEntry>> callback) {
        long currentTimeMillis = System.currentTimeMillis();
        super.loadAdsAsync(callback);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List assignEcpmRank(List list) {
        long currentTimeMillis = System.currentTimeMillis();
        List<AdEntry> adEntries = super.assignEcpmRank(list);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEntries;
    }

    @Override
    public void bindAdToItem(AdEntry adEntry, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        super.bindAdToItem(adEntry, adLoader);
        // Runs after super.bindAdToItem and gives the loader the same result and rule chosen for
        // the entry in createAdItems.
        adLoader.setRangeRule(adEntry.resolved, adEntry.metrics);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000084L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
