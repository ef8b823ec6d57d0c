package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Debug values (such as a device id to use in debug builds) handed to the app as "key=value" text on the
 * clipboard or as a system setting. A value read from the clipboard is kept, so it survives the clipboard
 * being changed.
 */
public final class ClipboardValueCache {

    private static final String PREFS_NAME = "debug_value_cache";

    private ClipboardValueCache() {
    }

    /** The value for key on the clipboard ("key=value"), or "". The value is cached. */
    public static String readClipboardValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        CharSequence text = DeviceUtils.getClipboardText(context);
        if (text == null) {
            return "";
        }
        String prefix = key + "=";
        String clip = text.toString().trim();
        if (!clip.startsWith(prefix)) {
            return "";
        }
        String value = clip.substring(prefix.length()).trim();
        if (!value.isEmpty()) {
            prefs(context).edit().putString(key, value).apply();
        }
        return value;
    }

    /** The value for key in the system settings provider, or "". */
    public static String queryProviderValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            String value = Settings.System.getString(context.getContentResolver(), key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }

    /** The value last read from the clipboard for key, or "". */
    public static String loadCachedValue(Context context, String key) {
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
