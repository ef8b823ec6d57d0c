/*
 * Merges a map of query parameters into a URL string. For a key that already has a non-empty
 * value, that value is rewritten in place by a regular-expression replace. Every other key is
 * collected and appended at the end through Uri.Builder.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {

    /**
     * Returns the URL unchanged if the URL or the key is empty. newValue goes into replaceAll as a
     * replacement string, so any $ or backslash in it is handled by Java's replacement rules.
     */
    private static String replaceQueryValue(String url, String key, String newValue) {
        long l = System.currentTimeMillis();
        String resultUrl = url;
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(key)) {
            String pattern = StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{});
            String newSegment = key + StringDecoder.decode(new byte[]{}, new byte[]{}) + newValue;
            resultUrl = url.replaceAll(pattern, newSegment);
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000186L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return resultUrl;
    }

    public static String appendQueryParams(String url, Map<String, String> queryParams) {
        long l = System.currentTimeMillis();
        String currentUrl = url;
        Uri originalUri = Uri.parse(currentUrl);
        // Because this is a HashMap, the order of the appended parameters does not follow the
        // input map.
        Map<String, String> newParams = new HashMap<>();
        for (Map.Entry<String, String> entry : queryParams.entrySet()) {
            String key = entry.getKey();
            // A key that is present but has an empty value counts as missing, so it is appended as
            // a new pair.
            if (TextUtils.isEmpty(originalUri.getQueryParameter(key))) {
                newParams.put(key, entry.getValue());
            } else {
                currentUrl = replaceQueryValue(currentUrl, key, entry.getValue());
            }
        }
        // Without new keys, the string from the in-place replacements is returned without being
        // rebuilt through Uri.
        if (newParams.size() > 0) {
            Uri.Builder builder = Uri.parse(currentUrl).buildUpon();
            for (Map.Entry<String, String> entry2 : newParams.entrySet()) {
                builder.appendQueryParameter(entry2.getKey(), entry2.getValue());
            }
            currentUrl = builder.toString();
        }
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1717489000186L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return currentUrl;
    }
}
