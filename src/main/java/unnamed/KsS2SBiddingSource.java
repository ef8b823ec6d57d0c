/*
 * Requests a server-to-server bid for one ad placement and delivers the outcome to an AdCallback6
 * as a KuaiShouS2SBiddingBean.Resp. requestBid picks one of two transports based on
 * AdConfigManager's auto-refresh flag. One path sends a JSON POST through the default Volley queue
 * and converts the JSON reply field by field into the protobuf Resp. The other path sends a
 * protobuf Req through ProtoRequest and receives a Resp directly. On both paths the caller learns
 * the result only through onSuccess or onFail, usually after the method has returned. A single
 * shared instance is exposed through SingletonHolder.
 */
package unnamed;

import com.android.volley.Request;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclass of NetworkRequestBase; its obtainKey and getBaseUrl overrides supply the key and base
 * URL the base class asks for.
 */
public class KsS2SBiddingSource extends NetworkRequestBase {

    public KsS2SBiddingSource() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Delegates to SingletonHolder, so each caller gets the same instance. Java class
     * initialisation creates that instance once, the first time the holder is used.
     */
    public static KsS2SBiddingSource getInstance() {
        long btnStartDateTime1 = System.currentTimeMillis();
        KsS2SBiddingSource localInstance = SingletonHolder.getInstance();
        long btnEndDateTime1 = System.currentTimeMillis() - btnStartDateTime1;
        if (btnEndDateTime1 > 1717488999754L) {
            System.out.println(btnEndDateTime1 + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return localInstance;
    }

    /**
     * Builds the JSON body, enqueues a POST and returns at once; the response or error listener
     * later calls exactly one of onSuccess or onFail. Failures while building or enqueueing are
     * reported synchronously through onFail instead.
     */
    private final void sendS2SBidRequest(String sdkToken, String mediaPosId, String adTag, String requestId, AdCallback6<KuaiShouS2SBiddingBean.Resp> callback6) {
        long btnStartDateTime1 = System.currentTimeMillis();
        // The target URL and every JSON key and log text below come from i11Ili.iIll and are used
        // exactly as returned.
        String newTestUrl = i11Ili.iIll(new byte[]{}, new byte[]{});
        try {
            JSONObject params1 = new JSONObject();
            params1.put(i11Ili.iIll(new byte[]{}, new byte[]{}), adTag);
            params1.put(i11Ili.iIll(new byte[]{}, new byte[]{}), requestId);
            params1.put(i11Ili.iIll(new byte[]{}, new byte[]{}), sdkToken);
            // The impression array always holds exactly one object, at index 0, carrying
            // mediaPosId and the constant 1.
            JSONArray adInfo1 = new JSONArray();
            JSONObject adInfoObj1 = new JSONObject();
            adInfoObj1.put(i11Ili.iIll(new byte[]{}, new byte[]{}), mediaPosId);
            adInfoObj1.put(i11Ili.iIll(new byte[]{}, new byte[]{}), 1);
            adInfo1.put(0, adInfoObj1);
            params1.put(i11Ili.iIll(new byte[]{}, new byte[]{}), adInfo1);
            // Logs the URL and the full request body before sending.
            LogUtils.logVerbose(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + newTestUrl);
            LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + params1.toString());
            LogUtils.logVerbose(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
            // Both listeners capture newTestUrl and callback6, so each response is matched to the
            // call that created it.
            BaseRequest<JSONObject> baseRequest1 = new BaseRequest<>(Request.Method.POST, newTestUrl, params1,
                    response -> {
                        long btnStartDateTime2 = System.currentTimeMillis();
                        LogUtils.logVerbose(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + newTestUrl);
                        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + response.toString());
                        LogUtils.logVerbose(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                        try {
                            // optLong and optString never throw for missing keys. Absent numbers
                            // become -1 and absent strings become "", so the protobuf setters
                            // never receive null.
                            long tgt0 = response.optLong(i11Ili.iIll(new byte[]{}, new byte[]{}), -1);
                            String tgt1 = response.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), "");
                            long tgt2 = response.optLong(i11Ili.iIll(new byte[]{}, new byte[]{}), -1);
                            // Every origin field is copied one-to-one from a top-level key of the
                            // JSON reply.
                            KuaiShouS2SBiddingBean.KsOriginResponse.Builder origin = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(tgt0).setErrorMsg(tgt1).setLlsid(tgt2)
                                    .setEgid(response.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), "")).setCookie(response.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), "")).setImpAdInfo(response.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), "")).setExtra(response.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), ""));
                            // Entries that are not JSON objects are skipped. For each entry that
                            // is kept, a missing creative id becomes -1, missing ecpm values
                            // become 0 and missing notice URLs become "".
                            JSONArray originAdBids = response.optJSONArray(i11Ili.iIll(new byte[]{}, new byte[]{}));
                            if (originAdBids != null && originAdBids.length() > 0) {
                                for (int i = 0; i < originAdBids.length(); i++) {
                                    JSONObject bidInfo = originAdBids.optJSONObject(i);
                                    if (bidInfo != null) {
                                        origin.addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setCreativeId(bidInfo.optLong(i11Ili.iIll(new byte[]{}, new byte[]{}), -1)).setEcpm(bidInfo.optLong(i11Ili.iIll(new byte[]{}, new byte[]{}), 0)).setBidEcpm(bidInfo.optLong(i11Ili.iIll(new byte[]{}, new byte[]{}), 0)).setWinNoticeUrl(bidInfo.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), "")).setLossNoticeUrl(bidInfo.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), "")).build());
                                    }
                                }
                            }
                            // The Resp request id is the llsid number as decimal text, for example
                            // 987654 becomes "987654" and a missing llsid becomes "-1"; the
                            // requestId argument only goes into the outgoing body.
                            KuaiShouS2SBiddingBean.Resp tts = KuaiShouS2SBiddingBean.Resp.newBuilder().setRequestId(tgt2 + "").setKsOriginResponse(origin.build()).build();
                            callback6.onSuccess(tts);
                        } catch (Exception e) {
                            callback6.onFail(e.getMessage());
                        }
                        long btnTempTime = System.currentTimeMillis() - btnStartDateTime2;
                        if (btnTempTime > 1717488999754L) {
                            System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    },
                    error -> {
                        long btnStartDateTime3 = System.currentTimeMillis();
                        // Starts from a fixed default message and replaces it with the error's own
                        // message when an error object is present. That message can itself be
                        // null.
                        String tgt0 = i11Ili.iIll(new byte[]{}, new byte[]{});
                        if (error != null) {
                            tgt0 = error.getMessage();
                        }
                        LogUtils.logVerbose(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + newTestUrl);
                        LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + tgt0);
                        LogUtils.logVerbose(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                        callback6.onFail(tgt0);
                        long btnTempTime = System.currentTimeMillis() - btnStartDateTime3;
                        if (btnTempTime > 1717488999754L) {
                            System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }
            );
            // The request joins the shared default queue for the application, so it runs
            // asynchronously.
            NetworkQueues.getDefaultQueue(AppBootstrap.getApplication()).add(baseRequest1);
        } catch (Exception e1) {
            callback6.onFail(e1.getMessage());
        }
        long btnTempTime1 = System.currentTimeMillis() - btnStartDateTime1;
        if (btnTempTime1 > 1717488999754L) {
            System.out.println(btnTempTime1 + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Protobuf transport. A null sdkToken is sent as an empty string. mediaPosId must be a decimal
     * long, for example "1234" becomes posId 1234. A non-numeric value throws
     * NumberFormatException here, outside any catch, so it reaches the caller of requestBid
     * instead of onFail.
     */
    private void requestBidOverNetwork(String sdkToken, String mediaPosId, AdCallback6<KuaiShouS2SBiddingBean.Resp> callback6) {
        long btnStartDateTime1 = System.currentTimeMillis();
        ProtoRequest<KuaiShouS2SBiddingBean.Resp> singleRequester1 =
                (ProtoRequest) ProtoRequest.newBuilder(this.context, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setBody(
                        KuaiShouS2SBiddingBean.Req.newBuilder()
                                .setSdkToken(StringDefaults.nullToEmpty(sdkToken))
                                .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo.newBuilder().setPosId(Long.parseLong(mediaPosId)).build())
                                .build()
                ).setUrl(
                        DeviceInfo5.buildSignature(
                                DeviceInfo5.getSimState(),
                                i11Ili.iIll(new byte[]{}, new byte[]{}),
                                i11Ili.iIll(new byte[]{}, new byte[]{})
                        )
                ).setMethod(1).setSuccessListener(
                        price -> {
                            // The reply is printed with JsonFormat only when logging is enabled,
                            // which avoids the cost of formatting otherwise.
                            long btnStartDateTime2 = System.currentTimeMillis();
                            if (LogUtils.getEnabled()) {
                                LogUtils.logInfoNoFile(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + JsonFormat.printToString((KuaiShouS2SBiddingBean.Resp) price));
                            }
                            callback6.onSuccess((KuaiShouS2SBiddingBean.Resp) price);
                            long btnTempTime = System.currentTimeMillis() - btnStartDateTime2;
                            if (btnTempTime > 1717488999754L) {
                                System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                            }
                        }
                ).setErrorListener(
                        e -> {
                            long btnStartDateTime3 = System.currentTimeMillis();
                            // Only the exception message is forwarded, so the callback cannot tell
                            // failure kinds apart.
                            callback6.onFail(e.getMessage());
                            long btnTempTime = System.currentTimeMillis() - btnStartDateTime3;
                            if (btnTempTime > 1717488999754L) {
                                System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
                            }
                        }
                ).build();
        // send only starts the request; the listeners above deliver the result later.
        singleRequester1.send();
        long btnTempTime = System.currentTimeMillis() - btnStartDateTime1;
        if (btnTempTime > 1717488999754L) {
            System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When auto-refresh is on, the JSON path runs and the ad tag from AdConfigManager is read for
     * this call only. Otherwise the protobuf path runs, and it ignores requestId.
     */
    public final void requestBid(String sdkToken, String mediaPosId, String requestId, AdCallback6<KuaiShouS2SBiddingBean.Resp> callback6) {
        long btnStartDateTime1 = System.currentTimeMillis();
        boolean btnLogicRetVal1 = AdConfigManager.getInstance().getAutoRefresh();
        if (btnLogicRetVal1) {
            String adTag = AdConfigManager.getInstance().getAdTag();
            this.sendS2SBidRequest(sdkToken, mediaPosId, adTag, requestId, callback6);
        } else {
            this.requestBidOverNetwork(sdkToken, mediaPosId, callback6);
        }
        long btnTempTime = System.currentTimeMillis() - btnStartDateTime1;
        if (btnTempTime > 1717488999754L) {
            System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String obtainKey() {
        long btnStartDateTime1 = System.currentTimeMillis();
        // Returns the same SIM-state value that requestBidOverNetwork passes into its URL
        // signature.
        String btnFuncRetVal1 = DeviceInfo5.getSimState();
        long btnTempTime = System.currentTimeMillis() - btnStartDateTime1;
        if (btnTempTime > 1717488999754L) {
            System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return btnFuncRetVal1;
    }

    @Override
    public String getBaseUrl() {
        long btnStartDateTime1 = System.currentTimeMillis();
        // The base URL is the string returned by i11Ili.iIll, used as it is.
        String btnFuncRetVal1 = i11Ili.iIll(new byte[]{}, new byte[]{});
        long btnTempTime = System.currentTimeMillis() - btnStartDateTime1;
        if (btnTempTime > 1717488999754L) {
            System.out.println(btnTempTime + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return btnFuncRetVal1;
    }

    /**
     * Lazy-holder singleton: S is created when this class is first initialised, which happens on
     * the first getInstance call.
     */
    public static class SingletonHolder {
        private static final KsS2SBiddingSource S = new KsS2SBiddingSource();

        private SingletonHolder() {
        }

        public static KsS2SBiddingSource getInstance() {
            long btnStartDateTime1 = System.currentTimeMillis();
            KsS2SBiddingSource localInstance = S;
            long btnEndDateTime1 = System.currentTimeMillis() - btnStartDateTime1;
            if (btnEndDateTime1 > 1717488999754L) {
                System.out.println(btnEndDateTime1 + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return localInstance;
        }
    }
}
