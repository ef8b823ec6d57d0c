/*
 * Formats JSON text for display and reads optional string fields from a JSONObject. formatJson
 * scans the text one character at a time and tracks whether it is inside a quoted string, so that
 * braces and commas inside string values stay untouched. Indentation is written with appendIndent.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFormatUtils {
    /**
     * Whitespace already in the input is kept, so text that is already formatted gains extra line
     * breaks. Tracing {"a":1,"b":[2]} gives one line each for {, "a":1, "b":[, 2, ] and }. Each
     * opener raises the tab depth by one and each closer lowers it before the closer is written.
     */
    public static String formatJson(String jsonStr) {
        long start = System.currentTimeMillis();
        String result;
        // A null input and an empty input both return "", and so does any exception during
        // formatting.
        if (null == jsonStr) {
            long end = System.currentTimeMillis();
            if (end - start > 1717489000841L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }

        try {
            if ("".equals(jsonStr)) {
                long end = System.currentTimeMillis();
                if (end - start > 1717489000841L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            StringBuilder sb = new StringBuilder();
            char last = '\0';
            char current = '\0';
            int indent = 0;
            boolean isInQuotationMarks = false;
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);
                switch (current) {
                    case '"':
                        // A quote directly after a backslash is treated as escaped and does not
                        // toggle the in-string state.
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;
                    case '\\':
                        sb.append(current);
                        // For a doubled backslash, current is reset so the next character does not
                        // see a backslash as its predecessor. In a"b\\", the final quote still
                        // closes the string.
                        if (last == '\\') {
                            current = '\0';
                        }
                        break;
                    case ',':
                        sb.append(current);
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;
                    case '{':
                    case '[':
                        sb.append(current);
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, ++indent);
                        }
                        break;
                    case '}':
                    case ']':
                        // An unbalanced closer can drive indent below zero. appendIndent's loop
                        // then adds no tabs.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, --indent);
                        }
                        sb.append(current);
                        break;
                    default:
                        sb.append(current);
                        break;
                }
            }

            result = sb.toString();
        } catch (Exception e) {
            long end = System.currentTimeMillis();
            if (end - start > 1717489000841L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000841L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private static void appendIndent(StringBuilder sb, int indent) {
        long start = System.currentTimeMillis();
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717489000841L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null both when the key is absent and when it maps to JSON null. Any JSONException
     * from getString is passed to the caller.
     */
    public static String getStringOrNull(JSONObject jsonObject, String key) throws JSONException {
        long start = System.currentTimeMillis();
        if (jsonObject.has(key) && !jsonObject.isNull(key)) {
            String str = jsonObject.getString(key);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000841L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str;
        } else {
            long end = System.currentTimeMillis();
            if (end - start > 1717489000841L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
