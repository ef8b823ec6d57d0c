/*
 * Builds and sends the ad network's POST requests: configuration, settings, per-position ad
 * strategy, event reports and an init call. Each request method picks one of two endpoint paths by
 * the test-mode flag in the AppBootstrap settings and passes it through decryptSecure, which joins
 * it with getBaseUrl and the network operator through DeviceInfo5.buildSignature. The JSON calls
 * go out as JsonRequest objects and requestPositionAd goes out as a protobuf ProtoRequest.
 * requestPositionAd also marks positions and counts as seen in SafeSetStore, so its flags depend
 * on earlier calls. No method returns a result; replies and failures reach the caller only through
 * the listeners passed in.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;

/**
 * Request builder bound to the Context given to NetworkRequestBase; it holds no per-request state
 * of its own, so one instance can serve repeated calls.
 */
public class AdConfigRequester extends NetworkRequestBase {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public AdConfigRequester(Context context) {
        super(context);
    }

    /**
     * 加载广告配置
     */
    public void fetchConfig(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        // The start time is paired with the end time after send, and the gap is printed only when
        // it passes the fixed threshold.
        long timeStart = System.currentTimeMillis();
        // The test-mode flag is read on every call, so switching it in the settings changes the
        // endpoint of the next request without rebuilding this object.
        boolean testMode = AppBootstrap.getSettings().isTestMode();
        String url;
        if (testMode) {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The config request posts an empty JSON object; the server gets no parameters from this
        // method.
        JSONObject params = new JSONObject();
        // With DefaultRetryPolicy(15000, 3, 1.0F), Volley waits 15000 ms, retries up to 3 times
        // and keeps the timeout at 15000 ms because the multiplier is 1.0, so one call can make up
        // to 4 attempts.
        JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setConfig(new DefaultRetryPolicy(15000, 3, 1.0F))
                .build();
        request.send();
        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  /**
   * Follows the same steps and retry policy as fetchConfig with an empty body, and differs only in
   * the two endpoint paths it chooses between.
   */
  public void fetchSettings(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        boolean testMode = AppBootstrap.getSettings().isTestMode();
        String url;
        if (testMode) {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();
        JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
                .setUrl(url)
                .setParams(params)
                .setSuccessListener(successListener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST)
                .setConfig(new DefaultRetryPolicy(15000, 3, 1.0F))
                .build();
        request.send();
        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * No decryption step runs here: the result is whatever buildSignature makes from the current
     * network operator, this class's base URL and the given path, and every request method uses it
     * as its final URL.
     */
    @Override
    public String decryptSecure(String content) {
        long timeStart = System.currentTimeMillis();
        String result = DeviceInfo5.buildSignature(DeviceInfo5.getNetworkOperator(), getBaseUrl(), content);
        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 广告请求
     */
    public void requestPositionAd(Report adPosBean, Response.Listener<PositionConfigBean> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        boolean testMode = AppBootstrap.getSettings().isTestMode();

        String url;
        if (testMode) {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Report fields map onto the protobuf request: summary becomes the position, heading the
        // session id and rank the real-time bid type. nullToEmpty is needed because protobuf
        // string setters throw NullPointerException on null. The long task count is cast to int,
        // so values past the int range wrap.
        AdConfigProto.AdConfigRequest.Builder requestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(StringDefaults.nullToEmpty(adPosBean.getSummary()))
                .setSessionId(StringDefaults.nullToEmpty(adPosBean.getHeading()))
                .setRealtimeBid(true)
                .setNetworkType(StringDefaults.nullToEmpty(NetworkTypeName.getNetworkTypeName(AppBootstrap.getApplication())))
                .setOperationCount((int) TaskCounterSync.getInstance().getCount())
                .setRealTimeBidType(adPosBean.getRank());

        // Only a position already recorded as shown sends its stored strategy id as the previous
        // one; otherwise the field stays unset and only a debug line is logged.
        if (AdLocalCache.containsShownAdId(adPosBean.getSummary())) {
            requestBuilder.setPreStgId(StringDefaults.nullToEmpty(AdLocalCache.getStgId(adPosBean.getSummary())));
        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosBean.getSummary(), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosBean.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String version = StringDecoder.decode(new byte[]{}, new byte[]{});
        // Bid support is flagged only when the registry returns version info with targetCode at
        // least 220; null info, or 219 for example, leaves the field unset.
        AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(version);
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            requestBuilder.setBidSupport(true);
        }
        // A level of zero or below leaves the strategy type unset, and a null score or pages map
        // is skipped, so the protobuf defaults go out instead.
        if (adPosBean.getLevel() > 0){
            requestBuilder.setStgType(adPosBean.getLevel());
        }
        if (adPosBean.getScore() != null){
            requestBuilder.setCachePrice(adPosBean.getScore());
        }
        if (adPosBean.getPages() != null){
            requestBuilder.putAllMaxBidEcpmMap(adPosBean.getPages());
        }
        // Custom tags from the stats facade are attached only while it reports itself enabled.
        if (AdController.AdStatsFacade.isEnabled()) {
            requestBuilder.putAllCustomTagMap(AdController.AdStatsFacade.getStats());
        }

        // The check runs before the add, so the first request with a given count, say 3, sends
        // firstAdPositionType 1 and every later request with count 3 sends 0. Counts of zero or
        // below skip both steps.
        if (adPosBean.getCount() > 0) {
            requestBuilder.setFirstAdPositionType(!SafeSetStore.containsInt(adPosBean.getCount()) ? 1 : 0);
            SafeSetStore.addInt(adPosBean.getCount());
        }

        requestBuilder.setFirstSessionId(StringDefaults.nullToEmpty(AdLocalCache.getSessionId()));

        // firstAdPosId follows the same first-seen rule per position string: 1 on the first
        // request for a summary, which is then stored, and 0 after that.
        int firstAdPosId = !SafeSetStore.containsString(adPosBean.getSummary()) ? 1 : 0;
        if (firstAdPosId == 1) {
            SafeSetStore.addString(adPosBean.getSummary());
        }
        requestBuilder.setFirstAdPosId(firstAdPosId);

        // The policy stays null unless the switch is on for this position, and that null is what
        // gets passed to setConfig.
        RetryLoggingPolicy retryPolicy = null;
        if (AdSwitchManager.getInstance().isEnabled(adPosBean.getSummary())) {
            AdConfig7 adConfig = AdLocalCache.getSourceConfig();
            // The timeout starts at 5000 ms and is replaced only by a positive
            // presetStrategyTimeout, so a config value of 0 keeps 5000 while 3000 gives 3000. The
            // policy allows 0 retries, so there is a single attempt.
            int timeout = 5000;
            if (adConfig != null) {
                if (adConfig.presetStrategyTimeout > 0){
                    timeout = adConfig.presetStrategyTimeout;
                }
            }
            retryPolicy = new RetryLoggingPolicy(timeout, 0, 1.0F);
        }
        // The default AdConfigResp instance tells ProtoRequest which message type to parse the
        // reply into.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(AppBootstrap.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setBody(requestBuilder.build())
                .setUrl(url)
                .setMethod(Request.Method.POST)
                .setConfig(retryPolicy)
                .setSuccessListener(resp -> {

                    long responseTimeStart = System.currentTimeMillis();

                    // The reply is converted to PositionConfigBean only when a listener exists;
                    // with a null listener it is dropped without conversion.
                    if (successListener != null) {
                        PositionConfigBean positionConfigBean = AdConfigConverter.toPositionConfigBean((AdConfigProto.AdConfigResp) resp);
                        successListener.onResponse(positionConfigBean);
                    }

                    long responseTimeEnd = System.currentTimeMillis();
                    long reponseTimeSpan = responseTimeEnd - responseTimeStart;
                    if (reponseTimeSpan > 1717488999890L) {
                        System.out.println(reponseTimeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(errorListener)
                .build();
        request.send();
        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

  public void postEvent(String adPositionId, String eventName, Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        boolean testMode = AppBootstrap.getSettings().isTestMode();
        String url;
        if (testMode) {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Any exception thrown while building or sending, such as a JSONException from put, goes
        // to errorListener wrapped in a VolleyError, so errorListener must not be null here.
        try {
            JSONObject params = new JSONObject();
            // The body carries the position id, event name, network type and task count. The
            // stored strategy id is added only for a position already recorded as shown.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPositionId);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeName.getNetworkTypeName(AppBootstrap.getApplication()));
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskCounterSync.getInstance().getCount());
            if (AdLocalCache.containsShownAdId(adPositionId)) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdLocalCache.getStgId(adPositionId));
            } else {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            String version = StringDecoder.decode(new byte[]{}, new byte[]{});
            AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.loadVersionInfo(version);
            // The same targetCode threshold of 220 as in requestPositionAd decides whether a
            // boolean flag is added to the body.
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
            JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setConfig(new DefaultRetryPolicy(15000, 3, 1.0F))
                    .build();
            request.send();
        } catch (Exception e) {
            // Wrapping the exception in a VolleyError lets callers handle local build failures and
            // network failures through one listener.
            errorListener.onErrorResponse(new VolleyError(e));
        }
        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long timeStart = System.currentTimeMillis();
        // The result is a fixed decoded constant, and decryptSecure passes it to buildSignature
        // for every request.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


 public void requestInit(Response.Listener<JSONObject> successListener, Response.ErrorListener errorListener) {
        long timeStart = System.currentTimeMillis();
        boolean testMode = AppBootstrap.getSettings().isTestMode();
        String url;
        if (testMode) {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            url = decryptSecure(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        JSONObject params = new JSONObject();

        // When the stats facade is enabled, the same params object is handed to reportJson before
        // the task count is added, so both share one body.
        if (AdController.AdStatsFacade.isEnabled()) {
            AdController.AdStatsFacade.reportJson(params);
        }

        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TaskCounterSync.getInstance().getCount());

            JsonRequest request = (JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
                    .setUrl(url)
                    .setParams(params)
                    .setSuccessListener(successListener)
                    .setErrorListener(errorListener)
                    .setMethod(Request.Method.POST)
                    .setConfig(new DefaultRetryPolicy(15000, 3, 1.0F))
                    .build();
            request.send();

        } catch (Exception e) {
            // As in postEvent, a failure while building or sending reaches errorListener instead
            // of being thrown to the caller.
            errorListener.onErrorResponse(new VolleyError(e));
        }

        long timeEnd = System.currentTimeMillis();
        long timeSpan = timeEnd - timeStart;
        if (timeSpan > 1717488999890L) {
            System.out.println(timeSpan + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
