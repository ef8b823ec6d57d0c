/*
 * Parses an ad configuration map once, in the constructor, into string fields that no shown code
 * changes afterwards and that are read back through getters. Three map entries are picked by key
 * into name, extras and token. The extras string is then split into segments, and each segment's
 * leading prefix routes it into url, path, version or mode. stripPrefix cuts the prefix off, and
 * normalizeValue can optionally trim a leading and a trailing marker. Every method except the
 * constructor wraps its work in a timer that prints the elapsed milliseconds only when they pass a
 * fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * <p>Description: 对于获取到的广告配置参数进行解析</p>
 */
public class AdConfigParser {

    private String path;

    private String version;

    //扩展信息
    private String extras;

    private String url;

    private String name;

    private String token;

    private String mode;

    /**
     * The boolean flag is passed unchanged to normalizeValue for every extras segment. With a null
     * map every field stays null.
     */
    public AdConfigParser(Map<String, String> adExtras, boolean needProcessForVivo) {

        if (adExtras == null) return;

        // Map keys are unique, so name, extras and token are each set at most once. Keys that
        // match none of the three decoded constants are ignored.
        for (String key : adExtras.keySet()) {

            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                name = adExtras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                extras = adExtras.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                token = adExtras.get(key);
            }

        }

        // Without an extras entry, url, path, version and mode all remain null.
        if (extras == null) return;

        // String.split treats the decoded separator as a regular expression and discards trailing
        // empty segments.
        String[] split = extras.split(StringDecoder.decode(new byte[]{11}, new byte[]{}));

        // The checks run in order and the first matching prefix decides the field. If several
        // segments carry the same prefix, the last one processed overwrites the earlier value.
        for (String e : split) {
            if (e.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                url = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), e), needProcessForVivo);
            } else if (e.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                path = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), e), needProcessForVivo);
            } else if (e.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                version = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), e), needProcessForVivo);
            } else if (e.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mode = normalizeValue(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        e), needProcessForVivo);
            }
        }

    }

    /**
     * 去掉前缀字段
     *
     * @param prefix 前缀字段
     * @param source 原始字符串
     * @return 删除前缀字段后的字符串
     */
    private String stripPrefix(String prefix, String source) {
        // The start time feeds the finally block. It prints the elapsed time with a decoded suffix
        // only when that time exceeds the fixed threshold, and it never changes the returned
        // value.
        long start = System.currentTimeMillis();
        try {
            // This assumes source begins with prefix, which the caller's startsWith check
            // guarantees. For example, a 4-character prefix on a 10-character source leaves its
            // last 6 characters.
            return source.substring(prefix.length(), source.length());
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 按需去除值首尾的特定字符
     *
     * @param value          原始值
     * @param needProcessing 是否处理
     * @return 处理后的值
     */
    private String normalizeValue(String value, boolean needProcessing) {
        long start = System.currentTimeMillis();
        try {
            // Null and empty values come back untouched, and so does any value when processing is
            // switched off.
            if (!needProcessing || TextUtils.isEmpty(value)) {
                return value;
            }
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // replaceFirst interprets the decoded marker as a regular expression and removes
                // its first match.
                value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // This drops exactly one trailing character, so a 6-character value ending in the
                // marker becomes its first 5 characters.
                value = value.substring(0, value.length() - 1);
            }
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    /**
     * Like the other getters, this only returns a field set in the constructor, which is null when
     * its source entry was absent.
     */
    public String getPath() {
        long start = System.currentTimeMillis();
        try {
            return path;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getVersion() {
        long start = System.currentTimeMillis();
        try {
            return version;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getExtras() {
        long start = System.currentTimeMillis();
        try {
            return extras;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getUrl() {
        long start = System.currentTimeMillis();
        try {
            return url;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getName() {
        long start = System.currentTimeMillis();
        try {
            return name;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        try {
            return token;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public String getMode() {
        long start = System.currentTimeMillis();
        try {
            return mode;
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        try {
            // The text includes version, name, token and extras between decoded labels, and a null
            // field appears as the word null. url, path and mode are left out.
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + version + StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}) + token + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras + StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1717488999681L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
