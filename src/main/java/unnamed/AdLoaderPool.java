/*
 * Keeps preloaded ad loaders in named groups and hands them out to callers. Each group is a
 * concurrent map entry holding an ordered skip-list set of PrioritizedAdLoader wrappers. addLoader
 * admits loaded, unused loaders, marks which pool they belong to, may trim the group to the
 * configured cache limit, and renumbers the entries. Every read path (pickLoaders, takeLoader,
 * hasLoader, countLoaders, getGroup) first runs cleanExpired, which drops timed-out, used or
 * state-flagged entries, reports each removal and asks for a reload for timed-out ones. When a
 * request names a source or position id, selectBest reorders peers of equal priority to prefer
 * matching entries. Holder owns four shared collaborators reached through static getters, while
 * the new* factories build separate instances per key.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * AdLoader pool
 */
public abstract class AdLoaderPool {
    /**
     * Tag passed to every logInfoNoFile call made by this pool; the position-id constructor
     * appends to it, so each pool built that way logs under its own tag.
     */
    public String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * While true, trimToLimit returns at once and groups may grow past the cache limit; this class
     * only reads the flag, so callers must set and clear it.
     */
    public boolean paused = false;
    /**
     * Group key to ordered set of wrapped loaders. ConcurrentHashMap rejects null keys, so every
     * method that reaches containsKey or get needs a non-null group key; most public entry points
     * return early on null for that reason. Sets are handed out live by getGroup and getAllGroups,
     * so callers and this pool share the same set objects.
     */
    public final Map<String, ConcurrentSkipListSet<PrioritizedAdLoader>> loaderGroups = new ConcurrentHashMap<>();

    public AdLoaderPool() {}

    /**
     * Builds the tag from the base tag, a separator and the given position id, so logs from
     * several pools can be told apart.
     */
    public AdLoaderPool(String posId) {
        logTag = logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId;
    }

    /**
     * Lazy-holder for the four shared collaborators: the static fields are built when Holder is
     * first initialized, which the JVM does once even with concurrent callers, and each getter
     * then returns that same instance on every call.
     */
    public static class Holder {
        /**
         * Each field is typed by its interface, so callers of the getters see only that interface
         * and never the concrete class chosen here.
         */
        private static final AdLoaderManager4 config = new DefaultConfig();
        private static final LoaderProvider recorder = new LoaderCacheImpl();
        private static final AdLoaderCache scheduler = new AdLoaderManager();
        private static final AdLoaderManager3 tracker = new LoaderCache();

        private Holder() {}

        /**
         * Returns the single shared configuration object; newRequest builds a separate one per key
         * instead.
         */
        public static AdLoaderManager4 getConfig() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager4 adLoaderManager4 = config;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderManager4;
        }

        public static AdLoaderManager3 getTracker() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderManager3 adLoaderManager3 = tracker;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderManager3;
        }

        public static LoaderProvider getRecorder() {
            long currentTimeMillis = System.currentTimeMillis();
            LoaderProvider loaderProvider = recorder;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaderProvider;
        }

        public static AdLoaderCache getScheduler() {
            long currentTimeMillis = System.currentTimeMillis();
            AdLoaderCache adLoaderCache = scheduler;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000100L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderCache;
        }
    }

    /**
     * Sweeps one group and removes entries that can no longer be served: timed-out ones, ones in
     * state 4, 8 or 2, and used ones. Each removal is reported through reportStatus with a status
     * and reason code. Timed-out entries also get a fallback search and a reload request through
     * notifyReplaced. If at least one entry was removed and the set ends empty, onEmptyGroup is
     * told the ad type of the last scanned entry. A null set is ignored; an empty set does
     * nothing.
     */
    public void cleanExpired(ConcurrentSkipListSet<PrioritizedAdLoader> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Holds the ad type of the last entry visited, not of a removed one; it stays -1 only when
        // the set is empty, and then onEmptyGroup is not reached because nothing was removed.
        int adType = -1;
        boolean removed = false;
        // Removing from a ConcurrentSkipListSet while iterating it is allowed because its iterator
        // is weakly consistent, so the loop never throws ConcurrentModificationException.
        for (PrioritizedAdLoader prioritizedAdLoader : set) {
            AdLoader adLoader = prioritizedAdLoader.loader;
            adType = adLoader.getAdType();
            // The timeout test comes first, so a timed-out loader always takes the fallback and
            // reload path even when it also carries state 4, 8 or 2.
            if (prioritizedAdLoader.isTimedOut()) {
                reportStatus(adLoader, 1, 0);
                // The fallback is searched before the entry is removed, so the entry may still be
                // found in its own group and be returned as its own fallback.
                PrioritizedAdLoader fallback = findFallback(prioritizedAdLoader);
                boolean remove = set.remove(prioritizedAdLoader);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdUnitId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                // A null fallback is passed on as a null second loader; notifyReplaced still runs
                // for the timed-out loader.
                AdLoader replacement = fallback != null ? fallback.loader : null;
                notifyReplaced(prioritizedAdLoader.loader, replacement);
            } else if (adLoader.hasState(4)) {
                reportStatus(adLoader, 3, 4);
                set.remove(prioritizedAdLoader);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdUnitId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adLoader.hasState(8)) {
                reportStatus(adLoader, 3, 8);
                set.remove(prioritizedAdLoader);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdUnitId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Entries without state 2 that are not yet used fall through to the continue and
                // stay in the set untouched; only used ones are dropped here with status 2.
                if (!adLoader.hasState(2)) {
                    if (adLoader.isUsed()) {
                        reportStatus(adLoader, 2, 0);
                        set.remove(prioritizedAdLoader);
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdUnitId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        removed = true;
                    }
                    // Skips the shared removed flag below, which the used-loader branch has
                    // already set on its own.
                    continue;
                }
                // State 2 is checked after 4 and 8, so an entry with several flags is reported
                // under the first flag that matches in this order.
                reportStatus(adLoader, 3, 2);
                set.remove(prioritizedAdLoader);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdUnitId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Reached after every removal branch except the not-state-2 branch, which handles its
            // own flag and continues.
            removed = true;
        }
        // The empty-group notice is sent only when this sweep removed something, so a group that
        // was already empty before the call does not trigger it.
        if (removed && set.size() == 0) {
            onEmptyGroup(adType);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a replacement among groups whose key equals one of three keys built from the
     * loader's controller: a prefixed ad type string, a prefixed scene and the placement id. From
     * each matching non-empty group it takes the first entry in set order and keeps the one with
     * the highest eCPM. The result is that best entry when its eCPM is at least the given
     * loader's, the given entry itself when the best is lower, and null when no group matched.
     * Example: given eCPM 5, best 7 gives the best; best 3 gives the given entry back.
     */
    private PrioritizedAdLoader findFallback(PrioritizedAdLoader prioritizedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdController controller = prioritizedAdLoader.loader.getController();
        String positionKey = "";
        // Without a controller none of the three keys can be built from it, and the search matches
        // only groups whose key equals the plain fallback value.
        String sharedKey = controller != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + prioritizedAdLoader.loader.getController().getAdTypeString() : "";
        String sceneKey = prioritizedAdLoader.loader.getController() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                + prioritizedAdLoader.loader.getController().getScene() : "";
        if (prioritizedAdLoader.loader.getController() != null) {
            positionKey = prioritizedAdLoader.loader.getController().getPlacementId();
        }
        PrioritizedAdLoader best = null;
        try {
            // Iterates a weakly consistent key view of the concurrent map, so groups added or
            // removed during the scan may or may not be seen.
            for (String key : loaderGroups.keySet()) {
                if (!key.equals(sharedKey) && !key.equals(sceneKey) && !key.equals(positionKey)) {
                    continue;
                }
                ConcurrentSkipListSet<PrioritizedAdLoader> group = loaderGroups.get(key);
                if (group != null && group.size() != 0) {
                    if (best == null) {
                        // The first group that matches seeds the best entry; later groups replace
                        // it only with a strictly higher eCPM.
                        best = group.first();
                        continue;
                    }
                    // Strict comparison: when two groups' first entries tie on eCPM, the one found
                    // first in key iteration order is kept.
                    if (best.loader.getEcpm() < group.first().loader.getEcpm()) {
                        best = group.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }
        // The negated less-than also selects the best entry on an eCPM tie, and assigns null when
        // nothing matched.
        if (best == null || !(best.loader.getEcpm() < prioritizedAdLoader.loader.getEcpm())) {
            prioritizedAdLoader = best;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return prioritizedAdLoader;
    }

    /**
     * Answers whether a group holds at least one loader with a positive usable count, after
     * sweeping it with cleanExpired. A null key or a missing group gives false; a present but
     * empty group builds an empty list and also gives false.
     */
    private boolean hasReadyLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderGroups.containsKey(str)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
            if (set != null && !set.isEmpty()) {
                // The sweep runs before counting so entries removed for timeout or state do not
                // count as ready.
                cleanExpired(set);
            }
            List<PrioritizedAdLoader> list = new ArrayList<>();
            if (set != null) {
                for (PrioritizedAdLoader prioritizedAdLoader : set) {
                    AdLoader adLoader = prioritizedAdLoader.loader;
                    // Only loaders with usable count above zero count; loaders isExpired would
                    // report as expired always fail this test.
                    if (adLoader != null && adLoader.getUsableCount() > 0) {
                        list.add(prioritizedAdLoader);
                    }
                }
            }
            boolean z = !list.isEmpty();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Writes one info line listing the sorted candidates with the group key, requested source and
     * position ids, and for each entry its source id, position id, unit id, source type, eCPM and
     * creation time, in list order so the log shows the ranking selectBest used.
     */
    private void logSortedEntries(List<PrioritizedAdLoader> list, String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str2);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(str3);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (PrioritizedAdLoader prioritizedAdLoader : list) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prioritizedAdLoader.loader.getSourceId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prioritizedAdLoader.loader.getPositionId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prioritizedAdLoader.loader.getAdUnitId());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prioritizedAdLoader.loader.getSource().getSourceType());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prioritizedAdLoader.loader.getEcpm());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(prioritizedAdLoader.getCreatedAtMillis());
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logInfoNoFile(logTag, sb.toString());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called when a loader leaves the pool, with the loader to reload and an optional replacement.
     * When the cache-check flag is off it only logs. When it is on and the departing loader has no
     * usable count left, it calls AdLoadHelper.load with both loaders if the loader has a
     * controller, and logs a warning otherwise. A loader that still has usable count is only
     * logged. The first loader must be non-null, since every branch reads its source and ids for
     * logging.
     */
    private void notifyReplaced(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        // With cache checking disabled no reload is attempted, so timed-out or trimmed loaders are
        // dropped without a refill.
        if (!AdConfigCenter.getInstance().isCacheCheckEnabled()) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getSourceId() + " " + adLoader.getAdUnitId() + " " + adLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + " " + adLoader.getAdUnitId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A reload is asked for only when the loader has nothing left to serve; a loader with
        // usable count above zero needs no refill.
        if (adLoader != null && adLoader.getUsableCount() == 0) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + " " + adLoader.getAdUnitId()
                    + " " + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (adLoader.getController() != null) {
                // The second loader may be null here when cleanExpired found no fallback; it is
                // passed through as given.
                AdLoadHelper.load(adLoader, adLoader2);
            } else {
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + " " + adLoader.getAdUnitId()
                    + " " + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Reached when the loader still has usable count: nothing is reloaded and only a debug
        // line is written.
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId() + " " + adLoader.getAdUnitId()
                + " " + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loader with the higher eCPM; when one side is null the other is returned, so two
     * nulls give null.
     */
    private AdLoader pickNewer(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader2;
        }
        if (adLoader2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoader;
        }
        // The negated comparison keeps the first loader on an eCPM tie; the second wins only with
        // a strictly higher value.
        if (!(adLoader.getEcpm() >= adLoader2.getEcpm())) {
            adLoader = adLoader2;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    /**
     * Numbers the group's loaders in set iteration order, starting from the given value. Example:
     * a start of 1 with three entries assigns 1, 2 and 3. A null set is ignored.
     */
    private void reindex(ConcurrentSkipListSet<PrioritizedAdLoader> set, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PrioritizedAdLoader prioritizedAdLoader : set) {
            // The index is written into the loader itself, so the last renumbering wins when a
            // loader sits in more than one group.
            prioritizedAdLoader.loader.setIndex(i);
            i++;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static shortcut to the shared tracker held by Holder; every call returns the same instance.
     */
    public static AdLoaderManager3 getTracker() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager3 tracker = Holder.getTracker();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tracker;
    }

    /** 广告位 id 在本池里的分组 key */
    public String buildKey(String id) {
        return id;
    }

    /**
     * Reads the cache-check flag from AdConfigCenter on every call, so a change in configuration
     * takes effect on the next query without rebuilding the pool.
     */
    public boolean isFlagOn() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean enabled = AdConfigCenter.getInstance().isCacheCheckEnabled();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Mode 1 accepts only loaders that have been exposed or reused; any other mode accepts only
     * loaders that have been neither. The two modes therefore split loaders into disjoint groups,
     * and a loader always matches exactly one of them.
     */
    private boolean isUsable(AdLoader adLoader, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        // Example: a loader exposed once matches mode 1 and fails mode 0; a fresh loader does the
        // opposite.
        if (i == 1) {
            if (adLoader.isExposed() || adLoader.isReused()) {
                z = true;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        // Any mode value other than 1, including 0 and negative values, falls into this
        // fresh-loader test.
        if (!adLoader.isExposed() && !adLoader.isReused()) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Builds a new configuration object per call from a prefix plus the given key, unlike
     * getConfig, which always returns the shared one.
     */
    public static AdLoaderManager4 newRequest(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        DefaultConfig manager = new DefaultConfig(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Builds a new LoaderCacheImpl per call for the given key with its boolean option set to true,
     * unlike getRecorder, which returns the shared instance.
     */
    public static LoaderProvider newRecorder(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderCacheImpl provider = new LoaderCacheImpl(str, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return provider;
    }

    /**
     * Static shortcut to the shared scheduler held by Holder.
     */
    public static AdLoaderCache getScheduler() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderCache scheduler = Holder.getScheduler();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return scheduler;
    }

    /**
     * Static shortcut to the shared recorder held by Holder.
     */
    public static LoaderProvider getRecorder() {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderProvider recorder = Holder.getRecorder();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recorder;
    }

    /**
     * Static shortcut to the shared configuration held by Holder.
     */
    public static AdLoaderManager4 getConfig() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoaderManager4 config = Holder.getConfig();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Sends a cache-change event for one loader. The first code is the status passed through as
     * is; the second code only picks a reason text when the status is 3: reasons 4 and 8 share one
     * text, reason 2 has another, anything else sends a null reason. Before reporting, the
     * loader's media item gets a description of the group named by the controller alias, so the
     * event carries that group's unit ids. A null loader sends nothing.
     */
    private void reportStatus(AdLoader adLoader, int i, int i2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The media item is used without a null check, so every loader reported here must carry
        // one.
        MediaItem mediaItem = adLoader.getMediaItem();
        AdController controller = adLoader.getController();
        String str = null;
        String cacheKey;
        if (controller != null) {
            cacheKey = adLoader.getController().getAlias();
        } else {
            cacheKey = null;
        }
        // The controller alias doubles as a group key for describeGroup; with no controller or an
        // empty alias the media item's cache info is left as it was.
        if (!TextUtils.isEmpty(cacheKey)) {
            mediaItem.setCacheInfo(describeGroup(cacheKey));
        }
        // Example: status 3 with reason 8 picks the same text as reason 4; status 1 with any
        // reason leaves the reason null.
        if (i == 3) {
            if (i2 != 4 && i2 != 8) {
                if (i2 == 2) {
                    str = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                str = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // The alias is sent as the cache key even when null, so the event keeps the status and
        // unit id without a group name.
        EventReporter2.reportCacheChange(mediaItem, cacheKey, i, adLoader.getAdUnitId(), str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses which loader to hand out among peers of the given entry's priority. It applies only
     * when the request names a source or position id; otherwise the given entry is returned
     * unchanged. Eligible peers skip the same tests as takeLoader: null, timed-out, used, expired
     * or filtered loaders. If any peer is found, the given entry plus its peers are sorted by
     * match quality and the first wins. The result is never null as long as the given entry is
     * non-null.
     */
    private PrioritizedAdLoader selectBest(LoadRequest request, PrioritizedAdLoader prioritizedAdLoader, ConcurrentSkipListSet<PrioritizedAdLoader> set) {
        PrioritizedAdLoader selected = prioritizedAdLoader;
        long currentTimeMillis = System.currentTimeMillis();
        String groupKey = request.getGroupKey();
        String sourceId = request.getSourceId();
        String positionId = request.getPositionId();
        boolean allowExpired = request.isAllowExpired();
        boolean filterEnabled = request.isFilterEnabled();
        // With neither id set there is nothing to prefer, so the caller's own ordering stands.
        if (!TextUtils.isEmpty(sourceId) || !TextUtils.isEmpty(positionId)) {
            List<PrioritizedAdLoader> candidates = new ArrayList<>();
            // Priorities are compared as doubles with ==, so only exactly equal values count as
            // peers.
            double priority = prioritizedAdLoader.loader.getPriority();
            Iterator<PrioritizedAdLoader> iterator = set.iterator();
            // Collects the run of entries that share the given entry's priority
            while (true) {
                if (iterator.hasNext()) {
                    PrioritizedAdLoader other = iterator.next();
                    AdLoader adLoader = other.loader;
                    // The given entry is skipped here and inserted explicitly below, so it is
                    // counted once even when it appears in the scanned set.
                    if (adLoader == null || other.isTimedOut() || adLoader.isUsed() || other == prioritizedAdLoader) {
                        continue;
                    }
                    // Expired loaders are skipped only when the request forbids them and cache
                    // checking is on; with the flag off they stay eligible.
                    if (!allowExpired && isFlagOn() && isExpired(adLoader)) {
                        LogUtils.logInfoNoFile(logTag,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(groupKey)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdUnitId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adLoader.getController() == null ? "" : adLoader.getController().getPlacementId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                        continue;
                    }
                    if (filterEnabled && LoaderFilter.isFiltered(adLoader)) {
                        continue;
                    }
                    // The first eligible entry with a different priority falls out of this test
                    // and ends the scan. Peers placed after it in set order are never collected,
                    // and if such an entry comes before every peer the given entry is returned
                    // alone.
                    if (priority == adLoader.getPriority()) {
                        if (candidates.size() == 0) {
                            candidates.add(prioritizedAdLoader);
                        }
                        candidates.add(other);
                        continue;
                    }
                }
                // Reached either when the iterator runs out or when an eligible entry of another
                // priority appears; both cases end in a break.
                if (candidates.size() > 0) {
                    // Orders by three rules: a source id match comes first, then a position id
                    // match, then the earlier creation time. Example: A matches the source and was
                    // made at 200, B only matches the position at 100, C matches neither at 50;
                    // the order is A, B, C. Candidates need non-null source ids, since equals is
                    // called on them.
                    Collections.sort(candidates, (first, second) -> {
                        long start = System.currentTimeMillis();
                        boolean firstSource = first.loader.getSourceId().equals(sourceId);
                        boolean secondSource = second.loader.getSourceId().equals(sourceId);
                        String firstPosition = first.loader.getPositionId();
                        boolean secondPosition = false;
                        int result = 1;
                        boolean firstPositionMatch = firstPosition != null && first.loader.getPositionId().equals(positionId);
                        if (second.loader.getPositionId() != null && second.loader.getPositionId().equals(positionId)) {
                            secondPosition = true;
                        }
                        // Two source matches are ordered by age alone, the older first; position
                        // ids are not consulted between them.
                        if (firstSource && secondSource) {
                            if (first.getCreatedAtMillis() < second.getCreatedAtMillis()) {
                                result = -1;
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000102L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                        if (firstSource) {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000102L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondSource) {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000102L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        }
                        if (firstPositionMatch && secondPosition) {
                            if (first.getCreatedAtMillis() < second.getCreatedAtMillis()) {
                                result = -1;
                            }
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000102L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                        if (firstPositionMatch) {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000102L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return -1;
                        }
                        if (secondPosition) {
                            long elapsed = System.currentTimeMillis() - start;
                            if (elapsed > 1717489000102L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return 1;
                        }
                        // Without any match the older entry sorts first, so the longest-held
                        // loader is used before newer ones.
                        if (first.getCreatedAtMillis() < second.getCreatedAtMillis()) {
                            result = -1;
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000102L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return result;
                    });
                    // The sorted list is logged before picking so the log shows the full ranking
                    // behind the choice.
                    logSortedEntries(candidates, groupKey, sourceId, positionId);
                    // The head of the sorted list may differ from the given entry, which is how
                    // callers learn a better match exists.
                    selected = candidates.get(0);
                    LogUtils.logInfoNoFile(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selected.loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selected.loader.getAdUnitId());
                    break;
                }
                // No peer survived the filters, so the given entry stays the choice and only a log
                // line notes it.
                LogUtils.logInfoNoFile(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + prioritizedAdLoader.loader.getAdUnitId());
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Shrinks a group when it holds more entries than the configured cache limit. Entries that are
     * not trimmable, and ones still in use or with usable count left, are always kept; timed-out
     * trimmable entries are removed at once. The idle rest are ranked by eCPM, and only idle
     * entries beyond the limit are dropped, unless a controller filter or a hold keeps them. Each
     * dropped entry triggers notifyReplaced with the group's first entry as replacement. The limit
     * counts idle entries only, so the group may stay above it.
     */
    private void trimToLimit(ConcurrentSkipListSet<PrioritizedAdLoader> set, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        // Pausing stops trimming but not admission, so groups keep growing through addLoader while
        // paused.
        if (this.paused) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (set != null && set.size() >= 1) {
            AdLoader reference;
            // The reference loader supplies the controller whose filter can protect entries from
            // removal; without a caller loader the group's first entry is used.
            if (adLoader == null) {
                reference = set.first().loader;
            } else {
                reference = adLoader;
            }
            // The limit is read on every call, so configuration changes apply at the next insert
            // or merge.
            int limit = AdConfigCenter.getInstance().getCacheLimit();
            // Groups at or under the limit are left as they are, including their timed-out
            // entries, which cleanExpired handles instead.
            if (set.size() > limit) {
                ConcurrentSkipListSet<PrioritizedAdLoader> kept = new ConcurrentSkipListSet<>();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.size());
                // Captured before the scan, so the same entry is passed as replacement for every
                // removal even if it is itself removed during the scan.
                PrioritizedAdLoader first = set.first();
                ArrayList<PrioritizedAdLoader> idle = new ArrayList<>();
                for (PrioritizedAdLoader entry : set) {
                    AdLoader entryLoader = entry.loader;
                    // Non-trimmable entries bypass every other test, including the timeout test,
                    // and are always kept.
                    if (!entryLoader.isTrimmable()) {
                        kept.add(entry);
                        continue;
                    }
                    // Timed-out entries leave the live set right away instead of through the
                    // rebuild below, so they are gone even when the kept set ends up empty.
                    if (entry.isTimedOut()) {
                        boolean remove = set.remove(entry);
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + entryLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getAdUnitId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getPriority()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(entry.hashCode()));
                        notifyReplaced(entryLoader, first.loader);
                    } else if (entryLoader.getUsableCount() == 0 && !entryLoader.isUsed()) {
                        idle.add(entry);
                    } else {
                        kept.add(entry);
                    }
                }
                // Sorts idle entries by eCPM, highest first, and on a tie puts the newer entry
                // first. Example: eCPM 3 at time 10, eCPM 3 at time 20 and eCPM 5 at time 5 sort
                // as 5, then the time-20 entry, then the time-10 entry.
                Collections.sort(idle, (left, right) -> {
                    long start = System.currentTimeMillis();
                    double leftEcpm = left.loader.getEcpm();
                    double rightEcpm = right.loader.getEcpm();
                    int result = -1;
                    if (leftEcpm > rightEcpm) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000102L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return -1;
                    }
                    if (left.loader.getEcpm() < right.loader.getEcpm()) {
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1717489000102L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return 1;
                    }
                    // Reversed comparison: the larger creation time, meaning the newer entry,
                    // sorts first.
                    result = Long.compare(right.getCreatedAtMillis(), left.getCreatedAtMillis());
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717489000102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + idle.size());
                // Example: limit 3 with five idle entries keeps the top three; the fourth and
                // fifth are removed unless a protection below applies.
                if (idle.size() > limit) {
                    int index = 0;
                    for (PrioritizedAdLoader entry : idle) {
                        // Pre-increment makes the count 1-based, so exactly the first limit
                        // entries are kept.
                        if (++index <= limit) {
                            kept.add(entry);
                        } else {
                            AdLoader entryLoader = entry.loader;
                            // Either the reference controller's filter or the entry's own owner
                            // controller's filter accepting the entry protects it from removal.
                            boolean referenceKeeps = reference.getController() != null && reference.getController().passesFilter(entryLoader);
                            boolean ownerKeeps = entryLoader.getOwnerController() != null && entryLoader.getOwnerController().passesFilter(entryLoader);
                            // A positive hold count also protects the entry, so loaders currently
                            // held elsewhere are not dropped.
                            if (!referenceKeeps && !ownerKeeps && entryLoader.getHoldCount() <= 0) {
                                boolean remove = set.remove(entry);
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                                notifyReplaced(entryLoader, first.loader);
                            } else {
                                kept.add(entry);
                                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entryLoader.getSourceId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + entryLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(entry.hashCode()));
                            }
                        }
                    }
                } else {
                    // With the idle count at or under the limit every idle entry is kept, so only
                    // timed-out entries were removed in this call.
                    kept.addAll(idle);
                }
                // The rebuild runs only when kept entries exist and their count differs from the
                // live set. Example: limit 3, six entries with one non-trimmable, one timed out
                // and four idle: the timed-out one is removed directly, leaving five; three idle
                // plus the non-trimmable make four kept, so the set is rebuilt to four.
                if (kept.size() > 0 && kept.size() != set.size()) {
                    set.clear();
                    set.addAll(kept);
                }
                // The debug dump shows each remaining entry's ids, whether its usable count is
                // zero, its age in seconds and its eCPM.
                if (DebugConfig.isDebug()) {
                    for (PrioritizedAdLoader entry : set) {
                        AdLoader entryLoader = entry.loader;
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getSourceId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getAdUnitId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(entry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(entryLoader.getUsableCount() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - entry.getCreatedAtMillis()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(entryLoader.getEcpm())
                                .toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a new LoaderCache per call from a prefix plus the given key, unlike getTracker, which
     * returns the shared instance.
     */
    public static AdLoaderManager3 newTracker(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        LoaderCache manager = new LoaderCache(StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Admits a loader into the named group. Null, not yet loaded and already used loaders are
     * rejected, the last two with a debug log. The controller's flags decide which pool mark the
     * loader gets and whether trimming runs. The loader's target loader, not the loader itself, is
     * wrapped and stored. After insertion the group may be trimmed and is always renumbered. The
     * group key must not be null.
     */
    public void addLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean loaded = adLoader.isLoaded();
        String str2 = "";
        // Only loaded loaders are pooled, so unfinished loads cannot be handed out by pickLoaders
        // or takeLoader.
        if (!loaded) {
            if (DebugConfig.isDebug()) {
                LogUtils.logInfoNoFile(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getAdUnitId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getController() != null ? adLoader.getController().getPlacementId() : str2)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Used loaders are refused because cleanExpired would remove them on the next read anyway.
        if (adLoader.isUsed()) {
            if (DebugConfig.isDebug()) {
                LogUtils.logInfoNoFile(logTag,
                        new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdUnitId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(adLoader.getController() != null ? adLoader.getController().getPlacementId() : str2)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Flag checks in order: flag 256 or 2048 marks the shared pool and trims; otherwise a
        // cached controller marks the high eCPM pool without trimming; otherwise a missing flag
        // 1024 trims without a mark; otherwise the bidding pool is marked without trimming.
        AdController controller = adLoader.getController();
        boolean trim;
        if (controller != null) {
            // Example: a controller with flag 2048 and isCached true still takes the shared-pool
            // branch, because this test runs before isCached.
            if (!controller.hasFlag256() && !controller.hasFlag2048()) {
                // High eCPM pool loaders are never trimmed on insert, so their group may exceed
                // the limit.
                if (controller.isCached()) {
                    adLoader.markHighEcpmPool();
                    trim = false;
                } else if (!controller.hasFlag1024()) {
                    trim = true;
                } else {
                    adLoader.markBiddingPool();
                    trim = false;
                }
            } else {
                // Shared-pool loaders are trimmed because several positions add into the same
                // group.
                adLoader.markSharedPool();
                trim = true;
            }
        } else {
            // Without a controller no pool mark can be set, and the group is trimmed by default.
            trim = true;
        }
        // The stored entry wraps the target loader, so removeLoader and popLoader must be given or
        // match this target rather than the original loader.
        AdLoader targetLoader = adLoader.getTargetLoader();
        ConcurrentSkipListSet<PrioritizedAdLoader> set;
        // Reuses the existing group set so readers holding it see the new entry at once.
        if (loaderGroups.containsKey(str)) {
            set = loaderGroups.get(str);
            // ConcurrentHashMap holds no null values, so a null here means the group was removed
            // between containsKey and get; a fresh set is built and installed by the put below.
            if (set == null) {
                set = new ConcurrentSkipListSet<>();
            }
        } else {
            set = new ConcurrentSkipListSet<>();
            loaderGroups.put(str, set);
        }
        // The skip-list set uses its ordering to find duplicates, so an entry that compares equal
        // to one already present is not added again.
        set.add(PrioritizedAdLoader.create(targetLoader));
        if (DebugConfig.isDebug()) {
            LogUtils.logInfoNoFile(logTag,
                    new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(targetLoader.getAdUnitId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(targetLoader.getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(targetLoader.getController() != null ? targetLoader.getController().getPlacementId() : str2)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
        }
        // The original loader, not the target, is passed as reference, so its controller's filter
        // decides protection during the trim.
        if (trim) {
            trimToLimit(set, adLoader);
        }
        // Numbering starts at 1 only when the controller is showing and the loader has a linked
        // loader, leaving index 0 free; otherwise it starts at 0.
        reindex(set, controller != null && controller.isShowing() && adLoader.getLinkedLoader() != null ? 1 : 0);
        // Re-putting installs a set created in the null branch and restores the mapping if another
        // thread replaced it meanwhile.
        loaderGroups.put(str, set);
        if (DebugConfig.isDebug()) {
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks up to two loaders from a group in set order. After cleanExpired, entries are taken
     * while fewer than two have been picked, skipping those outside the source restriction and
     * those rejected by the filter. If the request names a source or position id, selectBest may
     * replace or reorder the picks. Unless the request is a peek, every picked loader is marked
     * taken. Empty slots stay null, and the group key must not be null.
     */
    public AdLoader[] pickLoaders(LoadRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        String groupKey = request.getGroupKey();
        boolean peek = request.isPeek();
        String sourceId = request.getSourceId();
        String positionId = request.getPositionId();
        AdLoader currentLoader = request.getCurrentLoader();
        boolean filterEnabled = request.isFilterEnabled();
        // Always two slots; a missing or empty group returns both as null rather than null itself.
        AdLoader[] adLoaderArr = new AdLoader[2];
        // A missing group ends here before any sweep, so nothing is reported for it.
        if (!loaderGroups.containsKey(groupKey)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderArr;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(groupKey);
        PrioritizedAdLoader lastPicked = null;
        int count;
        if (set != null && !set.isEmpty()) {
            // The sweep may empty the group, which is checked again so an empty array is returned
            // without scanning.
            cleanExpired(set);
            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000101L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr;
            }
            Iterator<PrioritizedAdLoader> iterator = set.iterator();
            LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Restriction applies only to groups whose key has the given prefix and whose source
            // id the configuration restricts; then only loaders matching the requested source or
            // position id qualify.
            boolean restricted = groupKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigCenter.getInstance().isSourceRestricted(sourceId);
            int index = 0;
            count = 0;
            // The index counts picks, not visited entries, so skipped entries do not use up either
            // slot.
            while (iterator.hasNext() && index < 2) {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + index);
                PrioritizedAdLoader entry = iterator.next();
                AdLoader adLoader = entry.loader;
                // Empty ids never match, so under restriction a loader with blank source and
                // position ids is always passed over.
                if (!restricted || (!TextUtils.isEmpty(adLoader.getSourceId()) && adLoader.getSourceId().equals(sourceId))
                        || (!TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(positionId))) {
                    // Filtered loaders are skipped and do not fill a slot; the scan moves on to
                    // the next entry.
                    if (filterEnabled && LoaderFilter.isFiltered(adLoader)) {
                        LogUtils.logDebug(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The loader the caller is already showing is only logged when filtered;
                        // no skip event is sent for it.
                        if (currentLoader != null && adLoader == currentLoader) {
                            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + adLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdUnitId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // Every other filtered loader gets a skip event with code 1 on its
                            // media item.
                            EventReporter2.reportSkip(adLoader.getMediaItem(), 1);
                        }
                    } else {
                        if (DebugConfig.isDebug()) {
                            String position = "";
                            if (adLoader.getController() != null) {
                                position = adLoader.getController().getPlacementId();
                            }
                            if (peek) {
                                LogUtils.logInfoNoFile(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(groupKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdUnitId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(position)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            } else {
                                LogUtils.logInfoNoFile(logTag,
                                        new StringBuilder()
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(groupKey)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(adLoader.getAdUnitId())
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(position)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                            }
                        }
                        if (DebugConfig.isDebug()) {
                            LogUtils.logInfoNoFile(logTag,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                        }
                        // The media item's cache value is reset to -1 on every pick, including
                        // peeks.
                        adLoader.getMediaItem().setCacheValue(-1.0);
                        // count and index advance together; lastPicked ends as the second pick
                        // when two were found.
                        count = index + 1;
                        adLoaderArr[index] = adLoader;
                        index = count;
                        lastPicked = entry;
                    }
                }
            }
        } else {
            count = 0;
            lastPicked = null;
        }
        // selectBest is seeded with the last pick, so its peers are those of the second slot's
        // priority when two were picked.
        if (count > 0 && (!TextUtils.isEmpty(sourceId) || !TextUtils.isEmpty(positionId))) {
            AdLoader best = selectBest(request, lastPicked, set).loader;
            // Example with two picks A and B of equal priority and a best C that is neither: the
            // result is C then A, so B is dropped. If B had a lower or different priority, A stays
            // first and C takes B's slot.
            if (count == 2) {
                AdLoader first = adLoaderArr[0];
                AdLoader second = adLoaderArr[1];
                // Identity comparisons: a best that equals one of the picks means no new loader
                // was found.
                if (best != first && best != second) {
                    if (first.getPriority() == second.getPriority()) {
                        adLoaderArr[0] = best;
                        adLoaderArr[1] = first;
                    } else {
                        adLoaderArr[1] = best;
                    }
                } else if (first.getPriority() == second.getPriority() && second == best) {
                    AdLoader swap = adLoaderArr[0];
                    adLoaderArr[0] = adLoaderArr[1];
                    adLoaderArr[1] = swap;
                }
            } else {
                // With one pick, the slot is simply replaced by the best choice, which may be that
                // same loader.
                adLoaderArr[0] = best;
            }
        }
        // A peek returns loaders without marking them, so they remain available to the next call.
        if (!peek) {
            for (int i = 0; i < 2; i++) {
                AdLoader picked = adLoaderArr[i];
                if (picked != null) {
                    picked.markTaken();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderArr;
    }

    /**
     * Answers whether a group can serve a request. The group is swept first; a null key, missing
     * group or empty group gives false. Under source restriction, a loader must match the source
     * or position id and, unless the last flag is set, not be expired. Without restriction the
     * flag alone makes any non-empty group count; otherwise some loader needs usable count above
     * zero.
     */
    public boolean hasLoader(String str, String str2, String str3, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (loaderGroups.containsKey(str)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
            if (set != null && !set.isEmpty()) {
                // The sweep runs before the emptiness check so a group holding only removable
                // entries reports false.
                cleanExpired(set);
            }
            if (set != null && !set.isEmpty()) {
                // The same prefix and restricted-source test as pickLoaders and takeLoader, so all
                // three agree on which groups are restricted.
                if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigCenter.getInstance().isSourceRestricted(str2)) {
                    for (PrioritizedAdLoader prioritizedAdLoader : set) {
                        AdLoader adLoader = prioritizedAdLoader.loader;
                        // Precedence is (not flag and expired) or no id match; either skips the
                        // entry. Example: flag false, a matching loader with usable count 0 that
                        // is not long-lived is skipped; with flag true it counts.
                        if (!z && isExpired(adLoader) || !((!TextUtils.isEmpty(adLoader.getSourceId()) && adLoader.getSourceId().equals(str2))
                                || (!TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(str3)))) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000101L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Allowing expired loaders makes any non-empty swept group count, without
                    // looking at usable counts.
                    if (z) {
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000101L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    // Without the flag, usable count above zero is required; this excludes every
                    // loader isExpired calls expired and also long-lived loaders with zero count.
                    for (PrioritizedAdLoader prioritizedAdLoader : set) {
                        if (prioritizedAdLoader.loader.getUsableCount() > 0) {
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1717489000101L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns the map's live values view, so later changes to the pool show through and removing
     * from the view removes groups from the pool.
     */
    public Collection<? extends SortedSet<PrioritizedAdLoader>> getAllGroups() {
        long currentTimeMillis = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<PrioritizedAdLoader>> values = loaderGroups.values();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return values;
    }

    /**
     * Expired loaders count only when cache checking is off; with it on, they are excluded.
     */
    public boolean hasLoader2(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoader(str, str2, str3, !isFlagOn());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes no source or position id, so under source restriction no loader can match and the
     * answer is false.
     */
    public boolean hasLoaderFor(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoader(str, null, null, z);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same flag rule as hasLoader2, with no source or position id given.
     */
    public boolean hasUsableLoader(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = hasLoader(str, null, null, !isFlagOn());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Empty in this class; being public and non-final, it can be overridden to react when
     * cleanExpired empties a group.
     */
    public void onEmptyGroup(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties a group but leaves its key mapped, so containsKey stays true and a later addLoader
     * reuses the same set object. Removed loaders are neither reported nor reloaded. A null key
     * only returns.
     */
    public void clearGroup(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfoNoFile(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaderGroups.containsKey(str)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
            if (set != null) {
                // Clearing in place keeps references obtained earlier through getGroup pointing at
                // the now-empty set.
                set.clear();
                if (DebugConfig.isDebug()) {
                    LogUtils.logInfoNoFile(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a text of the group key and its unit ids in set order; a missing group yields only
     * the opening text. reportStatus stores this text on media items.
     */
    public String describeGroup(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
        if (set != null) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            sb.append(str);
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (PrioritizedAdLoader prioritizedAdLoader : set) {
                sb.append(prioritizedAdLoader.loader.getAdUnitId());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Moves entries from a source set into the named group. Entries with a used loader are first
     * added to the exclusion set when one is given. If the exclusion set is non-empty, only
     * entries not in it are added, with a warning for each one left out; otherwise all are added.
     * The group is then trimmed and the source set is cleared, so the caller's set is emptied. A
     * null or empty source only logs.
     */
    public void mergeGroup(String str, Set<PrioritizedAdLoader> set, Set<PrioritizedAdLoader> set2) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfoNoFile(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (set != null && !set.isEmpty()) {
            // Entries already in the exclusion set from the caller stay there, so they are left
            // out just like used loaders found here.
            for (PrioritizedAdLoader prioritizedAdLoader : set) {
                if (set2 != null && prioritizedAdLoader != null && prioritizedAdLoader.loader.isUsed()) {
                    set2.add(prioritizedAdLoader);
                }
            }
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            // A missing group is created and mapped before adding so the merged entries are
            // visible at once.
            ConcurrentSkipListSet<PrioritizedAdLoader> group = loaderGroups.get(str);
            if (group == null) {
                group = new ConcurrentSkipListSet<>();
                loaderGroups.put(str, group);
            }
            // The exclusion set is consulted only when it holds something; a null or empty one
            // lets every entry through.
            if (set2 != null && set2.size() != 0) {
                for (PrioritizedAdLoader prioritizedAdLoader : set) {
                    if (!set2.contains(prioritizedAdLoader)) {
                        group.add(prioritizedAdLoader);
                        continue;
                    }
                    LogUtils.logWarn(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedAdLoader.loader.getAdUnitId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // Entries the group already holds are kept, since the skip-list set drops only
                // duplicates by its ordering.
                group.addAll(set);
            }
            // The first source entry's loader becomes the trim reference, so its controller filter
            // decides which entries are protected.
            trimToLimit(group, set.iterator().next().loader);
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + group.toString());
            // Clearing the source hands its entries over to the group; the caller must not expect
            // them to remain in its own set.
            set.clear();
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
        } else {
            LogUtils.logInfoNoFile(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live set for a group, or null for a null key or a missing group. With the flag
     * set, the group is swept by cleanExpired first; callers that change the returned set change
     * the pool.
     */
    public Set<PrioritizedAdLoader> getGroup(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!loaderGroups.containsKey(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
        // Empty groups are not swept, so nothing is reported for them.
        if (z && set != null && set.size() > 0) {
            cleanExpired(set);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return set;
    }

    /**
     * Returns the live group without sweeping, so removable entries may still be in it.
     */
    public Set<PrioritizedAdLoader> getGroupSet(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        Set<PrioritizedAdLoader> group = getGroup(str, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Counts entries in a swept group that have a non-null loader; with the flag false, loaders
     * isExpired calls expired are left out. A null key or missing group gives 0.
     */
    public int countLoaders(String str, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (loaderGroups.containsKey(str)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
            if (set != null && !set.isEmpty()) {
                cleanExpired(set);
            }
            List<PrioritizedAdLoader> list = new ArrayList<>();
            if (set != null) {
                for (PrioritizedAdLoader prioritizedAdLoader : set) {
                    AdLoader adLoader = prioritizedAdLoader.loader;
                    if (adLoader != null) {
                        // With the flag set every non-null loader counts, including those with
                        // usable count 0.
                        if (z) {
                            list.add(prioritizedAdLoader);
                            continue;
                        }
                        // Example: three loaders, one with usable count 0 and not long-lived; the
                        // count is 3 with the flag set and 2 without.
                        if (isExpired(adLoader)) {
                            continue;
                        }
                        list.add(prioritizedAdLoader);
                    }
                }
            }
            int size = list.size();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * Expiry here means no usable count left and not long-lived; time plays no part, and a null
     * loader is never expired.
     */
    public boolean isExpired(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = adLoader != null && adLoader.getUsableCount() == 0 && !adLoader.isLongLived();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Finds the first entry in set order that is not timed out, whose loader is unused, has the
     * given request id and passes isUsable for the given mode. The match is returned but neither
     * removed nor marked taken, so repeated calls return the same loader. Null request id, missing
     * group or no match gives null.
     */
    public AdLoader popLoader(String str, String str2, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str2 == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The group key is not checked for null, and ConcurrentHashMap.containsKey throws on null,
        // so callers must pass a real key.
        if (!loaderGroups.containsKey(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
        if (set == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // No cleanExpired sweep runs here; timed-out entries are skipped by the check below
        // instead.
        for (PrioritizedAdLoader prioritizedAdLoader : set) {
            if (!prioritizedAdLoader.isTimedOut()) {
                AdLoader adLoader = prioritizedAdLoader.loader;
                // Mode 1 asks for loaders already exposed or reused; any other mode asks for fresh
                // ones.
                if (adLoader != null && !adLoader.isUsed() && str2.equals(adLoader.getRequestId()) && isUsable(adLoader, i)) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000101L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Dumps every group whose key lacks the prefix, each as key, separator and set text followed
     * by a blank line; dumpPrefixed lists the other keys, so together they cover all groups.
     */
    public String dumpOthers() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String str : loaderGroups.keySet()) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
            if (set != null) {
                stringBuffer.append(str);
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuffer.append(set.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Dumps only the groups whose key has the prefix, in the same layout as dumpOthers.
     */
    public String dumpPrefixed() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String str : loaderGroups.keySet()) {
            if (str.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
                if (set != null) {
                    stringBuffer.append(str);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(set.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Removes one loader from a group. A probe wrapping the loader is tried first against the
     * set's ordering; if that finds no equal entry, removeEntry searches by loader identity and
     * rebuilds the group. The removed loader is neither reported nor reloaded. A null key only
     * returns; a missing or empty group is left unchanged.
     */
    public void removeLoader(String str, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loaderGroups.containsKey(str)) {
            ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(str);
            if (DebugConfig.isDebug()) {
                LogUtils.logInfoNoFile(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
            }
            // The group is read without a null check, so it must still be mapped when this runs.
            if (!set.isEmpty()) {
                // The probe is a new wrapper, so it matches only if the set's ordering treats it
                // as equal to the stored wrapper of this loader.
                PrioritizedAdLoader probe = PrioritizedAdLoader.create(adLoader);
                // A direct remove keeps the same set object, so holders of the set see the change.
                boolean remove = set.remove(probe);
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                if (remove) {
                    LogUtils.logInfoNoFile(logTag,
                            new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(str)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdUnitId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(adLoader.getController() == null ? "" : adLoader.getController().getPlacementId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (DebugConfig.isDebug()) {
                        LogUtils.logInfoNoFile(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                    }
                } else {
                    // Fallback when the probe matched nothing, for example when the stored wrapper
                    // compares differently from the new one.
                    removeEntry(str, set, probe);
                    if (DebugConfig.isDebug()) {
                        LogUtils.logInfoNoFile(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + str
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderGroups.get(str).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the first entry whose loader is the same object as the probe's, comparing by
     * identity, and maps the group to a new set built from what remains. A null probe only
     * returns. The map gets a new set even when no entry matched.
     */
    private void removeEntry(String str, ConcurrentSkipListSet<PrioritizedAdLoader> set, PrioritizedAdLoader prioritizedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (prioritizedAdLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logWarn(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + prioritizedAdLoader.loader.getAdUnitId());
        // Copying into a list decouples the search from the set's ordering, which did not find the
        // probe.
        List<PrioritizedAdLoader> list = new ArrayList<>(set);
        PrioritizedAdLoader match = null;
        for (PrioritizedAdLoader candidate : list) {
            // Identity comparison: a different loader object with equal fields is not treated as a
            // match.
            if (candidate.loader == prioritizedAdLoader.loader) {
                match = candidate;
                break;
            }
        }
        if (match != null) {
            list.remove(match);
        }
        // Installing a new set means references to the old one, such as those from getGroup or
        // getAllGroups, keep seeing the old contents.
        loaderGroups.put(str, new ConcurrentSkipListSet<>(list));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges the given entries into the group with no exclusion set, keeping what the group
     * already holds; the given set is cleared afterwards.
     */
    public void replaceGroup(String str, Set<PrioritizedAdLoader> set) {
        long currentTimeMillis = System.currentTimeMillis();
        mergeGroup(str, set, null);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000102L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns one loader from a group, or null. After cleanExpired, entries are visited in set
     * order; for each eligible entry selectBest picks the preferred peer, and the first pick that
     * passes the filter is returned. Unless the request is a peek, it is marked taken. A filtered
     * pick is skipped and reported, except the caller's current loader, whose skip is reported
     * only when a different loader is finally returned.
     */
    public AdLoader takeLoader(LoadRequest request) {
        long currentTimeMillis = System.currentTimeMillis();
        String groupKey = request.getGroupKey();
        boolean peek = request.isPeek();
        String sourceId = request.getSourceId();
        String positionId = request.getPositionId();
        AdLoader currentLoader = request.getCurrentLoader();
        boolean filterEnabled = request.isFilterEnabled();
        boolean allowExpired = request.isAllowExpired();
        // A missing group returns null before any sweep; a null group key throws from containsKey.
        if (!loaderGroups.containsKey(groupKey)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000101L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<PrioritizedAdLoader> set = loaderGroups.get(groupKey);
        if (set != null && !set.isEmpty()) {
            // A group emptied by the sweep returns null without scanning.
            cleanExpired(set);
            if (set.isEmpty()) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000101L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The same restriction rule as pickLoaders, so both paths accept the same loaders.
            boolean restricted = groupKey.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && AdConfigCenter.getInstance().isSourceRestricted(sourceId);
            boolean currentSkipped = false;
            // Iteration continues after filtered picks, so later entries get their own selectBest
            // call.
            for (PrioritizedAdLoader prioritizedAdLoader : set) {
                AdLoader adLoader = prioritizedAdLoader.loader;
                int adType = adLoader.getAdType();
                // Empty ids never match, so under restriction loaders without source or position
                // ids are passed over.
                if (!restricted || (!TextUtils.isEmpty(adLoader.getSourceId()) && adLoader.getSourceId().equals(sourceId))
                        || (!TextUtils.isEmpty(adLoader.getPositionId()) && adLoader.getPositionId().equals(positionId))) {
                    LogUtils.logInfoNoFile(logTag,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + positionId);
                    // Expired loaders are skipped only when the request forbids them and cache
                    // checking is on.
                    if (!allowExpired && isFlagOn() && isExpired(adLoader)) {
                        LogUtils.logInfoNoFile(logTag,
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(groupKey)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdUnitId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adLoader.getController() == null ? "" : adLoader.getController().getPlacementId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    } else {
                        // The returned choice may be a peer of this entry rather than the entry
                        // itself, so the same loader can come up again for a later entry.
                        AdLoader best = selectBest(request, prioritizedAdLoader, set).loader;
                        // With the filter disabled the first selectBest result is always returned.
                        if (!filterEnabled || !LoaderFilter.isFiltered(best)) {
                            // The current loader's skip is reported only now that another loader
                            // replaces it; if nothing else is returned, no skip event is sent for
                            // it.
                            if (currentSkipped && best != currentLoader) {
                                EventReporter2.reportSkip(currentLoader.getMediaItem(), 1);
                            }
                            if (DebugConfig.isDebug()) {
                                if (peek) {
                                    LogUtils.logInfoNoFile(logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(groupKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getAdUnitId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getController() == null ? "" : best.getController().getPlacementId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                } else {
                                    LogUtils.logInfoNoFile(logTag,
                                            new StringBuilder()
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(groupKey)
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getAdUnitId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                            .append(best.getController() == null ? "" : best.getController().getPlacementId())
                                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                                }
                            }
                            if (DebugConfig.isDebug()) {
                                LogUtils.logInfoNoFile(logTag,
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + set.toString());
                            }
                            // Marking is skipped on peek, but the cache value reset below still
                            // happens.
                            if (!peek) {
                                best.markTaken();
                            }
                            // Resets the media item's cache value to -1, as pickLoaders does for
                            // its picks.
                            best.getMediaItem().setCacheValue(-1.0);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1717489000101L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return best;
                        }
                        // A filtered pick is logged with the ad type of the visited entry, not of
                        // the pick, since adType was read from that entry.
                        LogUtils.logDebug(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + groupKey
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + best.getAdUnitId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getRequestId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The caller's current loader is not reported here; the flag defers its
                        // skip event until a replacement is returned.
                        if (currentLoader != null && best == currentLoader) {
                            currentSkipped = true;
                            continue;
                        }
                        // Any other filtered loader gets a skip event with code 1, and the scan
                        // moves on.
                        EventReporter2.reportSkip(best.getMediaItem(), 1);
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000101L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
