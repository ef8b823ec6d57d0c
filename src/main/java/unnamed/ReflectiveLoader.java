package unnamed;

import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Reads a debug override from the system properties (android.os.SystemProperties, through reflection):
 * the version code a debug build reports instead of its own. Null when the property is not set.
 */
public final class ReflectiveLoader {

    /** Set with: adb shell setprop debug.sdk.version_code NUMBER */
    static final String VERSION_CODE_PROPERTY = "debug.sdk.version_code";

    private ReflectiveLoader() {
    }

    public static String readDebugVersionCode() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            String value = (String) get.invoke(null, VERSION_CODE_PROPERTY);
            if (TextUtils.isEmpty(value) || !TextUtils.isDigitsOnly(value)) {
                return null;
            }
            return value;
        } catch (Exception e) {
            return null;
        }
    }
}
