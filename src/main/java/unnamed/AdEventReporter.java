/*
 * Reports ad events and fetches config over the network, building on NetworkRequestBase for the
 * request handle and the base URL. Events go sendEventAsync → TaskRunner task → sendEventInternal
 * → sendEvent → AdEventTracker, and callers can also call sendEvent directly to skip the task.
 * Each method times its own body with the wall clock and prints the elapsed value with a decoded
 * suffix only when it passes a fixed threshold.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdEventReporter extends NetworkRequestBase {
    public AdEventReporter(Context context) {
        super(context);
    }

    /**
     * Used as the body of the task that sendEventAsync submits, so its timing covers the tracker
     * call wherever that task runs.
     */
    private void sendEventInternal(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        sendEvent(eventName, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The time measured here covers only the executeTask call, not the tracking done inside the
     * submitted lambda.
     */
    public void sendEventAsync(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        TaskRunner.executeTask(() -> {
            sendEventInternal(eventName, eventData);
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendEvent(String eventName, JSONObject eventData) {
        long startTime = System.currentTimeMillis();
        // this.context is the Context handed to the NetworkRequestBase constructor, and it keys
        // the tracker instance lookup.
        AdEventTracker.getInstance(this.context).track(eventName, eventData);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // The base URL is the result of StringDecoder.decode on two byte arrays and is not changed
        // here.
        String value = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public void requestConfig(String key) {
        long startTime = System.currentTimeMillis();
        // The key is passed to setUrl as is, with method code 0 and a null success listener, so
        // only the error path produces any output here.
        createHandle().setUrl(key)
                .setMethod(0)
                .setSuccessListener(null)
                .setErrorListener((response -> {
                    // Timed separately because this lambda runs when the error response arrives,
                    // not during the outer requestConfig call.
                    long startTime2 = System.currentTimeMillis();
                    LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime2;
                    if (elapsed > 1717489000780L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }))
                .build()
                .sendRequest();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000780L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
