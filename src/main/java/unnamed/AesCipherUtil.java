/*
 * Encrypts and decrypts strings with a key given as a 16-character string. Ciphertext is turned
 * into text with CodecProvider's encoder and turned back into bytes with its decoder. Both methods
 * return an empty string instead of throwing when the key is null, is not 16 characters long, or
 * the cipher step fails, so an empty return marks any of these failures. The cipher transformation
 * and key algorithm names are decoded on each call.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesCipherUtil {
    /**
     * str is the key and str2 the plaintext; decrypt takes its arguments in the opposite order,
     * with the ciphertext first and the key second.
     */
    public static String encrypt(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000574L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else if (str.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717489000574L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String result;
            try {
                Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Mode 1 is Cipher.ENCRYPT_MODE. The key bytes here come from the platform default
                // charset, while decrypt uses UTF-8, so the two agree only when both encodings
                // give the same bytes.
                instance.init(1, new SecretKeySpec(str.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{})));
                // A null plaintext throws here and is caught below, which yields an empty string.
                byte[] doFinal = instance.doFinal(str2.getBytes());
                result = CodecProvider.getInstance().getEncoder().encode(doFinal);
            } catch (Exception unused) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1717489000574L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717489000574L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static String decrypt(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (str2 == null) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1717489000574L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else if (str2.length() != 16) {
            System.out.print(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1717489000574L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            String result;
            try {
                byte[] bytes = str2.getBytes(StandardCharsets.UTF_8);
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, StringDecoder.decode(new byte[]{}, new byte[]{}));
                Cipher instance = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Mode 2 is Cipher.DECRYPT_MODE. str is first turned back into bytes by
                // CodecProvider's decoder, so it must be in the form that encrypt's encoder
                // produces, and it must have been made with the same key.
                instance.init(2, secretKeySpec);
                byte[] doFinal = instance.doFinal(CodecProvider.getDecoder().decode(str));
                // The plaintext bytes are read as UTF-8, whereas encrypt took them from the
                // platform default charset.
                result = new String(doFinal, StandardCharsets.UTF_8.name());
            } catch (Exception unused) {
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1717489000574L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return "";
            }
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1717489000574L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
