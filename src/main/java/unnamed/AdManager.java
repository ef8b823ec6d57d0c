/*
 * Keeps one process-wide instance that forwards event reports to an ApiClient and sends one-field
 * JSON requests through it, announcing each request's progress on the default EventBus.
 * sendRequest posts AdEvent(1) before sending. Later, AdEvent(2) is posted when the response
 * listener runs, or AdEvent(3) when Volley reports an error. Both listeners run after sendRequest
 * has returned, so callers learn the outcome only from the bus. The constructor creates the
 * instance's context and its single ApiClient together, and both public operations go through that
 * client.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.PrintStream;
import com.android.volley.Response;

public class AdManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * volatile so that the double-checked lock in getInstance gives other threads a fully
     * constructed instance.
     */
    private static volatile AdManager instance;
    private Context context;
    private ApiClient requestClient;

    private AdManager(Context context) {
        // Keeps the application context rather than the caller's, so the long-lived singleton
        // holds no Activity; the ApiClient below still receives the context exactly as passed.
        this.context = context.getApplicationContext();
        this.requestClient = new ApiClient(context);
    }

    /**
     * The unsynchronized null check skips the lock once the instance exists, and the second check
     * inside the lock stops two racing first callers from building two instances. After the first
     * success, the context argument is ignored.
     */
    public static AdManager getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdManager.class) {
                try {
                    if (instance == null) {
                        instance = new AdManager(context);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999893L) {
                        PrintStream printStream = System.out;
                        printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A construction failure is rethrown and instance stays null, so a later call
                    // tries again.
                    throw e;
                }
            }
        }
        AdManager adManager = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999893L) {
            PrintStream printStream2 = System.out;
            printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adManager;
    }

    public void reportEvent(String str, JSONObject jSONObject) {
        long currentTimeMillis = System.currentTimeMillis();
        // Passes the name and JSON payload through unchanged; the client decides how they are
        // sent.
        this.requestClient.reportEvent(str, jSONObject);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999893L) {
            PrintStream printStream = System.out;
            printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Posted before the body is built, so subscribers see this start event even when building
        // fails and no completion event follows.
        EventBus.getDefault().post(new AdEvent(1));
        try {
            JSONObject jSONObject = new JSONObject();
            // The request body is a single-entry object with a fixed decoded key and the caller's
            // string as its value.
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            this.requestClient.postJson(jSONObject, new Response.Listener() {

                // Signals success only; the response body is never read.
                public void handleResponse(JSONObject jSONObject) {
                    long currentTimeMillis = System.currentTimeMillis();
                    EventBus.getDefault().post(new AdEvent(2));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999892L) {
                        PrintStream printStream = System.out;
                        printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onResponse(Object obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // The raw listener delivers an untyped Object, and this cast expects a
                    // JSONObject or throws ClassCastException.
                    handleResponse((JSONObject) obj);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999892L) {
                        PrintStream printStream = System.out;
                        printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Failure is reported only as AdEvent(3); the VolleyError itself is dropped.
                    EventBus.getDefault().post(new AdEvent(3));
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717488999892L) {
                        PrintStream printStream = System.out;
                        printStream.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } catch (JSONException e) {
            // When a JSONException ends the try block, no AdEvent(2) or AdEvent(3) is posted, so a
            // subscriber that saw AdEvent(1) never receives a completion event.
            LogUtils.logException(TAG, e);
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717488999893L) {
            PrintStream printStream2 = System.out;
            printStream2.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
