/*
 * Assembles a JSON object of app, device, locale, screen, network and identifier fields, signs it
 * with a lowercase MD5 of a timestamped string, and builds request URLs from a prefix chosen by a
 * debug flag and stored settings. buildDeviceInfo makes a fresh object on each call unless
 * setCacheEnabled(true) was called; in that case it hands off to the synchronized loadDeviceInfo.
 * loadDeviceInfo fills the static cachedInfo once, refreshes the changing entries and signature on
 * each call, and returns a copy. getDeviceInfo, getWrappedDeviceInfo, buildWrappedDeviceInfo and
 * getEncryptedInfo all reach buildDeviceInfo. Identifier and OAID values are only non-empty when
 * the user flag in AppSettings is set.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.encode.encode24.AESUtils;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoHelper {

    private static StringBuilder stringBuffer;

    // Builds the device info from scratch on every call, unless caching is enabled.
    public static JSONObject buildDeviceInfo(Context context, boolean z, boolean z2) {
        // cacheEnabled is a static field, false until setCacheEnabled(true). Once true, every
        // caller of this method gets the cached path and its rules for which entries persist.
        if (cacheEnabled) {
            return loadDeviceInfo(context, z, z2);
        }
        // The start time is read before any work so the elapsed time covers the whole build.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        JSONObject jsonObject = new JSONObject();
        // A null context skips all fields, so the caller gets an empty object rather than an
        // exception.
        if (context != null) {
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkCode());
                // The raw identifier entry needs both flags, while z2 alone controls the encoded
                // identifier entry below. With z=false and z2=true, only the encoded form is
                // written.
                if (z && z2) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                if (z2) {
                    try {
                        // The identifier is encoded through the device id provider. If that call
                        // throws, the unencoded identifier is stored instead, so an entry is still
                        // written whenever z2 is true.
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(getDeviceIdentifier(context)));
                    } catch (Exception e) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(context, context.getPackageName()));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkChannelReader.getChannel(context));
                String key = StringDecoder.decode(new byte[]{}, new byte[]{});
                ComponentManager.Companion companion = ComponentManager.Companion;
                jsonObject.put(key, companion.getInstance().getAppInfoProvider().getInfoValue());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                // These four entries are fixed at -1 here and in loadDeviceInfo.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                // configText is kept in a local because it is also fed into the signature text
                // below. The stored field and the signed text therefore use the same value.
                String configText = AdConfigConstants.configText42;
                jsonObject.put(configKey, configText);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getScreenResolution(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSupplierId());
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getNetworkType(context));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getChannel(context));
                // MDID info may be null, in which case neither the OAID nor the CDID entry is
                // written. The OAID value comes through getOaid, which applies the user flag and
                // debug override rules, not straight from the bean.
                MdidInfoBean bean = companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid(context));
                    }
                    if (bean.getCdid() != null) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfo.getInstance().getResolutionInfo(CommonHelper.getApplication().getResources()));
                // The time is read once so that the stored timestamp field and the signed text
                // carry the same number. Two separate reads could differ by a millisecond.
                long currentTimeMillis = System.currentTimeMillis();
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // Signature: MD5 over fixed parts, the config text, the optional device id and the timestamp
                StringBuilder sb = new StringBuilder();
                // The MD5 covers the exact concatenation, so reordering, adding or dropping any
                // append changes the signature.
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(configText);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // With z2 false the identifier is left out, but the surrounding parts are still
                // appended in the same order.
                if (z2) {
                    sb.append(getDeviceIdentifier(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The digest is lowercased before storing, so the field is lowercase regardless of
                // the case Md5Utils returns.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5(sb.toString()).toLowerCase());
            } catch (JSONException e2) {
                // A JSONException stops filling at the failing entry, and the partly filled object
                // is still returned.
                e2.printStackTrace();
            }
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (SystemClock.elapsedRealtime() - elapsedRealtime);
        // A new object is returned on each call, so callers may change it freely.
        return jsonObject;
    }


    /**
     * Holds the encoded device identifier between loadDeviceInfo calls. It is only computed while
     * it is empty, and resetCachedId sets it back to "" to force a fresh encoding.
     */
    private static String cachedId;

    /**
     * Shared cache created on the first loadDeviceInfo call with a non-null context. The static
     * entries are written only at that point, and later calls only replace the changing ones.
     */
    private static JSONObject cachedInfo;

    private static boolean cacheEnabled;

    /**
     * Concatenates the prefix str2, then the path str, decoded separators, the number i, a flag
     * digit, a literal "0" and the current time. The flag digit is inverted from z: z=true gives 0
     * and z=false gives 1. Each call yields a different URL because of the timestamp.
     */
    public static String buildUrl(int i, String str, String str2, boolean z) {
        return str2 + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!z ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildDefaultUrl(int i, String str) {
        // Takes its prefix from the debug flag and has no flag digit, unlike buildUrl.
        return getPrefix(DebugConfig.isEnabled()) + str + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String buildPrefixedQueryUrl(String str, String str2, boolean z) {
        // The same z chooses the prefix and sets the flag digit inside buildQueryUrl.
        return buildQueryUrl(getPrefix(z), str, str2, z);
    }

    public static String buildPrefixedUrl(int i, String str, boolean z) {
        // z both selects the prefix through getPrefix and sets the inverted flag digit in
        // buildUrl.
        return buildUrl(i, str, getPrefix(z), z);
    }

    public static String buildMatchedPrefixUrl(int i, String str, boolean z) {
        // As buildPrefixedUrl, but the prefix comes from substring matching in getMatchedPrefix.
        return buildUrl(i, str, getMatchedPrefix(z), z);
    }

    public static String buildEmptyPrefixUrl(int i, String str, boolean z) {
        // The prefix from getEmptyPrefix ignores z, so z only affects the flag digit here.
        return buildUrl(i, str, getEmptyPrefix(z), z);
    }

    public static String readStoredValue() {
        // Returns null when nothing is stored under the key.
        return MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
    }

    public static String getMatchedPrefix(boolean z) {
        if (z) {
            String string = SettingsStore.getInstance().getString();
            if (!string.isEmpty()) {
                // The stored setting is tested against three substrings in turn, and the first
                // match picks its mapped prefix. If none match, configText46 is returned. The
                // stored value is used directly with isEmpty and contains, so SettingsStore must
                // return non-null.
                return string.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : string.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : string.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : AdConfigConstants.configText46;
            }
        }
        return AdConfigConstants.configText46;
    }

    public static String getFullUrl(String str, boolean z) {
        // Plain concatenation of the prefix for z and the path, with no query parameters added.
        return getPrefix(z) + str;
    }

    public static String buildQueryUrl(String str, String str2, String str3, boolean z) {
        // The path parts are joined as str, then str3, then str2, so the third argument comes
        // before the second. The flag digit is inverted from z, as in buildUrl.
        return str + str3 + str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + (!z ? 1 : 0) + StringDecoder.decode(new byte[]{}, new byte[]{}) + "0" + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    public static String appendTimestamp(String str) {
        // Null is returned as is. A string that already contains the marker substring is also
        // returned unchanged, so calling this twice does not add a second timestamp.
        return str == null || str.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ? str : str + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
    }

    // Keeps the static part of the device info in a cache and refreshes the changing entries on each call.
    public static synchronized JSONObject loadDeviceInfo(Context context, boolean z, boolean z2) {
        // Taken before the synchronized work, for the elapsed time computed at the end.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (context != null) {
            try {
                // Only the first call with a non-null context builds these entries. Device model,
                // version, time zone and screen resolution are then frozen for the life of the
                // process.
                if (cachedInfo == null) {
                    JSONObject jsonObject = new JSONObject();
                    cachedInfo = jsonObject;
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSdkCode());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MODEL);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionName(context, context.getPackageName()));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ApkChannelReader.getChannel(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.RELEASE);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigConstants.configText42);
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneName());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceUtils.getTimeZoneId());
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getScreenResolution(context));
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
                }
                // Each conditional entry is removed first. Otherwise a value written on an earlier
                // call, when z and z2 were true, would remain in the cache after a call where they
                // are false.
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z && z2) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDeviceIdentifier(context));
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z2) {
                    String deviceIdentifier = getDeviceIdentifier(context);
                    // The identifier is encoded at most once, and only when it is non-empty. A
                    // later change of identifier is not reflected until resetCachedId clears
                    // cachedId.
                    if (TextUtils.isEmpty(cachedId) && !TextUtils.isEmpty(deviceIdentifier)) {
                        cachedId = ComponentManager.Companion.getInstance().getDeviceIdProvider().encodeDeviceId(deviceIdentifier);
                    }
                    try {
                        // If cachedId is still null because no encoding has happened, org.json's
                        // put with a null value removes the key, so the entry is simply absent.
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedId);
                    } catch (Exception e) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), deviceIdentifier);
                    }
                }
                // App info and supplier id are fetched only while their cached entries are empty.
                // Once a non-empty value is stored, it is kept for all later calls.
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ComponentManager.Companion.getInstance().getAppInfoProvider().getInfoValue());
                }
                if (TextUtils.isEmpty(cachedInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))) {
                    cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getSupplierId());
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Network type and channel can change between calls, so they are removed and
                // rewritten every time.
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getNetworkType(context));
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo3.getChannel(context));
                // Same null rules as in buildDeviceInfo. OAID and CDID entries set earlier are not
                // removed here, so they persist when the bean later becomes null.
                MdidInfoBean bean = ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo();
                if (bean != null) {
                    if (bean.getOaid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getOaid(context));
                    }
                    if (bean.getCdid() != null) {
                        cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCdid());
                    }
                }
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DisplayInfo.getInstance().getResolutionInfo(CommonHelper.getApplication().getResources()));
                // One time read serves both the timestamp field and the signature text, as in
                // buildDeviceInfo.
                long currentTimeMillis = System.currentTimeMillis();
                cachedInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentTimeMillis);
                // The signature text is rebuilt from scratch on each call, so it always covers the
                // current timestamp and the current identifier choice.
                StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}) + AdConfigConstants.configText42 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (z2) {
                    sb.append(getDeviceIdentifier(context));
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(currentTimeMillis);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Md5Utils.md5(sb.toString()).toLowerCase());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long elapsedRealtime2 = SystemClock.elapsedRealtime();
        JSONObject copy;
        try {
            // The copy is made by a string round trip, so callers cannot change the shared cache
            // through the returned object. If no cache exists yet, which happens after only
            // null-context calls, an empty object is returned.
            copy = cachedInfo == null ? new JSONObject() : new JSONObject(cachedInfo.toString());
        } catch (JSONException e2) {
            // If the copy cannot be parsed, the shared cache itself is returned, and changes by
            // the caller will reach it.
            return cachedInfo;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String elapsedText = StringDecoder.decode(new byte[]{}, new byte[]{}) + (elapsedRealtime2 - elapsedRealtime);
        return copy;
    }

    /**
     * Starts from getDeviceInfo, which uses z=false and z2=true. When the checked key is present,
     * one entry's string value is AES-encrypted and stored, and a key is then removed.
     */
    public static JSONObject getEncryptedInfo(Context context) {
        JSONObject deviceInfo = getDeviceInfo(context);
        try {
            if (deviceInfo.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AESUtils.encrypt(deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "")));
                deviceInfo.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    /**
     * With z true, the stored setting is returned unless it is empty. One particular stored value
     * is first swapped for a decoded replacement. With z false, or with an empty setting,
     * configText45 is returned.
     */
    public static String getOaidOrDefault(boolean z) {
        if (z) {
            String string = SettingsStore.getInstance().getString();
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
                string = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (!string.isEmpty()) {
                return string;
            }
        }
        return AdConfigConstants.configText45;
    }

    public static boolean isCategoryOne() {
        // Each isCategory method compares the current prefix from getPrefix with its own decoded
        // constant. The result therefore depends on the debug flag and the stored setting.
        return getPrefix(DebugConfig.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean isCategoryTwo() {
        return getPrefix(DebugConfig.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * In debug mode the stored setting wins when it is non-empty, with a decoded default
     * otherwise. Outside debug mode the configured prefix configText45 is always used.
     */
    public static String getPrefix(boolean z) {
        if (z) {
            String string = SettingsStore.getInstance().getString();
            if (!string.isEmpty()) {
                return string;
            }
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return AdConfigConstants.configText45;
    }

    /**
     * Affects only later buildDeviceInfo calls. Switching the flag does not clear cachedInfo.
     */
    public static void setCacheEnabled(boolean z) {
        cacheEnabled = z;
    }

    /**
     * Release builds use the fixed configInt01. Debug builds read a stored value, which lets the
     * code be overridden at runtime.
     */
    public static int getSdkCode() {
        if (!DebugConfig.isEnabled()) {
            return AdConfigConstants.configInt01;
        }
        return AppSettings.getInstance().getStoredIntValue();
    }

    public static boolean isCategoryThree() {
        return getPrefix(DebugConfig.isEnabled()).equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Setting "" rather than null still satisfies the TextUtils.isEmpty check in loadDeviceInfo,
     * so the next call with z2 true encodes again.
     */
    public static void resetCachedId() {
        cachedId = "";
    }

    // Returns the given payload unwrapped if wrapping fails.
    public static JSONObject wrapJsonPayload(JSONObject jsonObject, boolean z) {
        // The envelope holds a constant 0, a flag that is 0 when z is true and 1 when it is false,
        // and the payload nested as a child.
        JSONObject jsonObject2 = new JSONObject();
        try {
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? 0 : 1);
            jsonObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonObject;
        }
        return jsonObject2;
    }

    // Returns the given payload unwrapped if wrapping fails.
    public static JsonNode wrapPayload(JsonNode jsonNode, boolean z) {
        // Same envelope as wrapJsonPayload, built on JsonNode with typed putInt and putNode calls.
        JsonNode jsonNode2 = new JsonNode();
        try {
            jsonNode2.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            jsonNode2.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), z ? 0 : 1);
            jsonNode2.putNode(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonNode);
        } catch (Exception e) {
            e.printStackTrace();
            return jsonNode;
        }
        return jsonNode2;
    }

    public static JSONObject getDeviceInfo(Context context) {
        // Passes z=false and z2=true into buildDeviceInfo, so only the encoded identifier is
        // included and the raw one is left out.
        return buildDeviceInfoWithFlag(context, false);
    }

    public static String getDeviceIdentifier(Context context) {
        // Returns "" when the user flag is unset, so the identifier entries and the signature
        // carry an empty value. In debug mode a non-empty stored override takes precedence over
        // DeviceUtils.getAppChannel.
        if (AppSettings.getInstance().isUserFlagSet()) {
            if (DebugConfig.isEnabled()) {
                String string = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(string)) {
                    return string;
                }
            }
            return DeviceUtils.getAppChannel(context);
        }
        return "";
    }

    public static String getSupplierId() {
        // Fetched on every call with no caching here; loadDeviceInfo does its own caching.
        return ComponentManager.Companion.getInstance().getAppInfoProvider().getSupplierId();
    }

    public static JSONObject getWrappedDeviceInfo(Context context) {
        // z=true becomes z2 in buildDeviceInfo, so the encoded identifier is included and the
        // identifier goes into the signature.
        return buildWrappedDeviceInfo(context, true);
    }

    /**
     * Same gating as getDeviceIdentifier. The final call dereferences getMdidInfo() without a null
     * check, and the callers in this class only reach it after confirming the bean and its OAID
     * are non-null.
     */
    public static String getOaid(Context context) {
        if (AppSettings.getInstance().isUserFlagSet()) {
            if (DebugConfig.isEnabled()) {
                String string = MediaStorePrefs.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (!TextUtils.isEmpty(string)) {
                    return string;
                }
            }
            return ComponentManager.Companion.getInstance().getDeviceIdProvider().getMdidInfo().getOaid();
        }
        return "";
    }

    public static String getEmptyPrefix(boolean z) {
        // The argument is ignored, and the same decoded value is returned for both flag values.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static JSONObject buildDeviceInfoWithFlag(Context context, boolean z) {
        // Always passes z2=true, so the encoded identifier is included. z only controls whether
        // the raw identifier is added as well.
        return buildDeviceInfo(context, z, true);
    }

    public static JSONObject buildWrappedDeviceInfo(Context context, boolean z) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The device info is nested under a single key, built with the raw identifier left out
            // and z passed as z2. If putting the nested object fails, an empty object is returned.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), buildDeviceInfo(context, false, z));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }


}
