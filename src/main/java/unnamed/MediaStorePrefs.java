/*
 * Wraps one private SharedPreferences file in a single lazily created instance that is shared
 * across the app. getInstance uses double-checked locking on a volatile field, so racing threads
 * still build only one wrapper, from the application context. Reads go straight to the
 * preferences. putString uses apply(), which updates memory at once and writes to disk in the
 * background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small string store of the app (debug switches, stored ids and counters).
 */
public final class MediaStorePrefs {

    private static final String NAME = "media_store_prefs";

    private static volatile MediaStorePrefs instance;

    private final SharedPreferences prefs;

    private MediaStorePrefs(Context context) {
        prefs = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static MediaStorePrefs getInstance() {
        if (instance == null) {
            synchronized (MediaStorePrefs.class) {
                if (instance == null) {
                    instance = new MediaStorePrefs(CommonHelper.getApplication());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
