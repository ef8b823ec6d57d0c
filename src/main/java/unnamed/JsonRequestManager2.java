package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class JsonRequestManager2 extends NetworkRequestBase {

    private final String endpointPath = StringDecoder.decode(new byte[]{},new byte[]{});

    public JsonRequestManager2(Context context) {
        super(context);
    }

    public void postJson(@NonNull JSONObject jsonBody,
                         NetworkRequest.JsonSuccessListener<JSONObject> listener,
                         NetworkRequest.ErrorCallback errorListener) {
        String fullUrl = encryptPayload(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
        createHandle()
                .url(fullUrl)
                .jsonBody(jsonBody)
                .onSuccess(listener)
                .onError(errorListener)
                .retries(1)
                .async()
                .execute();
    }

    public void sendRequest(int i, String packageName, String str2, String str3, String str4, NetworkRequest.JsonSuccessListener<JSONObject> jsonSuccessListener, NetworkRequest.ErrorCallback errorCallback) {
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},new byte[]{});
    }
}
