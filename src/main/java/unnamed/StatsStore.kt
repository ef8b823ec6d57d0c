/*
 * Persists usage statistics in one store obtained from MmkvManager. These are a JSON usage record
 * with daily and total counts and a last-use time, a separate timestamp, and counters under a
 * shared key prefix. recordUsage reads the record, updates it and writes it back. The write
 * methods return silently when no store is available.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON

object StatsStore {
    private val storeName = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    private val recordKey = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    private val sessionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    private val timestampKey = StringDecoder.decode(byteArrayOf(), byteArrayOf());
    private val countKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf());

    private fun saveRecord(record: UsageRecord) {
        val store = MmkvManager.getInstance().getMmkv(storeName) ?: return;
        val json = JSON.toJSONString(record);
        store.encode(recordKey, json);
    }

    fun saveTimestamp(timestamp: Long) {
        val store = MmkvManager.getInstance().getMmkv(storeName) ?: return;
        store.encode(timestampKey, timestamp);
    }

    fun recordUsage() {
        // A missing or unreadable record is replaced by a new UsageRecord with its default values.
        var record = loadRecord();
        if (record == null) {
            record = UsageRecord();
        }
        val currentCount = record.count;
        val totalCount = record.totalCount;
        // The daily count restarts on the first call of a new day. For example, a record from
        // yesterday with count 5 becomes count 1, while totalCount still rises by one.
        val isSameDay = DateUtils.isToday(record.timestamp);
        if (isSameDay) {
            record.count = currentCount + 1;
        } else {
            record.count = 1;
        }
        record.totalCount = totalCount + 1;
        record.timestamp = System.currentTimeMillis();
        saveRecord(record);
    }

    fun loadRecord(): UsageRecord? {
        var record: UsageRecord? = null;
        val store = MmkvManager.getInstance().getMmkv(storeName);
        if (store != null) {
            try {
                val json = store.decodeString(recordKey, "");
                if (!TextUtils.isEmpty(json)) {
                    record = JSON.parseObject(json, UsageRecord::class.java);
                }
            } catch (e: Exception) { }
        }
        return record;
    }

    fun incrementCount(key: String) {
        val store = MmkvManager.getInstance().getMmkv(storeName) ?: return;
        val fullKey = countKeyPrefix + key;
        // The counter is stored under the prefix followed by key. A missing counter reads as 0, so
        // the first call stores 1.
        val currentCount = getCount(key);
        val newCount = currentCount + 1;
        store.encode(fullKey, newCount);
    }

    fun getCount(key: String): Long {
        val store = MmkvManager.getInstance().getMmkv(storeName) ?: return 0;
        val fullKey = countKeyPrefix + key;
        return store.decodeLong(fullKey, 0);
    }

    fun getTimestamp(): Long {
        // With no store or no saved value, the current time is returned instead.
        val store = MmkvManager.getInstance().getMmkv(storeName) ?: return System.currentTimeMillis();
        return store.decodeLong(timestampKey, System.currentTimeMillis());
    }
}
