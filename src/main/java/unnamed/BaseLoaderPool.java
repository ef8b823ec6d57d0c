/*
 * Keeps a capped set of ad loaders for one channel and guards changes to it with a read-write
 * lock. add compares the current count with limit and either logs a rejection or posts the
 * loader's onCached callback to the main thread. It then inserts the loader under the write lock
 * and logs the addition. remove takes the write lock and, when set equality finds no match, falls
 * back to deleting a stored loader with the same source id and ad id. All log lines share one tag,
 * built lazily by logEvent and kept in cacheKey.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class BaseLoaderPool implements AdResult2 {

    /**
     * Log tag for this pool; logEvent builds it from the first logged loader's position id and
     * reuses it for every later message, even from loaders of other positions.
     */
    public String cacheKey;
    /**
     * Capacity checked by add; with a limit of zero or below every add is rejected, because any
     * count is >= limit.
     */
    public int limit;

    /**
     * HashSet membership uses AdLoader's equals and hashCode, which remove tries before its
     * id-based fallback.
     */
    public Set<AdLoader> loaders = new HashSet<>();

    /**
     * Write lock covers insertion and removal; read lock covers size.
     */
    public final ReadWriteLock lock = new ReentrantReadWriteLock();

    @Override
    public void setLimit(int limit) {
        long startTime = System.currentTimeMillis();
        this.limit = limit;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000118L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean add(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Count is read once, before the write lock, and is used both for the capacity check and
        // in each log message. Example: limit 3 with two stored loaders gives 2 < 3, so the loader
        // is added and the log reports 2.
        int loaderCount = loaderCount();
        if (loaderCount >= limit) {
            logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000118L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // onCached is posted before insertion, so the callback may run before or after the loader
        // is visible in the set.
        ThreadUtils2.postToMainThread(loader::onCached);
        lock.writeLock().lock();
        try {
            loaders.add(loader);
        } catch (Throwable e) {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000118L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw e;
        }
        lock.writeLock().unlock();
        logEvent(loader, StringDecoder.decode(new byte[]{}, new byte[]{}) + getChannelName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + limit + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000118L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void remove(AdLoader loader, boolean isDestroy) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Falls back to an id match when direct removal fails, such as when equals differs for
            // the same ad.
            if (!loaders.remove(loader)) {
                removeExisting(loader);
            }
        } finally {
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000118L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    // Removes the first stored loader matching the given one by source id and ad id.
    private void removeExisting(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        Iterator<AdLoader> iterator = loaders.iterator();
        while (iterator.hasNext()) {
            AdLoader next = iterator.next();
            // Stops at the first match, so at most one loader is removed even when several share
            // both ids.
            if (next.getSourceId().equals(loader.getSourceId()) && next.getAdId().equals(loader.getAdId())) {
                iterator.remove();
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000118L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int size() {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // The size is captured before the finally block releases the read lock.
            return loaders.size();
        } finally {
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1717489000118L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public int loaderCount() {
        long startTime = System.currentTimeMillis();
        // Reads without the lock, unlike size; add uses it for its capacity check.
        int result = loaders.size();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000118L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void logEvent(AdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so the tag is built only while cacheKey is
        // null or empty.
        if (TextUtils.isEmpty(cacheKey)) {
            cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId();
        }
        LogUtils.logDebug(cacheKey, message);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1717489000118L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
