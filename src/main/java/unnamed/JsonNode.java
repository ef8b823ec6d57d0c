package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSON object built field by field; nested nodes are kept as JSON objects. */
public class JsonNode {

    private final JSONObject object = new JSONObject();

    public JsonNode putInt(String name, int value) throws JSONException {
        object.put(name, value);
        return this;
    }

    public JsonNode putNode(String name, JsonNode node) throws JSONException {
        object.put(name, node == null ? JSONObject.NULL : node.object);
        return this;
    }

    @Override
    public String toString() {
        return object.toString();
    }
}
