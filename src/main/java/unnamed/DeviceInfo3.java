/*
 * Reads device, screen, locale, telephony, package and network facts from an Android Context
 * through static methods that callers use independently. Most methods catch failures and return a
 * fallback such as false, null, "" or 0 instead of throwing. Service names, keys, separators,
 * format patterns and labels all come from EncodedStrings.decode at the point of use. Two pieces
 * of static state persist across calls: a large-screen result that isLargeScreen computes once
 * through isLargeScreenLayout, and a channel string that setChannel fills and getChannel reads.
 * getMacAddress relies on getLocalIpAddress to choose which network interface to read.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;

public class DeviceInfo3 {

    /**
     * Evaluated once at class load; true on API level 19 and above.
     */
    public static final boolean hasKitKat = Build.VERSION.SDK_INT>=19;

    public static int getScreenWidth(Context context)
    {
        // Reads the resources' display metrics directly, with no null check on context.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Returns true only when a ConnectivityManager exists and its active network reports
     * connected. A null context, a missing manager or no active network all give false.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) context
                        .getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
                if (cm != null) {
                    NetworkInfo activeNetwork = null;
                    activeNetwork = cm.getActiveNetworkInfo();
                    if (activeNetwork != null) {
                        return activeNetwork.isConnected();
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (NoSuchFieldError e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /**
     * Fills a fresh DisplayMetrics from the default display and joins width and height with a
     * decoded separator. For example, 1080 and 1920 give "1080", the separator, then "1920".
     */
    public static String getScreenResolution(Context context){
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        return width + EncodedStrings.decode(new byte[]{}, new byte[]{}) + height;
    }

    /**
     * Prefers the SIM's country ISO, formatted together with the default locale's language, both
     * lowercased. Any Throwable from the telephony lookup is swallowed, so the locale fallback
     * below still runs.
     */
    public static String getLocaleString(Context context){
        Locale locale = Locale.getDefault();
        String country = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            if(tm != null) {
                country = tm.getSimCountryIso();
                if(country != null && !country.equals("")){
                    country = String.format(EncodedStrings.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), country.toLowerCase());
                }
            }
        } catch (Throwable e) {

        }

        // Reached with null when no TelephonyManager was found or the lookup threw, and with ""
        // when the SIM reports no country. Either case uses the default locale's own country
        // instead.
        if(country == null || country.equals("")){
            country = String.format(EncodedStrings.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }

        if(country == null){
            country = EncodedStrings.decode(new byte[]{}, new byte[]{});
        }

        return country;
    }

    /**
     * Returns "" for a null context. Otherwise it returns exactly what getLine1Number gives, which
     * may itself be null.
     */
    public static String getPhoneNumber(Context context) {
        String phoneNumber = "";

        if (context != null) {
            TelephonyManager telManager = (TelephonyManager) context
                    .getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            phoneNumber = telManager.getLine1Number();
        }

        return phoneNumber;
    }

    /**
     * Uses the SIM country ISO as reported, without lowercasing. When that is null, empty or
     * throws, it falls back to the default locale's country in lowercase.
     */
    public static String getCountryCode(Context context) {
        String countryCode = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            if(tm != null) {
                countryCode = tm.getSimCountryIso();
            }
        } catch (Throwable e) {

        }
        if (countryCode == null || countryCode.equals("")) {
            countryCode = Locale.getDefault().getCountry().toLowerCase();
        }

        return countryCode;
    }


    /**
     * Together with largeScreenChecked, caches isLargeScreenLayout's result for the life of the
     * process.
     */
    private static boolean largeScreen;
    private static boolean largeScreenChecked;

    /**
     * Only the first call's context is used. Later calls return the cached value and ignore their
     * argument.
     */
    public static boolean isLargeScreen(Context context) {
        if (largeScreenChecked) {
            return largeScreen;
        }

        largeScreenChecked = true;
        largeScreen = isLargeScreenLayout(context);
        return largeScreen;
    }


    /**
     * Returns null for a null context. Otherwise it reads the secure setting under a decoded key.
     */
    public static String getAndroidId(Context context) {
        String androidID = null;
        if (context != null) {
            androidID = Settings.Secure.getString(context.getContentResolver(), EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return androidID;
    }

    /**
     * Only a SecurityException, as raised when the phone-state permission is missing, is turned
     * into null. Any other exception propagates to the caller.
     */
    public static String getDeviceId2(Context context) {
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        try {
            return telManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Flag 0 asks for no extra package details. Any failure in the lookup leaves the "" default.
     */
    public static String getVersionName(Context context) {
        String name = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            name = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Falls back to 0 on any lookup failure, the same way getVersionName falls back to "".
     */
    public static int getVersionCode(Context context) {
        int code = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            code = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    /**
     * Shared by getChannel and setChannel. It stays null until setChannel is first called.
     */
    private static String channel;

    /**
     * Normalises an unset or empty channel to "", so callers never receive null. The context
     * argument is unused.
     */
    public static String getChannel(Context context) {
        if(TextUtils.isEmpty(channel)){
            return "";
        }else{
            return channel;
        }
    }

    // Only the first non-empty value is kept
    public static void setChannel(String channel_){
        // A null or empty argument is stored too, but it leaves the slot open, so a later
        // non-empty value can still replace it.
        if(TextUtils.isEmpty(channel)){
            channel = channel_;
        }
    }

    /**
     * Returns true only for a connected active network of TYPE_WIFI. A null context, a missing
     * manager or any exception gives false.
     */
    public static boolean isWifiConnected(Context context) {
        try {
            if (context != null) {
                ConnectivityManager manager = (ConnectivityManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
                if (manager != null) {
                    NetworkInfo info = manager.getActiveNetworkInfo();
                    if (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI) {
                        return true;
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Finds the interface owning the address from getLocalIpAddress. Each hardware byte is
     * formatted as two uppercase hex digits plus a colon, then the trailing colon is dropped. For
     * example, bytes 0x0A and 0xFF give "0A:FF". Any failure, including no address or no hardware
     * address, leaves the result null.
     */
    public static String getMacAddress(){
        String macAddress = null;
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
            networkInterface = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] addr = networkInterface.getHardwareAddress();
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString().toUpperCase();
        } catch (SocketException e) {

        } catch (Exception e) {

        }

        return macAddress;
    }

    /**
     * Scans interfaces in enumeration order and returns the first address that is not loopback and
     * whose text lacks a decoded substring. It returns null if none qualifies or the enumeration
     * throws.
     */
    public static InetAddress getLocalIpAddress() {
        InetAddress ip = null;
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddress = networkInterface.getInetAddresses(); enAddress.hasMoreElements();) {
                    ip = enAddress.nextElement();
                    if (!ip.isLoopbackAddress() && ip.getHostAddress().indexOf(EncodedStrings.decode(new byte[]{}, new byte[]{})) == -1) {

                        break;
                    } else {
                        // Clearing the rejected candidate matters: otherwise a rejected last
                        // address of one interface would pass the check below and end the scan.
                        ip = null;
                    }
                }
                // A non-null ip here means the inner loop broke on an accepted address, so the
                // outer scan stops too.
                if (ip != null) {
                    break;
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return ip;
    }

    public static String getSimOperator2(Context context) {
        // Starts from a decoded default. A null context or any Throwable keeps it. A successful
        // getSimOperator call replaces it even when the result is empty.
        String operator = EncodedStrings.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager tm = (TelephonyManager) context
                        .getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
                operator = tm.getSimOperator();
            } catch (Throwable e) {

            }
        }
        return operator;
    }

    private static boolean isLargeScreenLayout(Context context) {
        // Masks out just the size bits of screenLayout. The comparison is ordered, so both large
        // and xlarge layouts count as large.
        boolean screenLargeAndHigher = (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        return screenLargeAndHigher;
    }

    /**
     * Returns "" when there is no active network or any exception occurs. Otherwise it maps the
     * network to a decoded label: Wi-Fi gets one, mobile gets one of four, and any other type gets
     * another.
     */
    public static String getNetworkType(Context context){
        String retString = "";
        try{
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            NetworkInfo info = cm.getActiveNetworkInfo();
            if(info == null) {
                return "";
            }
            if(info.getType() == ConnectivityManager.TYPE_WIFI){
                retString = EncodedStrings.decode(new byte[]{}, new byte[]{});
            } else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                // Mobile subtypes fall into three listed groups, each with its own label. Any
                // subtype not listed, including newer ones, takes the default label.
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                        retString = EncodedStrings.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        retString = EncodedStrings.decode(new byte[]{}, new byte[]{});
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        retString = EncodedStrings.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        retString = EncodedStrings.decode(new byte[]{}, new byte[]{});
                        break;
                }
            }else{
                retString = EncodedStrings.decode(new byte[]{}, new byte[]{});
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return retString;
    }
}
