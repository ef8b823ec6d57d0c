/*
 * Runs a server-to-server bid for one ad placement through the Ks SDK and reports the outcome to
 * the base loader. startBidding gets a request token from buildBidToken, which builds it from
 * buildSceneBuilder's scene, and sends the token through the shared KsS2SBiddingSource. On success
 * the first bid is rewritten and stored as JSON in bidResponse, and its price reaches setBidInfo
 * through notifyBidResult. Every failure goes through dispatchFailure and postReport to the main
 * thread, which also sends the loss notice. prepareWin and prepareLose fill placeholders in the
 * notice URLs and send them over HTTP, and reportAdInfo copies creative metadata into
 * adConfigApplier.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 快手S2S竞价请求执行者
 */
public abstract class KsBiddingAd extends AbstractBidLoader {

    /**
     * JSON of the last accepted bid response, with the first bid's bid eCPM overwritten by its
     * eCPM. It is null until a bid succeeds, and buildSceneBuilder attaches it to a scene only
     * when it is non-empty.
     */
    public String bidResponse;

    /** 快手 SDK 广告对象里的广告信息（AdInfo），用于上报素材信息 */
    public abstract Object fetchAdInfo() throws Throwable;

    /**
     * Passes every argument unchanged to the base loader; this class adds no state of its own
     * beyond bidResponse.
     */
    public KsBiddingAd(Context context, AdSource2 adSource,
                       PositionConfigBean.PositionConfigItem positionConfigItem,
                       AdListener3 adListener, PageState pageState,
                       String adUnitId) {
        super(context, adSource, positionConfigItem, adListener, pageState, adUnitId);
    }

    @Override
    public void startBidding() {
        long now = System.currentTimeMillis();
        // Calls the base check directly, which gives the same result as this class's isEnabled
        // override because that override only delegates. When the loader is disabled, finishLose
        // ends the attempt without any network call.
        if (super.isEnabled()) {
            String bidRequestToken = buildBidToken();
            // A null or empty token, such as the null buildBidToken returns when the SDK load
            // manager is missing, skips the request and reports code 504 instead.
            if (!TextUtils.isEmpty(bidRequestToken)) {
                // The request is asynchronous, so startBidding returns before either callback
                // runs, and the callbacks must hop back to the main thread through postReport.
                KsS2SBiddingSource instance = KsS2SBiddingSource.getInstance();
                instance.requestBid(bidRequestToken, placementId, getSessionId(), new AdCallback6() {

                    @Override
                    public void onFail(String msg) {
                        long now = System.currentTimeMillis();

                        // Transport-level failures from the bid source are reported with code 510
                        // and the source's own message.
                        dispatchFailure(KsBiddingAd.this, String.valueOf(510), msg);

                        long end = System.currentTimeMillis();
                        if (end - now > 1717488999739L) {
                            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        long now = System.currentTimeMillis();
                        // The cast assumes the bid source always delivers a
                        // KuaiShouS2SBiddingBean.Resp; any other object would throw
                        // ClassCastException here, inside the callback.
                        KuaiShouS2SBiddingBean.Resp resp = (KuaiShouS2SBiddingBean.Resp) o;
                        handleResponse(resp);
                        long end = System.currentTimeMillis();
                        if (end - now > 1717488999739L) {
                            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }


                    public void handleResponse(KuaiShouS2SBiddingBean.Resp resp) {
                        long now = System.currentTimeMillis();
                        KuaiShouS2SBiddingBean.KsOriginResponse originResponse = resp.getKsOriginResponse();

                        // The result and error message are captured up front because they only
                        // matter when the bid is not accepted below.
                        String code = String.valueOf(originResponse.getResult());
                        String msg = originResponse.getErrorMsg();

                        List<KuaiShouS2SBiddingBean.AdBids> adBidsList = originResponse.getAdBidsList();
                        // A bid is accepted only when the result equals 1 and the list holds at
                        // least one bid; only the first bid is used and any others are ignored.
                        if (originResponse.getResult() == 1 && !adBidsList.isEmpty()) {
                            KuaiShouS2SBiddingBean.AdBids adBids = adBidsList.get(0);
                            String bidEcpm = String.valueOf(adBids.getBidEcpm());
                            String winNoticeUrl = adBids.getWinNoticeUrl();
                            String lossNoticeUrl = adBids.getLossNoticeUrl();
                            long ecpm = adBids.getEcpm();
                            if (!TextUtils.isEmpty(bidEcpm)) {
                                if (!TextUtils.isEmpty(winNoticeUrl)) {
                                    // Replaces every occurrence of a fixed placeholder in the
                                    // win-notice URL with the raw eCPM; for example, an eCPM of
                                    // 1234 puts "1234" in place of the placeholder.
                                    winNoticeUrl = winNoticeUrl.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(ecpm));
                                }
                                try {
                                    KuaiShouS2SBiddingBean.AdBids adBids1 = originResponse.getAdBids(0);
                                    // Protobuf messages can't be changed in place, so the first
                                    // bid is rebuilt with bidEcpm set to ecpm and the filled win
                                    // URL, then put back at index 0 of a rebuilt copy of the
                                    // response.
                                    KuaiShouS2SBiddingBean.AdBids adBids2 = adBids1.toBuilder().setBidEcpm(ecpm).setWinNoticeUrl(winNoticeUrl).build();
                                    KuaiShouS2SBiddingBean.KsOriginResponse newResponse = originResponse.toBuilder().setAdBids(0, adBids2).build();

                                    // This JSON string is what setBidInfo receives and what later
                                    // scenes carry through KsScene.Builder.setBidResponse.
                                    bidResponse = JsonFormat.printToString(newResponse);
                                    // The eCPM is treated as hundredths of the price unit: 1234
                                    // becomes 12.34, which matches computeRandomPrice multiplying
                                    // by 100 on the way back.
                                    double value = ecpm / 100D;

                                    KsBiddingAd.notifyBidResult(KsBiddingAd.this, bidResponse, value, winNoticeUrl, lossNoticeUrl);
                                } catch (Exception e) {
                                    // The try also covers notifyBidResult, so an exception from
                                    // setBidInfo lands here too and becomes a code 512 failure
                                    // with a fixed message.
                                    code = String.valueOf(512);
                                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (TextUtils.isEmpty(msg)) {
                                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }

                                    dispatchFailure(KsBiddingAd.this, code, msg);

                                    long end = System.currentTimeMillis();
                                    if (end - now > 1717488999739L) {
                                        System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    // Returns so the generic failure dispatch at the end of the
                                    // method does not report a second time.
                                    return;
                                }

                                long end = System.currentTimeMillis();
                                if (end - now > 1717488999739L) {
                                    System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                // Success path ends here; falling through would dispatch a failure
                                // after a bid was already recorded.
                                return;
                            }
                        }

                        // Reached when the result is not 1, the bid list is empty, or bidEcpm is
                        // empty. Code 512 and a default message fill in whatever the response left
                        // empty.
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }
                        if (TextUtils.isEmpty(msg)) {
                            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        }

                        dispatchFailure(KsBiddingAd.this, code, msg);
                        long end = System.currentTimeMillis();
                        if (end - now > 1717488999739L) {
                            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // Through postReport this also runs loadNext, onAdFailed and prepareLose on the
                // main thread.
                postReport(String.valueOf(504), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long end = System.currentTimeMillis();
                if (end - now > 1717488999739L) {
                    System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            finishLose();
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999739L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareWin() {
        long now = System.currentTimeMillis();
        // Nothing is sent without a win URL. Two placeholders are filled in order, the first with
        // getEcpm() and the second with winPrice, each by String.valueOf, so an eCPM of 12.34 is
        // written as "12.34".
        if (winNotifyId != null) {
            double bidEcpm = getEcpm();
            String replaceStr = winNotifyId
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(bidEcpm))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(winPrice));

            LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + bidEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + winPrice + replaceStr);

            // The request is built on the application context, and its outcome is only logged
            // through reportStatus or reportVolleyError, so a failed win notice is not retried.
            ApiRequest2 request = (ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication()).setUrl(replaceStr)
                    .setSuccessListener(status -> {
                        reportStatus(status);
                    })
                    .setErrorListener((volleyError) -> {
                        reportVolleyError(volleyError);
                    }).build();
            request.send();
        }

        long end = System.currentTimeMillis();
        if (end - now > 1717488999739L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareLose() {
        long now = System.currentTimeMillis();
        // Nothing is sent without a loss URL.
        if (loseNotifyId != null) {
            // Uses the ad source type of loserLoader, or an empty string when loserLoader is null.
            String srcString = loserLoader != null ? loserLoader.getAdSource().getSourceType() : "";
            // resolveSourceCode returns 1 for one specific source type and 2 for everything else,
            // empty included; only code 2 gets a name from mapSourceName, otherwise srcFlag keeps
            // its default.
            int srcCode = resolveSourceCode(srcString);
            String srcFlag = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (srcCode == 2) {
                srcFlag = mapSourceName(srcString);
            }

            // Three placeholders are filled in order with finalEcpm, the source code and the
            // source flag; String.replace fills every occurrence of each one.
            String replaceStr = loseNotifyId
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(finalEcpm))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(srcCode))
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), srcFlag);

            // Logs the unfilled template first, then the values, then the final URL, so each
            // substitution can be checked in the debug log.
            LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loseNotifyId);

            LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + finalEcpm
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + srcCode
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + srcFlag);

            LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + replaceStr);

            // The success listener's string goes to reportFailure, and transport errors go to
            // reportRequestError; both only log.
            ApiRequest2 request = (ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication()).setUrl(replaceStr)
                    .setSuccessListener(errorMsg -> {
                        reportFailure(errorMsg);
                    })
                    .setErrorListener((volleyError) -> {
                        reportRequestError(volleyError);
                    })
                    .build();
            request.send();
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener of the loss notice; it writes a fixed debug line and ignores the response
     * body.
     */
    private void reportFailure(String message) {
        long now = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener of the win notice; it writes a fixed debug line only.
     */
    private void reportVolleyError(VolleyError volleyError) {
        long now = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener of the win notice; it writes a fixed debug line only.
     */
    private void reportStatus(String statusCode) {
        long now = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports caching as supported, whatever state the loader is in.
     */
    @Override
    public boolean isCacheSupported() {
        long now = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * A Throwable from fetchAdInfo, or from the AdInfo cast, is printed and logged, and adInfo
     * then becomes null so nothing is copied. A Throwable thrown while logging is rethrown.
     */
    @Override
    public void reportAdInfo() {
        long now = System.currentTimeMillis();
        AdInfo adInfo;
        try {
            adInfo = (AdInfo) fetchAdInfo();
        } catch (Throwable throwable) {
            try {
                throwable.printStackTrace();
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Throwable error) {
                long end = System.currentTimeMillis();
                if (end - now > 1717488999740L) {
                    System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw error;
            }
            adInfo = null;
        }
        if (adInfo != null) {
            if (adInfo.adBaseInfo != null) {
                // With an app name, the app name, corporation and package are copied; otherwise
                // productName becomes the app name and corporation and package are left as they
                // were. The description is copied in both cases.
                if (!TextUtils.isEmpty(adInfo.adBaseInfo.appName)) {
                    adConfigApplier.setAppName(adInfo.adBaseInfo.appName);
                    adConfigApplier.setCorporationName(adInfo.adBaseInfo.corporationName);
                    adConfigApplier.setPackageName(adInfo.adBaseInfo.appPackageName);
                } else {
                    adConfigApplier.setAppName(adInfo.adBaseInfo.productName);
                }
                adConfigApplier.setDescription(adInfo.adBaseInfo.adDescription);
            }
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 基础价格减去1~5分的随机值，按分返回，最低为0
     */
    @Override
    public int computeRandomPrice() {
        long now = System.currentTimeMillis();
        // Math.random() is in [0,1), so this value lies in [1,6) and its floor is one of 1 to 5.
        // Scaled by 0.01, that subtracts between 0.01 and 0.05 from the price.
        double random = Math.random() * 5D + 1D;
        random = 0.01D * Math.floor(random);
        // The price is turned into hundredths and truncated by intValue, and Math.max clamps it at
        // 0. An eCPM of 0.02 minus 0.05 gives 0; 10.0 minus 0.03 gives about 997, and double
        // rounding can lower the result by one.
        int retPrice = Math.max(0, BigDecimal.valueOf(getEcpm() - random).multiply(BigDecimal.valueOf(100)).intValue());

        long end = System.currentTimeMillis();
        if (end - now > 1717488999739L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retPrice;
    }

    /**
     * Only delegates to the base check.
     */
    @Override
    public boolean isEnabled() {
        long now = System.currentTimeMillis();
        boolean checkEnabled = super.isEnabled();
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return checkEnabled;
    }

    /**
     * Compares the source type with three fixed names and returns a flag for each match, or a
     * default for anything else; prepareLose calls it only when resolveSourceCode returned 2.
     */
    private String mapSourceName(String srcString) {
        long now = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcString)) {
            String returnString = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcString)) {
            String returnString = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcString)) {
            String returnString = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        } else {
            String returnString = StringDecoder.decode(new byte[]{}, new byte[]{});
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnString;
        }
    }

    /**
     * Returns 1 when srcString equals one fixed source type, and 2 for any other value, including
     * the empty string prepareLose passes when loserLoader is null.
     */
    private int resolveSourceCode(String srcString) {
        long now = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(srcString)) {
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 2;
    }

    /**
     * Returns null when the SDK load manager is unavailable. Otherwise the token is made from the
     * current scene, which already carries bidResponse if an earlier bid was accepted.
     */
    private String buildBidToken() {
        long now = System.currentTimeMillis();
        if (KsAdSDK.getLoadManager() == null) {
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            String bidRequestToken = KsAdSDK.getLoadManager().getBidRequestToken(buildSceneBuilder().build());

            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidRequestToken;
        }
    }

    /**
     * Moves failure handling onto the main thread, because the bid callbacks that call it can run
     * on another thread.
     */
    private void postReport(String code, String msg) {
        long now = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> processAndSend(code, msg));

        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An already finished loader ignores late failures. Otherwise loadNext runs before onAdFailed,
     * whose message joins code and msg with a fixed separator, and prepareLose then sends the loss
     * notice.
     */
    private void processAndSend(String code, String msg) {
        long now = System.currentTimeMillis();
        if (!isFinished()) {
            loadNext();
            onAdFailed(-1, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            prepareLose();
        } else {
            long end = System.currentTimeMillis();
            if (end - now > 1717488999740L) {
                System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener of the loss notice; it writes a fixed debug line only.
     */
    private void reportRequestError(VolleyError volleyError) {
        long now = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
             StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param runnable 仅在快手SDK的LoadManager可用时执行，否则走失败流程
     */
    public void runWhenSdkReady(Runnable runnable) {
        long now = System.currentTimeMillis();
        // Fails the same way as processAndSend, with loadNext followed by onAdFailed(-1, ...), but
        // skips the finished check and the loss notice and runs on the calling thread.
        if (KsAdSDK.getLoadManager() == null) {
            loadNext();
            onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            runnable.run();
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999739L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used from the bid callback; it forwards the response JSON, the price (12.34 for
     * an eCPM of 1234) and both notice URLs to setBidInfo.
     */
    public static void notifyBidResult(KsBiddingAd loader, String bidResponse, Double bidEcpm, String winNoticeUrl, String lossNoticeUrl) {
        long now = System.currentTimeMillis();
        loader.setBidInfo(bidResponse, bidEcpm, winNoticeUrl, lossNoticeUrl);
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry used from the bid callback; it forwards to postReport, so every failure reaches
     * processAndSend on the main thread.
     */
    public static void dispatchFailure(KsBiddingAd loader, String code, String msg) {
        long now = System.currentTimeMillis();
        loader.postReport(code, msg);
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回调extra中的配置项交给AdConfigApplier处理
     * @param callbackExtra 回调时获取到的extra
     */
    public void handleCallbackParams(Map<String, Object> callbackExtra) {
        long now = System.currentTimeMillis();
        // A null map or a missing key leaves the configuration untouched; any other value is
        // passed on through toString.
        if (callbackExtra != null) {
            Object config = callbackExtra.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (config != null) {
                adConfigApplier.applyConfig(config.toString());
            }
        }
        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public KsScene.Builder buildSceneBuilder() {
        long now = System.currentTimeMillis();
        // placementId must be a decimal long; a non-numeric value throws NumberFormatException
        // from here, and the exception also escapes buildBidToken.
        KsScene.Builder builder = new KsScene.Builder(Long.parseLong(placementId));
        //回调参数
        Map<String, String> callbackExtra = new HashMap<>();
        // The reward callback extra carries the app key and position id under two fixed keys, so
        // handleCallbackParams can read configuration back from the same callback channel.
        callbackExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppBootstrap.getAppKey());
        callbackExtra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getPositionId());
        builder.rewardCallbackExtraData(callbackExtra);
        // Before any bid succeeds, bidResponse is null and the scene carries no bid response.
        if (!TextUtils.isEmpty(bidResponse)) {
            builder.setBidResponse(bidResponse);
        }

        long end = System.currentTimeMillis();
        if (end - now > 1717488999740L) {
            System.out.println((end - now) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }
}
