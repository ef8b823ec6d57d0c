/*
 * Keeps JSON values in an ArrayList in insertion order and serializes them in that order through a
 * JSONStringer. The collection and Java-array constructors wrap every element through
 * JsonObject.wrap. put stores a value exactly as given, while putChecked first passes numbers
 * through JsonValues.checkDouble. opt returns null for any index outside 0..length-1 instead of
 * throwing.
 */
package unnamed;

import com.syvetor.basis.utils.orderjson.JSONStringer;

import org.json.JSONException;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The array companion of {@link JsonObject}: an ordered list of JSON values (after org.json.JSONArray).
 */
public class SafeJsonArray {

    private final List<Object> values;

    public SafeJsonArray() {
        values = new ArrayList<Object>();
    }

    /** Copies the collection, wrapping each element as {@link JsonObject#wrap} does. */
    public SafeJsonArray(Collection copyFrom) {
        // A null collection gives an empty array rather than an exception.
        this();
        if (copyFrom != null) {
            for (Object value : copyFrom) {
                values.add(JsonObject.wrap(value));
            }
        }
    }

    /** Copies a Java array (of any component type). */
    public SafeJsonArray(Object array) throws JSONException {
        // Input that is not an array is refused with a JSONException whose message ends with the
        // argument's class.
        if (!array.getClass().isArray()) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + array.getClass());
        }
        // java.lang.reflect.Array also reads primitive arrays, so an int[] of length 3 yields
        // three wrapped Integer values. The list is sized to that length up front.
        int length = Array.getLength(array);
        values = new ArrayList<Object>(length);
        for (int i = 0; i < length; ++i) {
            put(JsonObject.wrap(Array.get(array, i)));
        }
    }

    public int length() {
        return values.size();
    }

    public SafeJsonArray put(Object value) {
        values.add(value);
        return this;
    }

    /** Appends the value after checking that a number is finite. */
    public void putChecked(Object value) throws JSONException {
        // Only Number values are converted to double and checked. If checkDouble throws, nothing
        // is appended, while strings and other objects go straight to put.
        if (value instanceof Number) {
            JsonValues.checkDouble(((Number) value).doubleValue());
        }
        put(value);
    }

    public Object opt(int index) {
        if (index < 0 || index >= values.size()) {
            return null;
        }
        return values.get(index);
    }

    public void writeTo(JSONStringer stringer) throws JSONException {
        stringer.array();
        for (Object value : values) {
            stringer.value(value);
        }
        stringer.endArray();
    }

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
}
