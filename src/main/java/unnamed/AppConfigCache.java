/*
 * Keeps an ad timeout interval and a config version in memory and in an MMKV store. updateList
 * parses a JSON array of FallbackAdLoader.AdConfig, sets the interval in milliseconds from entries
 * whose user groups match a test group, and saves the raw text on TaskRunner. getInterval re-reads
 * that saved text while the interval is unset, then falls back to a default.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.jieya.util.UserGroupTestManager;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class AppConfigCache {
    public final String suffix;

    /**
     * Returned by getInterval while no matching group has set the interval: 12_000 ms, that is
     * twelve seconds.
     */
    private static final int DEFAULT_INTERVAL_MS = 12_000;
    private static final String KEY_LIST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_CONFIG_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Milliseconds; -1 means no list has set it yet, which makes getInterval try the stored list
     * again.
     */
    private int interval;
    private Integer version;
    private final MMKV kv;

    private AppConfigCache() {
        interval = -1;
        version = -1;
        suffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        kv = MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static final class SingletonHolder {
        /**
         * The JVM initializes the holder class, and so this instance, once, on first access.
         */
        private static final AppConfigCache INSTANCE = new AppConfigCache();

        private SingletonHolder() {
        }

        public static AppConfigCache getInstance() {
            return INSTANCE;
        }
    }

    public static AppConfigCache getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The inner break stops at the first matching group of one entry, but the outer loop goes on,
     * so the last matching entry wins: entries with timeouts 5 and then 8 that both match give
     * 8000. With no match the interval keeps its earlier value.
     */
    private void applyIntervals(List<FallbackAdLoader.AdConfig> list) {
        for (FallbackAdLoader.AdConfig bean : list) {
            for (String group : bean.getUserGroups()) {
                if (UserGroupTestManager.Companion.getInstance().isInTestGroup(group)) {
                    interval = bean.timeoutSeconds * 1000;
                    break;
                }
            }
        }
    }

    private void saveList(String listStr) {
        try {
            kv.encode(KEY_LIST, listStr);
        } catch (Exception e) {
        }
    }

    public void updateList(String listStr) {
        if (!TextUtils.isEmpty(listStr)) {
            try {
                // Parse errors are swallowed; the raw string is still saved below.
                List<FallbackAdLoader.AdConfig> list = JSON.parseArray(listStr, FallbackAdLoader.AdConfig.class);
                if (list != null) {
                    applyIntervals(list);
                }
            } catch (Exception e) {
            }

            // Saved off the calling thread, after the interval has already been applied in memory.
            TaskRunner.getInstance().execute(() -> saveList(listStr));
        }
    }

    public void setVersion(int version) {
        this.version = version;
        // Unlike the list, the version is written to the store synchronously.
        kv.encode(KEY_VERSION, version);
    }

    public int getInterval() {
        // Only while unset, it reads back the list persisted by updateList, so a later instance of
        // the app can reuse it.
        if (interval == -1) {
            String listStr = kv.decodeString(KEY_LIST, "");
            if (!TextUtils.isEmpty(listStr)) {
                try {
                    List<FallbackAdLoader.AdConfig> list = JSON.parseArray(listStr, FallbackAdLoader.AdConfig.class);
                    if (list != null) {
                        applyIntervals(list);
                    }
                } catch (Exception e) {
                }
            }
        }

        if (interval == -1) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            return DEFAULT_INTERVAL_MS;
        }

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + interval
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        return interval;
    }

    public int getVersion() {
        // Reads the store only when the field is null; the field starts as -1, so before
        // setVersion this returns -1.
        if (version == null) {
            version = kv.decodeInt(KEY_VERSION, -1);
        }
        return version;
    }
}
