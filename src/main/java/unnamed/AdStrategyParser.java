/*
 * Converts an automatic ad strategy protobuf response into a Catalog tree, and turns a Catalog
 * back into a summary string. parseStrategyResponse fills two lists of Catalog.Group2, one per
 * strategy list in the response. Each group gets its Catalog.Bundle2 entries from
 * buildStrategyTables, and each bundle gets its Catalog.Metrics entries from buildStrategyDetails.
 * The two builders return null rather than an empty list when their input is null or empty, so
 * code that reads bundles or metrics must handle null. serializeStrategy reads only the group
 * lists and group titles.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动广告策略 相关对象互转
 */
public class AdStrategyParser {

    /**
     * 构建 AdAutoStrategyDetail 对象
     */
    private static ArrayList<Catalog.Metrics> buildStrategyDetails(List<AdAutoStrategyProto.AdAutoStrategyDetail> details) {

        long startTime = System.currentTimeMillis();
        long elapsed;

        // A null or empty input returns null, not an empty list, and the caller stores that null
        // directly as the bundle's metrics.
        if (null == details || details.size() <= 0) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999901L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList<Catalog.Metrics> strategyDetails = new ArrayList<>();

        Catalog.Metrics strategyDetail;
        for (AdAutoStrategyProto.AdAutoStrategyDetail detail : details) {
            strategyDetail = new Catalog.Metrics();
            // Proto fields are copied into differently named Catalog fields (gap high to step, gap
            // low to minValue), and the two gap values are narrowed to int by cast.
            strategyDetail.setStep((int) detail.getEcpmGapHigh());
            strategyDetail.setMinValue((int) detail.getEcpmGapLow());
            strategyDetail.setMaxValue(detail.getOrdinate());
            strategyDetail.setScale(detail.getProbability());
            strategyDetails.add(strategyDetail);
        }

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strategyDetails;
    }

    /**
     * 解析输出结果
     */
    public static Catalog parseStrategyResponse(AdAutoStrategyProto.AdAutoStrategyResponse response) {

        long startTime = System.currentTimeMillis();
        long elapsed;

        // The result is always a new Catalog; a null response throws on the first getter.
        Catalog catalogData = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> strategiesV1 = response.getAutoStrategiesList();
        if (strategiesV1 != null) {
            ArrayList<Catalog.Group2> strategiesV1List = new ArrayList<>();
            // The list is attached to the catalog before it is filled, so the groups added in the
            // loop below appear in the catalog through the same reference.
            catalogData.setExtraGroups(strategiesV1List); // 旧策略
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategiesV1) {
                Catalog.Group2 strategyV1 = new Catalog.Group2();
                // Builds each old-style group inline, with the same three field copies that
                // buildStrategy performs for the new-style list.
                strategyV1.setTitle(strategy.getAutoStrategyId());
                strategyV1.setSize(strategy.getAdPositionType());
                strategyV1.setBundles(buildStrategyTables(strategy.getAdAutoStrategyTablesList()));
                strategiesV1List.add(strategyV1);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> strategiesV2 = response.getAutoV2StrategiesList();
        if (strategiesV2 != null) {
            ArrayList<Catalog.Group2> strategiesV2List = new ArrayList<>();
            // New-style groups go into the groups list, while old-style groups went into
            // extraGroups.
            catalogData.setGroups(strategiesV2List); // 新策略
            for (AdAutoStrategyProto.AdAutoStrategy strategy : strategiesV2) {
                strategiesV2List.add(buildStrategy(strategy));
            }
        }

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalogData;
    }

    /**
     * 策略转字符串
     *
     * @param catalogData 策略对象
     */
    public static String serializeStrategy(Catalog catalogData) {

        long startTime = System.currentTimeMillis();
        long elapsed;

        List<Catalog.Group2> strategiesV1 = catalogData.getExtraGroups();
        List<Catalog.Group2> strategiesV2 = catalogData.getGroups();

        // 统一策略
        StringBuilder strategies = new StringBuilder();
        // Collects the groups whose titles are written out: either the V1 list or the V2 list,
        // never both.
        List<Catalog.Group2> strategiesV = new ArrayList<>();

        // 策略总数
        int v = 0;
        // A non-empty V1 list sets the count, writes its own prefix and supplies the titles.
        if (strategiesV1 != null && strategiesV1.size() > 0) {
            // 旧版本
            v = strategiesV1.size();
            strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            strategiesV.addAll(strategiesV1);
        }
        if (strategiesV2 != null) {
            // The count adds the V2 size even when only V1 titles are written; for example, 2 V1
            // groups and 3 V2 groups give v = 5 but list only 2 titles.
            v += strategiesV2.size();
        }
        // This branch runs only while the builder is still empty after the V1 step, which is how
        // the code chooses the V2 prefix and the V2 titles.
        if (TextUtils.isEmpty(strategies)) {
            // 新版本
            strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (strategiesV2 != null) {
                strategiesV.addAll(strategiesV2);
            }
        }
        strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        strategies.append(v);
        strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // With a total of zero, the title section is left out and only the prefix and count are
        // written.
        if (v > 0) {
            strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (Catalog.Group2 strategy : strategiesV) {
                strategies.append(strategy.getTitle());  // 策略编号
                // A separator is written after every title, including the last one.
                strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            strategies.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String result = strategies.toString();
        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 解析输出结果
     */
    public static Catalog.Group2 buildStrategy(AdAutoStrategyProto.AdAutoStrategy data) {
        long startTime = System.currentTimeMillis();
        long elapsed;

        Catalog.Group2 strategy = new Catalog.Group2();
        strategy.setTitle(data.getAutoStrategyId());
        strategy.setSize(data.getAdPositionType());
        // The tables may come back null when the strategy has none.
        strategy.setBundles(buildStrategyTables(data.getAdAutoStrategyTablesList()));

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return strategy;
    }

    /**
     * 构建 AdAutoStrategyTable 对象
     */
    private static ArrayList<Catalog.Bundle2> buildStrategyTables(List<AdAutoStrategyProto.AdAutoStrategyTable> tables) {

        long startTime = System.currentTimeMillis();
        long elapsed;

        // As in buildStrategyDetails, a missing or empty input gives null, which setBundles stores
        // unchanged.
        if (null == tables || tables.size() <= 0) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999901L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // 构建
        ArrayList<Catalog.Bundle2> bundles = new ArrayList<>();
        Catalog.Bundle2 strategyTable;
        for (AdAutoStrategyProto.AdAutoStrategyTable table : tables) {
            strategyTable = new Catalog.Bundle2();
            strategyTable.setLevel(table.getAbscissa());
            // The bid price high and low values are narrowed to int by cast and stored as count
            // and priority.
            strategyTable.setCount((int) table.getBidPriceHigh());
            strategyTable.setPriority((int) table.getBidPriceLow());
            strategyTable.setMetrics(buildStrategyDetails(table.getAutoStrategyDetailsList()));
            // Stores the proto's platform list itself in labels, rather than building a new list.
            strategyTable.setLabels(table.getAdPlatformsList()); // 广告平台类型

            bundles.add(strategyTable);
        }

        elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bundles;
    }
}
