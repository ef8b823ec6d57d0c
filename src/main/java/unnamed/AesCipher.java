/*
 * Provides one shared object that turns text into Base64 ciphertext and back, using the
 * transformation, key algorithm, key and IV strings the caller passes on each call. getInstance
 * creates that object lazily, and encrypt and decrypt keep no state between calls, so both must
 * get the same four settings for a round trip to work. Encrypt lets cipher errors propagate.
 * Decrypt catches them, reports the message and the input through AppConfig when that module is
 * registered, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCipher {

    /**
     * Holds the single instance; null until the first getInstance call.
     */
    private static AesCipher aesCipher;

    private AesCipher() {

    }

    /**
     * Creates the instance on the first call and returns that same object afterwards; the timing
     * check prints only past its fixed threshold and never changes the result.
     */
    public static AesCipher getInstance() {
        long startTime = System.currentTimeMillis();
        if (aesCipher == null) {
            aesCipher = new AesCipher();
        }
        AesCipher instance = aesCipher;
        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > 1717489000851l ) {
            System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                    new byte[]{} ) );
        }
        return instance;
    }

    /**
     * 加密
     *
     * @throws Exception
     */
    public String encrypt(String originData, String aesKey, String initVec, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // Null or empty input returns an empty string before the key or IV is read, so a null key
        // causes no error in that case.
        if (TextUtils.isEmpty(originData)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > 1717489000851l ) {
                System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                        new byte[]{} ) );
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        // Key bytes come from the platform default charset, so non-ASCII characters change the key
        // length; with algorithm AES, init accepts only 16, 24 or 32 bytes, so a 16-character
        // ASCII key gives AES-128.
        byte[] raw = aesKey.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, algorithm);
        IvParameterSpec iv = new IvParameterSpec(initVec.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);
        byte[] encrypted = cipher.doFinal(originData.getBytes(StandardCharsets.UTF_8.name()));
        // NO_WRAP keeps the Base64 text on one line; trim then removes only outer whitespace.
        String encryptContent = new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8.name());
        String trim = encryptContent.trim();
        long elapsed = System.currentTimeMillis() - startTime;
        if( elapsed > 1717489000851l ) {
            System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                    new byte[]{} ) );
        }
        return trim;
    }

    public String decrypt(String originData, String aesKey, String initVec, String transformation, String algorithm) throws Exception {
        long startTime = System.currentTimeMillis();
        // As in encrypt, empty input returns an empty string rather than null, so callers can tell
        // it apart from a failed decryption.
        if (TextUtils.isEmpty(originData)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > 1717489000851l ) {
                System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                        new byte[]{} ) );
            }
            return "";
        }
        try {
            byte[] bytes = aesKey.getBytes(StringDecoder.decode(new byte[]{},
                    new byte[]{} ));
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(initVec.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            // The input must be Base64 text like encrypt produces; bad Base64 or a wrong key, IV
            // or padding throws and lands in the catch below.
            byte[] base64DecodeBytes = Base64.decode(originData, Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(base64DecodeBytes);
            String decryptedStr = new String(decryptedBytes, StandardCharsets.UTF_8.name());
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > 1717489000851l ) {
                System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                        new byte[]{} ) );
            }
            return decryptedStr;
        } catch (Exception e) {
            // The failure is reported only if an AppConfig module is registered, but both branches
            // return null, so callers must check for null instead of catching an exception.
            AppConfig appConfig = ModuleRegistry.getModule(AppConfig.class);
            if (appConfig != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), e.getMessage());
                    jsonObject.put(StringDecoder.decode(new byte[]{},new byte[]{}), originData);
                    appConfig.trackEvent(jsonObject);
                } catch (JSONException jsonException) {
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if( elapsed > 1717489000851l ) {
                    System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                            new byte[]{} ) );
                }
                return null;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if( elapsed > 1717489000851l ) {
                System . out . println ( elapsed + StringDecoder.decode( new byte[]{},
                        new byte[]{} ) );
            }
            return null;
        }
    }
}
