/*
 * Builds a set of string fields from a key/value map. Three fields come straight from matching
 * keys. Four more are cut out of the device-id value, which is split into segments and matched by
 * prefix. The constructor is the only place fields are set, getters just return them, and any
 * field not found stays null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/** 从参数 map 中解析出的字段 */
public class ConfigPayload {
    private String refreshToken;
    private String region;
    private String deviceId;
    private String sessionToken;
    private String userId;
    private String appKey;
    private String scene;

    /**
     * With a null map every field stays null. The flag z is passed through to normalizeValue to
     * decide whether each sub-value is trimmed.
     */
    public ConfigPayload( Map<String, String> map, boolean z) {
        if (map == null) {
            return;
        }
        // Keys are compared exactly with TextUtils.equals; keys matching none of the three names
        // are ignored.
        for (String str : map.keySet()) {
            if (TextUtils.equals(str, StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.userId = map.get(str);
            } else if (TextUtils.equals(str, StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.deviceId = map.get(str);
            } else if (TextUtils.equals(str, StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.appKey = map.get(str);
            }
        }
        // Without a device id there is nothing to split, so the four sub-fields stay null.
        if (this.deviceId == null) {
            return;
        }
        // If two segments match the same prefix, the later one wins because each match overwrites
        // the field.
        for (String str2 : this.deviceId.split(StringCipher.decode(new byte[]{11}, new byte[]{}))) {
            if (str2.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.sessionToken = normalizeValue(stripPrefix(StringCipher.decode(new byte[]{}, new byte[]{}), str2), z);
            } else if (str2.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.refreshToken = normalizeValue(stripPrefix(StringCipher.decode(new byte[]{}, new byte[]{}), str2), z);
            } else if (str2.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.region = normalizeValue(stripPrefix(StringCipher.decode(new byte[]{}, new byte[]{}), str2), z);
            } else if (str2.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                this.scene = normalizeValue(stripPrefix(StringCipher.decode(new byte[]{}, new byte[]{}), str2), z);
            }
        }
    }

    /**
     * Drops the first str.length() characters of str2; substring throws
     * StringIndexOutOfBoundsException if str is longer than str2.
     */
    private String stripPrefix(String str, String str2) {
        return str2.substring(str.length(), str2.length());
    }

    /**
     * Only when z is set and the value is non-empty, removes one leading marker and one trailing
     * character. replaceFirst reads its first argument as a regular expression, and the end check
     * always cuts exactly one character.
     */
    private String normalizeValue(String str, boolean z) {
        if (z && !TextUtils.isEmpty(str)) {
            if (str.startsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                str = str.replaceFirst(StringCipher.decode(new byte[]{}, new byte[]{}), "");
            }
            if (str.endsWith(StringCipher.decode(new byte[]{}, new byte[]{}))) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    public String getRefreshToken() {
        return this.refreshToken;
    }

    public String getRegion() {
        return this.region;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public String getScene() {
        return this.scene;
    }

    @Override
    public String toString() {
        // Null fields print as "null" through string concatenation.
        return StringCipher.decode(new byte[]{}, new byte[]{}) + this.region + StringCipher.decode(new byte[]{}, new byte[]{}) + this.userId + StringCipher.decode(new byte[]{}, new byte[]{}) + this.appKey + StringCipher.decode(new byte[]{}, new byte[]{}) + this.deviceId + StringCipher.decode(new byte[]{}, new byte[]{});
    }
}
