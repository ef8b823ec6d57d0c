/*
 * Converts a protobuf auto-strategy file response into a Catalog, and can summarize a Catalog as
 * text. parseStrategyFile maps each flash config to a Group2 whose bundles come from
 * convertStrategyGroups, which in turn fills each Bundle2's metrics from convertAutoStrategyItems,
 * giving a three-level tree. Each address entry becomes a Group2 with no bundles and its URL as
 * the name. serializeStrategy reads the two group lists back and writes their counts and titles.
 * All methods are static and keep no state between calls.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 策略文件参数解析
 * <p>
 */
public class AdStrategyConverter {


    /**
     * Returns null, not an empty list, when the input is null or empty, so whoever reads Bundle2
     * metrics must expect null. Each item maps ecpmGapHigh to step and ecpmGapLow to minValue,
     * both narrowed by an int cast, then ordinate to maxValue and probability to scale.
     */
    private static ArrayList<Catalog.Metrics> convertAutoStrategyItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> autoStrategyDetailsList) {
        long start = currentTimeMillis();
        try {
            ArrayList<Catalog.Metrics> result = null;
            if (autoStrategyDetailsList != null && autoStrategyDetailsList.size() > 0) {
                result = new ArrayList<>();
                for (AdAutoStrategyFileProto.AdAutoStrategyItem item : autoStrategyDetailsList) {
                    Catalog.Metrics metrics = new Catalog.Metrics();
                    metrics.setStep((int) item.getEcpmGapHigh());
                    metrics.setMinValue((int) item.getEcpmGapLow());
                    metrics.setMaxValue(item.getOrdinate());
                    metrics.setScale(item.getProbability());
                    result.add(metrics);
                }
            }
            return result;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717488999900L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * strategyFile must be non-null. A null flash or address list leaves the matching Catalog list
     * unset, while an empty one yields an empty list; flash configs go to extraGroups and
     * addresses to groups, in input order.
     */
    public static Catalog parseStrategyFile(AdAutoStrategyFileProto.AdAutoStrategyFileResponse strategyFile) {
        long start = currentTimeMillis();
        try {
            Catalog catalog = new Catalog();
            List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = strategyFile.getFlashList();
            if (flashList != null) {
                ArrayList<Catalog.Group2> groupUrl = new ArrayList<>();
                catalog.setExtraGroups(groupUrl);
                for (AdAutoStrategyFileProto.AdAutoStrategyConfig f : flashList) {
                    Catalog.Group2 groupUrl1 = new Catalog.Group2();
                    groupUrl1.setTitle(f.getAutoStrategyId());
                    groupUrl1.setSize(f.getAdPositionType());
                    // Bundles end up null here when the config has no strategy tables.
                    groupUrl1.setBundles(convertStrategyGroups(f.getAdAutoStrategyTablesList()));
                    groupUrl.add(groupUrl1);
                }
            }
            List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = strategyFile.getAddrList();
            if (addrList != null) {
                ArrayList<Catalog.Group2> groupUrl = new ArrayList<>();
                catalog.setGroups(groupUrl);
                for (AdAutoStrategyFileProto.AutoStrategyAddress addr : addrList) {
                    groupUrl.add(convertAddress(addr));
                }
            }
            return catalog;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717488999900L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Null lists count as zero and their title sections are skipped, since the loops sit behind
     * count checks. Example: 2 extra groups and 3 groups give a total of 5, then 2 and the two
     * titles, then 3 and the three titles, each title followed by a decoded separator.
     */
    public static String serializeStrategy(Catalog catalog) {
        long start = currentTimeMillis();
        try {
            ArrayList<Catalog.Group2> flashLists = catalog.getExtraGroups();
            ArrayList<Catalog.Group2> groupLists = catalog.getGroups();
            StringBuilder sb = new StringBuilder();
            int fCount = flashLists == null ? 0 : flashLists.size();
            int gCount = groupLists == null ? 0 : groupLists.size();
            int count = fCount + gCount;
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(count);
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(fCount);
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The strings bracketing the titles are written only when the list has entries, so an
            // empty list shows just its count.
            if (fCount > 0) {
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (Catalog.Group2 item : flashLists) {
                    sb.append(item.getTitle())
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            sb.append(gCount);
            sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            if (gCount > 0) {
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                for (Catalog.Group2 item : groupLists) {
                    sb.append(item.getTitle())
                            .append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return sb.toString();
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717488999901L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }


    /**
     * Address entries carry only an id, a position type and a URL; bundles are set to null
     * explicitly and the URL is stored in the name field.
     */
    private static Catalog.Group2 convertAddress(AdAutoStrategyFileProto.AutoStrategyAddress addr) {
        long start = currentTimeMillis();
        try {
            Catalog.Group2 group = new Catalog.Group2();
            group.setTitle(addr.getAutoStrategyId());
            group.setSize(addr.getAdPositionType());
            group.setBundles(null);
            group.setName(addr.getUrl());
            return group;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717488999900L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Like convertAutoStrategyItems, returns null for a null or empty list. abscissa becomes
     * level, bidPriceHigh and bidPriceLow become count and priority after an int cast, and the ad
     * platform list is handed straight to setLabels.
     */
    private static ArrayList<Catalog.Bundle2> convertStrategyGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> groups) {
        long start = currentTimeMillis();
        try {
            ArrayList<Catalog.Bundle2> result = null;
            if (groups != null && groups.size() > 0) {
                result = new ArrayList<Catalog.Bundle2>();
                for (AdAutoStrategyFileProto.AdAutoStrategyGroup tBean : groups) {
                    Catalog.Bundle2 stBean = new Catalog.Bundle2();
                    stBean.setLevel(tBean.getAbscissa());
                    stBean.setCount((int) tBean.getBidPriceHigh());
                    stBean.setPriority((int) tBean.getBidPriceLow());
                    stBean.setMetrics(convertAutoStrategyItems(tBean.getAutoStrategyDetailsList()));
                    stBean.setLabels(tBean.getAdPlatformsList());
                    result.add(stBean);
                }
            }
            return result;
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717488999900L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }
}
