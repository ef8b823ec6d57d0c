/*
 * Sends three POST requests for the automatic ad strategy. The strategy table and the strategy
 * file come back as protobuf messages, and the JSON variant comes back as a JSONObject. Each
 * method builds its URL the same way through decryptSecure, sends an empty JSON body, and hands
 * the result or the error straight to the caller's listeners, with no caching or retry here.
 * getBaseUrl overrides the base address declared in NetworkRequestBase.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.json.JSONObject;

/**
 * 自动策略的请求（AdStrategyLoader 用）：策略表（protobuf）、策略文件（protobuf）、JSON 形式的策略。
 */
public class StrategyRequester extends NetworkRequestBase {

    /**
     * NetworkRequestBase keeps the context, and the fetch methods read it back through the
     * inherited context field.
     */
    public StrategyRequester(Context context) {
        super(context);
    }

    /** 策略表 */
    @SuppressWarnings("unchecked")
    public void fetchStrategy(Response.Listener<AdAutoStrategyProto.AdAutoStrategyResponse> successListener,
                              Response.ErrorListener errorListener) {
        String url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The response type is passed as the message's default instance, so the success listener
        // receives an AdAutoStrategyResponse.
        ProtoRequest.newBuilder(context, AdAutoStrategyProto.AdAutoStrategyResponse.getDefaultInstance())
                .setUrl(url)
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }

    /** 策略文件 */
    @SuppressWarnings("unchecked")
    public void fetchStrategyFile(Response.Listener<AdAutoStrategyFileProto.AdAutoStrategyFileResponse> successListener,
                                  Response.ErrorListener errorListener) {
        String url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This is the same request as fetchStrategy, except that the response is parsed as an
        // AdAutoStrategyFileResponse.
        ProtoRequest.newBuilder(context, AdAutoStrategyFileProto.AdAutoStrategyFileResponse.getDefaultInstance())
                .setUrl(url)
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }

    /** JSON 形式的策略 */
    public void fetchStrategyJson(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // JsonRequest takes no message type, so the success listener receives the raw response
        // JSONObject.
        JsonRequest.create(context)
                .setUrl(url)
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }

    /**
     * Overrides the base address that NetworkRequestBase requests are built on.
     */
    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
