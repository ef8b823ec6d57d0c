/*
 * Stores one JSON object as a string in a PrefsStore under a fixed decoded key and reads it back
 * on demand. The store field is created when this object is constructed, using the application
 * from AppBootstrap, so that application must already be available by then.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {
    private final PrefsStore store = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));

    public JSONObject readConfig() {
        long startTime = System.currentTimeMillis();
        JSONObject result;
        String configStr = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An empty or missing string gives a new empty JSONObject, while stored text that fails to
        // parse gives null, so callers must handle both cases.
        if (TextUtils.isEmpty(configStr)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(configStr);
            } catch (JSONException e) {
                e.printStackTrace();
                result = null;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void saveConfig(JSONObject config) {
        long startTime = System.currentTimeMillis();
        // config must be non-null; its toString output replaces whatever was stored under the key.
        store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), config.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000341L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
