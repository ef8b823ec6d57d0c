/*
 * Lenient converters from loosely typed JSON values to Boolean, Integer, Long, Double and String,
 * plus builders for JSONException messages. Each converter returns the value unchanged if it
 * already has the target type, coerces other Numbers or parseable Strings, and returns null for
 * anything else. The caller then decides whether to raise one of the exceptions.
 */
package unnamed;

import org.json.JSONException;

//判断具体类型数据
/** JSON 数据 类型*/
public class JsonValues {
    /**
     * Never returns normally: it always throws. With null obj the message is a fixed text;
     * otherwise it joins obj, its class name and str.
     */
    public static JSONException newTypeException(Object obj, String str) throws JSONException {
        StringBuilder sb;
        String part;
        if (obj == null) {
            part = StringCipher.decode(new byte[]{}, new byte[]{});
            throw new JSONException(part);
        }
        sb = new StringBuilder();
        part = StringCipher.decode(new byte[]{}, new byte[]{});
        sb.append(part);
        sb.append(obj);
        part = StringCipher.decode(new byte[]{}, new byte[]{});
        sb.append(part);
        sb.append(obj.getClass().getName());
        sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        throw new JSONException( sb.toString());

    }


    /**
     * Also always throws. Null obj2 gives a message naming only obj; otherwise it joins obj2, obj,
     * obj2's class name and str.
     */
    public static JSONException newValueException(Object obj, Object obj2, String str) throws JSONException {

        StringBuilder sb;
        String part;

        if (obj2 == null) {
            sb = new StringBuilder();
            part = StringCipher.decode(new byte[]{}, new byte[]{});
            sb.append(part);
            sb.append(obj);
            part = StringCipher.decode(new byte[]{}, new byte[]{});
            sb.append(part);
            throw new JSONException(sb.toString());
        }
        sb = new StringBuilder();
        part = StringCipher.decode(new byte[]{}, new byte[]{});
        sb.append(part);
        sb.append(obj2);
        part = StringCipher.decode(new byte[]{}, new byte[]{});
        sb.append(part);
        sb.append(obj);
        part = StringCipher.decode(new byte[]{}, new byte[]{});
        sb.append(part);
        sb.append(obj2.getClass().getName());
        sb.append(StringCipher.decode(new byte[]{}, new byte[]{}));
        sb.append(str);
        throw new JSONException(sb.toString());
    }

    public static Boolean toBoolean(Object obj) {
        if (obj instanceof Boolean) {
            return (Boolean)obj;
        }
        if (obj instanceof String) {
            String str = (String) obj;
            // Case-insensitive match against two fixed words; any other string gives null, not
            // false.
            if (StringCipher.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.TRUE;
            }
            if (StringCipher.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(str)) {
                return Boolean.FALSE;
            }
        }
        return null;
    }

    public static Integer toInteger(Object obj) {
        //数字
        if (obj instanceof Integer) {
            return (Integer)obj;
        }
        if (obj instanceof Number) {
            // Narrowing truncates toward zero and wraps large longs, e.g. 3.9 gives 3.
            return ((Number) obj).intValue();
        }
        //字符串
        if (obj instanceof String) {
            try {
                // Parsed as a double first, so "3.9" gives 3 and "1e3" gives 1000. Values past the
                // int range clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN" gives 0.
                return (int)Double.parseDouble((String)obj);
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    public static double checkDouble( double d) throws JSONException {
        // Rejects values that JSON text cannot hold; finite values come back unchanged.
        if (Double.isInfinite(d) || Double.isNaN(d)) {
            throw new JSONException(StringCipher.decode(new byte[]{}, new byte[]{}) + d);
        }
        return d;
    }

    public static String toStringOrNull( Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        // Non-strings go through String.valueOf, so 5 becomes "5"; null stays null.
        return obj != null ? String.valueOf(obj) : null;

    }

    public static Double toDouble(Object obj) {
        if (obj instanceof Double) {
            return (Double)obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        if (obj instanceof String) {
            try {
                // Double.valueOf also accepts "NaN" and "Infinity"; checkDouble is what rejects
                // them.
                return Double.valueOf( (String)obj);
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }

    public static Long toLong(Object obj) {
        if (obj instanceof Long) {
            return (Long)obj;
        }
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        if (obj instanceof String) {
            try {
                // Same double-then-cast route as toInteger: "2.7" gives 2, and out-of-range values
                // clamp to Long.MAX_VALUE or MIN_VALUE.
                return (long)Double.parseDouble((String)obj);
            } catch (NumberFormatException unused) {
                return null;
            }
        }
        return null;
    }
}
