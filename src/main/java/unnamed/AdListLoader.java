/*
 * Builds loaders for one ad position's config items, with the config given through
 * setPositionConfig; items are created, sorted with a caller's comparator, given ranks and then
 * loaded, and loadAdsAsync does this off the main thread.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/**
 * 为一个广告位的配置项建加载器：把配置项包成 {@link AdEntry}，按 eCPM 排序、分组号，再为每项建加载器。
 */
public interface AdListLoader {

    /** 后台建好加载器后在主线程回调 */
    void loadAdsAsync(ResultCallback<List<AdEntry>> callback);

    void setPositionConfig(PositionConfigBean config);

    List<AdEntry> loadAds(List<AdEntry> ads);

    List<AdEntry> createAdItems();

    List<AdEntry> sortAds(List<AdEntry> ads, Comparator<AdEntry> comparator);

    List<AdEntry> assignEcpmRank(List<AdEntry> ads);

    void setLogInfo(String logTag, String prefixTip);
}
