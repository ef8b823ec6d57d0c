/*
 * Sends three kinds of request through the builder from createHandle: a config fetch, a named data
 * post and a point report. Each method builds its URL with DeviceInfo5.buildSignature from the
 * screen mode and one of the path constants, then sets the body, listeners and method code 1, and
 * builds and sends in one chain. requestConfig and postData hand responses to the caller's
 * listeners, while postReport fires and forgets with listeners that do nothing. getBaseUrl
 * overrides the base address of NetworkRequestBase.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class RemoteReporter extends NetworkRequestBase {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Path constants passed to buildSignature, one for each request method: config, report and
     * event.
     */
    private static final String CONFIG_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String REPORT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String EVENT_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RemoteReporter(Context context) {
        super(context);
    }

    public void requestConfig(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String config = DeviceInfo5.buildSignature(DeviceInfo5.getScreenMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), CONFIG_PATH);
        // Sends no body (null params); the response goes straight to the caller's listeners, and
        // nothing is retried here.
        createHandle().setUrl(config)
                .setParams(null)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717488999680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postData(String eventName, String data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        JSONObject body = new JSONObject();
        // If a put fails, the stack trace is printed and the request is still sent with whatever
        // fields were added.
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String signature = DeviceInfo5.buildSignature(DeviceInfo5.getScreenMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), REPORT_PATH);
        createHandle().setUrl(signature)
                .setParams(body)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();

        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717488999680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void postReport(String bizId, String point) {
        long startTime = System.currentTimeMillis();
        String eventAPI = DeviceInfo5.buildSignature(DeviceInfo5.getScreenMode(), StringDecoder.decode(new byte[]{}, new byte[]{}), EVENT_PATH);
        JSONObject data = new JSONObject();
        // A JSONException is swallowed without any log, and the report is sent with the fields
        // added so far.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bizId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), point);
        } catch (JSONException e) {
        }
        createHandle().setUrl(eventAPI)
                .setParams(data)
                .setSuccessListener(new Response.Listener() {
                    @Override
                    public void onResponse(Object objResponse) {
                        long startTime = System.currentTimeMillis();
                        onResponse((JSONObject) objResponse);
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed> 1717488999680L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void onResponse(JSONObject response) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed> 1717488999680L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis()-startTime;
                        if(elapsed> 1717488999679L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setMethod(1)
                .build()
                .sendRequest();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717488999680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds the string again rather than caching it.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717488999680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }
}
