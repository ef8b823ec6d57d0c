/*
 * Parses JSON text with org.json's JSONTokener and then rebuilds the value it read: objects become
 * JsonObject, arrays become SafeJsonArray and JSONObject.NULL becomes JsonObject.NULL, recursing
 * into members, while strings, numbers and booleans are returned unchanged.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.Iterator;

/**
 * Reads JSON text into {@link JsonObject} / {@link SafeJsonArray} values, keeping the key order of the text.
 */
public class JsonTokener extends JSONTokener {

    public JsonTokener(String in) {
        super(in);
    }

    @Override
    public Object nextValue() throws JSONException {
        return convert(super.nextValue());
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            JSONObject source = (JSONObject) value;
            JsonObject result = new JsonObject();
            // Keys are copied in the order source.keys() yields them, and each value is converted
            // before it is stored.
            for (Iterator<String> it = source.keys(); it.hasNext(); ) {
                String key = it.next();
                result.putValue(key, convert(source.get(key)));
            }
            return result;
        }
        if (value instanceof JSONArray) {
            JSONArray source = (JSONArray) value;
            SafeJsonArray result = new SafeJsonArray();
            // Indices are walked from 0 upward, so converted elements keep their positions.
            for (int i = 0; i < source.length(); i++) {
                result.put(convert(source.get(i)));
            }
            return result;
        }
        return value == JSONObject.NULL ? JsonObject.NULL : value;
    }
}
