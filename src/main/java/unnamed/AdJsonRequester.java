/*
 * Sends three kinds of JSON POST requests for ads through the request builder inherited from
 * NetworkRequestBase: an ad request, an ad event and a report. Each method decodes its endpoint
 * string and passes it through encryptSecure to get the URL. It then wraps the caller's JSON in a
 * parent object, logs it in debug form, and builds a request with the same 15-second retry policy
 * and the caller's success and error listeners. Results arrive only through those Volley
 * listeners, since the methods return nothing.
 */
package unnamed;

import static java.lang.System.currentTimeMillis;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RetryPolicy;

public class AdJsonRequester extends NetworkRequestBase {

    private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

    public AdJsonRequester(Context context) {
        super(context);
    }

    /**
     * Wraps body in a parent object together with a boolean flag set to true, each under a decoded
     * key; a JSONException is only printed, so the request still goes out with whatever keys were
     * added before it.
     */
    public void postAdRequest(JSONObject body, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = currentTimeMillis();
        try {
            String url = encryptSecure(StringDecoder.decode(new byte[] {}, new byte[] {}));
            JSONObject format = new JSONObject();
            try {
                format.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                format.put(StringDecoder.decode(new byte[] {}, new byte[] {}), body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.logDebug(LOG_TAG, JsonFormatUtils.formatJson(format.toString()));
            // Volley's DefaultRetryPolicy with a 15000 ms timeout, one retry and multiplier 1 adds
            // the current timeout to itself on retry, so the first attempt waits 15000 ms and the
            // retry waits 30000 ms.
            RetryPolicy retry = new DefaultRetryPolicy(15000, 1, 1f);

            // Method 1 is POST in Volley's Request.Method, and the parent object, not the raw
            // body, is what goes out as the parameters.
            createHandle().setUrl(url).setParams(format).setRetryPolicy(retry).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000337L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Same flow as postAdRequest, but the body is placed alone under one decoded key with no extra
     * flag.
     */
    public void postAdEvent(JSONObject body, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = currentTimeMillis();
        try {
            String url = encryptSecure(StringDecoder.decode(new byte[] {}, new byte[] {}));
            JSONObject parentJSON = new JSONObject();
            try {
                parentJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), body);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.logDebug(LOG_TAG, JsonFormatUtils.formatJson(parentJSON.toString()));
            RetryPolicy retry = new DefaultRetryPolicy(15000, 1, 1f);

            createHandle().setUrl(url).setParams(parentJSON).setRetryPolicy(retry).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000337L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Sends eventInfo and, when content is given, content encoded by TextCodec plus a true flag; a
     * null content sends eventInfo only.
     */
    public void postReport(String eventInfo, JSONObject content, final Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        long start = currentTimeMillis();
        try {
            String url = encryptSecure(StringDecoder.decode(new byte[] {}, new byte[] {}));
            JSONObject parentJSON = new JSONObject();
            try {
                parentJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventInfo);
                if (content != null) {
                    String encodeData = TextCodec.encode(content.toString());
                    parentJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), encodeData);
                    parentJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    parentJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), content);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
            // The readable, unencoded content is logged only once AppBootstrap reports its config
            // ready; errors while building the log are swallowed so they never stop the send.
            if (AppBootstrap.isConfigReady() && content != null) {
                try {
                    JSONObject tJSON = new JSONObject();
                    tJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), eventInfo);
                    tJSON.put(StringDecoder.decode(new byte[] {}, new byte[] {}), content);
                    LogUtils.logDebug(LOG_TAG, JsonFormatUtils.formatJson(tJSON.toString()));
                } catch (Exception e) {

                }
            }
            RetryPolicy retry = new DefaultRetryPolicy(15000, 1, 1f);

            createHandle().setUrl(url).setParams(parentJSON).setRetryPolicy(retry).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).build().sendRequest();
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000337L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Overrides the base class hook with a fixed decoded string.
     */
    @Override
    public String getBaseUrl() {
        long start = currentTimeMillis();
        try {
            return StringDecoder.decode(new byte[] {}, new byte[] {});
        } finally {
            long temp = currentTimeMillis() - start;
            if (temp > 1717489000337L) {
                System.out.println(temp + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

}
