/*
 * Computes digests of strings and files and renders them as hex text, with the algorithm name
 * supplied by StringDecoder. The string paths hash the platform-default bytes and map each digest
 * byte to two characters through bytesToHex and byteToHex, while fileMd5 formats the digest of a
 * memory-mapped file with BigInteger. Failures are printed, and a fallback value is returned
 * instead.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Utils {
    /**
     * Indexed by nibble values 0 to 15 in byteToHex.
     */
    private static final String[] hexDigits;

    static {
        hexDigits = new String[]{};
    }

    /**
     * Returns characters 8 through 23 of the hex digest; if hashing fails or the hex is not
     * exactly 32 characters long, the input itself is returned.
     */
    public static String md5Short(String input) {
        String hex;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hex = bytesToHex(messageDigest.digest(input.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            hex = null;
        }
        if (hex == null || hex.length() != 32) {
            return input;
        }
        return hex.substring(8, 24);
    }

    private static String byteToHex(byte b) {
        int value = b;
        // Moves a signed byte into 0..255: -1 becomes 255, giving high 15 and low 15, while 42
        // gives high 2 and low 10.
        if (value < 0) {
            value += 256;
        }
        int high = value / 16;
        int low = value % 16;
        return hexDigits[high] + hexDigits[low];
    }

    /**
     * If the digest step throws, the result is the copy of the input made first, not a hash; a
     * null input makes that copy throw, so null is returned.
     */
    public static String md5(String input) {
        String hex = null;
        try {
            hex = new String(input);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            hex = bytesToHex(messageDigest.digest(hex.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hex;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            stringBuffer.append(byteToHex(bytes[i]));
        }
        return stringBuffer.toString();
    }

    public static String fileMd5(File file) {
        FileInputStream fileInputStream = null;
        String result = null;
        try {
            FileInputStream inputStream = new FileInputStream(file);
            fileInputStream = inputStream;
            FileChannel.MapMode mapMode = FileChannel.MapMode.READ_ONLY;
            long position = 0;
            long length = file.length();
            java.nio.MappedByteBuffer buffer = inputStream.getChannel().map(mapMode, position, length);
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(buffer);
            // Signum 1 reads the digest as a positive number; toString(16) drops leading zero
            // digits, so the text can be shorter than two characters per byte.
            result = new BigInteger(1, messageDigest.digest()).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException closeException) {
                    closeException.printStackTrace();
                }
            }
        }
        return result;
    }
}
