/*
 * Turns strings into Base64 text of ByteCipher-encrypted bytes and back, with byte-level encrypt
 * and decrypt methods beneath the string ones. encodeString goes text → bytes in a decoded charset
 * → encryptBytes → Base64, and decodeString runs Base64 → decryptBytes → text in the same charset.
 * An unsupported charset is caught, printed, and yields null. main decodes one built-in string and
 * prints it.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class CodecUtils {
    public static byte[] encryptBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        // encrypt takes an extra argument of 1 that decrypt does not, so a round trip only works
        // if ByteCipher pairs the two calls this way.
        byte[] result = ByteCipher.encrypt(data, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static byte[] decryptBytes(byte[] data) {
        long startTime = System.currentTimeMillis();
        byte[] result = ByteCipher.decrypt(data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String encodeString(String data) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks. decodeString
            // also uses DEFAULT, so it accepts that output.
            result = Base64.encodeToString(encryptBytes(data.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1717488999681L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    public static String decodeString(String base64Data) {
        long startTime = System.currentTimeMillis();
        String result = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input, and that exception
            // passes out of this method uncaught.
            result = new String(decryptBytes(Base64.decode(base64Data, 0)), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717488999681L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1717488999681L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return result;
    }

    /**
     * Prints decodeString of a decoded source string, which shows null if the charset lookup
     * failed.
     */
    public static void main(String[] args) {
        long startTime = System.currentTimeMillis();
        String source = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decodeString(source));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717488999681L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
