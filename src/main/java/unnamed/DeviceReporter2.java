/*
 * Builds JSON records of app and device details and hands them to the EventCollector singleton,
 * either merged into its storage or recorded as a simple event. It also provides static helpers
 * that pick one of two ints by a mode value, normalize the manufacturer string, and copy keys from
 * one JSONObject into another, optionally dropping keys that differ only in case. Every method
 * measures its own elapsed wall-clock time and prints it only above a fixed threshold. JSON keys
 * and brand names come from StringDecoder.decode. The class holds no state, so calls need no
 * order.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备相关信息上报
 */
public class DeviceReporter2 {

    /**
     * Passes the caller's object to EventCollector's storage merge unchanged, adding no fields.
     */
    public static void reportData(JSONObject reportData) {
        long time = System.currentTimeMillis();
        EventCollector.getInstance().mergeIntoStorage(reportData);
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Collects the app key, unique id, app version code and SDK level, with the key and id each
     * put twice under separately decoded names.
     */
    public static void reportDeviceInfo() {
        long time = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getAppKey());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getAppKey());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getUniqueId());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getUniqueId());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils.getAppVersionCode());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Build.VERSION.SDK_INT);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Sits outside the try, so if a put throws, the fields added before it are still merged.
        EventCollector.getInstance().mergeIntoStorage(json);
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Unlike reportDeviceInfo, the record call is inside the try, so a JSONException from any put
     * means nothing is recorded.
     */
    public static void reportAppInfo() {
        long time = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getAppKey());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppBootstrap.getUniqueId());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AppUtils.getAppName());
            EventCollector.getInstance().recordSimpleEvent(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Returns a when mode is 0 or 2 and b otherwise. For example, (2, 5, 9) gives 5 and (1, 5, 9)
     * gives 9.
     */
    public static int selectValueIfModeNotZeroOrTwo(int mode, int a, int b) {
        long time = System.currentTimeMillis();
        // The empty branch keeps b for every other mode, and the else branch overwrites b with a.
        if (mode != 0 &&
                mode != 2) {
        } else {
            b = a;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return b;
    }

    /**
     * Returns b when mode is 0 or 2 and a otherwise, the reverse of the method above. For example,
     * (0, 5, 9) gives 9 here but 5 there.
     */
    public static int selectValueIfModeZeroOrTwo(int mode, int a, int b) {
        long time = System.currentTimeMillis();
        if (mode == 0 ||
                mode == 2) {
            a = b;
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return a;
    }

    public static String getNormalizedBrand() {
        long time = System.currentTimeMillis();
        // A null manufacturer is replaced by a decoded fallback, and any other value is trimmed
        // before matching.
        String brand = Build.MANUFACTURER;
        if (brand == null) {
            brand = StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else {
            brand = brand.trim();
        }
        try {
            // The comparisons ignore case, and only the first matching name is replaced. A value
            // that matches none of them is returned trimmed but otherwise unchanged.
            if (!TextUtils.isEmpty(brand)) {
                if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else if (StringDecoder.decode(new byte[]{},
                        new byte[]{}).equalsIgnoreCase(brand)) {
                    brand = StringDecoder.decode(new byte[]{},
                            new byte[]{});
                }
            }
        } catch (Exception ignored) {
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return brand;
    }

    /**
     * Copies every reportData entry into extra, first removing one existing extra key that equals
     * it ignoring case. For example, {"Id":1} merged into {"id":0,"x":2} leaves {"x":2,"Id":1}.
     * Only extra is changed.
     */
    public static void mergeJsonIgnoreCase(JSONObject reportData, JSONObject extra) {
        long time = System.currentTimeMillis();
        try {
            for (Iterator<String> iterator = reportData.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                for (Iterator<String> iteratorExtra = extra.keys(); iteratorExtra.hasNext(); ) {
                    String keyExtra = iteratorExtra.next();
                    // Lowercasing uses the default locale. An empty key skips the removal but is
                    // still put at the line below.
                    if (!TextUtils.isEmpty(key) && key.toLowerCase().equals(keyExtra.toLowerCase())) {
                        extra.remove(keyExtra);
                        // The break stops after the first match, so if extra holds both "ID" and
                        // "id", one of them survives.
                        break;
                    }
                }
                // Any exception stops the loop silently, leaving the keys copied so far in place.
                extra.put(key, reportData.get(key));
            }
        } catch (Exception ignored) {
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void copyJson(JSONObject reportData, JSONObject extra) {
        long time = System.currentTimeMillis();
        // A null source returns early, after the same timing check as the normal path.
        if (reportData == null) {
            time = System.currentTimeMillis() - time;
            if (time > 1717489000338L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        try {
            for (Iterator<String> iterator = reportData.keys(); iterator.hasNext(); ) {
                String key = iterator.next();
                // Exact-name keys in extra are overwritten, and keys differing only in case are
                // both kept, unlike mergeJsonIgnoreCase.
                extra.put(key, reportData.get(key));
            }
        } catch (Exception ignored) {
        }
        time = System.currentTimeMillis() - time;
        if (time > 1717489000338L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
