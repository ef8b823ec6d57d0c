/*
 * Stores, reads and deletes string values under keys built from a fixed prefix plus a key field
 * taken from a JSON node, using one named MMKV instance. Writes go only to MMKV. Reads fall back
 * to the app preferences store, and removal clears the key from both stores so neither can serve
 * an old value.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

import org.json.JSONObject;

public class AdCacheStore {

    private static final String mmkvId = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static boolean put(JSONObject cacheNode) {
        // optString yields an empty string when the field is missing, so a node without a key
        // still writes under the bare prefix.
        String k = cacheNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String ss = cacheNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            return mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}) + k, ss);
        }
        // No MMKV instance means nothing was written, so the caller gets false.
        return false;
    }

    public static String get(JSONObject cacheNode) {
        String k = cacheNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String defaultValue = cacheNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        // If MMKV is unavailable, ss stays empty, so the preferences fallback below runs only when
        // the default is also empty.
        String ss = "";
        if (mmkv != null) {
            ss = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}) + k, defaultValue);
        }
        // Nothing stored in MMKV: fall back to the preferences store
        if (defaultValue.equals(ss)) {
            return AppPreferences.getSingleton(CommonHelper.getContext()).getString(StringDecoder.decode(new byte[]{}, new byte[]{}) + k, defaultValue);
        }
        return ss;
    }

    public static void remove(JSONObject cacheNode) {
        String k = cacheNode.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        MMKV mmkv = MmkvManager.getInstance().getMmkv(mmkvId);
        if (mmkv != null) {
            mmkv.remove(StringDecoder.decode(new byte[]{}, new byte[]{}) + k);
        }
        // Runs even when MMKV is unavailable, so the preferences copy is always cleared.
        AppPreferences.getSingleton(CommonHelper.getContext()).remove2(StringDecoder.decode(new byte[]{}, new byte[]{}) + k);
    }
}
