/*
 * Checks and reports the fingerprint of the app's signing certificate. Both public methods call
 * computeSignatureHash, which digests the first signing certificate and passes the bytes to
 * toHexString to get an uppercase, colon-separated hex string. verifySignature runs that string
 * through Convert.encode and compares it with the value the caller passes in. reportAppSignature
 * sends the raw hex form, with the device's Android ID and app key, in a POST to an endpoint
 * chosen by the configured mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.android.volley.Request;
import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用签名校验工具类
 */
public final class SignatureVerifier {

    /**
     * 校验应用签名
     */
    public static boolean verifySignature(Context context, String expected) {

        final long startTime = System.currentTimeMillis();

        // Marks state id 2 as passed before the input is checked, so it is recorded even when
        // verification then fails.
        ServiceStateManager.markPassedById(2);

        // A null or empty expected value is logged and rejected without reading the package
        // signature.
        if (expected == null || expected.length() == 0) {
            LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000183L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        boolean result;
        // Any failure, such as a missing package, an unknown algorithm or a bad certificate, makes
        // the check return false instead of throwing.
        try {
            // 计算应用签名散列
            String hashValue = StringDecoder.decode(new byte[]{}, new byte[]{});
            hashValue = computeSignatureHash(context, hashValue);
            // expected must match the Convert.encode form of the colon-separated hex, not the
            // plain hex that reportAppSignature sends.
            hashValue = Convert.encode(hashValue);

            // 比较签名
            result = TextUtils.equals(hashValue, expected);
        } catch (Exception e) {
            // 发生异常时视为校验失败
            result = false;
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000183L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 计算签名散列
     */
    private static String computeSignatureHash(Context context, String hashKey) throws Exception {

        final long startTime = System.currentTimeMillis();
        // Only the first entry of the signatures array is digested, and any other signers are
        // ignored.
        PackageManager pm = context.getPackageManager();
        // 获取签名数据
        byte[] signature = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES)
                .signatures[0].toByteArray();

        // 读取签名数据
        ByteArrayInputStream byteInputStream = new ByteArrayInputStream(signature);
        // 读取证书数据
        CertificateFactory certificateFactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The certificate is digested in its full DER encoding from getEncoded, not just its key.
        X509Certificate x509cert = (X509Certificate) certificateFactory.generateCertificate(byteInputStream);

        // 计算证书摘要
        MessageDigest messageDigest = MessageDigest.getInstance(hashKey);
        // Despite its name, the array holds a digest of the whole certificate. Its length depends
        // on the algorithm named by hashKey.
        byte[] publicKey = messageDigest.digest(x509cert.getEncoded());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000182L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return toHexString(publicKey);
    }

    /**
     * 将字节数组转换为HEX字符串
     */
    private static String toHexString(byte[] input) {

        final long startTime = System.currentTimeMillis();
        // The capacity is only a starting size. The output needs three characters per byte minus
        // one, and the builder grows as needed.
        StringBuilder builder = new StringBuilder(input.length * 2);

        for (int i = 0; i < input.length; i++) {
            // Negative bytes sign-extend, so (byte)0xAB, which is -85, becomes ffffffab and is cut
            // to its last two characters. Values below 0x10 give one digit and get the decoded
            // prefix.
            String temp = Integer.toHexString(input[i]);
            int length = temp.length();

            if (length == 1) {
                temp = StringDecoder.decode(new byte[]{}, new byte[]{}) + temp;
            }
            if (length > 2) {
                temp = temp.substring(length - 2, length);
            }

            builder.append(temp.toUpperCase());

            // A colon goes between bytes but not after the last one. For bytes 0x1F and 0xAB the
            // result is 1F:AB, and an empty array gives an empty string.
            if (i < input.length - 1) {
                builder.append(':');
            }
        }
        String result = builder.toString();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000183L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 上报包名签名
     */
    public static void reportAppSignature(Context context) {

        final long startTime = System.currentTimeMillis();
        // Nothing is computed or sent until AppBootstrap reports that its configuration is ready.
        if (!AppBootstrap.isConfigReady()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000183L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Any exception from hashing, URL building or request setup is swallowed, so the caller
        // never learns that the report was not sent.
        try {
            // 获取签名信息
            String signature = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Unlike verifySignature, this sends the plain colon-separated hex, without
            // Convert.encode.
            signature = computeSignatureHash(context, signature);
            // 构造请求体
            JSONObject bodyEncodeString = new JSONObject();
            // A JSONException only prints a stack trace. The request is still sent with whatever
            // fields were added before it.
            try {
                bodyEncodeString.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAndroidId(AppBootstrap.getApplication()));
                bodyEncodeString.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
                bodyEncodeString.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 上报签名
            String baseUrl;
            // Mode 0 of the registered AppConfig selects the first base URL, and any other mode
            // selects the second.
            if (ModuleRegistry.getModule(AppConfig.class).getMode() == 0) {
                baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            String url = DeviceInfo5.buildSignature(
                    baseUrl,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The result of the POST reaches only the two listeners, and this method returns
            // nothing about it.
            JsonRequest.create(context)
                    .setUrl(url)
                    .setParams(bodyEncodeString)
                    .setMethod(Request.Method.POST)
                    .setSuccessListener(response -> {
                        final long listenerStart = System.currentTimeMillis();

                        // A missing status field reads as -1, so it takes the else branch along
                        // with every value other than 1.
                        int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                        // Status 1 is logged through the error-level logger, and every other
                        // status through the info logger.
                        if (status == 1) {
                            LogUtils.logErrorNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        final long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1717489000183L) System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .setErrorListener(error -> {
                        final long listenerStart = System.currentTimeMillis();

                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        final long listenerElapsed = System.currentTimeMillis() - listenerStart;
                        if (listenerElapsed > 1717489000183L) System.out.println(listenerElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    })
                    .build()
                    .send();

        } catch (Exception e) {
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000183L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 常量接口
     */
    public interface Keys {
        /**
         * The three constants are computed once, when the interface is first initialized.
         */
        String firstKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String secondKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String thirdKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    }

}
