/*
 * Keeps a newest-first list of AdReportInfo records as one fastjson string in an MMKV store
 * obtained from MmkvManager. addAsync hands each record to TaskRunner, whose task reads the whole
 * list, prepends the record and writes the whole list back. The instance lives in a holder class,
 * so it is created on the first getInstance call.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {


    public static HistoryStore getInstance() {
        return HistoryStore.SingletonHolder.get();
    }

    private static final String storeId = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private static final String listKey = StringDecoder.decode(new byte[]{},
            new byte[]{});


    /**
     * When nothing could be read (no store, an empty value or unparsable JSON), a fresh list is
     * started, so the saved list then holds only this record.
     */
    private static void addRecord(AdReportInfo record) {
        List<AdReportInfo> records = loadList();
        if (records == null) {
            records = new ArrayList<>();
        }
        records.add(0, record);
        saveList(records);
    }

    private static void saveList(List<AdReportInfo> records) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(listKey, JSON.toJSONString(records));
    }

    /**
     * Returns null, not an empty list, for a missing store or an empty or absent value; a parse
     * exception is swallowed and also yields null.
     */
    private static List<AdReportInfo> loadList() {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(storeId);
        if (mmkv == null) {
            return null;
        }
        try {
            String json = mmkv.decodeString(listKey, "");
            if (!TextUtils.isEmpty(json)) {
                return JSON.parseArray(json, AdReportInfo.class);
            }
        } catch (Exception e) {

        }
        return null;
    }

    public void addAsync(AdReportInfo record) {
        TaskRunner.getInstance().execute(() -> HistoryStore.addRecord(record));
    }

    private HistoryStore() {
        MmkvManager.getInstance().getMmkv(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static class SingletonHolder {
        private final static HistoryStore instance = new HistoryStore();

        private SingletonHolder() {
        }

        public static HistoryStore get() {
            return instance;
        }
    }
}
