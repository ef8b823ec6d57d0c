/*
 * Static helpers that read device, screen, network, locale, telephony and app-package facts from
 * Android system services and settings, and cache several of them in static fields so later calls
 * skip the lookup. The caches are lastLocation, firstInstallTime, secureSettingValue, imei,
 * macAddress, and largeScreen paired with largeScreenChecked. Each uses its own sentinel for "not
 * read yet": null, 0, or the separate boolean. getDeviceId chains several sources in a fixed
 * order: an override id, debug lookups through getPropertyValue and ClipboardValueCache, the
 * cached secure value, then getSecureSettingValue. initUserAgent hands a task to ThreadUtils2 that
 * fills cachedSystemProperty and webViewUserAgent through their setters, so the matching getters
 * return null until that task has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.Locale;

/**
 * Holds only static members and static state, so every caller in the process shares one set of
 * caches.
 */
public class DeviceInfo4 {

    /**
     * Evaluated once when the class loads; true on API level 19 and above.
     */
    public static final boolean hasKitKat = Build.VERSION.SDK_INT >= 19;
    /**
     * secureSettingValue is written by getSecureSettingValue and getDeviceId. The other two are
     * written only through setCachedSystemProperty and setWebViewUserAgent, which the task
     * scheduled in initUserAgent calls.
     */
    private static String secureSettingValue,cachedSystemProperty,webViewUserAgent;
    /**
     * largeScreenChecked records that largeScreen has been computed, so a false result is cached
     * as well as a true one.
     */
    private static boolean largeScreen, largeScreenChecked;
    /**
     * The last IMEI lookup result, where null means the next getImei call queries again. On API 29
     * and above it is cached as the empty string.
     */
    private static String imei = null;
    /**
     * Two-element array in the order longitude, latitude. Once set it is returned by every later
     * getLocation call and never refreshed.
     */
    private static double[] lastLocation;
    /**
     * Set after initUserAgent has handed off its task, so repeat calls do not schedule it again.
     */
    private static boolean initStarted;
    /**
     * Cached MAC text. Only a null result from the chosen source leaves it null for a retry.
     */
    private static String macAddress = null;
    /**
     * Zero means unknown. A failed lookup also stores 0, so the next call tries again.
     */
    private static long firstInstallTime;

    /**
     * Reads the default display's metrics into a fresh DisplayMetrics and returns its pixel
     * height. The value follows the current orientation, so it trades places with getScreenWidth
     * on rotation.
     */
    public static int getScreenHeight(Context context) {
        long stub_ = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return height;
    }

    /**
     * Returns the SIM operator code from TelephonyManager, a numeric MCC plus MNC string such as
     * "310260". It falls back to a decoded default when the context is null or the lookup throws.
     */
    public static String getSimOperator3(Context context) {
        long stub_ = System.currentTimeMillis();
        String operator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                // Any Throwable from the service lookup, the cast or the call leaves operator at
                // its default rather than propagating. getSimOperator can itself return an empty
                // string when no SIM is present.
                operator = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                                new byte[]{}))).getSimOperator();
            } catch (Throwable th) {
            }
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return operator;
    }

    /**
     * Looks up key in two sources in order: the value ClipboardValueCache reads for the key, then
     * the value it queries from a provider. The first non-empty one wins, and if both are null or
     * empty the result is "", never null.
     */
    public static String getPropertyValue(Context context, String key) {
        long stub_ = System.currentTimeMillis();
        String property = ClipboardValueCache.readClipboardValue(context, key);
        if (!TextUtils.isEmpty(property)) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return property;
        }
        // Reached only when the first source gave null or empty text.
        property = ClipboardValueCache.queryProviderValue(context, key);
        if (!TextUtils.isEmpty(property)) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return property;
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return "";
    }

    /**
     * Returns {longitude, latitude} of the most accurate last known fix, or null when permission
     * is missing, both checked providers are off, or no provider has a fix. A null result is not
     * cached, so the next call repeats the whole check.
     */
    public static double[] getLocation(Context context) {
        long stub_ = System.currentTimeMillis();
        if (lastLocation != null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return lastLocation;
        }
        // Below API 23 the check is skipped because permissions are granted at install time. From
        // 23 on, null is returned only when both permissions are denied; either one alone lets the
        // lookup go ahead. PERMISSION_GRANTED is 0, so both comparisons test the same thing.
        if (Build.VERSION.SDK_INT >= 23
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != 0
                && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                        != PackageManager.PERMISSION_GRANTED) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        // Checks that one of two providers is switched on before asking LocationManager for fixes.
        if (!isLocationEnabled(context)) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        LocationManager locationManager =
                (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Location location = null;
        // keep the most accurate last known location among enabled providers
        for (String provider : locationManager.getProviders(true)) {
            Location l = locationManager.getLastKnownLocation(provider);
            // Lower getAccuracy means a smaller error radius, so a 20 m fix replaces a 50 m one.
            // On equal accuracy the provider seen first is kept.
            if (l != null && (location == null || l.getAccuracy() < location.getAccuracy())) {
                location = l;
            }
        }
        if (location != null) {
            // Longitude goes into index 0 and latitude into index 1, the reverse of the usual
            // lat/long order, so callers must read [0] as longitude.
            lastLocation = new double[]{location.getLongitude(), location.getLatitude()};
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return lastLocation;
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the app's first install time in milliseconds since the epoch from PackageManager. It
     * is cached once positive.
     */
    public static long getFirstInstallTime(Context context) {
        long stub_ = System.currentTimeMillis();
        if (firstInstallTime > 0) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return firstInstallTime;
        }
        PackageManager packageManager = context.getPackageManager();
        try {
            firstInstallTime = packageManager.getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Storing 0 keeps the "unknown" sentinel, so a later call repeats the lookup instead
            // of caching a failure.
            firstInstallTime = 0;
        }

        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return firstInstallTime;
    }

    /**
     * Null until initUserAgent's task has called setWebViewUserAgent, or if that task threw before
     * reaching it.
     */
    public static String getWebViewUserAgent() {
        long stub_ = System.currentTimeMillis();
        String str = webViewUserAgent;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the cached secure setting string, or reads it from Settings.Secure when none is
     * cached. While ids are blocked by AppConfig and nothing is cached it returns "" without
     * caching. A null context or a missing setting returns null and leaves the field null for a
     * retry.
     */
    public static String getSecureSettingValue(Context context) {
        long stub_ = System.currentTimeMillis();
        if (secureSettingValue != null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return secureSettingValue;
        }
        // The block check sits after the cache check, so once a value has been cached it is
        // returned even if ids become blocked later.
        if (ModuleRegistry.getModule(AppConfig.class).isIdBlocked()) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        if (context != null) {
            secureSettingValue = Settings.Secure.getString(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return secureSettingValue;
    }

    /**
     * Reads an integer secure setting with default 0 and reports whether it is non-zero. Any
     * Throwable, including one from a null context, yields false.
     */
    public static boolean isSecureFlagEnabled(Context context) {
        long stub_ = System.currentTimeMillis();

        try {
            boolean result =
                    Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{},
                            new byte[]{}), 0) != 0;
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return result;
        } catch (Throwable th) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L) {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Stores the agent and returns the same argument, so a caller can assign and use it in one
     * expression.
     */
    public static String setWebViewUserAgent(String ua) {
        long stub_ = System.currentTimeMillis();
        webViewUserAgent = ua;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ua;
    }

    /**
     * Returns the app's versionName from its own PackageInfo, or "" when the lookup throws. The
     * manifest may leave versionName unset, in which case the value returned is null.
     */
    public static String getVersionName(Context context) {
        long stub_ = System.currentTimeMillis();
        try {
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L) {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L) {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
    }

    /**
     * computeAppFlag with default true. The result is true when the device id's last character has
     * an odd code, and false when it is even or when no id is available.
     */
    public static boolean getAppFlag() {
        long stub_ = System.currentTimeMillis();
        boolean res = computeAppFlag(true);
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    /**
     * Returns the subscriber id when the app targets an SDK below 29 and the checked permission is
     * granted. Otherwise it returns a decoded fallback. The test is on the app's targetSdkVersion,
     * not the device's API level, unlike getImei.
     */
    public static String getSubscriberId2(Context context) {
        long stub_ = System.currentTimeMillis();
        // At target 29 and above a warning is logged and the permission check is skipped entirely.
        if (context.getApplicationInfo().targetSdkVersion >= 29) {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            // getSubscriberId may return null, for example with no SIM, and that null is passed
            // straight to the caller.
            String sn = ((TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getSubscriberId();
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L) {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return sn;
        }
        String fallback = StringDecoder.decode(new byte[]{}, new byte[]{});
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fallback;
    }

    /**
     * Runs a decoded shell command and returns its first output line, trimmed. It returns null
     * when the command prints nothing or an IOException occurs. getMacAddress uses it only on API
     * 23.
     */
    private static String readCommandOutput() {
        long stub_ = System.currentTimeMillis();
        String result = null;
        try {
            Process exec = Runtime.getRuntime().exec(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            LineNumberReader localLineNumberReader = new LineNumberReader(new InputStreamReader(exec.getInputStream()));
            String all = "";
            // take the first line printed by the command
            while (all != null) {
                all = localLineNumberReader.readLine();
                if (all != null) {
                    // Trimming strips the line's surrounding whitespace, so " ab \n" becomes "ab".
                    result = all.trim();
                    break;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Same display lookup as getScreenHeight, returning widthPixels for the current orientation.
     */
    public static int getScreenWidth(Context context) {
        long stub_ = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return width;
    }

    /**
     * True when either of two decoded location providers is enabled on the LocationManager.
     */
    private static boolean isLocationEnabled(Context context) {
        long stub_ = System.currentTimeMillis();

        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean firstProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondProviderEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean res = firstProviderEnabled || secondProviderEnabled;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }


    /**
     * Same logic as isSecureFlagEnabled but for its own decoded setting name: a non-zero integer
     * means true, and any Throwable means false.
     */
    public static boolean isSecureFlagEnabledAlt(Context context) {
        long stub_ = System.currentTimeMillis();
        try {
            boolean res= Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0) != 0;
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return res;
        } catch (Throwable th) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Processors currently available to the runtime. The value can change between calls but is
     * never below one.
     */
    public static int getCpuCount() {
        long stub_ = System.currentTimeMillis();
        int processors = Runtime.getRuntime().availableProcessors();
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return processors;
    }

    /**
     * Returns the SIM country ISO code, or the default locale's country in lower case when there
     * is no SIM value.
     */
    public static String getSimCountry(Context context) {
        long stub_ = System.currentTimeMillis();
        String iso = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (telephonyManager != null) {
                iso = telephonyManager.getSimCountryIso();
            }
        } catch (Throwable th) {
        }
        // An empty or missing SIM country falls back to the locale, e.g. Locale.US gives "us". A
        // locale with no country yields "".
        if (iso == null || iso.equals("")) {
            iso = Locale.getDefault().getCountry().toLowerCase();
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return iso;
    }

    /**
     * Flips def based on the parity of the last character of DeviceInfo5's device id, which it
     * reads from the Application held by AppConfig. With no application or an empty id it returns
     * false whatever def is.
     */
    public static boolean computeAppFlag(boolean def) {
        long stub_ = System.currentTimeMillis();
        Application application = ModuleRegistry.getModule(AppConfig.class).getApplication();
        String deviceId = (application == null) ? "" : DeviceInfo5.getDeviceId(application);
        if (TextUtils.isEmpty(deviceId)) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        // Example: an id ending in '7' (code 55, odd) returns def unchanged, and one ending in '4'
        // (code 52, even) returns !def. Since char is unsigned, last % 2 is only ever 0 or 1.
        char last = deviceId.charAt(deviceId.length() - 1);
        // the flag is inverted when the last character's code is even
        if (last % 2 != 1) {
            def = !def;
        }

        // Logs the character that decided the flag, wrapped in two decoded strings.
        AppLogger.logDebug(null, StringDecoder.decode(new byte[]{},
                        new byte[]{}) + last + StringDecoder.decode(new byte[]{},
                new byte[]{}));

        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return def;
    }

    /**
     * Computes the large-screen result once and returns the cached value afterwards.
     */
    public static boolean isLargeScreen(Context context) {
        long stub_ = System.currentTimeMillis();
        if (largeScreenChecked) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return largeScreen;
        }
        // The checked flag is set before computeLargeScreen runs. If that call throws, later calls
        // still return the default false without trying again.
        largeScreenChecked = true;
        largeScreen = computeLargeScreen(context);
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return largeScreen;
    }

    /**
     * Stores the value for getCachedSystemProperty and returns the same argument.
     */
    public static String setCachedSystemProperty(String value) {
        long stub_ = System.currentTimeMillis();
        cachedSystemProperty = value;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return value;
    }

    /**
     * Builds a language-country tag by formatting the default locale's language with the SIM
     * country, both lower-cased. Without a SIM country it uses the locale's own country; for
     * example, language "en" and SIM "GB" pass "en" and "gb" to the decoded format.
     */
    public static String getLocaleTag(Context context) {
        long stub_ = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String iso = null;

        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (telephonyManager != null) {
                iso = telephonyManager.getSimCountryIso();
                // Only a non-empty SIM country is formatted here. An empty one stays empty and
                // triggers the locale fallback below.
                if (iso != null && !iso.equals("")) {
                    iso = String.format(StringDecoder.decode(new byte[]{},
                                    new byte[]{}), locale.getLanguage().toLowerCase(),
                            iso.toLowerCase());
                }
            }
        } catch (Throwable th) {
        }
        // Also reached when the telephony lookup threw, so the tag is always built from the locale
        // in that case.
        if (iso == null || iso.equals("")) {
            iso = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }

        if (iso == null) {
            iso = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return iso;
    }

    /**
     * Compares the trimmed Build.MANUFACTURER with a decoded name, ignoring case. A null
     * manufacturer is replaced by another decoded value before the comparison.
     */
    public static boolean isManufacturerMatched() {
        long stub_ = System.currentTimeMillis();
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim());
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    /**
     * True only when a non-null context yields an active network that reports itself connected. A
     * null context, no active network or any exception gives false.
     */
    public static boolean isNetworkConnected(Context context) {
        long stub_ = System.currentTimeMillis();

        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo anInfo = connectivity.getActiveNetworkInfo();
                    if (anInfo != null && anInfo.isConnected()) {
                        stub_ = System.currentTimeMillis() - stub_;
                        if (stub_ > 1717489000845L)
                        {
                            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        return true;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return false;
    }

    /**
     * Null until initUserAgent's task has run setCachedSystemProperty.
     */
    public static String getCachedSystemProperty() {
        long stub_ = System.currentTimeMillis();
        String str = cachedSystemProperty;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return str;
    }

    /**
     * Fills the two user-agent caches at most once, by handing a task to ThreadUtils2. It does
     * nothing if a task was already handed off or if either cache is already non-null, for example
     * after a setter was called directly.
     */
    public static void initUserAgent(final Context context) {
        long stub_ = System.currentTimeMillis();
        if (initStarted) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (webViewUserAgent != null || cachedSystemProperty != null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        ThreadUtils2.removeFromScheduler(new Runnable() {
            @Override
            public void run() {
                long stub_ = System.currentTimeMillis();
                try {
                    // The system property is stored first, so if getDefaultUserAgent throws,
                    // cachedSystemProperty is still set while webViewUserAgent stays null.
                    setCachedSystemProperty(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    setWebViewUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000844L)
                {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        // Set only after the hand-off returns, so a throw there leaves initStarted false and the
        // next call tries again.
        initStarted = true;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Resolves a device id from the first non-empty source. The order is: the AppConfig override;
     * in debug mode, the value from getPropertyValue and then ClipboardValueCache's cached value
     * for the debug key; the cached secure value; and finally getSecureSettingValue. It returns ""
     * when AppConfig is missing or ids are blocked and nothing earlier matched.
     */
    public static String getDeviceId(Context context) {
        long stub_ = System.currentTimeMillis();
        AppConfig appConfig = ModuleRegistry.getModule(AppConfig.class);

        if (appConfig != null) {
            String overrideId = appConfig.getOverrideDeviceId();
            if (!TextUtils.isEmpty(overrideId)) {
                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000845L) {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return overrideId;
            }
        }

        // The debug lookups run on every call and are never cached here. Each call re-reads both
        // sources for the debug key.
        if (appConfig != null && appConfig.isDebug()) {
            String debugId = getPropertyValue(context, appConfig.getDebugKey());
            if (!TextUtils.isEmpty(debugId)) {
                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000845L) {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return debugId;
            }
            String cachedDebugId = ClipboardValueCache.loadCachedValue(context, appConfig.getDebugKey());
            if (!TextUtils.isEmpty(cachedDebugId)) {
                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000845L) {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return cachedDebugId;
            }
        }

        // A cached secure value is returned before the block check, so blocking ids after the
        // first read does not hide it.
        if (secureSettingValue != null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L) {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return secureSettingValue;
        }

        if (appConfig == null || appConfig.isIdBlocked()) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L) {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        // getSecureSettingValue already caches a non-null read, so the assignment below only
        // matters for non-empty values and never stores an empty string itself.
        String id = getSecureSettingValue(context);
        if (!TextUtils.isEmpty(id)) {
            secureSettingValue = id;
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return id;
    }

    /**
     * True only when the active network is connected and of type 1, which is
     * ConnectivityManager.TYPE_WIFI. A null context, no network or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        long stub_ = System.currentTimeMillis();
        boolean wifiConnected = false;
        if (context != null) {
            try {
                ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo anInfo = connectivity.getActiveNetworkInfo();
                    if (anInfo != null && anInfo.isConnected() && anInfo.getType() == 1) {
                        wifiConnected = true;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return wifiConnected;
    }

    /**
     * Picks the MAC source by API level and caches the result. WifiManager is used below 23, the
     * shell command output on exactly 23, and the named network interface from 24 on.
     */
    public static String getMacAddress(Context context) {
        long stub_ = System.currentTimeMillis();
        if (macAddress != null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return macAddress;
        }
        // Example: on API 23, readCommandOutput is called; on API 30, getMacFromInterface is
        // called. A null from either source leaves macAddress null, so the next call repeats the
        // lookup.
        if (Build.VERSION.SDK_INT < 23) {
            macAddress = getWifiMacAddress(context);
        } else if (Build.VERSION.SDK_INT < 24) {
            macAddress = readCommandOutput();
        } else {
            macAddress = getMacFromInterface();
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return macAddress;
    }

    /**
     * Maps the active network to one of several decoded labels. Type 1 (TYPE_WIFI) gets its own
     * label; type 0 (TYPE_MOBILE) is split by subtype; any other type gets another label. No
     * active network or any exception leaves "".
     */
    public static String getNetworkType(Context context) {
        long stub_ = System.currentTimeMillis();

        String type = "";
        try {
            NetworkInfo anInfo = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                    new byte[]{}))).getActiveNetworkInfo();
            if (anInfo != null) {
                if (anInfo.getType() == 1) {
                    type = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    if (anInfo.getType() == 0) {
                        switch (anInfo.getSubtype()) {
                            // Subtypes 1 and 2 are the TelephonyManager GPRS and EDGE codes, and
                            // 13 is LTE.
                            case 1:
                            case 2:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 13:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 14:
                            case 15:
                            case 17:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                            // Mobile subtypes not listed above, such as 16 or 20, and the unknown
                            // subtype 0 all land in this default label.
                            default:
                                type = StringDecoder.decode(new byte[]{}, new byte[]{});
                                break;
                        }
                    } else {
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        } catch (Exception ignored) {
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return type;
    }

    /**
     * Defers to the utilcode PhoneUtils check. If that check throws, the SIM is reported as ready
     * (true) rather than not ready.
     */
    public static boolean isSimCardReady() {
        long stub_ = System.currentTimeMillis();
        boolean simReady;
        try {
            simReady = PhoneUtils.isSimCardReady();
        } catch (Throwable th) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return simReady;
    }

    /**
     * Below API 19 it always returns true. From 19 on it looks up this app's uid and package and
     * returns whether the decoded app-op's mode is MODE_ALLOWED. Any exception in the lookup
     * yields false.
     */
    public static boolean isAppOpAllowed(Context context) {
        long stub_ = System.currentTimeMillis();

        if (Build.VERSION.SDK_INT >= 19) {
            try {
                PackageManager manager = context.getPackageManager();
                ApplicationInfo info = manager.getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), info.uid, info.packageName);
                // Only this second checkOpNoThrow result decides the answer. MODE_IGNORED,
                // MODE_ERRORED or MODE_DEFAULT all give false.
                int mode = appOpsManager.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}), info.uid, info.packageName);

                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000845L)
                {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return mode == AppOpsManager.MODE_ALLOWED;
            } catch (Exception ex) {
                ex.printStackTrace();
                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000845L)
                {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
        } else {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        }
    }


    /**
     * Masks screenLayout with 15 (SCREENLAYOUT_SIZE_MASK) and treats sizes of 3 (large) and above
     * as large. Small (1), normal (2) and undefined (0) give false; for example, xlarge (4) gives
     * true.
     */
    private static boolean computeLargeScreen(Context context) {
        long stub_ = System.currentTimeMillis();
        boolean result = true;
        if ((context.getResources().getConfiguration().screenLayout & 15) < 3) {
            result = false;
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the integer versionCode from the app's PackageInfo, or 0 when the lookup throws.
     */
    public static int getVersionCode(Context context) {
        long stub_ = System.currentTimeMillis();
        int version=0;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return version;
    }

    /**
     * Reads the MAC from WifiManager's connection info, upper-cased. It returns "" for a null
     * context and null when no connection info is available; getConnectionInfo throwing also ends
     * in null.
     */
    private static String getWifiMacAddress(Context context) {
        long stub_ = System.currentTimeMillis();
        if (context == null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo wifiInfo = null;
        try {
            wifiInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (wifiInfo == null) {
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        String mac = wifiInfo.getMacAddress();
        if (!TextUtils.isEmpty(mac)) {
            // A fixed English locale keeps the upper-casing independent of the device's language
            // settings.
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return mac;
    }


    /**
     * Returns the cached IMEI when one was stored, logging it if non-empty. Otherwise it queries
     * TelephonyManager, using getImei on API 26 and above and getDeviceId below. On API 29 and
     * above it stores and returns "" without any query.
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long stub_ = System.currentTimeMillis();
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + imei);
            }
            String str = imei;
            stub_ = System.currentTimeMillis() - stub_;
            if (stub_ > 1717489000845L)
            {
                System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return str;
        }

        String deviceImei = null;
        AppConfig appConfig = ModuleRegistry.getModule(AppConfig.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            deviceImei = "";
        } else if (!appConfig.isImeiBlocked() && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{},
                new byte[]{})) == 0) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                deviceImei = tm.getImei();
            } else {
                deviceImei = tm.getDeviceId();
            }
            if (deviceImei == null) {
                imei = "";
                AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + deviceImei);
            }
        } else {
            AppLogger.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The cache takes whatever deviceImei holds. A null result, whether from a blocked read, a
        // missing permission or a null from TelephonyManager, leaves imei null, so the next call
        // queries again.
        imei = deviceImei;

        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return deviceImei;
    }

    /**
     * Scans network interfaces for the one whose name matches a decoded name, ignoring case, and
     * formats its hardware address byte by byte. It returns "" when no such interface exists, the
     * enumeration yields a null entry, the address is null, or an exception occurs.
     */
    private static String getMacFromInterface() {
        long stub_ = System.currentTimeMillis();
        byte[] macBytes;
        try {
            Enumeration<NetworkInterface> networks = NetworkInterface.getNetworkInterfaces();
            while (networks != null && networks.hasMoreElements()) {
                NetworkInterface net = networks.nextElement();
                // A null entry ends the scan altogether rather than skipping to the next
                // interface.
                if (net==null) break;

                if (!net.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    continue;
                }

                macBytes = net.getHardwareAddress();
                // A matching interface without a hardware address stops the search, and "" is
                // returned below.
                if (macBytes == null) break;

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte is formatted with the same decoded pattern. Because of the trim
                    // below, the pattern is expected to end with one separator character.
                    res1.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
                }

                // drop the trailing separator
                if (!TextUtils.isEmpty(res1))
                    res1.deleteCharAt(res1.length() - 1);

                // For a 6-byte address this holds six formatted pieces with only the final
                // separator removed.
                String res = res1.toString();

                stub_ = System.currentTimeMillis() - stub_;
                if (stub_ > 1717489000845L)
                {
                    System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return res;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return "";
    }

    /**
     * Reads the default display's metrics and joins the width, a decoded separator and the height
     * into one string.
     */
    public static String getScreenSize(Context context) {
        long stub_ = System.currentTimeMillis();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        String res = width + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }

    /**
     * Same comparison as isManufacturerMatched, against its own decoded values.
     */
    public  static boolean isManufacturerMatchedAlt() {
        long stub_ = System.currentTimeMillis();
        boolean res = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.MANUFACTURER == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : Build.MANUFACTURER.trim());
        stub_ = System.currentTimeMillis() - stub_;
        if (stub_ > 1717489000845L)
        {
            System.out.println(stub_ + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return res;
    }


    /** Second device id sent with the device info: the Android ID. */
    public static String getSecondaryDeviceId(Context context) {
        return DeviceInfo3.getAndroidId(context);
    }

    /** Platform device id for bid requests: the Android ID. */
    public static String getDpid(Context context) {
        return DeviceInfo3.getAndroidId(context);
    }

    /** The system's default HTTP user agent. */
    public static String getHttpAgent() {
        // The http.agent system property, turned into "" when it is unset so callers never get
        // null.
        String agent = System.getProperty("http.agent");
        return agent == null ? "" : agent;
    }

    /** Whether USB debugging is switched on. */
    public static boolean isAdbEnabled(Context context) {
        // A missing setting reads as 0, so it counts as off; any positive value counts as on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) > 0;
    }

    /** Whether the developer options are switched on. */
    public static boolean isDevelopmentEnabled(Context context) {
        // Same rule as isAdbEnabled: a missing value counts as off, and any positive value as on.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) > 0;
    }
}
