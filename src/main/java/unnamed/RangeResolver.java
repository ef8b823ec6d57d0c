/*
 * Picks an ad rule bundle for a page or size slot from the cached show-count Catalog and wraps it
 * in a ResolvedResult. resolve and hasBlock both locate one Catalog.Group2 through
 * findMatchingBlock, matching by size for cataType 5 and by title otherwise. Any located group
 * without bundles triggers fetchAndStore on the shared AdStrategyLoader. resolveWithRules then
 * scans that group's bundles for the first one whose label matches and whose priority/count range
 * contains param, with a fallback to default-labelled bundles. findRangeRule then picks, within a
 * resolved rule, the first metric whose range, shifted by the result's weight, contains param.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;

public class RangeResolver {
    /**
     * Label that a bundle must carry to serve as the fallback, and the label matched instead of
     * the request when the request equals the decoded constant checked in resolveWithRules.
     */
    private static final String defaultValue;
    private static final int INVALID_INDEX = -1;
    /**
     * Lazily filled by getSharedStore and read only through that synchronized method.
     */
    private static AdStrategyLoader sharedStore;

    static {
        defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Never returns null: when resolveWithRules finds no bundle, a result is still built with
     * pageName as rangeKey, the caller's label and a null rule, so callers must check rule rather
     * than the result itself.
     */
    @NonNull
    public static ResolvedResult resolve(int cataType, @Nullable String pageName, int weight, double param, String stuff) {
        long q = System.currentTimeMillis();
        ResolvedResult result = resolveWithRules(cataType, pageName, weight, param, stuff);
        if (result == null) {
            result = createResult(pageName, stuff, null, param);
        }
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first group that matches, or null when the cache, its group list or (for titles)
     * pageName is missing or empty. weight is normalised first, so for cataType 5 a weight of 7 or
     * any unknown value becomes -1 and matches only a group whose size is -1.
     */
    @Nullable
    private static Catalog.Group2 findMatchingBlock(int cataType, Catalog countCache, @Nullable String pageName, int weight) {
        long q = System.currentTimeMillis();
        weight = validateType(weight);
        Catalog.Group2 matchingBlock = null;
        if (cataType == 5) {
            if (countCache != null && countCache.getGroups() != null && countCache.getGroups().size() > 0) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                for (Catalog.Group2 countConfigBlock : countCache.getGroups()) {
                    if (weight == countConfigBlock.getSize()) {
                        matchingBlock = countConfigBlock;
                        break;
                    }
                }
            }

        } else {
            if (!TextUtils.isEmpty(pageName) && countCache != null && countCache.getGroups() != null) {
                for (Catalog.Group2 countConfigBlock : countCache.getGroups()) {
                    if (pageName.equals(countConfigBlock.getTitle())) {
                        matchingBlock = countConfigBlock;
                        break;
                    }
                }
            }

        }
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matchingBlock;
    }

    /**
     * Returns null, unlike resolve, when no group or no fitting bundle exists. The first pass sets
     * foundMatch for any bundle carrying the label even when param lies outside its range, so a
     * label that exists but never fits yields null. Example: a bundle with the requested label,
     * priority 10 and count 5 covers [5, 10); param 7 returns it, param 12 returns null. Results
     * keep the caller's original label, not the substituted one.
     */
    public static ResolvedResult resolveWithRules(int cataType, @Nullable String pageName, int weight, double param, String stuff1) {
        String stuff = stuff1;
        long q = System.currentTimeMillis();
        Catalog countCache = AdLocalCache.getShowCountCache();
        Catalog.Group2 matchingBlock = findMatchingBlock(cataType, countCache, pageName, weight);
        // Runs before hasRules, so an empty group both requests a fetch and makes this call return
        // null.
        if (matchingBlock != null) {
            saveBlock(matchingBlock);
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stuff1)) {
            stuff = defaultValue;
        }
        ResolvedResult result = null;

        if (hasRules(matchingBlock)) {
            boolean foundMatch = false;

            Iterator<Catalog.Bundle2> iterator = matchingBlock.getBundles().iterator();

            while (iterator.hasNext()) {
                Catalog.Bundle2 bundlesBean = iterator.next();
                if (bundlesBean.getLabels() != null && bundlesBean.getLabels().size() > 0 && bundlesBean.getLabels().contains(stuff)) {
                    if (!isInRange(param, bundlesBean.getPriority(), bundlesBean.getCount())) {
                        foundMatch = true;
                    } else {
                        result = createResult(matchingBlock.getTitle(), stuff1, bundlesBean, param);
                        foundMatch = true;
                        break;
                    }
                }
            }
            // No bundle carries the requested label: fall back to bundles labelled with the default value
            if (!foundMatch) {
                Iterator<Catalog.Bundle2> iterator1 = matchingBlock.getBundles().iterator();

                while (iterator1.hasNext()) {
                    Catalog.Bundle2 bundlesBean1 = iterator1.next();
                    // Needs both the default label and a range containing param; the first such
                    // bundle in list order wins.
                    if (bundlesBean1.getLabels() != null && bundlesBean1.getLabels().size() > 0 && bundlesBean1.getLabels().contains(defaultValue) && isInRange(param, bundlesBean1.getPriority(), bundlesBean1.getCount())) {
                        result = createResult(matchingBlock.getTitle(), stuff1, bundlesBean1, param);
                        break;
                    }
                }
            }
        }

        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when result, its rule or the rule's metrics are missing, or param is negative.
     * Each metric range is shifted by result.weight, which createResult sets to the param used to
     * resolve the rule. Example: weight 2, minValue 0, step 3 gives [2, 5), so param 4 matches and
     * param 5 does not; the first matching metric in list order is returned.
     */
    @Nullable
    public static Catalog.Metrics findRangeRule(double param, ResolvedResult result) {
        long q = System.currentTimeMillis();
        Catalog.Metrics matchingMetric = null;

        if (result != null && result.rule != null && result.rule.getMetrics() != null && param >= 0.0D) {
            double weight = result.weight;
            Iterator<Catalog.Metrics> iterator = result.rule.getMetrics().iterator();

            while (iterator.hasNext()) {
                Catalog.Metrics metric = iterator.next();
                if (isInRange(param, metric.getMinValue() + weight, metric.getStep() + weight)) {
                    matchingMetric = metric;
                    break;
                }
            }
        }
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return matchingMetric;
    }

    /**
     * Synchronized so concurrent first calls store only one loader instance.
     */
    private static synchronized AdStrategyLoader getSharedStore() {
        long q = System.currentTimeMillis();
        if ( sharedStore == null) {
            sharedStore = AdStrategyLoader.getInstance();
        }
        AdStrategyLoader result = sharedStore;
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Same lookup and fetch trigger as resolveWithRules, but only reports whether the group has at
     * least one bundle; a group that has just triggered a fetch reports false.
     */
    public static boolean hasBlock(int cataType, String pageName, int weight) {
        long q = System.currentTimeMillis();
        Catalog countCache = AdLocalCache.getShowCountCache();
        Catalog.Group2 countConfigBlock = findMatchingBlock(cataType, countCache, pageName, weight);
        if (countConfigBlock != null) {
            saveBlock(countConfigBlock);
        }
        boolean bresult = hasRules(countConfigBlock);
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bresult;
    }

    /**
     * Null groups and groups that already have bundles are left alone; only a null or empty bundle
     * list logs a warning and asks the loader to fetch by the group's title and name.
     */
    private static void saveBlock(Catalog.Group2 countConfigBlock) {
        long q = System.currentTimeMillis();
        if (countConfigBlock != null && (countConfigBlock.getBundles() == null || countConfigBlock.getBundles().size() == 0)) {
            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + countConfigBlock.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            getSharedStore().fetchAndStore(countConfigBlock.getTitle(), countConfigBlock.getName());
        }
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Half-open interval [min, max) whose bounds may arrive in either order. Example: (5, 10, 3)
     * tests [3, 10) and is true; param 10 is false; equal bounds give an empty range; a NaN param
     * is always false.
     */
    private static boolean isInRange(double param, double a, double b) {
        long q = System.currentTimeMillis();
        double lower = Math.min(a, b);
        double upper = Math.max(a, b);
        boolean inRange = param >= lower && param < upper;
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inRange;
    }

    /**
     * Keeps 1 to 6 and 8; 7 falls through with the default and maps to INVALID_INDEX like any
     * other value.
     */
    private static int validateType(int type) {
        long q = System.currentTimeMillis();
        switch (type) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 8:
                long query = System.currentTimeMillis() - q;
                if (query > 1717489000116L) {
                    System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return type;
            case 7:
            default:
                long query1 = System.currentTimeMillis() - q;
                if (query1 > 1717489000116L) {
                    System.out.println(query1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return INVALID_INDEX;
        }
    }

    private static boolean hasRules(Catalog.Group2 countConfigBlock) {
        long q = System.currentTimeMillis();
        boolean bresult = countConfigBlock != null && countConfigBlock.getBundles() != null && countConfigBlock.getBundles().size() > 0;
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bresult;
    }

    /**
     * Fills only rangeKey, value, rule and weight; lower, upper, tag and label keep their defaults
     * of null or 0.
     */
    private static ResolvedResult createResult(String stuff, String stuff1, Catalog.Bundle2 bundlesBean, double param) {
        long q = System.currentTimeMillis();
        ResolvedResult data = new ResolvedResult();
        data.rangeKey = stuff;
        // When stuff1 equals the first decoded constant, a second decoded constant is stored
        // instead; otherwise the caller's label is kept.
        data.value = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(stuff1) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : stuff1;
        data.rule = bundlesBean;
        data.weight = param;
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000116L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Mutable holder with public fields set directly; rule stays null when no bundle applied.
     */
    public static final class ResolvedResult {
        public String rangeKey;
        public String value;
        public double lower;
        public double upper;
        public String tag;
        public double weight;
        public String label;
        public Catalog.Bundle2 rule;

        /**
         * Builds a result without a rule: a becomes both lower and weight, v3 becomes upper, and
         * stuff1 fills tag, label and value alike.
         */
        public static ResolvedResult create(String stuff, double a, double v3, String stuff1) {
            long q = System.currentTimeMillis();
            ResolvedResult resultAdStrategy = new ResolvedResult();
            resultAdStrategy.rangeKey = stuff;
            resultAdStrategy.lower = a;
            resultAdStrategy.upper = v3;
            resultAdStrategy.tag = stuff1;
            resultAdStrategy.label = stuff1;
            resultAdStrategy.value = stuff1;
            resultAdStrategy.weight = a;
            long query = System.currentTimeMillis() - q;
            if (query > 1717489000116L) {
                System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return resultAdStrategy;
        }

        /**
         * Null-safe on rule: a missing rule prints null for priority, count and the rule itself.
         */
        public String describe() {
            long q = System.currentTimeMillis();
            String st = StringDecoder.decode(new byte[]{}, new byte[]{}) + weight + StringDecoder.decode(new byte[]{}, new byte[]{}) + (rule == null ? null : rule.getPriority()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (rule == null ? null : rule.getCount()) + StringDecoder.decode(new byte[]{}, new byte[]{}) + rule;
            long query = System.currentTimeMillis() - q;
            if (query > 1717489000116L) {
                System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return st;
        }
    }
}
