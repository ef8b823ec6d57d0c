/*
 * Keeps a catalog of titled groups in an MMKV store and in an in-memory soft-reference cache. Each
 * group is stored as JSON under its own title, and a separate index entry lists the titles joined
 * by a separator. getRecords reads memory first and otherwise rebuilds the catalog from the index
 * through loadFromDisk. putRecords replaces the cached catalog and hands writeAll to ThreadUtils2,
 * which rewrites every group and the index and then prunes titles that dropped out. saveRecord and
 * saveRecordAsync write one group without touching the index.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RecordCacheManager {

    public static final String mmkvId = StringDecoder.decode(new byte[]{},
                                                  new byte[]{});
    private static final String staleKey = StringDecoder.decode(new byte[]{},
                                         new byte[]{});
    public static final String recordKey = StringDecoder.decode(new byte[]{},
                                                  new byte[]{});
    public static final String updatedAtKey = StringDecoder.decode(new byte[]{},
                                                     new byte[]{});
    private static final String keyIndexKey = StringDecoder.decode(new byte[]{},
                                                     new byte[]{});
    /**
     * Only the recordKey slot is used, holding a SoftReference to the whole Catalog, so the
     * garbage collector can clear it and force the next getRecords to reload from disk.
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap();

    /**
     *  保存单个 Group：更新已缓存的同标题 Group 的内容，并异步写入磁盘。
     *
     * */
    public static void saveRecord(Catalog.Group2 record) {
        long startTime= System.currentTimeMillis();
        // This may trigger a full disk load when the soft reference has been cleared; if nothing
        // is cached or stored, no group matches and nothing is written.
        Catalog catalog = getRecords();
        // Extra and regular groups are merged into one set, so an object present in both lists is
        // visited once, as decided by Group2's equals and hashCode.
        Set<Catalog.Group2> groups = new HashSet<>();
        if (catalog != null) {
            if(catalog.getExtraGroups()!=null) {
                groups.addAll(catalog.getExtraGroups());
            }
            if(catalog.getGroups()!=null) {
                groups.addAll(catalog.getGroups());
            }
        }
        if (groups.size() >0) {
            for (Catalog.Group2 group : groups) {
                // Matching is by title only, and record.getTitle() must be non-null or this
                // throws; a record whose title is not already in the catalog is silently not saved
                // here.
                if (record.getTitle().equals(group.getTitle())) {
                    // This mutates the group inside the cached Catalog, so later getRecords calls
                    // see the new bundles before the disk write is done.
                    group.setBundles(record.getBundles());
                    // The group captured here is the cached instance, so the JSON written reflects
                    // its state when the lambda actually runs.
                    ThreadUtils2.removeFromScheduler(
                            () -> {
                                long start= System.currentTimeMillis();
                                writeRecord(MmkvHelper.getMmkv(mmkvId),group);
                                long cost=System.currentTimeMillis()-start;
                                if(cost > 1717489000107L) {
                                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                    );
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + group.getTitle() + StringDecoder.decode(new byte[]{},new byte[]{}) + record.getBundles().size());
                }
            }
        }
        // Each method measures its own elapsed time and prints it only when it exceeds the same
        // fixed constant.
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void writeRecord(MMKV mmkv, Catalog.Group2 group) {
        long startTime= System.currentTimeMillis();
        // The whole group is serialized with fastjson and stored under its title, so two groups
        // with the same title share one entry and the later write wins.
        String data = JSON.toJSONString(group);
        mmkv.encode(group.getTitle(), data);
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    private static void writeAll(Catalog groups) {
        long startTime= System.currentTimeMillis();
        if (groups == null) {
            long cost=System.currentTimeMillis()-startTime;
            if(cost > 1717489000107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        MMKV mmkv = MmkvHelper.getMmkv(mmkvId);
        // staleKey is cleared before any group is written.
        mmkv.remove(staleKey);
        StringBuilder keyBuilder = new StringBuilder();
        // Extra groups come first, so their titles lead the index and are written before the
        // regular groups.
        List<Catalog.Group2> groups2Set = new ArrayList<>();
        if(groups.getExtraGroups()!=null) groups2Set.addAll(groups.getExtraGroups());
        if(groups.getGroups()!=null) groups2Set.addAll(groups.getGroups());
        try {
            for (int i = 0; i < groups2Set.size(); i++) {
                writeRecord(mmkv, groups2Set.get(i));
                keyBuilder.append(groups2Set.get(i).getTitle());
                // The separator goes only between titles; for titles A, B and C the index is A,
                // separator, B, separator, C, with none trailing.
                if (i != groups2Set.size() - 1) {
                    keyBuilder.append(StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
            String newKeys = keyBuilder.toString();
            // The old index must be read before it is overwritten, because removeStale compares it
            // with the new one.
            String existingKeys = mmkv.decodeString(keyIndexKey);
            mmkv.encode(keyIndexKey, newKeys);
            mmkv.encode(updatedAtKey, System.currentTimeMillis());
            removeStale(mmkv, existingKeys, newKeys);
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + newKeys);
        } catch (Exception ex) {
            ex.printStackTrace();
            LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + ex);
        }
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static Catalog loadFromDisk() {
        long startTime= System.currentTimeMillis();
        MMKV mmkv = MmkvHelper.getMmkv(mmkvId);
        long readTime = System.currentTimeMillis();
        // 读取失败时返回已解析出的部分内容
        Catalog all = null;
        try {
            String keyIndex = mmkv.decodeString(keyIndexKey);
            String[] keys = null;
            if(!TextUtils.isEmpty(keyIndex)) {
                keys = keyIndex.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            // A missing or empty index means nothing is stored, so null is returned and getRecords
            // caches nothing.
            if (keys == null || keys.length == 0) {
                return null;
            }
            all = new Catalog();
            ArrayList<Catalog.Group2> groups;
            groups = new ArrayList<>();
            all.setGroups(groups);
            // Every stored group goes into groups, so a catalog written with extra groups comes
            // back with them merged into the regular list; titles with no stored JSON are skipped.
            for (String key : keys) {
                String item = mmkv.decodeString(key);
                if (!TextUtils.isEmpty(item)) {
                    Catalog.Group2 group = JSON.parseObject(item, Catalog.Group2.class);
                    groups.add(group);
                }
            }
            return all;
        } catch (Exception e) {
            EventPayload errorReport = new EventPayload();
            errorReport.value = e.getMessage();
            errorReport.type = StringDecoder.decode(new byte[]{-59,-65,-113,-44,-73,-96,-37,-74,-109,-41,-77,-123,-44,-76,-89,-33,-101,-91,-42,-84,-105},new byte[]{});
            EventReporter2.reportPayload(errorReport);
        }finally {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + (System.currentTimeMillis() - readTime));
            long cost=System.currentTimeMillis()-startTime;
            if(cost > 1717489000107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return all;
    }

    public static boolean hasRecords() {
        long startTime= System.currentTimeMillis();
        String record = null;
        try {
            // Only the recordKey entry is checked, not the title index that loadFromDisk relies
            // on.
            record = MmkvHelper.getMmkv(mmkvId).decodeString(recordKey, null);
            return !TextUtils.isEmpty(record);
        }catch (Exception e) {
            EventPayload errorReport = new EventPayload();
            errorReport.value = record;
            errorReport.type = StringDecoder.decode(new byte[]{},new byte[]{});
            EventReporter2.reportPayload(errorReport);
        } finally {
            long cost=System.currentTimeMillis()-startTime;
            if(cost > 1717489000107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return false;
    }

    /**
     * 异步保存单个 Group。
     *
     * @param record the record
     */
    public static void saveRecordAsync(Catalog.Group2 record) {
        long startTime= System.currentTimeMillis();
        // Unlike saveRecord, this writes the given object whether or not it is in the catalog, but
        // adds no title to the index, so loadFromDisk sees it only if its title is already listed.
        ThreadUtils2.removeFromScheduler(
                () -> {
                    long start= System.currentTimeMillis();
                    writeRecord(MmkvHelper.getMmkv(mmkvId),record);
                    long cost=System.currentTimeMillis()-start;
                    if(cost > 1717489000107L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{},new byte[]{}) + record.getBundles().size());
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Exceptions propagate to writeAll's catch, which skips the remaining removals and the debug
     * log.
     */
    private static void removeStale(MMKV mmkv, String existingKeys, String newKeys) throws Exception {

        long startTime= System.currentTimeMillis();
        if (TextUtils.isEmpty(existingKeys)) {
            long cost=System.currentTimeMillis()-startTime;
            if(cost > 1717489000107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String[] oldArray = existingKeys.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        String[] newArray = newKeys.split(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Each old title is compared against every new title; for old A, B, C and new B, D, the
        // entries for A and C are removed.
        for (String key : oldArray) {
            boolean isStale = true;
            for (String string : newArray) {
                if (key.equals(string)) {
                    isStale = false;
                    break;
                }
            }
            if (isStale) {
                mmkv.remove(key);
                AdStrategyManager manager = AdStrategyManager.getInstance();
                // A dropped title also has its file located and deleted through AdStrategyManager,
                // keyed by the same title.
                manager.deleteFile(manager.findExistingFile(key));
            }

        }
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Get records catalog.
     * 如果当前的内容在内存有缓存，则优先从内存获取。
     * <p>
     * 如果当前当前内容没有缓存或者缓存已经被回收，则从磁盘读取数据并且放入到内存缓存中。
     *
     * @return the catalog
     */
    public static Catalog getRecords() {
        long startTime= System.currentTimeMillis();
        // A missing slot and a cleared reference both yield null, which falls through to the disk
        // load.
        Object inCache = memoryCache.get(recordKey) == null ? null : memoryCache.get(recordKey).get();
        if (inCache instanceof Catalog) {
            Catalog catalog= (Catalog) inCache;
            long cost=System.currentTimeMillis()-startTime;
            if(cost > 1717489000107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return catalog;
        }

        Catalog outCache = loadFromDisk();
        if (outCache != null) {
            // Only a non-null result is cached, so an empty store is re-read from disk on every
            // call.
            memoryCache.put(
                    recordKey,
                    new SoftReference<>(outCache)
            );
        }
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return outCache;
    }

    /**
     * cache record
     * 将当前的内容放入到内存缓存中，并且将内容更新到磁盘。
     *
     * @param record 需要更新的内容
     */
    public static void putRecords(Catalog record) {

        long startTime= System.currentTimeMillis();
        // A catalog with only extra groups and an empty group list is ignored entirely, neither
        // cached nor written.
        if (record == null || record.getGroups() == null || record.getGroups().isEmpty()) {
            long cost=System.currentTimeMillis()-startTime;
            if(cost > 1717489000107L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The memory cache is updated immediately, before the disk write, so readers see the new
        // catalog even if writeAll has not run yet or fails.
        memoryCache.put(recordKey, new SoftReference<>(record));
        ThreadUtils2.removeFromScheduler(
                () -> {
                    long start= System.currentTimeMillis();
                    writeAll(record);
                    long cost2=System.currentTimeMillis()-start;
                    if(cost2 > 1717489000107L) {
                        System.out.println(cost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
        );
        long cost=System.currentTimeMillis()-startTime;
        if(cost > 1717489000107L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
