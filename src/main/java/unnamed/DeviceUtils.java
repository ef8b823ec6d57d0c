/*
 * Static helpers that read device, locale, screen, network, SIM, clipboard and telephony data from
 * an Android Context. Most methods look up a system service by a name from StringDecoder, cast it,
 * and read one value. Many calls are wrapped so that a failure falls back to a default or null.
 * Three results are cached in static fields: the device id, a dimension size, and a user-agent
 * string that starts empty. Later calls reuse these, so the first successful call decides what is
 * returned for the rest of the process.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceUtils {
    /**
     * 获取国家code
     */
    public static String getCountryCode(Context context) {
        // The default locale supplies the language for both the SIM-based and the locale-based
        // result, so only the country part depends on the SIM.
        Locale locale = Locale.getDefault();
        String simCountry = null;
        try {
            // Any failure here, such as a missing service or permission, is swallowed, and the
            // locale fallback below is used instead.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                simCountry = tm.getSimCountryIso();
                if (simCountry != null && !simCountry.equals("")) {
                    simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), simCountry.toLowerCase());
                }
            }
        } catch (Throwable e) {
        }

        // An empty or missing SIM ISO falls back to the locale's country. Both parts are
        // lowercased, so a default locale with language "en" and country "US" gives "en" and "us".
        if (simCountry == null || simCountry.equals("")) {
            simCountry = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(), locale.getCountry().toLowerCase());
        }
        if (simCountry == null) {
            simCountry = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        return simCountry;
    }


    /**
     * Width in pixels of the default display. There is no null check, so a missing WindowManager
     * throws.
     */
    public static int getScreenWidth(Context activity) {
        WindowManager windowManager = (WindowManager) activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return windowManager.getDefaultDisplay().getWidth();
    }

    /**
     * Set once by getDeviceId; null means not yet resolved.
     */
    private static String cachedDeviceId;
    private static String cachedUserAgent = "";
    public static final int TYPE_PHONE = 1;
    public static final int TYPE_TABLET = 2;
    public static final int TYPE_FOLD = 3;
    public static final int TYPE_TV = 4;
    public static final int TYPE_CAR = 5;
    public static final int TYPE_WATCH = 6;

    /**
     * Only the manufacturer and brand checks are used here. A manufacturer match wins over a brand
     * match, and everything else counts as a phone. The other TYPE_ constants are never returned
     * by this method.
     */
    public static int getDeviceType() {
        if (RomDetector.isManufacturerMatch()) {
            return TYPE_TABLET;
        }
        if (RomDetector.isBrandMatchA()) {
            return TYPE_FOLD;
        }
        return TYPE_PHONE;
    }

    // 通过反射调用一个接收两个字符串参数的静态方法，失败时返回默认值
    private static String invokeReflectiveGetter(String name, String defaultValue) {
        try {
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, String.class);
            String value = (String) method.invoke(clazz, name, defaultValue);
            return value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * The value -1 marks "not computed yet".
     */
    private static int cachedDimensionSize = -1;

    // 通过反射读取资源id并换算为像素尺寸，结果缓存
    public static int getReflectedDimensionSize(Context context) {
        // A cached value is returned only after a successful lookup. On failure the field stays
        // -1, so each later call retries the reflection and returns -1.
        if (cachedDimensionSize != -1) {
            return cachedDimensionSize;
        }

        try {
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object obj = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The reflected field's value is read as a resource id through toString and parseInt,
            // then converted to pixels for the current density.
            int x = Integer.parseInt(field.get(obj).toString());
            cachedDimensionSize = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedDimensionSize;
    }


    /**
     * Builds "width" + separator + "height" from the display metrics. For example, 1080 by 2340
     * gives "1080", the separator, then "2340".
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        manager.getDefaultDisplay().getMetrics(metrics);
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        return screenWidth + StringDecoder.decode(new byte[]{}, new byte[]{}) + screenHeight;
    }

    /**
     * 获得包的channel
     */
    public static String getAppChannel(Context context) {
        // The context argument is ignored; the channel comes from the app provider in
        // ComponentManager.
        return ComponentManager.Companion.getInstance().getAppProvider().getChannel();
    }

    /**
     * 获得simcard 国家 的iso
     */
    public static String getSimCountry(Context context) {
        String simCountry = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tm != null) {
                // If getSimCountryIso returns null, toLowerCase throws; the catch swallows it and
                // the locale country below is used instead.
                simCountry = tm.getSimCountryIso().toLowerCase();
            }
        } catch (Throwable e) {
        }

        if (simCountry == null || simCountry.equals("")) {
            simCountry = Locale.getDefault().getCountry().toLowerCase();
        }

        return simCountry;
    }

    /**
     * 获取运营商信息
     */
    public static String getSimOperator4(Context context) {
        // The decoded default is returned when the context is null or the lookup throws.
        String simOperator = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (context != null) {
            try {
                TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                simOperator = mTelephonyManager.getSimOperator();
            } catch (Throwable th) {
            }
        }
        return simOperator;
    }

    /**
     * 是否是wifi网络
     */
    public static boolean isWifiConnected(Context context) {
        // Returns true only when an active network exists, is connected and is of type WIFI. A
        // null context, a missing service or any exception gives false.
        boolean isWifi = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivityManager != null) {
                    NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                    if (activeNetInfo != null && activeNetInfo.isConnected()
                            && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        isWifi = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isWifi;
    }

    public static int getResourceDimension(Context context) {

        int resourceId = 0;

        // The result of this first lookup only gates the second. A zero id means the resource is
        // absent, and 0 is returned.
        resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (resourceId != 0) {

            int id = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The second lookup's id is converted to pixels. This step is reached only when the
            // first id is non-zero.
            return context.getResources().getDimensionPixelSize(id);
        }
        return 0;
    }

    /**
     * 设置view高度
     */
    public static void adjustViewHeight(Context context, View view) {
        // Below API 19 the view is left untouched. The height comes from the cached reflected
        // size, which is -1 (the value of MATCH_PARENT) when that lookup failed.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int resourceId = getReflectedDimensionSize(context);
            if (params != null) {
                params.height = resourceId;
                view.setLayoutParams(params);
            }
        }

    }

    /**
     * 复制到剪切板
     */
    public static void copyToClipboard(Context context, String text) {
        // This uses the text-only setText API on ClipboardManager. There is no null check on the
        // service.
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cmb.setText(text);
    }


    public static String getTimeZoneId() {
        TimeZone timeZone = TimeZone.getDefault();
        return timeZone.getID();
    }
    /**
     * 判断当前网络是否连接
     */
    public static boolean isNetworkConnected(Context mContext) {
        // Same connection test as isWifiConnected but with no network-type filter. It uses the
        // application context to get the service.
        boolean isNetworkConnected = false;

        if (mContext != null) {
            try {
                ConnectivityManager connectivity =
                        (ConnectivityManager) mContext.getApplicationContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (connectivity != null) {
                    NetworkInfo info = connectivity.getActiveNetworkInfo();
                    if (info != null && info.isConnected()) {
                        // 当前网络是连接的
                        isNetworkConnected = true;
                    }
                }
            } catch (NoSuchFieldError e) {
                // Only NoSuchFieldError is caught here, so other exceptions from the lookup
                // propagate to the caller.
                e.printStackTrace();
            }
        }
        return isNetworkConnected;
    }


    public static CharSequence getClipboardText(Context context) {
        CharSequence clipboardText = null;
        try {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            clipboardText = cm.getText();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clipboardText;
    }

    /**
     * 获取设备时区的名称
     */
    public static String getTimeZoneName() {
        // Short, non-daylight display name of the default zone, rendered in the default locale.
        String timeZoneName = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        return timeZoneName;
    }

    /**
     * True if any one of the seven RomDetector checks matches. Evaluation is short-circuit, left
     * to right.
     */
    public static boolean isSimulator() {
        return RomDetector.isBrandMatchC() || RomDetector.isBrandMatchD() || RomDetector.isKnownRomDevice() || RomDetector.isBrandMatchA()
                || RomDetector.isModelMatch() || RomDetector.isModelMatchB() || RomDetector.isManufacturerMatch();
    }

    //判断网络是什么类型
    public static String getNetworkType(Context context) {
        // Returns "" when there is no active network or on any exception. Otherwise it returns one
        // of five decoded labels chosen by type and subtype.
        String netWorkType = "";
        try {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo == null) {
                return netWorkType;
            }

            int nType = mNetworkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                int nSubType = mNetworkInfo.getSubtype();
                // Mobile subtypes fall into three buckets: the HSPA, EVDO and UMTS group; the
                // GPRS, EDGE, CDMA, 1xRTT and iDEN group; and every other subtype.
                if (nSubType == TelephonyManager.NETWORK_TYPE_HSPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_HSUPA
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || nSubType == TelephonyManager.NETWORK_TYPE_UMTS) {
                    netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
                        || nSubType == TelephonyManager.NETWORK_TYPE_EDGE
                        || nSubType == TelephonyManager.NETWORK_TYPE_CDMA
                        || nSubType == TelephonyManager.NETWORK_TYPE_1xRTT
                        || nSubType == TelephonyManager.NETWORK_TYPE_IDEN) {
                    netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                netWorkType = StringDecoder.decode(new byte[]{}, new byte[]{});

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return netWorkType;
    }

    public static void requestPermissionIfNeeded(Activity activity) {
        // Acts only on API 23 and above with a non-null activity, and only when the decoded
        // permission is not already granted.
        if (activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, new String[]{}, 0);
            }
        }
    }

    public static String getDeviceId(Context context) {
        // Returns "" without touching the cache on API 29 and above, or when AppSettings reports
        // hasPref.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || AppSettings.getInstance().hasPref()) {
            return "";
        }
        if (cachedDeviceId != null) {
            return cachedDeviceId;
        }

        TelephonyManager telManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the permission is missing, cachedDeviceId stays null and null is returned, so a later
        // call checks again. A null id from getDeviceId is also stored as null and rechecked.
        if (telManager != null && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            String deviceId = telManager.getDeviceId();
            cachedDeviceId = deviceId;
        }

        return cachedDeviceId;
    }
}
