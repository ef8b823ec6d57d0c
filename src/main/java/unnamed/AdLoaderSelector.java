/*
 * Picks which ad loader should serve a position by gathering candidates from four pools: a
 * recorder, a high-ecpm config pool, a bottom-pool tracker and a scheduler. Each pool is read only
 * when its own gate passes: cache enabled in the position config, the high-ecpm show limit, the
 * bottom-pool config check, or the global ad switch. loadCandidates flattens every allowed group
 * into one sorted snapshot list. selectLoaderWithOptions reduces one loader per pool by ecpm,
 * while selectTopLoaders ranks the pools' arrays in a TreeSet to get both a winner and a
 * runner-up. Both selection paths then weigh the winner against the caller's current loader before
 * marking it used. The class holds no fields; all shared state lives in the pools and singletons
 * it queries.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Static-only helper with no instance state, so concurrent callers share nothing here beyond what
 * the queried pools and managers hold.
 */
public class AdLoaderSelector {

    /**
     * Builds a flat list of snapshots from every gated group. The list is empty when no gate
     * passes or all groups are empty. A loader present in two groups yields two snapshots, because
     * nothing removes duplicates.
     */
    public static List<AdSnapshot> loadCandidates(
            @NonNull String positionId, int poolKey) {
        long currentTimeMillis = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdLocalCache.getPositionConfig(positionId);
        // Falls back to positionId when there is no config or its value is empty. For example, a
        // null config turns "p1" into the recorder key "p1".
        String vAdPosId = positionConfig != null ? positionConfig.getVAdPosId() : null;
        if (TextUtils.isEmpty(vAdPosId)) {
            vAdPosId = positionId;
        }
        // All three keys are the same string. For example, poolKey 3 gives "3" for the config,
        // scheduler and tracker groups alike.
        String highEcpmKey = String.valueOf(poolKey);
        String schedulerKey = String.valueOf(poolKey);
        String trackerKey = String.valueOf(poolKey);
        ArrayList candidates = new ArrayList();
        // All four gates are evaluated before any group is read, so each check runs exactly once
        // per call whatever the outcome.
        boolean highEcpmAllowed = HighEcpmPositionManager.getInstance().checkShowLimit(positionId, positionConfig);
        boolean isAdEnabled = AdConfigManager.isAdEnabled();
        boolean cacheEnabled = positionConfig != null && positionConfig.isEnableCache();
        boolean isAllowedByConfig = BottomAdPoolCache.getInstance().isAllowedByConfig(positionId, positionConfig);
        if (cacheEnabled) {
            addCandidates(candidates, AdLoaderPool.getRecorder().getLoaderSet(vAdPosId, true));
        }
        if (highEcpmAllowed) {
            addCandidates(candidates, AdLoaderPool.getConfig().getGroup(highEcpmKey, true));
        }
        if (isAllowedByConfig) {
            addCandidates(candidates, AdLoaderPool.getTracker().getGroup(trackerKey, true));
        }
        if (isAdEnabled) {
            addCandidates(candidates, AdLoaderPool.getScheduler().getGroup(schedulerKey, true));
        }
        // Collections.sort is stable, so snapshots that ValueComparator treats as equal keep the
        // order they were added in: recorder, config, tracker, then scheduler.
        Collections.sort(candidates, new ValueComparator());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }

    /**
     * Appends one new AdSnapshot per set element, in the set's iteration order. A null or empty
     * set leaves the list untouched.
     */
    private static void addCandidates(List<AdSnapshot> list,
                                      Set<PrioritizedAdLoader> set) {
        long currentTimeMillis = System.currentTimeMillis();
        if (set == null || set.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PrioritizedAdLoader prioritizedAdLoader : set) {
            list.add(new AdSnapshot(prioritizedAdLoader.loader));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Returns whichever loader has the higher ecpm; the first wins ties.
    private static AdLoader higherPriceLoader(AdLoader first,
                                              AdLoader second) {
        long currentTimeMillis = System.currentTimeMillis();
        // When both arguments are null this branch returns first, which is null. Callers can
        // therefore chain the method over optional loaders without null checks.
        if (second == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else if (first == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        } else if (first.getEcpm() >= second.getEcpm()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
    }

    /**
     * Same as selectLoaderWithOptions with peekOnly false, so a loader that is returned has always
     * been marked used. A null result means the current loader should stay.
     */
    public static AdLoader selectLoader(String positionId, AdController adController,
                                        AdLoader adLoader, boolean checkCacheValid) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader selected =
                selectLoaderWithOptions(positionId, adController, adLoader, checkCacheValid, false);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return selected;
    }

    /**
     * Skips a null array and null entries. Because the callers pass a TreeSet, an entry that
     * compares equal to one already present is not added, so earlier calls win such collisions.
     */
    private static void addLoaders(Collection<RankedLoader> collection,
                                   AdLoader... loaders) {
        long currentTimeMillis = System.currentTimeMillis();
        if (loaders != null) {
            for (AdLoader adLoader : loaders) {
                if (adLoader != null) {
                    collection.add(new RankedLoader(adLoader));
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000094L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // Index 0 holds the loader to switch to (or null), index 1 the next-best candidate.
    public static AdLoader[] selectTopLoaders(String positionId, AdController adController,
                                             AdLoader currentLoader, boolean checkCacheValid, boolean peekOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses -1.0 when there is no current loader, so any candidate with a non-negative ecpm
        // fails the "cheaper" test below. For example, a candidate at 0.0 versus -1.0 is neither
        // lower nor equal, so it is taken.
        double price = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean positionConfig = AdLocalCache.getPositionConfig(positionId);
        // Each pool is keyed by a different controller value: the alias for the recorder,
        // countString for the config pool, the ad type string for the scheduler and countValue for
        // the tracker. The scene tag is used only for logging.
        String sessionId = adController.getAlias();
        String countString = adController.getCountString();
        String statusCodeString = adController.getAdTypeString();
        String countValue = adController.getCountValue();
        String tag = adController.getSceneTag();
        AdLoader[] topHighEcpmLoaders;
        if (HighEcpmPositionManager.getInstance().checkShowLimit(positionId, positionConfig)) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            topHighEcpmLoaders = AdLoaderPool.getConfig().getLoaders(countString, currentLoader, checkCacheValid);
            // A null array and an array whose first slot is null are both treated as "no
            // candidate" for logging. addLoaders still adds any non-null later entries.
            if (topHighEcpmLoaders == null || topHighEcpmLoaders[0] == null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader topLoader = topHighEcpmLoaders[0];
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            }
        } else {
            topHighEcpmLoaders = null;
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader[] scheduledLoaders;
        if (AdConfigManager.isAdEnabled()) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            scheduledLoaders = AdLoaderPool.getScheduler().loadAds(statusCodeString, positionId, adController.getSessionId(), currentLoader, checkCacheValid);
            if (scheduledLoaders == null || scheduledLoaders[0] == null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader topLoader = scheduledLoaders[0];
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            }
        } else {
            scheduledLoaders = null;
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        AdLoader[] recordedLoaderArray;
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            recordedLoaderArray = null;
        } else {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordedLoaderArray = AdLoaderPool.getRecorder().getLoaders(sessionId, currentLoader, checkCacheValid);
            if (recordedLoaderArray == null || recordedLoaderArray[0] == null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            } else {
                AdLoader topLoader = recordedLoaderArray[0];
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            }
        }
        AdLoader[] trackedLoaderArray;
        if (BottomAdPoolCache.getInstance().isAllowedByConfig(positionId, positionConfig)) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackedLoaderArray = AdLoaderPool.getTracker().getLoaders(countValue, currentLoader, checkCacheValid);
            if (trackedLoaderArray == null || trackedLoaderArray[0] == null) {
                LogUtils.logDebug(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AdLoader topLoader = trackedLoaderArray[0];
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topLoader.getEcpm());
            }
        } else {
            trackedLoaderArray = null;
            LogUtils.logDebug(tag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Ordering comes entirely from RankedLoader's comparison, and first() is taken as the best
        // candidate.
        TreeSet ranked = new TreeSet();
        // Insertion order matters only for collisions: the recorder's loaders go in first, so they
        // survive when a later pool offers an element that compares equal.
        addLoaders(ranked, recordedLoaderArray);
        addLoaders(ranked, topHighEcpmLoaders);
        addLoaders(ranked, trackedLoaderArray);
        addLoaders(ranked, scheduledLoaders);
        // The best is read before the current loader is inserted, so the current loader can win
        // only if one of the pools returned it itself.
        RankedLoader firstRanked = !ranked.isEmpty() ? (RankedLoader) ranked.first() : null;
        AdLoader best = firstRanked != null ? firstRanked.loader : null;
        // The current loader is added after the best is fixed, so it can become the runner-up when
        // it ranks directly after the best.
        addLoaders(ranked, currentLoader);
        RankedLoader nextRanked = firstRanked != null && !ranked.isEmpty() ? (RankedLoader) ranked.higher(firstRanked) : null;
        AdLoader runnerUp = nextRanked != null ? nextRanked.loader : null;
        // Slot 0 starts empty, meaning "keep the current loader"; it is filled only once the
        // candidate passes every check below.
        AdLoader[] result = {null, runnerUp};
        if (best == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (best == currentLoader) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            double candidatePrice = best.getEcpm();
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + best.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);
            // When cache validity is checked and the current loader's cache is still valid, this
            // branch only logs. Control then skips the price and rank returns below, so the
            // candidate is taken.
            if (checkCacheValid && currentLoader != null && AdCacheManager2.isCacheValid(currentLoader)) {
                LogUtils.logDebug(tag,
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + candidatePrice);
            } else if (candidatePrice < price) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                result[1] = best;
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            } else if (candidatePrice == price && getLoaderRank(best) <= getLoaderRank(currentLoader)) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000094L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // peekOnly lets a caller learn the winner without consuming it; otherwise the winner
            // is marked used before being returned in slot 0.
            if (!peekOnly) {
                best.markUsed();
            }
            result[0] = best;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000094L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    // Tie-breaker for loaders with equal ecpm: a higher rank is preferred, a missing loader ranks lowest.
    private static int getLoaderRank(@Nullable AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        boolean highEcpmPoolAd = adLoader.isHighEcpmPoolAd();
        boolean bottomPoolAd = adLoader.isBottomPoolAd();
        boolean sharedPoolAd = adLoader.isSharedPoolAd();
        // A cache ad counts as plain only when it carries none of the three pool flags.
        boolean plainCacheAd = adLoader.isCacheAd() && !highEcpmPoolAd && !bottomPoolAd && !sharedPoolAd;
        // The chain covers every non-null loader, so 0 is never returned. A non-cache loader ranks
        // 10, a plain cache ad 9, then high-ecpm 8, bottom 7 and shared 6. When several flags are
        // set, the earliest branch wins; for example, a high-ecpm ad that is also a bottom-pool ad
        // ranks 8.
        int rank = 0;
        if (!adLoader.isCacheAd()) {
            rank = 10;
        } else if (plainCacheAd) {
            rank = 9;
        } else if (highEcpmPoolAd) {
            rank = 8;
        } else if (bottomPoolAd) {
            rank = 7;
        } else if (sharedPoolAd) {
            rank = 6;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rank;
    }

    /**
     * Returns the loader to switch to, or null to keep the current one. It uses one loader per
     * pool rather than the ranked arrays of selectTopLoaders, and has no runner-up.
     */
    public static AdLoader selectLoaderWithOptions(String positionId, AdController adController,
                                                   AdLoader currentLoader, boolean checkCacheValid,
                                                   boolean peekOnly) {
        long currentTimeMillis = System.currentTimeMillis();
        // Same -1.0 convention as in selectTopLoaders: with no current loader, any non-negative
        // candidate passes the price checks.
        double price = currentLoader != null ? currentLoader.getEcpm() : -1.0;
        PositionConfigBean positionConfig = AdLocalCache.getPositionConfig(positionId);
        String sessionId = adController.getAlias();
        String countString = adController.getCountString();
        String statusCodeString = adController.getAdTypeString();
        String countValue = adController.getCountValue();
        String tag = adController.getSceneTag();
        AdLoader topEcpmLoader;
        if (HighEcpmPositionManager.getInstance().checkShowLimit(positionId, positionConfig)) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            topEcpmLoader =
                    AdLoaderPool.getConfig().getOrCreateLoader(countString, currentLoader, checkCacheValid, true);
            if (topEcpmLoader != null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topEcpmLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + topEcpmLoader.getEcpm());
            } else {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            topEcpmLoader = null;
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader scheduledLoader;
        if (AdConfigManager.isAdEnabled()) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduledLoader = AdLoaderPool.getScheduler().loadOrGetLoader(statusCodeString, positionId, adController.getSessionId(), currentLoader, checkCacheValid, true);
            if (scheduledLoader != null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scheduledLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scheduledLoader.getEcpm());
            } else {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            scheduledLoader = null;
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AdLoader recordedLoader;
        // The recorder is consulted only when the position has a config with caching enabled. A
        // missing config disables it.
        if (positionConfig == null || !positionConfig.isEnableCache()) {
            recordedLoader = null;
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            recordedLoader =
                    AdLoaderPool.getRecorder().getLoader(sessionId, currentLoader, checkCacheValid, true);
            if (recordedLoader != null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordedLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + recordedLoader.getEcpm());
            } else {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader trackedLoader;
        if (BottomAdPoolCache.getInstance().isAllowedByConfig(positionId, positionConfig)) {
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            trackedLoader =
                    AdLoaderPool.getTracker().getOrCreateLoader(countValue, currentLoader, checkCacheValid);
            if (trackedLoader != null) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedLoader.getSourceId());
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + trackedLoader.getEcpm());
            } else {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            trackedLoader = null;
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The reduction runs inside out: tracked versus scheduled, then the config pool, then the
        // recorder. Ties go to the outer argument, so precedence at equal ecpm is recorder, config
        // pool, tracker, scheduler. For example, with recorder 2.0, config 2.0, tracker 1.5 and
        // scheduler 3.0, the scheduler wins; if all four are 2.0, the recorder wins.
        AdLoader best = higherPriceLoader(recordedLoader, higherPriceLoader(topEcpmLoader, higherPriceLoader(trackedLoader, scheduledLoader)));
        if (best != null) {
            // Identity check: the pools returned the loader already in use, so null signals that
            // nothing changes.
            if (best == currentLoader) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            double candidatePrice = best.getEcpm();
            LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);
            // A still-valid cache on the current loader only logs here. The cheaper and
            // equal-price returns are then skipped and the candidate is taken.
            if (checkCacheValid && currentLoader != null && AdCacheManager2.isCacheValid(currentLoader)) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice);
            } else if (candidatePrice < price) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            } else if (candidatePrice == price && getLoaderRank(best) <= getLoaderRank(currentLoader)) {
                LogUtils.logDebug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + candidatePrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000093L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Skipped for peekOnly, so a preview call leaves the candidate's used state unchanged.
            if (!peekOnly) {
                best.markUsed();
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000093L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        // Reached only when every pool was gated off or returned null.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000093L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
