/*
 * Builds JSON payloads that describe the device, the app and the user, and returns strings picked
 * by the mode of the shared AppConfig module. buildDeviceInfo gathers identifiers, build
 * properties and config values into one object. addDeviceInfo stores that object inside the
 * caller's JSON and then nests the result one level down through wrapObject. wrapArray and
 * optNestedObject put or read a value under a fixed key. All methods are static and keep no state
 * of their own; the AppConfig and UserInfoProvider lookups through ModuleRegistry happen again on
 * every call, and each method times itself.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.convert.Convert;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo5 {

    /**
     * Both codes hold 0, so comparing against either gives the same result; only the legacy one is
     * marked deprecated.
     */
    public static final int DEFAULT_CODE = 0;
    @Deprecated
    public static final int LEGACY_CODE = 0;

    /**
     * Changes the caller's object by adding the device info under a key, then returns a new object
     * that holds it one level down, so the argument and the result are different objects. A
     * JSONException from the put is only printed and the wrap still happens. json must be
     * non-null, because put is called on it directly.
     */
    public static JSONObject addDeviceInfo(JSONObject json, Context context) {
        long startTime = System.currentTimeMillis();
        try {
            json.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), buildDeviceInfo(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // If wrapping fails, wrapObject hands back the same json, so the caller still gets the
        // filled object, just not nested.
        JSONObject result = wrapObject(json);
        long elapsed = System.currentTimeMillis() - startTime;
        // The time print at the end of each method runs only when the measured duration exceeds
        // this constant; below it the timing has no visible effect.
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Any exception from put is swallowed, and the caller then gets an empty object with no array
     * in it.
     */
    public static JSONObject wrapArray(JSONArray array) {
        long startTime = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), array);
        } catch (Exception e) {
            // ignore.
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Modes 0, 2 and 3 each have their own string; mode 1 and any other value, negative ones
     * included, fall to the last branch. loadSettings is used without a null check, so a missing
     * AppConfig module surfaces as a NullPointerException.
     */
    public static String getConnectionType() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns null when json is null, and also when the key is absent or maps to something that is
     * not a JSONObject, since optJSONObject returns null in both cases.
     */
    @Nullable
    public static JSONObject optNestedObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject result = json == null ? null : json.optJSONObject(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * json is replaced by the wrapper only after put succeeds, so on an exception the original
     * object is returned unwrapped rather than an empty wrapper.
     */
    public static JSONObject wrapObject(JSONObject json) {
        long startTime = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        try {
            result.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), json);
            json = result;
        } catch (Exception e) {
            // ignore.
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Uses the same mode branching as getConnectionType: 0, 2 and 3 are explicit and every other
     * mode shares the final string.
     */
    public static String getCarrierName() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same mode-to-string branching as the other getters; getMode is called again for each
     * comparison rather than read once.
     */
    public static String getSimState() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks among four fixed strings by mode; it does not read Build, so the result depends only
     * on AppConfig.
     */
    public static String getDeviceBrand() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The single lookup point for AppConfig in the mode getters; it asks the registry on every
     * call and caches nothing here.
     */
    private static AppConfig loadSettings() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = ModuleRegistry.getModule(AppConfig.class);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * Prefers the OAID from AppConfig and falls back to DeviceInfo4 only when it is null or empty,
     * as TextUtils.isEmpty treats both alike. Unlike buildDeviceInfo it ignores the sandbox flag,
     * so in sandbox mode the two can report different ids.
     */
    public static String getDeviceId(Context context) {
        long startTime = System.currentTimeMillis();
        String deviceId = ModuleRegistry.getModule(AppConfig.class).getOaid();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo4.getDeviceId(context);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Mode-selected fixed string; it does not consult Build.VERSION, unlike the release field
     * written in buildDeviceInfo.
     */
    public static String getOsVersionName() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same four-way choice by mode as the getters above; mode 1 gets the fallback string.
     */
    public static String getNetworkOperator() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same four-way choice by mode; changing one getter's mapping does not affect the others,
     * since each has its own branches.
     */
    public static String getScreenMode() {
        long startTime = System.currentTimeMillis();
        AppConfig settings = loadSettings();
        String result;
        if (settings.getMode() == 0) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 2) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else if (settings.getMode() == 3) {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        } else {
            result = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Concatenates the three arguments, a chosen suffix, a separator string and the current time
     * in milliseconds. Two calls with the same arguments in the same millisecond therefore give
     * the same string, and calls in different milliseconds give different strings. A null argument
     * shows up as the text "null", because that is what StringBuilder.append does.
     */
    public static String buildSignature(String bizType, String appId, String reversed) {
        long startTime = System.currentTimeMillis();
        StringBuilder builder = new StringBuilder();
        builder.append(bizType);
        builder.append(appId);
        builder.append(reversed);
        String name = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        // The suffix depends on whether the decoded name already occurs in the joined arguments:
        // if found, the else branch's string is appended; if indexOf gives -1, the first one is.
        if (builder.indexOf(name) == -1) {
            builder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        } else {
            builder.append(StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        String encryptQueue = StringDecoder.decodeString(new byte[]{}, new byte[]{});
        // The timestamp is appended last, so it is always the tail of the result.
        builder.append(encryptQueue).append(System.currentTimeMillis());
        String result = builder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns an empty object when context is null. Otherwise it fills fields in a fixed order, so
     * a failure part way through leaves the earlier fields in place.
     */
    public static JSONObject buildDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        JSONObject target = new JSONObject();
        AppConfig settings = ModuleRegistry.getModule(AppConfig.class);
        UserInfoProvider userProvider = ModuleRegistry.getModule(UserInfoProvider.class);
        if (context != null) {
            try {
                String deviceId;
                // In sandbox mode a fixed decoded id is used, and neither the OAID nor the
                // DeviceInfo4 fallback is consulted. A null AppConfig fails here and is caught by
                // the generic catch below, leaving target empty.
                if (settings.isSandbox()) {
                    deviceId = StringDecoder.decodeString(new byte[]{}, new byte[]{});
                } else {
                    deviceId = settings.getOaid();
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceInfo4.getDeviceId(context);
                    }
                }

                // Each id group has its own try, so an encoding failure drops only those fields
                // and the later fields are still written.
                try {
                    // An empty id is stored as "" instead of being encoded, so the key is present
                    // even when no id exists.
                    String encodedId = !TextUtils.isEmpty(deviceId) ? TextCodec.encode(deviceId) : "";
                    target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), encodedId);
                    String convertedId = !TextUtils.isEmpty(deviceId) ? Convert.encode(deviceId) : "";
                    target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), convertedId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Unlike the primary id there is no sandbox branch here; the secondary id
                    // always comes from DeviceInfo4.
                    String secondaryId = DeviceInfo4.getSecondaryDeviceId(context);
                    String encodedSecondaryId = !TextUtils.isEmpty(secondaryId) ? TextCodec.encode(secondaryId) : "";
                    target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), encodedSecondaryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // From here down a single try covers all puts, so the first exception stops the
                // remaining fields while those already written stay in target. With org.json, a
                // put whose value is null removes the key rather than storing null.
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), StringDecoder.decodeString(new byte[]{}, new byte[]{}));
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getSerialNumber());
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getBootId());
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getImsi());
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getBluetoothMac());
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getSDKVersionCode());
                // Looks up the version name of the app's own package through PackageUtils.
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), PackageUtils.getVersionName(context, context.getPackageName()));
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getBaseStation());
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getChannel());

                try {
                    // The token key is written only for a non-empty token, so readers of this
                    // object must allow it to be missing.
                    String token = settings.getDeviceToken();
                    if (!TextUtils.isEmpty(token)) {
                        token = TextCodec.encode(token);
                        target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), token);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String locale = settings.getLocale();
                // The locale is URL-encoded with a decoded charset name; if that charset is
                // unsupported, UnsupportedEncodingException ends the fill at this point.
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), TextUtils.isEmpty(locale) ? "" : URLEncoder.encode(locale, StringDecoder.decodeString(new byte[]{}, new byte[]{})));
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.BRAND);
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.MODEL);
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), context.getPackageName());
                // 将渠道号添加到json中。
                if (!TextUtils.isEmpty(settings.getChannel())) {
                    // The channel is written a second time under this key, but only when
                    // non-empty; the earlier put writes it without any check.
                    target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getChannel());
                }

                // The user id is added only when a provider is registered and returns non-null
                // info; otherwise the key is absent.
                if (userProvider != null) {
                    UserInfo info = userProvider.getUserInfo();
                    if (info != null) {
                        target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), info.getUserId());
                    }
                }

                // The network state is written last, so any earlier exception inside this block
                // leaves it out.
                target.put(StringDecoder.decodeString(new byte[]{}, new byte[]{}), settings.getNetworkState());
            } catch (JSONException e) {
                // All three catches only print, so the method never throws these and returns
                // whatever was filled before the failure.
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000825L) {
            System.out.println(elapsed + StringDecoder.decodeString(new byte[]{}, new byte[]{}));
        }
        // target is always non-null, even when context was null or every put failed.
        return target;
    }

}
