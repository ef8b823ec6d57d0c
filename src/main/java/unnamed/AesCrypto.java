/*
 * Encrypts and decrypts strings with javax.crypto, using algorithm and transformation names
 * supplied by StringDecoder. Both key and IV are first forced to 16 characters by padTo16. encrypt
 * turns UTF-8 plaintext into single-line Base64, and decrypt reverses that, so encrypt's output
 * with a given key and iv is what decrypt expects with the same two strings.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    /**
     * 解密
     * @param content 密文
     * @param key 密钥
     * @param iv 偏移量
     * @return 明文
     * @throws Exception 异常
     */
    public static String decrypt(String content, String key, String iv) throws Exception {
        // Key and IV go through the same normalization in both directions, so equal input strings
        // always yield equal cipher parameters.
        String newIv = padTo16(iv);
        // getBytes() uses the platform default charset, so 16 characters give a 16-byte key only
        // when each character encodes to one byte.
        byte[] newKey = padTo16(key).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(newKey, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(newIv.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec);
        // The input must be Base64 text. A wrong key or IV, or damaged input, surfaces as an
        // exception from the decoder or doFinal, which the throws clause passes to the caller.
        byte[] original = cipher.doFinal(android.util.Base64.decode(content, android.util.Base64.DEFAULT));
        return new String(original, StandardCharsets.UTF_8);
    }

    /**
     * 将字符串调整到16位长度，不够长在前面补足，超长则截断
     * @param input 输入
     * @return 输出
     */
    private static String padTo16(String input) {
        // A negative difference means the input is short, and one decoded filler string is
        // prepended per missing character: a 10-character input gets 6. A longer input keeps its
        // first 16 characters. A null input throws NullPointerException from length().
        int length = input.length() - 16;
        if (length < 0) {
            StringBuilder result = new StringBuilder("");
            for (int i = 0; i < -length; i ++) {
                result.append(StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{
                        }
                ));
            }
            result.append(input);
            return result.toString();
        } else if (length > 0) {
            return input.substring(0,16);
        } else {
            return input;
        }
    }

    /**
     * 加密
     * @param content 明文
     * @param key 密钥
     * @param iv 偏移量
     * @return 密文
     * @throws Exception 异常
     */
    public static String encrypt(String content, String key, String iv) throws Exception {
        String newIv = padTo16(iv);
        byte[] newKey = padTo16(key).getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(newKey, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(
                new byte[]{
                },
                new byte[]{
                }
        ));
        IvParameterSpec ivParameterSpec = new IvParameterSpec(newIv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 output on one line, so the returned text has no embedded line
        // breaks.
        return new String(android.util.Base64.encode(encrypted, android.util.Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

}
