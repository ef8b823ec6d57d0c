/*
 * Connects an interstitial ad loader backed by the Sigmob SDK to server-to-server bidding and to
 * win and loss notification. startBidding asks S2SBidManager for a bid using the app id, slot id
 * and SDK token. The reply is handled on the main thread: the first bid of the first seat, if it
 * has a parseable price, is recorded through setBidInfo; any other outcome ends the load as a
 * failure and sends a loss notice. prepareWin and prepareLose fill placeholders in the stored
 * notification URLs and fire them with ApiRequest2, and reportAdInfo copies creative metadata from
 * the subclass's ad unit into adConfigApplier.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public abstract class BaseInterstitialAdapter extends AbstractBidLoader {
    /**
     * Placeholder keys that are substituted into the notification URL templates. macroTokenKey is
     * replaced by the encrypted price in both the win and loss URLs. timeoutMacroKey and
     * statusMacroKey are replaced only in the loss URL, by the winner-price tier and the loser
     * status code.
     */
    private static final String macroTokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeoutMacroKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String statusMacroKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /** Sigmob SDK 的广告对象（BaseAdUnit），用于上报素材信息 */
    public abstract Object getAdUnit() throws Throwable;

    /**
     * Holds no state of its own. Every argument goes to AbstractBidLoader, which owns the fields
     * used here: slotId, logTag, winNotifyId, loseNotifyId, loserLoader, finalEcpm and
     * adConfigApplier.
     */
    public BaseInterstitialAdapter(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem configItem,
                                   AdListener3 callback, PageState pageState, String unitId) {
        super(context, adSource, configItem, callback, pageState, unitId);
    }

    /**
     * Error listener for the loss-notice request built in prepareLose. It only writes a debug log,
     * so a failed notice never affects the load result.
     */
    private void reportNetworkError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the token from the shared WindAds instance each time it is called. startBidding passes
     * it to requestBid as the caller's identity for the bid.
     */
    private String getSdkToken() {
        long startTime = System.currentTimeMillis();
        String sdkToken = WindAds.sharedAds().getSDKToken();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkToken;
    }

    /**
     * Static bridge that lets the anonymous bid callback report a failure. It always passes code
     * -1 to onAdFailed and carries the real bid code only inside the message text.
     */
    public static void dispatchRequest(BaseInterstitialAdapter adapter, String message) {
        long startTime = System.currentTimeMillis();
        adapter.onAdFailed(-1, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static wrapper around isFinished, used by handleNoBid to drop a late reply once the load is
     * already settled.
     */
    public static boolean isFinished(BaseInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        boolean finished = adapter.isFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Returns adapter.isFinished() exactly as isFinished does. handleBidResponse uses it to ignore
     * a reply that arrives after the load has ended.
     */
    public static boolean isAborted(BaseInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        boolean finished = adapter.isFinished();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Success listener for the win-notice request in prepareWin. It only logs.
     */
    private void reportLoadSuccess(String s) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to loadNext. handleNoBid calls it before reporting the failure, so the chain
     * moves on to the next loader first.
     */
    public static void finishLoad(BaseInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener for the loss-notice request in prepareLose. It only logs.
     */
    private void reportRequestSuccess(String s) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge to setBidInfo. It receives the reply's bidid, the parsed price, and the bid's
     * nurl and lurl, in that order.
     */
    public static void reportBidWin(BaseInterstitialAdapter adapter, String token, Double price, String cur, String urlType) {
        long startTime = System.currentTimeMillis();
        adapter.setBidInfo(token, price, cur, urlType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error listener for the win-notice request. It only logs.
     */
    private void reportRequestError(VolleyError error) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to super.isEnabled() and returns its result unchanged.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean active = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * Starts one bid request per call. When super.isEnabled() is false, no request is made and
     * finishLose() settles the loader at once.
     */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        if (super.isEnabled()) {
            // The WindAdsAdapter cast assumes the ad source is always that type; any other source
            // throws ClassCastException here. The callback below may run on a worker thread, so
            // every result is reposted to the main thread.
            S2SBidManager.getInstance().requestBid(((WindAdsAdapter) getAdSource()).getAppId(), slotId, getSdkToken(), new AdCallback6() {
                // Posts handling to the main thread so that bid recording, failure reporting and
                // loss notices all happen on the UI thread.
                public void onBidResult(S2SResultResponse s2SResultResponse) {
                    long startTime = System.currentTimeMillis();
                    ThreadUtils2.postToMainThread(() -> handleBidResponse(s2SResultResponse));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String s) {
                    long startTime = System.currentTimeMillis();
                    // A transport failure is reported with the fixed code "504" and the message
                    // from the bid manager.
                    postFailure("504", s);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Shared failure path for onFail and for a reply with no usable bid; it moves the
                // work onto the main thread.
                private void postFailure(String code, String message) {
                    long startTime = System.currentTimeMillis();
                    ThreadUtils2.postToMainThread(() -> handleNoBid(code, message));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Does nothing if the load has already finished. Otherwise it calls loadNext, then
                // onAdFailed(-1, code plus separator plus message), then prepareLose. Because of
                // that order, the next loader is already running when the failure is reported.
                private void handleNoBid(String code, String message) {
                    long startTime = System.currentTimeMillis();
                    if (isFinished(BaseInterstitialAdapter.this)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000565L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    finishLoad(BaseInterstitialAdapter.this);
                    dispatchRequest(BaseInterstitialAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    BaseInterstitialAdapter.this.prepareLose();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Runs on the main thread. Only a usable price leads to reportBidWin; every other
                // path falls through to postFailure.
                private void handleBidResponse(S2SResultResponse s2SResultResponse) {
                    long startTime = System.currentTimeMillis();
                    if (isAborted(BaseInterstitialAdapter.this)) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717489000565L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }

                    String bidid = s2SResultResponse.bidid;
                    List<S2SResultResponse.Seatbid> seat_bid_list = s2SResultResponse.seatbid;

                    // Looks only at seatbid[0].bid[0]. For example, price "1.25" becomes 1.25 and
                    // is recorded. An empty, missing or non-numeric price such as "abc" throws
                    // NumberFormatException, which is swallowed, and the code falls through to
                    // failure. An exception thrown by reportBidWin inside the try is swallowed the
                    // same way.
                    if (seat_bid_list != null && !seat_bid_list.isEmpty()) {
                        List<S2SResultResponse.Seatbid.Bid> bidList = seat_bid_list.get(0).bid;
                        if (bidList != null && !bidList.isEmpty()) {
                            S2SResultResponse.Seatbid.Bid bidinfo = bidList.get(0);
                            String strPrice = bidinfo.price;
                            if (!TextUtils.isEmpty(strPrice)) {
                                try {
                                    Double price = Double.parseDouble(strPrice);
                                    reportBidWin(BaseInterstitialAdapter.this, bidid, price, bidinfo.nurl, bidinfo.lurl);
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717489000565L) {
                                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                                    return;
                                } catch (Exception ignored) {
                                }
                            }
                        }
                    }

                    // Uses the reply's nbr field as the failure code, so a no-bid reason from the
                    // server reaches onAdFailed through handleNoBid.
                    postFailure(s2SResultResponse.nbr, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long startTime = System.currentTimeMillis();
                    onBidResult((S2SResultResponse) result);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000565L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            finishLose();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes method to TimedDispatcher.dispatch under a fixed key and returns the result
     * unchanged. It logs whether the result was null and how many milliseconds the dispatch took,
     * measured from dispatchStart to endTime.
     */
    public Object sendTrackingEvent(Object method) throws Throwable {
        long startTime = System.currentTimeMillis();
        long dispatchStart = System.currentTimeMillis();
        Object result = TimedDispatcher.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), method);
        long endTime = System.currentTimeMillis();

        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (result != null ? StringDecoder.decode(new byte[]{-53, -71, -88, -44, -78, -87}, new byte[]{}) : StringDecoder.decode(new byte[]{-56, -107, -119, -39, -116, -109}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                (endTime - dispatchStart) +
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Copies metadata from the SDK ad unit into adConfigApplier. Any Throwable from getAdUnit, the
     * BaseAdUnit cast or field access is caught and logged without a stack trace, so reporting
     * never breaks the caller.
     */
    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();
        try {
            Ad ad;
            AdPrivacy ad_privacy;
            Object adUnit = getAdUnit();
            // A null ad unit returns right away. This also skips the SDK-version step below, which
            // otherwise runs even when metadata extraction throws.
            if (adUnit == null) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000566L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            String privacyInfo;
            String productId;
            String title;
            String desc;
            String appName;
            // The cast assumes getAdUnit returns a BaseAdUnit. Any other type throws
            // ClassCastException, which the surrounding catch logs.
            ad = ((BaseAdUnit) adUnit).getAd();

            if (ad != null) {
                productId = ad.product_id;
                // productId is set even when it is null or empty. The material fields below are
                // set only when non-empty.
                adConfigApplier.setProductId(productId);
                List<MaterialMeta> materials = ad.materials;
                if (materials != null && materials.size() > 0) {
                    // Uses only the first material. The title prefers creative_title and falls
                    // back to title when creative_title is empty.
                    MaterialMeta materialMeta = ad.materials.get(0);
                    if (!TextUtils.isEmpty(materialMeta.creative_title)) {
                        title = materialMeta.creative_title;
                    } else {
                        title = materialMeta.title;
                    }
                    if (!TextUtils.isEmpty(title)) {
                        adConfigApplier.setCreativeTitle(title);
                    }
                    desc = materialMeta.desc;
                    if (!TextUtils.isEmpty(desc)) {
                        adConfigApplier.setDescription(desc);
                    }
                    appName = materialMeta.app_name;
                    if (!TextUtils.isEmpty(appName)) {
                        adConfigApplier.setAppName(appName);
                    }
                    ad_privacy = materialMeta.ad_privacy;
                    if (ad_privacy != null) {
                        // Privacy text comes from a single key of privacy_template_info. A missing
                        // map, missing key or empty value leaves the privacy info unset.
                        Map<String, String> map = ad_privacy.privacy_template_info;
                        if (map != null) {
                            privacyInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (!TextUtils.isEmpty(privacyInfo)) {
                                adConfigApplier.setPrivacyInfo(privacyInfo);
                            }
                        } else {
                            privacyInfo = null;
                        }

                    } else {
                        privacyInfo = null;
                    }
                } else {
                    privacyInfo = null;
                    desc = null;
                    appName = null;
                    title = null;
                }
            } else {
                productId = null;
                title = null;
                appName = null;
                privacyInfo = null;
                desc = null;
            }

            // Every local is assigned on each branch, so this log always compiles. Any value that
            // was not found is printed as null.
            LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName + StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + privacyInfo);

        } catch (Throwable throwable) {
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Runs in its own try so the SDK version is still recorded when the metadata block above
        // fails.
        try {
            adConfigApplier.setSdkVersion(WindAds.getVersion());
        } catch (Throwable ignored) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice once per call. It requires a loseNotifyId template and
     * super.isEnabled(); otherwise nothing happens.
     */
    @Override
    public void prepareLose() {
        long startTime = System.currentTimeMillis();
        if (loseNotifyId != null && super.isEnabled()) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoaderChain loaderChain = getLoaderChain();
            // Winner-price tier: 2 by default, and 2000 when the loader chain has started loading
            // or this loader has finished. For example, a loss after the chain has begun gives
            // 2000.
            int winnerPrice = 2;
            if ((loaderChain != null && loaderChain.isLoadStarted()) || isFinished()) {
                winnerPrice = 2000;
            }

            int status;
            // Maps the winning-side loser's source type to a status code. Six known types give 1,
            // 6, 2, 3, 5 and 4; an unknown type, or no loserLoader at all, gives 10001.
            AdLoader loser = loserLoader;
            if (loser != null) {
                String sourceType = loser.getAdSource().getSourceType();
                if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    status = 1;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    status = 6;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    status = 2;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    status = 3;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    status = 5;
                } else if (sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    status = 4;
                } else {
                    status = 10001;
                }
            } else {
                status = 10001;
            }

            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + winnerPrice + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + statusMacroKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + status);

            // The loss price is the integer finalEcpm, used without scaling. The win path instead
            // multiplies getEcpm() by 100.
            int ecpm = finalEcpm;

            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);

            // The ecpm string is encrypted with AesCipherUtil together with the placement id of
            // the WindAdsAdapter source, and the ciphertext replaces macroTokenKey.
            String priceCiphertext = AesCipherUtil.encrypt(((WindAdsAdapter) getAdSource()).getPlacementId(), String.valueOf(ecpm));
            // The filled URL replaces the loseNotifyId template in the field. The next statement
            // sends it through ApiRequest2, with reportRequestSuccess and reportNetworkError as
            // listeners.
            loseNotifyId = loseNotifyId.replace(macroTokenKey, priceCiphertext).replace(timeoutMacroKey, String.valueOf(winnerPrice)).replace(statusMacroKey, String.valueOf(status));

            LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loseNotifyId);

            ((ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication()).setUrl(loseNotifyId).setSuccessListener(this::reportRequestSuccess).setErrorListener(this::reportNetworkError).build()).send();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the win notice when a winNotifyId template exists and super.isEnabled() is true.
     */
    @Override
    public void prepareWin() {
        long startTime = System.currentTimeMillis();
        if (winNotifyId != null && super.isEnabled()) {
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The price is getEcpm() times 100, turned into a string through BigDecimal.valueOf,
            // which uses Double.toString. For example, an ecpm of 1.5 gives 150.0 and the text
            // "150.0".
            double value = getEcpm() * 100.0;
            String price = BigDecimal.valueOf(value).toString();

            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);


            String priceCiphertext = AesCipherUtil.encrypt(((WindAdsAdapter) getAdSource()).getPlacementId(), price);
            // Only the price placeholder is filled in the win URL. The result overwrites
            // winNotifyId and is sent with reportLoadSuccess and reportRequestError as listeners.
            winNotifyId = winNotifyId.replace(macroTokenKey, priceCiphertext);

            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winNotifyId);

            ((ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication()).setUrl(winNotifyId).setSuccessListener(this::reportLoadSuccess).setErrorListener(this::reportRequestError).build()).send();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000566L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
