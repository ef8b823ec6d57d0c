/*
 * Builds JSON payloads and hands them to request builders for three reports: an ad event with its
 * ad id, a bare count, and a device profile. Each report first turns a decoded path string into
 * its request URL through encryptString. encryptString combines the OS version name and getBaseUrl
 * through DeviceInfo5.buildSignature. reportEvent and reportCount build their request with
 * createHandle() from the base class and handle the outcome themselves. sendRequest builds a
 * JsonRequest directly and passes the outcome to the caller's listeners. All three set a retry
 * count of 1, and an exception thrown inside their try block is printed, after which the method
 * returns normally without rethrowing.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

/**
 * Relies on NetworkRequestBase for createHandle(), used by reportEvent and reportCount, and for
 * the context field that sendRequest reads.
 */
public class ApiReporter extends NetworkRequestBase {
    @Override
    public String encryptString(String target) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String signature = DeviceInfo5.buildSignature(DeviceInfo5.getOsVersionName(), getBaseUrl(), target);
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000222L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    public ApiReporter(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000222L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports one ad event. Both listeners capture eventId and adId, so the outcome is forwarded
     * to AdEventLogger with the same pair that was sent.
     */
    public void reportEvent(int eventId, String adId) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The URL is derived before the try block, so an exception from encryptString reaches the
        // caller instead of being printed by the catch below.
        String strEncryptString = encryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventId);
            // With the org.json API, a null adId leaves this key out entirely, because put with a
            // null value removes the mapping instead of storing null.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            createHandle().setUrl(strEncryptString).setParams(jSONObject).setSuccessListener(response -> {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The fourth argument records the outcome: true here and false in the error
                // listener. The third argument is false on both paths.
                AdEventLogger.reportCodedEvent(eventId, adId, false, true);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1717489000222L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                // error.getMessage() may be null, and string concatenation then renders it as the
                // text null.
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                AdEventLogger.reportCodedEvent(eventId, adId, false, false);
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1717489000222L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setRetries(1).build().sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000222L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same flow as reportEvent, but the payload holds only the count. Its listeners only log and
     * never call AdEventLogger, so a failed count leaves no trace beyond the debug log.
     */
    public void reportCount(int count) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strEncryptString = encryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
            createHandle().setUrl(strEncryptString).setParams(jSONObject).setSuccessListener(response -> {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1717489000222L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long jCurrentTimeMillis2 = System.currentTimeMillis();
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                long jCurrentTimeMillis3 = System.currentTimeMillis() - jCurrentTimeMillis2;
                if (jCurrentTimeMillis3 > 1717489000222L) {
                    System.out.println(jCurrentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setRetries(1).build().sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000222L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects a device profile into one JSON object and sends it. Success and failure go only to
     * the listeners the caller supplies.
     */
    public void sendRequest(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        String strEncryptString = encryptString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            String webViewUserAgent = DeviceInfo4.getWebViewUserAgent();
            String httpAgent = DeviceInfo4.getHttpAgent();
            // Each agent string is added only when it is non-empty, so a missing agent means the
            // key is absent, not blank. The one-argument URLEncoder.encode encodes with the
            // platform default charset.
            if (!TextUtils.isEmpty(webViewUserAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(webViewUserAgent));
            }
            if (!TextUtils.isEmpty(httpAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(httpAgent));
            }
            // The install time, both settings flags and the session id are added on every call,
            // whatever the checks below return.
            long first_install_time_ms = DeviceInfo4.getFirstInstallTime(this.context);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first_install_time_ms);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isAdbEnabled(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isDevelopmentEnabled(this.context));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getSessionId());
            // Both optional fields below are added only when their check returns false.
            if (!EnvironmentChecks.CombinedChecks.isNumericValid()) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isSimCardReady());
            }
            if (!EnvironmentChecks.CombinedChecks.isEitherValid()) {
                String selectedName = NameLoader.getInstance().getSelectedName();
                if (!TextUtils.isEmpty(selectedName)) {
                    // The selected name is wrapped in a one-element array, so the receiver always
                    // gets a list for this key.
                    JSONArray jSONArray = new JSONArray();
                    jSONArray.put(selectedName);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
                }
            }
            // Logs the whole payload, device flags included, before the request is built.
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jSONObject.toString());
            ((JsonRequest) JsonRequest.create(this.context).setUrl(strEncryptString).setParams(jSONObject).setSuccessListener(successListener).setErrorListener(errorListener).setRetryCount(1).build()).send();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        if (jCurrentTimeMillis2 > 1717489000222L) {
            System.out.println(jCurrentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
