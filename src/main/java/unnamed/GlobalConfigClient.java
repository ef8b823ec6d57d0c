/*
 * Sends two global ad-configuration POSTs, each with an empty JSON body. fetchGlobalConfig goes
 * through ProtoRequest, parses the reply as GlobalConfigBeanPb.Resp and hands the caller an
 * AdConfig7 built by AdConfigConverter.toAdSettings. postCommonParams goes through JsonRequest and
 * passes the reply JSONObject straight to the caller. Each call rebuilds its URL by running
 * StringDecoder output through the inherited decryptSecure, and the error listener goes to the
 * request builder unchanged.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONObject;

/**
 * 全局广告配置的请求（NativeAdManager 用）：protobuf 形式的全局配置（转成 AdConfig7），以及带公共参数的 JSON 请求。
 */
public class GlobalConfigClient extends NetworkRequestBase {

    public GlobalConfigClient(Context context) {
        super(context);
    }

    /** 全局配置 */
    @SuppressWarnings("unchecked")
    public void fetchGlobalConfig(Response.Listener<AdConfig7> successListener, Response.ErrorListener errorListener) {
        String url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default Resp instance tells ProtoRequest which message type to parse, which is why
        // the success lambda can cast resp back to GlobalConfigBeanPb.Resp.
        ProtoRequest.newBuilder(context, GlobalConfigBeanPb.Resp.getDefaultInstance())
                .setUrl(url)
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setSuccessListener(resp -> {
                    // With a null success listener the reply is dropped before conversion, so
                    // toAdSettings never runs.
                    if (successListener != null) {
                        successListener.onResponse(AdConfigConverter.toAdSettings((GlobalConfigBeanPb.Resp) resp));
                    }
                })
                .setErrorListener(errorListener)
                .build()
                .send();
    }

    /** 只带公共参数的配置请求，应答为 JSON */
    public void postCommonParams(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        String url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JsonRequest.create(context)
                .setUrl(url)
                .setParams(new JSONObject())
                .setMethod(Request.Method.POST)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .build()
                .send();
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
