/*
 * Wraps an ad loader with a creation time on the SystemClock.elapsedRealtime clock, a busy flag
 * and a per-loader log tag, and gives it an ordering and an expiry check. The constructor stores
 * the creation time both here and on the loader, so the static canLoad can later rebuild a wrapper
 * from the loader alone and run the same expiry check. compareTo delegates to compareWith, which
 * orders loaders mostly by eCPM and falls back to rank, load time, creation time and hash codes.
 * isTimedOut compares elapsed time against a window in minutes that depends on the global
 * force-load setting, the local source config and the loader's controllers.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.TimeUnit;

/**
 * In an ascending sort the preferred loader comes first, because compareWith returns -1 when this
 * entry should precede the other.
 */
public class PrioritizedAdLoader implements Comparable {
    public final AdLoader loader;
    /**
     * Measured on the SystemClock.elapsedRealtime clock, not wall-clock time: isTimedOut and
     * getRemainingMillis subtract it from elapsedRealtime, so any value passed to createAt must
     * come from that same clock.
     */
    private final long createdAtMillis;
    /**
     * Changed only through setBusy; within this class it is read only by isBusy.
     */
    private boolean busy;
    /**
     * The loader id is appended so log lines from different loaders can be told apart.
     */
    private final String logTag;

    private PrioritizedAdLoader(AdLoader adLoader, long createdAt) {
        this.loader = adLoader;
        this.createdAtMillis = createdAt;
        // Stamping the loader is what lets canLoad rebuild an equivalent wrapper later from the
        // loader by itself.
        adLoader.setCreatedAtMillis(createdAt);
        this.busy = false;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId();
    }

    /**
     * Uses the current elapsedRealtime as the creation time, so a new wrapper starts its validity
     * window now.
     */
    public static PrioritizedAdLoader create(AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        PrioritizedAdLoader createAt = createAt(adLoader, SystemClock.elapsedRealtime());
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createAt;
    }

    /**
     * Use this to re-wrap a loader while keeping its earlier creation time; the constructor writes
     * that same value back onto the loader.
     */
    public static PrioritizedAdLoader createAt(AdLoader adLoader, long createdAt) {
        long currentTimeMillis = System.currentTimeMillis();
        PrioritizedAdLoader adLoaderWithTime = new PrioritizedAdLoader(adLoader, createdAt);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderWithTime;
    }

    /**
     * Returns exactly what isTimedOut returns for a wrapper rebuilt from the loader's stored
     * creation time, so true here means the loader's window has run out.
     */
    public static boolean canLoad(AdLoader adLoader) {
        boolean isTimedOut;
        long currentTimeMillis = System.currentTimeMillis();
        // A creation time of 0 means no wrapper ever stamped this loader, so it is reported as not
        // timed out, the same as for null.
        if (adLoader == null || adLoader.getCreatedAtMillis() == 0L) {
            isTimedOut = false;
        } else {
            PrioritizedAdLoader create = createAt(adLoader, adLoader.getCreatedAtMillis());
            isTimedOut = create.isTimedOut();
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isTimedOut;
    }

    /**
     * True only for a non-null loader whose ecpmRank is 0; this decides which ordering branch and
     * which expiry window apply.
     */
    private boolean isAvailable(AdLoader adLoader) {
        boolean isAvailable;
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader == null || adLoader.ecpmRank != 0) {
            isAvailable = false;
        } else {
            isAvailable = true;
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAvailable;
    }

    public boolean isBusy() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.busy;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Returns 0 only when both wrappers hold the same loader object; in every other case the order
     * is decided by the steps below.
     */
    public int compareWith(PrioritizedAdLoader prioritizedAdLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        AdLoader adLoader2 = prioritizedAdLoader.loader;
        if (adLoader == adLoader2) {
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1717489000106L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // This branch covers loaders of the same kind: both in the high-eCPM pool, both bidding,
        // or both non-bidding. Only a bidding loader paired with a non-bidding one, outside that
        // shared pool, falls through to the rank-based branches.
        if ((adLoader.hasState(AdLoader.POOL_HIGH_ECPM) && adLoader2.hasState(AdLoader.POOL_HIGH_ECPM)) || ((adLoader.isBidding() && adLoader2.isBidding()) || (!adLoader.isBidding() && !adLoader2.isBidding()))) {
            // Higher eCPM first: with eCPM 5 against 3 this returns -1, so this entry is placed
            // before the other.
            if (adLoader.getEcpm() > adLoader2.getEcpm()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (adLoader.getEcpm() < adLoader2.getEcpm()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            }
            // Same eCPM: the earlier-created entry comes first
            int i = Long.compare(this.createdAtMillis, prioritizedAdLoader.getCreatedAtMillis());
            // Equal creation times fall back to hash codes so that distinct loaders seldom compare
            // as equal.
            if (i == 0) {
                i = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
            }
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1717489000106L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        } else if (!isAvailable(adLoader) && !isAvailable(adLoader2)) {
            if (adLoader.ecpmRank < adLoader2.ecpmRank) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.ecpmRank > adLoader2.ecpmRank) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else if (adLoader.getLoadTime() < adLoader2.getLoadTime()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            } else if (adLoader.getLoadTime() > adLoader2.getLoadTime()) {
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 1;
            } else {
                int compare = Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
                long duration = System.currentTimeMillis() - currentTimeMillis;
                if (duration > 1717489000106L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return compare;
            }
        } else {
            // At least one loader has rank 0: higher eCPM comes first, and equal eCPM is settled
            // by hash code.
            int i2 = adLoader.getEcpm() < adLoader2.getEcpm() ? 1 : adLoader.getEcpm() > adLoader2.getEcpm() ? -1 : Integer.compare(adLoader.hashCode(), adLoader2.hashCode());
            long duration = System.currentTimeMillis() - currentTimeMillis;
            if (duration > 1717489000106L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i2;
        }
    }

    /**
     * The validity window in milliseconds minus the time elapsed, clamped at 0. For example, 30
     * valid minutes with 10 minutes elapsed gives 1,800,000 − 600,000 = 1,200,000 ms.
     */
    public long getRemainingMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long max = Math.max(0L, (this.loader.getValidMinutes() * 60L * 1000L) - (SystemClock.elapsedRealtime() - this.createdAtMillis));
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    /**
     * The cast throws ClassCastException when the argument is not a PrioritizedAdLoader, because
     * the raw Comparable accepts any object.
     */
    @Override // java.lang.Comparable
    public int compareTo(Object obj) {
        long currentTimeMillis = System.currentTimeMillis();
        int compareWith = compareWith((PrioritizedAdLoader) obj);
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return compareWith;
    }

    /**
     * Chooses a window in minutes, checks whether the elapsed time has reached it, and, for
     * expired rank-0 loaders, may re-check against the loader's own valid minutes when a
     * controller filter accepts the loader.
     */
    public boolean isTimedOut() {
        int forceCacheMinutes;
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAvailable = isAvailable(this.loader);
        // The bid cache time from the local source config replaces validMinutes only for rank-0
        // loaders while force loading is on and a config can be read.
        if (isAvailable && AdConfigManager.getInstance().shouldForceLoad()) {
            if (AdLocalCache.readSourceConfig() != null) {
                forceCacheMinutes = AdLocalCache.readSourceConfig().bidCacheTime;
            } else {
                forceCacheMinutes = this.loader.getValidMinutes();
            }
        } else {
            forceCacheMinutes = this.loader.getValidMinutes();
        }
        // Expiry is inclusive: with a 5-minute window, 300,000 ms elapsed already counts as timed
        // out.
        long elapsedRealtime = SystemClock.elapsedRealtime() - this.createdAtMillis;
        boolean z = elapsedRealtime >= TimeUnit.MINUTES.toMillis((long) forceCacheMinutes);
        // The debug line records loader id, source name, this wrapper's hex hash code,
        // availability, elapsed seconds and the window used.
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.loader.getLoaderId());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getSourceName());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(Integer.toHexString(hashCode()));
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(isAvailable);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(elapsedRealtime / 1000);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(forceCacheMinutes);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logDebug(this.logTag, sb.toString());
        // The controller states are checked only when the loader is both expired and rank 0.
        AdController controller = this.loader.getController();
        if (z && isAvailable) {
            boolean passes;
            // No controller, or the controller is in any of these states: only the fallback controller is asked
            if (controller == null || controller.isLoading() || controller.hasFlag256() || controller.isFailed() || controller.hasFlag128() || controller.isCached() || controller.hasFlag2048()) {
                passes = this.loader.getOwnerController() != null && this.loader.getOwnerController().passesFilter(this.loader);
                LogUtils.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + passes);
            } else {
                // In the normal state the owner controller is preferred, with the loader's own
                // controller as a fallback; if neither exists, passes stays false.
                AdController adController = this.loader.getOwnerController() != null ? this.loader.getOwnerController() : this.loader.getController();
                passes = adController != null && adController.passesFilter(this.loader);
                LogUtils.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + passes);
            }
            // On a pass the window is reset to validMinutes and the result is recomputed. With a
            // bid cache time of 5, validMinutes of 30 and 6 minutes elapsed, the first check gives
            // true, but 360,000 ms is below 1,800,000 ms, so the method returns false.
            if (passes) {
                forceCacheMinutes = this.loader.getValidMinutes();
                z = elapsedRealtime >= TimeUnit.MINUTES.toMillis((long) forceCacheMinutes);
                StringBuilder sb2 = new StringBuilder();
                sb2.append(StringDecoder.decode(new byte[0], new byte[0]));
                sb2.append(this.loader.getLoaderId());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(this.loader.getSourceName());
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(forceCacheMinutes);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb2.append(z);
                LogUtils.logDebug(this.logTag, sb2.toString());
            } else {
                // A rejected filter leaves the result true under the shorter window, and only the
                // outcome is logged.
                LogUtils.logDebug(this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + forceCacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else if (z) {
            // Expired loaders with a non-zero rank skip the controller checks, and the expiry is
            // only logged.
            LogUtils.logDebug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + this.loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + forceCacheMinutes + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * The value is on the elapsedRealtime clock, so it can be compared directly with this loader's
     * other timestamps.
     */
    public long getCreatedAtMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = this.createdAtMillis;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    /**
     * Wrappers do not change this flag on their own; callers set it to mark the wrapper as in use.
     */
    public void setBusy(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        this.busy = z;
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lists the loader's state, rank, load time, source name and type, eCPM and controller alias,
     * so ordering decisions can be read from the logs.
     */
    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.loader.getState());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.ecpmRank);
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.loader.getLoadTime());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getSourceName());
        sb.append(StringDecoder.decode(new byte[0], new byte[0]));
        sb.append(this.loader.getSource().getSourceType());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(this.loader.getEcpm());
        sb.append('}');
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A loader with no controller prints an empty alias instead of failing.
        sb.append(this.loader.getController() == null ? "" : this.loader.getController().getAlias());
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long duration = System.currentTimeMillis() - currentTimeMillis;
        if (duration > 1717489000106L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }
}
