/*
 * Pulls a JSONObject out of an arbitrary object by reflection, as a CacheLoader. extractJson hands
 * off to extractJsonObject, which scans only the fields declared directly on the given class
 * (inherited fields are not seen). It reads each field typed exactly JSONObject and returns the
 * first one holding at least one key from jsonKeys. isExcludedClass separately judges a class by
 * its canonical name.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Field;

import org.json.JSONObject;

public class JsonReflectionSerializer implements CacheLoader {

    private void logDebug(String str) {
        LogUtils.logDebug(str);
    }

    private static final Class<?> jsonObjectClass = JSONObject.class;
    private static final String[] jsonKeys = {};

    private JSONObject findJsonField(Field[] fieldArr, Object obj) throws Exception {
        if (fieldArr != null && fieldArr.length > 0) {
            for (Field field : fieldArr) {
                // The == test matches only fields declared as JSONObject itself, so a field typed
                // as a subclass or as Object is skipped.
                if (field.getType() == jsonObjectClass) {
                    // Needed to read private fields; without it field.get throws
                    // IllegalAccessException.
                    field.setAccessible(true);
                    logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + field.getName());
                    JSONObject jSONObject = (JSONObject) field.get(obj);
                    // A non-matching JSONObject field does not end the search; later fields are
                    // still tried, and null comes back only when none qualifies.
                    if (hasAnyKey(jSONObject)) {
                        return jSONObject;
                    }
                }
            }
        }
        return null;
    }

    private boolean hasAnyKey(JSONObject jSONObject) {
        boolean z = false;
        if (jSONObject != null) {
            for (String str : jsonKeys) {
                // opt yields null for an absent key, so one present key makes the result true and
                // stops the loop.
                z |= jSONObject.opt(str) != null;
                if (z) {
                    break;
                }
            }
        }
        return z;
    }

    public JSONObject extractJsonObject(Object obj, Class<?> cls) throws Exception {
        JSONObject findJsonField = findJsonField(cls.getDeclaredFields(), obj);
        if (findJsonField == null) {
            return null;
        }
        logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + cls.getCanonicalName() + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        return findJsonField;
    }

    private static final String[] excludedSubstrings = {};
    private static final String[] excludedPrefixes = {};

    // Only classes whose name starts with one of the prefixes (and contains none of the substrings) are not excluded
    @Override
    public boolean isExcludedClass(Class cls) {
        String canonicalName = cls.getCanonicalName();
        // Anonymous and local classes have a null canonical name; TextUtils.isEmpty covers null,
        // so such classes count as excluded.
        if (TextUtils.isEmpty(canonicalName)) {
            return true;
        }
        // Substrings are checked before prefixes, so a name with a listed substring is excluded
        // even if it also starts with a listed prefix.
        for (String str : excludedSubstrings) {
            if (canonicalName.contains(str)) {
                return true;
            }
        }
        for (String str2 : excludedPrefixes) {
            if (canonicalName.startsWith(str2)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object extractJson(Object obj, Class cls) throws Exception {
        return extractJsonObject(obj, cls);
    }
}
