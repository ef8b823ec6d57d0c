package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * A modifiable set of name/value mappings. Names are unique, non-null strings.
 * Values may be any mix of {@link JsonObject JSONObjects}, {@link
 * SafeJsonArray JSONArrays}, Strings, Booleans, Numbers, or {@link
 * JsonObject#NULL}. Values may not be {@code null}, {@link Double#isNaN() NaNs},
 * {@link Double#isInfinite() infinities}, or of any type not listed here.
 *
 * <p>This class can coerce values to another type when requested.
 *
 * <p>The properties are kept in insertion order when building the JSON string.
 */
public class JsonObject {

    /**
     * A sentinel value used to explicitly define a name with no value. Unlike
     * {@code null}, names with this value:
     * <ul>
     *   <li>show up in the {@link #names} array,
     *   <li>show up in the {@link #keys} iterator,
     *   <li>return {@code true} for {@link #has(String)},
     *   <li>do not throw on {@link #get(String)},
     *   <li>are included in the encoded JSON string.
     * </ul>
     *
     * <p>This value violates the general contract of {@link Object#equals} by
     * returning true when compared to {@code null}.
     */
    public static final Object NULL =  new Object() {
        @Override public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        @Override public boolean equals(Object o) {
            return o == this || o == null; // equal to itself and to null
        }
    };

    private final LinkedHashMap<String, Object> values;

    /**
     * Creates a {@code JsonObject} with no name/value mappings.
     */
    public JsonObject() {
        values = new LinkedHashMap<String, Object>();
    }

    /**
     * Creates a new {@code JsonObject} by copying all name/value mappings from the given map.
     * 从给定map的所有name/value映射创建一个新的{@code JsonObject}。
     *
     * @param copyFrom a map whose keys are of type {@link String} and whose values are of supported types.
     * @throws NullPointerException if any of the map's keys are null.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public JsonObject(Map copyFrom) {
        this();
        Map<?, ?> contentsTyped = (Map<?, ?>) copyFrom;
        for (Map.Entry<?, ?> entry : contentsTyped.entrySet()) {
            if (entry.getKey() == null) {
                throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            values.put((String) entry.getKey(), wrap(entry.getValue()));
        }
    }

    /**
     * Creates a new {@code JsonObject} by iterating over {@code names} and
     * copying the values.
     *
     * @param x    a JsonObject instance, must not be null.
     * @param names a subset of {@code x}'s {@link #names} to include in the new
     *             JSONObject.
     * @throws JSONException
     */
    public JsonObject(JsonObject x, String[] names) throws JSONException {
        this();
        for (String name : names) {
            Object value = x.opt(name);
            if (value != null) {
                values.put(name, value);
            }
        }
    }

    /**
     * Creates a new {@code JsonObject} with name/value mappings from the next
     * object in {@code tokener}.
     *
     * @throws JSONException if the parse fails or doesn't yield a {@code JsonObject}.
     */
    public JsonObject(JsonTokener tokener) throws JSONException {
        /*
         * Parses into a temporary JsonObject and takes over its mappings.
         */
        Object object = tokener.nextValue();
        if (object instanceof JsonObject) {
            this.values = ((JsonObject) object).values;
        } else {
            throw JsonValues.newTypeException(object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new {@code JsonObject} with name/value mappings from the JSON string.
     *
     * @param json the JSON-encoded string containing an object.
     * @throws JSONException if the parse fails or doesn't yield a {@code JsonObject}.
     */
    public JsonObject(String json) throws JSONException {
        this(new JsonTokener(json));
    }

    /**
     * Returns the number of name/value mappings in this object.
     */
    public int length() {
        return values.size();
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value mapping with the same name.
     * 		映射{@code name}到{@code value}，用相同的名称替换任何现有的name/value映射。
     * @return this object.
     */
    public JsonObject put(String name, boolean value) throws JSONException {
        this.values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value mapping with the same name.
     * @param value May not be {@link Double#isNaN() NaNs} or {@link
     *              Double#isInfinite() infinities}.
     * @return this object.
     */
    public JsonObject put(String name, double value) throws JSONException {
        this.values.put(checkName(name), JsonValues.checkDouble(value));
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value mapping with the same name.
     * 将' name '映射到' value '，使用相同的名称覆盖任何现有的name/value映射。
     * @return this object.
     */
    public JsonObject put(String name, int value) throws JSONException {
        this.values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value mapping with the same name.
     * 将' name '映射到' value '，使用相同的名称覆盖任何现有的name/value映射。
     * @return this object.
     */
    public JsonObject put(String name, long value) throws JSONException {
        this.values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value}, clobbering any existing name/value mapping with the same name.
     * If the value is {@code null}, any existing mapping for {@code name} is removed.
     *		如果值是{@code null}，则删除{@code name}的任何现有映射。
     * @param value a {@link JsonObject}, {@link SafeJsonArray}, String, Boolean, Integer, Long, Double, {@link JsonObject#NULL}, or {@code null}. May not be {@link Double#isNaN() NaNs}
     *              or {@link Double#isInfinite() infinities}.
     * @return this object.
     */
    public JsonObject putValue(String name, Object value) throws JSONException {
        if (value == null) {
            values.remove(name);
            return this;
        }
        if (value instanceof Number) {
            // check all Numbers, not just floats & doubles
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        this.values.put(checkName(name), value);
        return this;
    }

    /**
     * Maps {@code name} to {@code value} only if both are non-null; does nothing otherwise.
     *
     * @param value a {@link SafeJsonArray}, {@link JsonObject}, {@link String}, {@code Boolean},
     *              {@link Integer}, {@link Long}, {@link Double}, {@link JsonObject#NULL}, or {@code null}. May not be {@link Double#isNaN() NaNs} or
     *              {@link Double#isInfinite() infinities}.
     */
    public JsonObject putOpt(String name, Object value) throws JSONException {
        if (name == null || value == null) {
            return this;
        }
        return putValue(name, value);
    }

    /**
     * Appends {@code value} to the array mapped by {@code name}, creating the array if no mapping exists.
     *
     * @throws JSONException if {@code name} is null or is mapped to something other than an array.
     */
    public JsonObject accumulate(String name, Object value) throws JSONException {
        Object current = values.get(checkName(name));
        SafeJsonArray array;
        if (current instanceof SafeJsonArray) {
            array = (SafeJsonArray) current;
        } else if (current != null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            array = new SafeJsonArray();
            values.put(name, array);
        }
        array.putChecked(value);
        return this;
    }

    /**
     * 如果{@code name}的映射不存在，则与 {@code putValue(name, value)} 相同。
     * If {@code name} is absent from this {@code JSONObject}, this method behaves identically to {@code putValue(name, value)}. If a non-null value with the given name already exists and
     * is a {@code SafeJsonArray}, {@code value} will be appended to it. Otherwise the existing mapping will be converted to a new {@code SafeJsonArray} that contains both the old value
     * and {@code value}.
     * @param name  the name of the object in this {@code JSONObject}. 在这个' JSONObject '中对象的名字。
     * @param value the value of the object in this {@code JSONObject}. 在这个' JSONObject '中的对象的值。
     * @return this {@code JSONObject}.
     * @throws JSONException if {@code name} is {@code null}.
     */
    public JsonObject append(String name, Object value) throws JSONException {
        Object current = values.get(checkName(name));

        if (current == null) {
            return putValue(name, value);
        }

        if (current instanceof SafeJsonArray) {
            SafeJsonArray array = (SafeJsonArray) current;
            array.putChecked(value);
        } else {
            SafeJsonArray array = new SafeJsonArray();
            array.putChecked(current);
            array.putChecked(value);
            values.put(name, array);
        }
        return this;
    }

    public String checkName(String name) throws JSONException {
        if (name == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * Removes the named mapping if it exists; does nothing otherwise.
     *
     * @return the previous value mapped by {@code name}, or null if there was no such mapping.
     */
    public Object remove(String name) {
        return values.remove(name);
    }

    /**
     * Returns true if this object has a mapping for {@code name}. The mapping
     * may be {@link #NULL}.
     */
    public boolean has(String name) {
        return values.containsKey(name);
    }

    /**
     * Returns the value mapped by {@code name}.
     *
     * @throws JSONException if no such mapping exists.
     */
    public Object get(String name) throws JSONException {
        Object result = values.get(name);
        if (result == null){
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name}, or {@code null} if no such mapping exists.
     */
    public Object opt(String name) {
        return this.values.get(name);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code boolean} or can be coerced to a {@code boolean}.
     *	返回name映射的值
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to a {@code boolean}.
     */
    public boolean getBoolean(String name) throws JSONException {
        Object object = get(name);
        Boolean result = JsonValues.toBoolean(object);
        if (result == null) {
            throw JsonValues.newValueException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code boolean} or can be coerced to a {@code boolean}.
     * Returns {@code false} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code boolean} 或者可以转换为 {@code boolean}.
     */
    public boolean optBoolean(String name) {
        return optBoolean(name, false);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code boolean} or can be coerced to a {@code boolean}. Returns {@code fallback} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code boolean} 或者可以转换为 {@code boolean}.
     *	返回回退的对应值, 返回 {@code fallback}
     * @param fallback a fallback value to return if a {@code boolean} cannot be retrieved.
     */
    public boolean optBoolean(String name, boolean fallback) {
        Boolean result = JsonValues.toBoolean(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code double} or can be coerced to a {@code double}.
     *	返回value映射的name，如果它存在并且是 {@code double} 或者可以转换为 {@code double}.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to a {@code double}.
     */
    public double getDouble(String name) throws JSONException {
        Object object = get(name);
        Double result = JsonValues.toDouble(object);
        if (result == null) {
            throw JsonValues.newValueException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code double} or can be coerced to a {@code double}.
     * Returns {@code NaN} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code double} 或者可以转换为 {@code double}.
     */
    public double optDouble(String name) {
        return optDouble(name, Double.NaN);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code double} or can be coerced to a {@code double}. Returns {@code fallback} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code double} 或者可以转换为 {@code double}.
     *	返回回退的对应值, 返回 {@code fallback}
     * @param fallback a fallback value to return if a {@code double} cannot be retrieved.
     */
    public double optDouble(String name, double fallback) {
        Double result = JsonValues.toDouble(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is an {@code int} or can be coerced to an {@code int}.
     *	返回value映射的name，如果它存在并且是 {@code int} 或者可以转换为 {@code int}.
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to an {@code int}.
     */
    public int getInt(String name) throws JSONException {
        Object object = get(name);
        Integer result = JsonValues.toInteger(object);
        if (result == null) {
            throw JsonValues.newValueException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is an {@code int} or can be coerced to an {@code int}.
     * Returns {@code 0} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code int} 或者可以转换为 {@code int}.
     */

    public int optInt(String name) {
        return optInt(name, 0);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is an {@code int} or can be coerced to an {@code int}. Returns {@code fallback} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code int} 或者可以转换为 {@code int}.
     *	返回回退的对应值, 返回 {@code fallback}
     * @param fallback a fallback value to return if a {@code int} cannot be retrieved.
     */

    public int optInt(String name, int fallback) {
        Integer result = JsonValues.toInteger(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code long} or can be coerced to a {@code long}.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to a {@code long}.
     */
    public long getLong(String name) throws JSONException {
        Object object = get(name);
        Long result = JsonValues.toLong(object);
        if (result == null) {
            throw JsonValues.newValueException(name, object,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long optLong(String name) {
        return optLong(name, 0L);
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a long or can be coerced to a long. Returns {@code fallback} otherwise.
     *	返回value映射的name，如果它存在并且是 {@code long} 或者可以转换为 {@code long}.
     *	返回回退的对应值, 返回 {@code fallback}
     * @param fallback a fallback value to return if a long cannot be retrieved.
     */

    public long optLong(String name, long fallback) {
        Long result = JsonValues.toLong(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a string
     * or can be coerced to a string.
     *
     * @throws JSONException if the mapping doesn't exist or cannot be coerced to a string.
     */
    public String getString(String name) throws JSONException {
        Object object = get(name);
        String result = JsonValues.toStringOrNull(object);
        if (result == null) {
            throw JsonValues.newValueException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a string or can be coerced to a string.
     * Returns the empty string otherwise.
     *  返回value映射的name，如果它存在并且是 字符串 或者可以转换为 字符串. 没有的话，返回空字符串
     */
    public String optString(String name) {
        return optString(name, "");
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a string or can be coerced to a string. Returns {@code fallback} otherwise.
     *  返回value映射的name，如果它存在并且是 字符串 或者可以转换为 字符串. 没有的话，返回 {@code fallback}.
     * @param fallback a fallback value to return if a string cannot be retrieved.
     */
    public String optString(String name, String fallback) {
        String result = JsonValues.toStringOrNull(opt(name));
        return result != null ? result : fallback;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code SafeJsonArray}.
     * 返回value映射的name，如果它存在并且是JSONArray.
     *
     * @throws JSONException if the mapping doesn't exist or is not a {@code SafeJsonArray}.
     */
    public SafeJsonArray getJSONArray(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof SafeJsonArray) {
            return (SafeJsonArray) object;
        } else {
            throw JsonValues.newValueException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code SafeJsonArray}. Returns null otherwise.
     *
     */
    public SafeJsonArray optJSONArray(String name) {
        Object object = opt(name);
        return object instanceof SafeJsonArray ? (SafeJsonArray) object : null;
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code JsonObject}.
     *
     * @throws JSONException if the mapping doesn't exist or is not a {@code JsonObject}.
     */
    public JsonObject getJSONObject(String name) throws JSONException {
        Object object = get(name);
        if (object instanceof JsonObject) {
            return (JsonObject) object;
        } else {
            throw JsonValues.newValueException(name, object, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value mapped by {@code name} if it exists and is a {@code JsonObject}.
     * Returns null otherwise.
     * 返回value映射的name，如果它存在并且是 {@code JsonObject}. 否则为null
     */
    public JsonObject optJSONObject(String name) {
        Object object = opt(name);
        return object instanceof JsonObject ? (JsonObject) object : null;
    }

    /**
     * Returns an array with the values corresponding to {@code names}. The array contains null for names that aren't mapped. This method returns null if {@code names} is
     * either null or empty.
     * 返回一个具有与{@code names}对应的值的数组。数组包含未映射名称的null。如果{@code names}为null或为空，则此方法返回null
     */
    public SafeJsonArray toJSONArray(SafeJsonArray names) throws JSONException {
        SafeJsonArray result = new SafeJsonArray();
        if (names == null) {
            return null;
        }
        int length = names.length();
        if (length == 0) {
            return null;
        }
        for (int i = 0; i < length; i++) {
            String name = JsonValues.toStringOrNull(names.opt(i));
            result.put(opt(name));
        }
        return result;
    }

    /**
     * Returns an iterator of the {@code String} names in this object. The returned iterator supports {@link Iterator#remove() remove}, which will remove the corresponding mapping
     * from this object. If this object is modified after the iterator is returned, the iterator's behavior is undefined. The keys are in insertion order.
     * 返回此对象中的{@code String}名称的迭代器。返回的迭代器支持删除，这将删除此对象的相应映射。
     */
    public Iterator<String> keys() {
        return values.keySet().iterator();
    }

    /**
     * Returns a set of the keys contained in this object. The returned set supports {@link Set#remove(Object) remove}, which will remove the corresponding mapping from this object.
     * If this object is modified after the set is returned, the set's behavior is undefined.
     * 返回这个对象中包含的键的集合。
     */
    public Set<String> keySet() {
        return values.keySet();
    }

    /**
     * Returns an array containing the string names in this object. This method
     * returns null if this object contains no mappings.
     *	返回包含此对象中字符串名称的数组。如果此对象不包含任何映射，则此方法返回null。
     */
    public SafeJsonArray names() {
        return this.values.isEmpty() ? null : new SafeJsonArray(new ArrayList<String>(this.values.keySet()));
    }

    /**
     * Encodes this object as a compact JSON string, such as: {"query":"Pizza","locations":[94043,90210]}
     * Returns null if encoding fails.
     */
    @Override
    public String toString() {
        try {
            JSONStringer stringer = new JSONStringer();
            writeTo(stringer);
            return stringer.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Encodes this object as a human-readable JSON string for debugging, such as:
     * <pre>
     * {
     *     "query": "Pizza",
     *     "locations": [
     *         94043,
     *         90210
     *     ]
     * }</pre>
     *
     * @param indentSpaces the number of spaces to indent for each level of nesting.
     */
    public String toIndentedString(int indentSpaces) throws JSONException {
        JSONStringer stringer = new JSONStringer(indentSpaces);
        writeTo(stringer);
        return stringer.toString();
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.object();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            stringer.key(entry.getKey()).value(entry.getValue());
        }
        stringer.endObject();
    }

    /**
     * Encodes the number as a JSON string.
     *
     * @param number a finite value. May not be {@link Double#isNaN() NaNs} or {@link Double#isInfinite() infinities}.
     */
    public static String numberToString(Number number) throws JSONException {
        if (number == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        double doubleValue = number.doubleValue();
        JsonValues.checkDouble(doubleValue);

        // negative zero has its own encoding
        if (number.equals(NEGATIVE_ZERO)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        long longValue = number.longValue();
        if (doubleValue == (double) longValue){
            return Long.toString(longValue);
        }

        return number.toString();
    }

    /**
     * Encodes {@code data} as a JSON string. This applies quotes and any necessary character escaping.
     *
     * @param data the string to encode.
     */
    public static String quote(String data) {
        if (data == null) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        try {
            JSONStringer stringer = new JSONStringer();
            stringer.open(JSONStringer.Scope.NULL, "");
            stringer.value(data);
            stringer.close(JSONStringer.Scope.NULL, JSONStringer.Scope.NULL, "");
            return stringer.toString();
        } catch (JSONException e) {
            throw new AssertionError();
        }
    }

    /**
     * Wraps {@code o} into a value this class can store: collections and arrays become
     * {@link SafeJsonArray}, maps become {@link JsonObject}, primitives and strings are kept,
     * {@code null} becomes {@link #NULL}. Returns null if the value cannot be wrapped.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static Object wrap(Object o) {
        if (o == null) {
            return NULL;
        }
        if (o instanceof SafeJsonArray || o instanceof JsonObject) {
            return o;
        }
        if (o.equals(NULL)) {
            return o;
        }
        try {
            if (o instanceof Collection) {
                return new SafeJsonArray((Collection) o);
            }
            if (o.getClass().isArray()) {
                return new SafeJsonArray(o);
            }
            if (o instanceof Map) {
                return new JsonObject((Map) o);
            }
            if (o instanceof Boolean || o instanceof Byte || o instanceof Character || o instanceof Double
                    || o instanceof Float || o instanceof Integer || o instanceof Long || o instanceof Short
                    || o instanceof String) {
                return o;
            }
            if (o.getClass().getPackage().getName()
                    .startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return o.toString();
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns true if there is no mapping for {@code name} or it is mapped to {@link #NULL}.
     */
    public boolean isNull(String name){
        Object value = values.get(name);
        return value == null || value == JsonObject.NULL;
    }

    private static final Double NEGATIVE_ZERO = -0d;


}
