/*
 * Computes a message digest of a file or a string and turns it into hex text, using an algorithm
 * name decoded at each call. The file path formats the digest with BigInteger. The string path
 * goes through toHexString, which maps each byte through byteToHex and the HEX_DIGITS table.
 * Failures are printed, not thrown. Every method prints its elapsed time only past a fixed
 * threshold.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class DigestUtil {
    /**
     * Lookup table indexed by a nibble value (0 to 15) in byteToHex.
     */
    private static final String[] HEX_DIGITS = new String[]{};

    public static String md5OfFile(File file) {
        long startTime = System.currentTimeMillis();
        String result = null;
        FileInputStream stream = null;

        try {
            stream = new FileInputStream(file);
            // Maps the whole file read-only from offset 0 to its length. If the file is missing,
            // cannot be mapped or the algorithm is unknown, the catch prints the error and result
            // stays null.
            MappedByteBuffer buffer = stream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0L, file.length());
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            digest.update(buffer);
            // Signum 1 makes the digest a positive number. toString(16) prints no leading zeros,
            // so this text can be shorter than the two characters per byte that toHexString gives.
            result = (new BigInteger(1, digest.digest())).toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on success and failure alike. Closing the stream also closes the channel that
            // produced the mapping.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000846L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        } else {
            return result;
        }
    }

    public static String md5OfString(String input) {
        long startTime = System.currentTimeMillis();
        String result = null;

        try {
            // If hashing fails, the copy of the input is returned
            result = new String(input);
            // getBytes uses the platform default charset, so the same text can give different
            // digests under different defaults.
            result = toHexString(MessageDigest.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {})).digest(result.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000846L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        } else {
            return result;
        }
    }

    public static String toHexString(byte[] bytes) {
        long startTime = System.currentTimeMillis();
        StringBuffer buffer = new StringBuffer();

        // Each byte adds two characters, so 3 bytes give 6 characters and an empty array gives an
        // empty string.
        for(int i = 0; i < bytes.length; ++i) {
            buffer.append(byteToHex(bytes[i]));
        }

        String result = buffer.toString();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000846L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        } else {
            return result;
        }
    }

    private static String byteToHex(byte value) {
        long startTime = System.currentTimeMillis();
        // Shifts the signed byte into 0 to 255. For example, -1 becomes 255, giving high 15 and
        // low 15, and 26 gives high 1 and low 10.
        int unsigned = value;
        if (value < 0) {
            unsigned = value + 256;
        }

        int high = unsigned / 16;
        int low = unsigned % 16;
        String result = HEX_DIGITS[high] + HEX_DIGITS[low];
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717489000846L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return result;
        } else {
            return result;
        }
    }
}
