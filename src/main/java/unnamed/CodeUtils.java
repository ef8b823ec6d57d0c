/*
 * Maps characters and strings to small integer buckets and group numbers, builds and validates
 * tokens from them, and compares a code string with the bucket of this device's identifier.
 * charToBucket gives 1 to 8 from a character, and computeCode gives 1 to 100 from the last three
 * hex digits of a token.
 */
package unnamed;

import android.text.TextUtils;

public class CodeUtils {
    public static final int INVALID_CODE = -1;

    /**
     * Lowercase letters count from 10 ('a' is 10), other characters use their char code, so 'a'
     * gives 1 + 10 % 8 = 3, '0' (48) gives 1 and '7' (55) gives 8.
     */
    public static int charToBucket(char c) {
        int code = c >= 'a' ? (c - 'a' + 10) : c;
        int result;
        try {
            result = 1 + code % 8;
        } catch (Exception e) {
            result = 1;
        }
        return result;
    }

    /**
     * Correct for digits and lowercase hex letters: '9' is 57 % 16 = 9 and 'f' is 15.
     */
    public static int hexCharToNibble(char c) {
        int value = c >= 'a' ? (c - 'a' + 10) : c;
        int result;
        try {
            result = value % 16;
        } catch (Exception e) {
            result = 1;
        }
        return result;
    }

    public static int computeCode(String token) {
        int result;
        try {
            // Empty tokens and tokens shorter than three characters fall back to group 1.
            if (TextUtils.isEmpty(token) || token.length() < 3) {
                result = 1;
            } else {
                // Group number derived from the last three characters read as hex digits
                char ch1 = token.charAt(token.length() - 3);
                char ch2 = token.charAt(token.length() - 2);
                char ch3 = token.charAt(token.length() - 1);
                int nibble1 = hexCharToNibble(ch1);
                int nibble2 = hexCharToNibble(ch2);
                int nibble3 = hexCharToNibble(ch3);
                int value = nibble1 * 256 + nibble2 * 16 + nibble3;
                // A token ending in "0ff" gives 255, and 255 / 41 + 1 = 7; "fff" gives 4095 / 41 +
                // 1 = 100, the largest result.
                result = value / 41 + 1;
            }
        } catch (Exception e) {
            result = 1;
        }
        return result;
    }

    public static String generateCode(String source) {
        String result = "";
        try {
            // Expects the bucket in the first part and the group number in the second; a missing
            // or non-numeric part lands in the catch and yields an empty string.
            String[] parts = source.split(StringDecoder.decode(new byte[]{},new byte[]{}));
            int bucket = Integer.parseInt(parts[0]);
            int groupIdx = Integer.parseInt(parts[1]);
            int base = (groupIdx - 1) * 41;
            int limit = base + 41 - 1;
            // Searches the numbers of the group for one whose last hex digit falls into the bucket
            for (int i = base; i <= limit; i++) {
                String hex = Integer.toHexString(i);
                char lastChar = hex.charAt(hex.length() - 1);
                if (charToBucket(lastChar) == bucket) {
                    // For bucket 3 and group 1, the search runs from 0 to 40 and stops at 2, whose
                    // last hex character '2' (char code 50) gives bucket 3, so the result is the
                    // current millis followed by "2".
                    result = System.currentTimeMillis() + hex;
                    break;
                }
            }
        } catch (Exception e) {
            result = "";
        }
        return result;
    }

    /**
     * True only when some separated part equals this device's bucket as text; if no device
     * identifier is available, that text is "-1".
     */
    public static boolean isCodeValid(String codeString) {
        boolean result = false;
        if (!TextUtils.isEmpty(codeString)) {
            String deviceCodeStr = String.valueOf(deviceBucket());
            try {
                String[] parts = codeString.split(StringDecoder.decode(new byte[]{},new byte[]{}));
                for (String part : parts) {
                    if (deviceCodeStr.equals(part)) {
                        result = true;
                        break;
                    }
                }
            } catch (Exception e) {
                result = false;
            }
        }
        return result;
    }

    public static int lastCharBucket(String token) {
        int result;
        if (!TextUtils.isEmpty(token) && token.length() >= 1) {
            char last = token.charAt(token.length() - 1);
            result = charToBucket(last);
        } else {
            // 777 lies outside charToBucket's 1 to 8 range, so an empty input never matches a real
            // bucket.
            result = 777;
        }
        return result;
    }

    public static String buildToken(String input) {
        // For a token ending in "0ff", this is 8 (from 'f'), then the separator, then 7.
        String result = lastCharBucket(input) + StringDecoder.decode(new byte[]{},new byte[]{}) + computeCode(input);
        return result;
    }

    public static int deviceBucket() {
        String deviceId = DeviceInfoHelper.getDeviceIdentifier(CommonHelper.getApplication());
        int result;
        if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 1) {
            result = charToBucket(deviceId.charAt(deviceId.length() - 1));
        } else {
            result = INVALID_CODE;
        }
        return result;
    }
}
