/*
 * Sends a JSONObject body through the request handle that NetworkRequestBase creates, passing the
 * caller's success and error listeners straight through; getBaseUrl overrides the parent's base
 * address.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Response;

import org.json.JSONObject;

public class JsonRequestManager2 extends NetworkRequestBase {

    private final String endpointPath = StringDecoder.decode(new byte[]{},new byte[]{});

    public JsonRequestManager2(Context context) {
        super(context);
    }

    public void postJson(@NonNull JSONObject jsonBody,
                         Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) {
        // The target URL is the result of encryptPayload on two constant strings, not of
        // endpointPath or getBaseUrl.
        String fullUrl = encryptPayload(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        // The chain sets URL, body, listeners and a retry count of 1, and build() returns the
        // object whose sendRequest dispatches the call.
        createHandle()
                .setUrl(fullUrl)
                .setParams(jsonBody)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setRetries(1)
                .build()
                .sendRequest();
    }

    public void sendRequest(int i, String packageName, String str2, String str3, String str4, Response.Listener<JSONObject> jsonSuccessListener, Response.ErrorListener errorCallback) {
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
