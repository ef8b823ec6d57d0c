/*
 * Stores a single full JSON configuration string in an MMKV instance and turns it back into an
 * AdConfig4. saveJson writes the string under valueKey, getStoredJson reads it back with "" as the
 * default, and getConfig parses whatever getStoredJson returns.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

public class ConfigStore2 {

    private static final String configKey = HelpTool.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = HelpTool.decode(new byte[]{}, new byte[]{});

    public static AdConfig4 getConfig() {
        String json = getStoredJson();
        try {
            // Any exception from parsing the stored text is caught here, so callers receive null
            // instead of an exception.
            return JSON.parseObject(json, AdConfig4.class);
        } catch (Exception e) {
            // 解析失败返回null
            return null;
        }
    }


    public static String getStoredJson() {
        // If MmkvManager returns no instance, reads give "" and saveJson drops the write without
        // any error.
        MMKV mmkv = MmkvManager.getInstance().getMmkv(configKey);
        if (mmkv != null) {
            return mmkv.decodeString(valueKey, "");
        }
        return "";
    }

    // 保存全量的json字符串
    public static void saveJson(String json) {
        MMKV mmkv = MmkvManager.getInstance().getMmkv(configKey);
        if (mmkv != null) {
            mmkv.encode(valueKey, json);
        }
    }

}
