/*
 * Sends requests through the JsonRequest builder and delivers the results to Volley listeners.
 * Every send method decodes a path and turns it into the request URL with encryptString, which
 * signs the OS version name, the base URL and the path through DeviceInfo5. Each then builds a
 * JSONObject body, sets method code 1 and sends. The methods differ only in the body they assemble
 * and in how the success response is passed on.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class ReportClient extends NetworkRequestBase {

    public ReportClient(Context context) {
        super(context);
    }

    @Override
    public String encryptString(String encryptPath) {
        long start = System.currentTimeMillis();
        String result;
        result = DeviceInfo5.buildSignature(DeviceInfo5.getOsVersionName(), getBaseUrl(), encryptPath);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000219L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * Sends an empty JSON body and converts the success response with toString before handing it
     * to the listener.
     */
    public void postRequest(final Response.Listener<String> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        path = encryptString(path);
        JsonRequest request = (JsonRequest) JsonRequest.create(context).setUrl(path).setParams(new JSONObject()).setSuccessListener(response -> {
            long responseStart = System.currentTimeMillis();
            listener.onResponse(response.toString());
            long responseElapsed = System.currentTimeMillis() - responseStart;
            if (responseElapsed > 1717489000220L) System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }).setErrorListener(errorListener).setMethod(1).build();
        request.send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000219L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The json argument is stored as a plain string value under one key, not parsed. If put
     * throws, the stack trace is printed and the request is still sent with whatever the body
     * holds.
     */
    public void postJson(String json, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        path = encryptString(path);
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequest request = (JsonRequest) JsonRequest.create(context).setUrl(path).setParams(object).setMethod(1).setSuccessListener(listener).setErrorListener(errorListener).build();
        request.send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000220L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void postJsonWithList(String json, List<String> list, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        path = encryptString(path);
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), json);
            // A null or empty list adds no key, so the body holds only the string field; a list of
            // two ids, for example, becomes a two-element JSON array.
            if (list != null && list.size() > 0) {
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequest request = (JsonRequest) JsonRequest.create(context).setUrl(path).setParams(object).setMethod(1).setSuccessListener(listener).setErrorListener(errorListener).build();
        request.send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000219L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds the same one-field body as postJson, with data as the string value.
     */
    public void postSimple(String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String path = StringDecoder.decode(new byte[]{}, new byte[]{});
        path = encryptString(path);
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JsonRequest request = (JsonRequest) JsonRequest.create(context).setUrl(path).setParams(object).setMethod(1).setSuccessListener(listener).setErrorListener(errorListener).build();
        request.send();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000219L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        String result;
        result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000219L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

}
