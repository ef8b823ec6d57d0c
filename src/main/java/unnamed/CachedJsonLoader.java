/*
 * Collects JSON events in a per-instance EventBatcher and posts JSON bodies over Volley for an
 * abstract loader whose subclass supplies the URL. track and flush pass straight through to the
 * batcher. send builds a POST from createRequest, tagging it with getUrl() and logging on success
 * or failure. The request that createRequest prepares stores each JSON response in the batcher
 * through getStore. Every method times its own body and prints the elapsed milliseconds only when
 * they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;
import com.android.volley.Response;

abstract public class CachedJsonLoader extends NetworkRequestBase implements CacheWriter2, TimedDataSink {

    /**
     * Built with this loader, so the batcher holds a reference to it; one batcher per loader, set
     * once and never replaced.
     */
    private final EventBatcher eventBatcher = new EventBatcher(this);

    public CachedJsonLoader(Context context) {
        super(context);
    }

    /**
     * Static accessor for a loader's batcher, used by the anonymous listener in createRequest to
     * reach the enclosing instance's store.
     */
    public static EventBatcher getStore(CachedJsonLoader cachedJsonLoader) {
        long l0 = System.currentTimeMillis();
        EventBatcher ret = cachedJsonLoader.eventBatcher;
        long l1 = System.currentTimeMillis();
        // The difference l1 - l0 is in milliseconds; the print runs only when it is above this
        // constant, and the same check follows every method here.
        if (l1 - l0 > 1717489000783l) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Final, so subclasses share one request setup: a builder bound to the context, with a
     * listener that passes each response to the batcher's addRaw. Callers still set the tag, body
     * and method before build.
     */
    public final JsonApiRequest.Builder createRequest() {
        long l0 = System.currentTimeMillis();
        JsonApiRequest.Builder ret = new JsonApiRequest.Builder(context).setErrorListener(new Response.Listener() {
            public void handleResponse(JSONObject response) {
                long l0 = System.currentTimeMillis();
                // Each response object is handed to the batcher as it arrives, without any change.
                getStore(CachedJsonLoader.this).addRaw(response);
                long l1 = System.currentTimeMillis();
                if (l1 - l0 > 1717489000783l) {
                    System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long l0 = System.currentTimeMillis();
                // The listener gets a plain Object; any response that is not a JSONObject throws
                // ClassCastException here.
                handleResponse((JSONObject) response);
                long l1 = System.currentTimeMillis();
                if (l1 - l0 > 1717489000783l) {
                    System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            }
        });
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1717489000783l) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Sends request as the body of a POST built from createRequest, tagged with this subclass's
     * getUrl(), and builds and sends it in one chain.
     */
    @Override
    public void send(JSONObject request) {
        long l0 = System.currentTimeMillis();
        createRequest()
                .setTag(getUrl())
                .setBody(request)
                .setMethod(Request.Method.POST)
                .setResponseListener(new Response.Listener() {
                    public void handleResponse(JSONObject response) {
                        long l0 = System.currentTimeMillis();
                        // Success is only logged; the response content is not read.
                        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long l1 = System.currentTimeMillis();
                        if (l1 - l0 > 1717489000783l) {
                            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }

                    @Override
                    public void onResponse(Object response) {
                        long l0 = System.currentTimeMillis();
                        handleResponse((JSONObject) response);
                        long l1 = System.currentTimeMillis();
                        if (l1 - l0 > 1717489000783l) {
                            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                })
                .setListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long l0 = System.currentTimeMillis();
                        // getMessage() may be null, in which case string concatenation appends the
                        // text "null".
                        LogUtils.logDebug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + error.getMessage());
                        long l1 = System.currentTimeMillis();
                        if (l1 - l0 > 1717489000783l) {
                            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                    }
                })
                .build()
                .sendRequest();
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1717489000783l) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Delegates to the batcher; what is sent and when depends on EventBatcher.
     */
    @Override
    public void flush() {
        long l0 = System.currentTimeMillis();
        eventBatcher.flush();
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1717489000783l) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Final pass-through: the tag and entry go unchanged to the batcher's logEvent, so each
     * tracked event is batched rather than sent at once.
     */
    @Override
    public final void track(String tag, JSONObject entry) {
        long l0 = System.currentTimeMillis();
        eventBatcher.logEvent(tag, entry);
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1717489000783l) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Final, so every subclass returns the same decoded constant.
     */
    @Override
    public final String getBaseUrl() {
        long l0 = System.currentTimeMillis();
        String ret = StringDecoder.decode(new byte[] {}, new byte[] {});
        long l1 = System.currentTimeMillis();
        if (l1 - l0 > 1717489000783l) {
            System.out.println(l1 - l0 + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return ret;
    }

    /**
     * Each subclass supplies this value; send uses it as the request tag.
     */
    public abstract String getUrl();

}
