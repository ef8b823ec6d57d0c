/*
 * Mutable record that pairs one ad source config with the loader built for it, plus its ecpm rank,
 * waterfall level, resolved price-range rules and metrics.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告位加载列表里的一项：一条广告源配置和为它建的加载器。
 */
public class AdEntry {

    /**
     * The ad source config this entry was built from.
     */
    public PositionConfigBean.PositionConfigItem item;

    public AdLoader loader;

    /** ecpm 排序名次 */
    public int rank;

    /** 瀑布流层级 */
    public int level;

    /** 已开始加载 */
    public final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /** 广告平台的价格区间规则 */
    public RangeResolver.ResolvedResult resolved;

    public Catalog.Metrics metrics;
}
