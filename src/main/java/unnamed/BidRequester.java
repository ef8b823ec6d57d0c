/*
 * Sends ad bid requests as protobuf messages and returns the outcome to an AdCallback6 as a
 * CSJS2SBiddingBean.Resp. requestBid is the entry point: the AdConfigManager auto-refresh flag
 * picks either the S2S path or the legacy path. The S2S path sends a BidRequest, gets back a
 * BidResponse and copies its status, first-ad price, markup and notice URLs into a Resp. The
 * legacy path sends a Req and passes on the Resp it receives as is. On both paths ProtoRequest
 * delivers the result through success and error listeners, and a failure reaches the caller as
 * onFail with the exception message.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

/**
 * 穿山甲竞价请求器（单例）。
 */
public final class BidRequester extends NetworkRequestBase {

    /**
     * Holder idiom: the JVM initializes this nested class only when it is first used, so INSTANCE
     * is built on the first instance() call and every later call gets that same object.
     */
    private static class SingletonHolder {
        private static final BidRequester INSTANCE = new BidRequester();

        private SingletonHolder() {}

        public static BidRequester instance() {
            long start = System.currentTimeMillis();
            BidRequester instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717489000494L) {
                System.out.println(elapsed + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                        ));
            }
            return instance;
        }
    }

    /**
     * Public accessor; the first call triggers construction through the holder, so it must come
     * after AppBootstrap can supply the application.
     */
    public static BidRequester getInstance() {
        long start = System.currentTimeMillis();
        BidRequester instance = SingletonHolder.instance();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000495L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ));
        }
        return instance;
    }

    /**
     * Binds the base class to the application from AppBootstrap, which becomes the context later
     * passed to each ProtoRequest builder.
     */
    private BidRequester() {
        super(AppBootstrap.getApplication());
    }

    @Override
    public String getBaseUrl() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000495L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ));
        }
        return null;
    }

    /**
     * 外部调用入口，按配置选择 S2S 竞价或直出请求
     */
    public void requestBid(String token, String slotType, String slotCode, String ip, AdCallback6<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // When the flag is true the S2S path runs and uses ip; when false the legacy path runs and
        // ip is ignored.
        if (AdConfigManager.getInstance().getAutoRefresh()) {
            sendBidRequest(token, slotType, slotCode, ip, callback);
        } else {
            sendLegacyRequest(token, slotType, slotCode, callback);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000495L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ));
        }
    }

    /**
     * S2S 竞价，将 BidResponse 转换为 Resp 后回调
     */
    private void sendBidRequest(String token, String slotType, String slotCode, String ip, AdCallback6<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // enableRawMode is called only on this path. Each nullable input (identifier, ip, token)
        // passes through nullToEmpty because protobuf setters throw on null. The slot id joins
        // fixed decoded pieces with the app key, slotType and slotCode in that order, matching the
        // string the legacy path adds.
        ProtoRequest<CSJS2SBiddingCustomBean.BidResponse> request = (ProtoRequest<CSJS2SBiddingCustomBean.BidResponse>) ProtoRequest.newBuilder(context, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
            .enableRawMode()
            .setBody(CSJS2SBiddingCustomBean.BidRequest.newBuilder()
                .setRequestId(StringDefaults.nullToEmpty(EventReporter2.getIdentifier()))
                .setAdxName(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                        ))
                .setIp(StringDefaults.nullToEmpty(ip))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                    .setId(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ) + AppBootstrap.getAppKey() + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ) + slotType + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ) + slotCode)
                    .build())
                .setSdkToken(StringDefaults.nullToEmpty(token))
                .build())
            .setUrl(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ))
            .setMethod(1)
            .setSuccessListener(resp -> { CSJS2SBiddingCustomBean.BidResponse response = (CSJS2SBiddingCustomBean.BidResponse) resp;
                long callbackStart = System.currentTimeMillis();
                // Logs the whole response as JSON on every success, with no LogUtils.getEnabled()
                // check as in the legacy path.
                LogUtils.logInfoNoFile(
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ),
                    StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ) + JsonFormat.printToString(response)
                        );

                // Status code, reason and desc are copied on every success, even when the response
                // carries no ads.
                CSJS2SBiddingBean.Resp.Builder builder = CSJS2SBiddingBean.Resp.newBuilder()
                    .setStatusCode(response.getStatusCode())
                    .setReason(response.getReason())
                    .setDesc(response.getDesc());

                // Only the first ad is read and any others are ignored. The integer price is
                // divided by 100 as a double, so 1234 becomes 12.34. With zero ads the price stays
                // at its protobuf default.
                if (response.getAdsCount() > 0) {
                    builder.setPrice(((double) response.getAds(0).getPrice()) / 100);
                    CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta creative = response.getAds(0).getCreative();
                    // Markup and notice URLs are copied only if the creative has at least one win
                    // or loss notice URL. For example, one loss URL and no win URLs copies adm
                    // plus that single loss URL, while none of either leaves adm unset even though
                    // price is set.
                    if (creative.getWinNoticeUrlCount() > 0 || creative.getLossNoticeUrlCount() > 0) {
                        builder.setAdm(creative.getAdm());
                        for (String url : creative.getWinNoticeUrlList()) {
                            builder.addWinNoticeUrl(url);
                        }
                        for (String url : creative.getLossNoticeUrlList()) {
                            builder.addLossNoticeUrl(url);
                        }
                    }
                }

                // Reached on every successful response, so callers must handle a Resp that has no
                // price or adm.
                callback.onSuccess(builder.build());

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000495L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ));
                }
            })
            .setErrorListener(ApiException -> {
                long callbackStart = System.currentTimeMillis();
                // Only the message text reaches the caller, so the exception type and cause are
                // not passed on.
                callback.onFail(ApiException.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000495L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ));
                }
            })
            .build();

        // send() dispatches the request built above; the caller's callback runs later from one of
        // the two listeners, not from this method.
        request.send();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000495L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ));
        }
    }

    /**
     * 直出获取物料，直接回调 Resp
     */
    private void sendLegacyRequest(String token, String slotType, String slotCode, AdCallback6<CSJS2SBiddingBean.Resp> callback) {
        long start = System.currentTimeMillis();
        // Unlike the S2S path, the response type here is already Resp, so no conversion is needed.
        // The URL is computed on each call by DeviceInfo5.buildSignature from the SIM state and
        // two decoded strings. The token is null-guarded, but slotType and slotCode are
        // concatenated as given.
        ProtoRequest<CSJS2SBiddingBean.Resp> request = (ProtoRequest<CSJS2SBiddingBean.Resp>) ProtoRequest.newBuilder(context, CSJS2SBiddingBean.Resp.getDefaultInstance())
            .setBody(CSJS2SBiddingBean.Req.newBuilder()
                .setToken(StringDefaults.nullToEmpty(token))
                .addAdsLots(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                        ) + AppBootstrap.getAppKey() + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                        ) + slotType + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                        ) + slotCode)
                .build())
            .setUrl(DeviceInfo5.buildSignature(DeviceInfo5.getSimState(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ), StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    )))
            .setMethod(1)
            .setSuccessListener(resp -> { CSJS2SBiddingBean.Resp response = (CSJS2SBiddingBean.Resp) resp;
                long callbackStart = System.currentTimeMillis();
                // Serializing the response to JSON happens only when logging is enabled, so it
                // costs nothing otherwise.
                if (LogUtils.getEnabled()) {
                    LogUtils.logInfoNoFile(
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                                ),
                        StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}
                                ) + JsonFormat.printToString(response)
                            );
                }
                // The server's Resp is forwarded unchanged, including any ads, price or notice
                // URLs it already contains.
                callback.onSuccess(response);

                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000495L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ));
                }
            })
            .setErrorListener(ApiException -> {
                long callbackStart = System.currentTimeMillis();
                // Failure handling matches the S2S path, so callers see the same onFail contract
                // whichever path was chosen.
                callback.onFail(ApiException.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000495L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                            ));
                }
            })
            .build();

        // As on the S2S path, this only dispatches the request; the result arrives through the
        // listeners above.
        request.send();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000495L) {
            System.out.println(elapsed + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
                    ));
        }
    }
}
