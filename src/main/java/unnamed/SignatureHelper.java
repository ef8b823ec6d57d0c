/*
 * Signs outgoing JSON requests: attachSignature adds a token derived from the configured fallback
 * key and an uppercase hex HMAC keyed with the configured secret. Both values come from the
 * AppConfig module; the encoded token is cached in cachedKey once non-empty, while the secret is
 * read again on every call. buildPayload forms the signed text from request fields, one of which
 * may be taken decoded from an alternative field. The request is modified only when token and
 * signature are both non-empty.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureHelper {
    private static final String tokenKey;
    private static final String signatureKey;
    /**
     * macAlgorithm names both the key spec and the Mac instance, and charset encodes both key and
     * message, so changing either changes every signature.
     */
    private static final String macAlgorithm;
    private static final String charset;
    /**
     * Encoded fallback key; stays null, and is reloaded on the next call, while the configured key
     * is empty or encoding fails.
     */
    private static volatile String cachedKey;

    static {
        tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        macAlgorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
        charset = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
    private static String loadSecret() {
        long q = System.currentTimeMillis();
        String secretKey = ModuleRegistry.getModule(AppConfig.class).getSecretKey();
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000827L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  secretKey;
    }

    /**
     * Leaves jsonObject untouched when either value is empty or null; the signature is computed
     * even when no token is available. A JSONException from put is printed and may leave only the
     * token written.
     */
    public static void attachSignature(JSONObject jsonObject) {
        long q = System.currentTimeMillis();
        String key = getCachedKey();
        String sign = computeSignature(jsonObject);
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(sign)) {
            try {
                jsonObject.put(tokenKey, key);
                jsonObject.put(signatureKey, sign);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000827L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static String loadFallbackKey() {
        long q = System.currentTimeMillis();
        String updateKey = ModuleRegistry.getModule(AppConfig.class).getFallbackKey();
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000827L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  updateKey;
    }

    /**
     * Throws on an unknown algorithm, unsupported charset or invalid key; computeSignature treats
     * any exception as no signature.
     */
    private static String hmacHex(String stuff, String str) throws Exception {
        long q = System.currentTimeMillis();
        SecretKeySpec specKey = new SecretKeySpec(stuff.getBytes(charset), macAlgorithm);
        Mac mala = Mac.getInstance(macAlgorithm);
        mala.init(specKey);
        byte[] bty = mala.doFinal(str.getBytes(charset));
        StringBuilder stBuilder = new StringBuilder();
        byte[] hapaCode = bty;
        int maloso = bty.length;
        for(int bt = 0; bt < maloso; bt++) {
            byte bbty = hapaCode[bt];
            // OR-ing 256 into the unsigned byte gives 0x100 to 0x1FF, always three hex digits, and
            // substring(1, 3) keeps the last two, preserving a leading zero: byte 0x0A gives
            // "10a", then "0a", later uppercased to "0A".
            stBuilder.append(Integer.toHexString(bbty & 255 | 256).substring(1, 3));
        }

        String bresult = stBuilder.toString().toUpperCase();
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000827L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bresult;
    }

    /**
     * If the first field is empty but the alternative field is present, its value is decoded with
     * TextCodec, and a decode failure keeps the raw value. Absent fields contribute an empty
     * string, and an absent numeric field contributes 0, per the org.json opt defaults.
     */
    private static String buildPayload(JSONObject reqJson) {
        long q = System.currentTimeMillis();
        String specs = reqJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(specs) && reqJson.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            specs = reqJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                specs = TextCodec.decode(specs);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String payload = StringDecoder.decode(new byte[]{}, new byte[]{}) + reqJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + specs + StringDecoder.decode(new byte[]{}, new byte[]{}) + reqJson.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000827L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return payload;
    }

    /**
     * Once cachedKey is non-null it is returned without touching AppConfig; until then each call
     * loads and encodes the key under the class lock.
     */
    private static String getCachedKey() {
        long q = System.currentTimeMillis();
        if (cachedKey == null) {
            synchronized (SignatureHelper.class) {
                String key = loadFallbackKey();
                try {
                    cachedKey = !TextUtils.isEmpty(key) ? TextCodec.encode(key) : null;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        String stresult = cachedKey;
        long query = System.currentTimeMillis() - q;
        if (query > 1717489000827L) {
            System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stresult;
    }

    /**
     * Returns null when the secret is empty or the HMAC computation throws.
     */
    private static String computeSignature(JSONObject payload) {
        String bresult = null;
        long q = System.currentTimeMillis();
        String secret = loadSecret();
        if (TextUtils.isEmpty(secret)) {
            long query = System.currentTimeMillis() - q;
            if (query > 1717489000827L) {
                System.out.println(query +  StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  null;
        } else {
            String canonical = buildPayload(payload);

            try {
                bresult = hmacHex(secret, canonical);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long query = System.currentTimeMillis() - q;
            if (query > 1717489000827L) {
                System.out.println(query + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  bresult;
        }
    }
}
