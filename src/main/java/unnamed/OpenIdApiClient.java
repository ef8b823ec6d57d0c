/*
 * Network client that sends requests to four server endpoints through the request builder
 * inherited from NetworkRequestBase. Each public call builds its URL with decryptSecure, which
 * passes DeviceInfo5.getScreenMode(), the base URL and the endpoint path to
 * DeviceInfo5.buildSignature. It then fills a builder from createHandle with that URL, a body, the
 * caller's Volley listeners and method 1, and sends the request. Results reach the caller only
 * through those listeners, because every method returns void.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class OpenIdApiClient extends NetworkRequestBase {
    /**
     * The four endpoint paths are decoded once, when the class loads.
     */
    private static final String submitPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String queryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String batchPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public OpenIdApiClient(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        long s0 = System.currentTimeMillis();
        // The base URL is decoded again on every call rather than cached.
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String decryptSecure(String path) {
        long s0 = System.currentTimeMillis();
        // Every endpoint URL is built from getBaseUrl, so a subclass that overrides it changes all
        // four requests.
        String url = DeviceInfo5.buildSignature(DeviceInfo5.getScreenMode(), getBaseUrl(), path);
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    public void queryInfo(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long s0 = System.currentTimeMillis();
        // No parameters are sent; method 1, which Volley defines as POST, is used for all four
        // requests.
        createHandle().setUrl(decryptSecure(queryPath)).setParams(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postEntries(Map<String, String> entries, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long s0 = System.currentTimeMillis();
        JSONArray jSONArray = new JSONArray();
        // Each map entry becomes one JSON object with two fields holding the key and the value, in
        // the map's iteration order; an empty map sends an empty array.
        for (Map.Entry<String, String> e : entries.entrySet()) {
            JSONObject js = new JSONObject();
            try {
                js.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getKey());
                js.put(StringDecoder.decode(new byte[]{}, new byte[]{}), e.getValue());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
            jSONArray.put(js);
        }
        // Unlike the other calls, the body goes out as a JSON array through setJsonArray instead
        // of setParams.
        createHandle().setUrl(decryptSecure(batchPath)).setJsonArray(jSONArray).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void submitOpenIdData(String nativeOpenId, String token, String packageName, String signature, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long s0 = System.currentTimeMillis();
        JSONObject payload = new JSONObject();
        // All four values go into one JSON object, and with org.json a null argument leaves its
        // field out.
        try {
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nativeOpenId);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageName);
            payload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
        } catch (Exception e) {
            e.printStackTrace();
        }
        createHandle().setUrl(decryptSecure(submitPath)).setParams(payload).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void fetchStatus(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long s0 = System.currentTimeMillis();
        // Same shape as queryInfo; only the endpoint path differs.
        createHandle().setUrl(decryptSecure(statusPath)).setParams(null).setSuccessListener(successListener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        long cost = System.currentTimeMillis() - s0;
        if (cost > 1717489000353L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
