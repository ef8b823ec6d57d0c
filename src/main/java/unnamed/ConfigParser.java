/*
 * Turns an ad configuration JSON object, whose values are encrypted strings, into plain data.
 * parseConfigMap decrypts each value with a fixed private key through ConvertR and reduces the
 * resulting JSON to a four-item list per key. reportConfig decrypts the same values back into
 * nested objects and logs the whole tree. Both share decryptValue and the static key, and
 * reportConfig does nothing until AppBootstrap reports the config ready.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// 反序列化
public class ConfigParser {
    /**
     * Decoded once at class initialisation and passed to every decryption.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null or empty input yields an empty map. Every outer key gets an entry, even when its value
     * is empty or decrypts to empty; for {"a":"<cipher>","b":""} the result is a mapped to four
     * strings and b mapped to an empty list.
     */
    public static Map<String, List<String>> parseConfigMap(String adConfig) {
        long _parseStart = System.currentTimeMillis();
        Map<String, List<String>> configMap = new HashMap<>();
        if (TextUtils.isEmpty(adConfig)) {
            long _parseEnd = System.currentTimeMillis() - _parseStart;
            if (_parseEnd > 1717489000046L) {
                System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return configMap;
        }

        try {
            JSONObject adConfigJson = new JSONObject(adConfig);

            Iterator<String> keys = adConfigJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String config = adConfigJson.optString(key);
                List<String> configStrList = new ArrayList<>();
                if (!TextUtils.isEmpty(config)) {
                    config = decryptValue(config);
                    if (!TextUtils.isEmpty(config)) {
                        List<String> configList = parseItems(config);
                        configStrList.addAll(configList);
                    }
                }
                configMap.put(key, configStrList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000046L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configMap;
    }

    /**
     * Returns silently before AppBootstrap is ready, and with a warning for empty input.
     */
    public static void reportConfig(String adConfig) {
        long _parseStart = System.currentTimeMillis();
        if (!AppBootstrap.isConfigReady()) {
            long _parseEnd = System.currentTimeMillis() - _parseStart;
            if (_parseEnd > 1717489000046L) {
                System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(adConfig)) {
            LogUtils.logWarn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long _parseEnd = System.currentTimeMillis() - _parseStart;
            if (_parseEnd > 1717489000046L) {
                System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        JSONObject adConfigJson;
        try {
            adConfigJson = new JSONObject(adConfig);

            Iterator<String> keys = adConfigJson.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String config = adConfigJson.optString(key);
                if (!TextUtils.isEmpty(config)) {
                    config = decryptValue(config);
                    // Unlike parseConfigMap, a decrypted value that is not valid JSON throws here
                    // and ends the loop; the catch then swaps in an empty object, so the log shows
                    // {}.
                    JSONObject values = new JSONObject(config);
                    // Replaces the ciphertext with the decrypted object in place, so the logged
                    // string shows nested objects.
                    adConfigJson.put(key, values);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            adConfigJson = new JSONObject();
        }

        String adConfigStr = adConfigJson.toString();
        LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfigStr);
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000046L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared by both parsers; hands the value and the class-wide key to ConvertR and returns its
     * result unchanged.
     */
    public static String decryptValue(String value) {
        long _parseStart = System.currentTimeMillis();
        String _r = ConvertR.decryptByPrivate(value, privateKey);
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000046L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _r;
    }

    /**
     * Returns exactly four entries in fixed order, or an empty list if the input is not JSON.
     * Missing fields become empty strings, so positions stay stable.
     */
    private static List<String> parseItems(String adConfig) {
        long _parseStart = System.currentTimeMillis();
        List<String> configList = new ArrayList<>();
        try {
            JSONObject adConfigJson = new JSONObject(adConfig);
            String closeBtnOffset = adConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String buttonAD = adConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String keepTineAD = adConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String downloadSwitch = adConfigJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");

            // This order defines the positions: 0 closeBtnOffset, 1 buttonAD, 2 keepTineAD, 3
            // downloadSwitch.
            configList.add(closeBtnOffset);
            configList.add(buttonAD);
            configList.add(keepTineAD);
            configList.add(downloadSwitch);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _parseEnd = System.currentTimeMillis() - _parseStart;
        if (_parseEnd > 1717489000046L) {
            System.out.println(_parseEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configList;
    }
}
