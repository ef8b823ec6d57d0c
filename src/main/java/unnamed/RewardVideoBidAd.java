/*
 * Runs a rewarded-video ad loader that bids for its slot through a server-side bid request and
 * then settles the auction. When bidMode is 5 and bidType is 1, startBidding gets a buyer id from
 * the SDK and asks GdtBidder for a bid. The reply is handled on the main thread, where the first
 * bid of the first seat gives the price and the win and loss notice URLs to setBidInfo. In every
 * other case the loader gives up with finishLose. The auction later calls onWin/prepareWin or
 * onLose/prepareLose, which fill the placeholders in the stored notice URLs and send them through
 * ApiRequest2, while createRewardVideoAd and reportAdInfo build the SDK ad object and copy its
 * details into adConfigApplier.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.status.SDKStatus;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply onBidReady and onBidFinished, which this class calls only from onLose and
 * onWin, and only when the loader is activated and canBid is false.
 */
public abstract class RewardVideoBidAd extends AbstractBidLoader {
    /**
     * The three tokens are placeholders inside the notice URLs: countToken is replaced by a price,
     * idToken by a notify id and sequenceToken by a sequence number (see fetchWithTokens and
     * prepareWin).
     */
    private final static String countToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String idToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String sequenceToken = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read once at construction, so a later change in AdConfigManager does not affect this loader;
     * only the value 1 enables the bid request, canBid and the notice URLs.
     */
    public final int bidType;
    /**
     * Held weakly so the loader does not keep a finished Activity in memory; getActivity rebuilds
     * it whenever it is null or cleared.
     */
    public WeakReference<Activity> activityRef;

    public RewardVideoBidAd(Context context, AdSource2 adSourceConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 listener, PageState adCallback, String logTag) {
        super(context, adSourceConfig, positionConfigItem, listener, adCallback, logTag);
        bidType = AdConfigManager.getInstance().getBidType();
        // Called only to fill activityRef early; the returned Activity is not used here.
        getActivity();
    }

    /**
     * Error listener of the loss notice request; it only writes a debug line and does not retry
     * the request.
     */
    private void reportVolleyError(VolleyError error) {
        long nowTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success listener of the loss notice request; it only logs.
     */
    private void reportResult(String s) {
        long nowTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * notifyBidPrice, finishLoad and reportFail are static entry points that let the anonymous bid
     * callback in startBidding drive the outer loader.
     */
    public static void notifyBidPrice(RewardVideoBidAd rewardVideoBidAd, String token, Double finalPrice, String successNotifyId, String failedNotifyId) {
        long nowTime = System.currentTimeMillis();
        rewardVideoBidAd.setBidInfo(token, finalPrice, successNotifyId, failedNotifyId);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void finishLoad(RewardVideoBidAd rewardVideoBidAd) {
        long nowTime = System.currentTimeMillis();
        rewardVideoBidAd.loadNext();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports code -1; the real bid code travels only inside the message text that
     * onBidSuccessNotify builds.
     */
    public static void reportFail(RewardVideoBidAd rewardVideoBidAd, String s) {
        long nowTime = System.currentTimeMillis();
        rewardVideoBidAd.onAdFailed(-1, s);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * reportVolleyErrorLoad and reportResultLoad are the listeners of the win notice request sent
     * by prepareWin; both only log.
     */
    private void reportVolleyErrorLoad(VolleyError error) {
        long nowTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void reportResultLoad(String s) {
        long nowTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An AdListener4 receives the code and message as an ErrorInfo, while any other listener gets
     * only onAdFailedInternal without them; a null listener is skipped.
     */
    public void notifyError(int errorCode, String errorMessage) {
        long nowTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdListener4) {
                ((AdListener4) listener).onError(new ErrorInfo(errorCode, errorMessage));
            } else {
                listener.onAdFailedInternal();
            }
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Three outcomes are possible: a bid request in mode 5 with bidType 1, an immediate failure
     * when the SDK gives no buyer id, or finishLose with the position and price cleared in every
     * other case.
     */
    @Override
    public void startBidding() {
        long nowTime = System.currentTimeMillis();
        if (bidMode == 5) {
            if (bidType == 1) {
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());
                // Without a buyer id no request is made: the failure is reported, the next loader
                // is started and the method returns early.
                if (TextUtils.isEmpty(buyerId)) {
                    onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long costTime = System.currentTimeMillis() - nowTime;
                    if (costTime > 1717488999789L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // The bid callbacks may run off the main thread, so onResponse and postResult move
                // all the follow-up work onto it.
                GdtBidder.getInstance().requestBid(getBidToken(), placementId, buyerId, adUnitId, new AdCallback6() {
                    @Override
                    public void onSuccess(Object result) {
                        long nowTime = System.currentTimeMillis();
                        onResponse((GDTS2SBiddingBean.Resp) result);
                        long costTime = System.currentTimeMillis() - nowTime;
                        if (costTime > 1717488999788L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String reason) {
                        long nowTime = System.currentTimeMillis();
                        // A failed request is mapped to code 510 and goes down the same no-bid
                        // path as a response without a usable bid.
                        postResult(String.valueOf(510), reason);
                        long costTime = System.currentTimeMillis() - nowTime;
                        if (costTime > 1717488999788L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void postResult(String code, String msg) {
                        long nowTime = System.currentTimeMillis();
                        // Moves the no-bid handling onto the main thread, so loadNext and
                        // onAdFailed run there as the success path does.
                        ThreadUtils2.postToMainThread(() -> onBidSuccessNotify(code, msg));
                        long costTime = System.currentTimeMillis() - nowTime;
                        if (costTime > 1717488999788L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Despite its name, this handles only the no-bid case, in this order: start
                    // the next loader, report the failure as code plus separator plus message,
                    // then send the loss notice with an empty id, price 0 and sequence 4. With
                    // price 0 the price placeholder becomes an empty string. If no notice URL was
                    // ever stored, fetchWithTokens sends nothing.
                    private void onBidSuccessNotify(String code, String msg) {
                        long nowTime = System.currentTimeMillis();
                        RewardVideoBidAd.finishLoad(RewardVideoBidAd.this);
                        RewardVideoBidAd.reportFail(RewardVideoBidAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        RewardVideoBidAd.this.fetchWithTokens("", 0, 4);
                        long costTime = System.currentTimeMillis() - nowTime;
                        if (costTime > 1717488999788L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    private void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                        long nowTime = System.currentTimeMillis();
                        String token = resp.getToken();
                        List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                        // a missing bid or a failed price report falls through to the no-bid result below
                        priced:
                        {
                            // Only the first seat and its first bid are read; an empty seat list
                            // or an empty bid list falls through to the no-bid result.
                            if (!seatbidList.isEmpty()) {
                                List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                if (!bidList.isEmpty()) {
                                    GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                    if (String.valueOf(bid.getPrice()) != null) {
                                        try {
                                            // The bid price is divided by 100 before it is stored,
                                            // so a price of 1250 becomes 12.5.
                                            Double finalPrice = bid.getPrice() / 100.0;
                                            RewardVideoBidAd.notifyBidPrice(RewardVideoBidAd.this, token, finalPrice, bid.getNurl(), bid.getLurl());
                                        } catch (Exception e) {
                                            // An exception from the price or from setBidInfo
                                            // leaves the labelled block and reports no bid instead
                                            // of a price.
                                            break priced;
                                        }
                                        long costTime = System.currentTimeMillis() - nowTime;
                                        if (costTime > 1717488999788L) {
                                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        // Code 512 stands when the response carries no nbr value; a non-empty nbr
                        // replaces the code, and when it matches one of the listed values a
                        // matching text is appended to the message.
                        String code = String.valueOf(512);
                        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                        if (!TextUtils.isEmpty(resp.getNbr())) {
                            code = resp.getNbr();
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                msg = msg + StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                        }
                        postResult(code, msg);
                        long costTime22 = System.currentTimeMillis() - nowTime;
                        if (costTime22 > 1717488999788L) {
                            System.out.println(costTime22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Receives the response cast in onSuccess and hands it to handleBidResponse on
                    // the main thread.
                    public void onResponse(GDTS2SBiddingBean.Resp resp) {
                        long nowTime = System.currentTimeMillis();
                        ThreadUtils2.postToMainThread(() -> handleBidResponse(resp));
                        long costTime = System.currentTimeMillis() - nowTime;
                        if (costTime > 1717488999788L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            } else {
                // A bidType other than 1 clears the position and price before finishLose, so no
                // earlier values carry into the auction.
                positionId = null;
                bidPrice = null;
                finishLose();
            }
        } else {
            // The same clean exit applies when bidMode is not 5.
            positionId = null;
            bidPrice = null;
            finishLose();
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True whenever getActivity can resolve an Activity, which may be the top Activity rather than
     * the one behind the context.
     */
    @Override
    public boolean hasActivity() {
        long nowTime = System.currentTimeMillis();
        boolean result = getActivity() != null;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The context is tried first, then the top Activity. When both are null a reference to null is
     * cached, and the next call tries again because get() returns null.
     */
    public Activity getActivity() {
        long nowTime = System.currentTimeMillis();
        if (activityRef == null || activityRef.get() == null) {
            Activity activity = ActivityUtils.getActivityByContext(context);
            if (activity == null) {
                activity = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity);
            Activity result = activityRef.get();
            long costTime = System.currentTimeMillis() - nowTime;
            if (costTime > 1717488999789L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        Activity result2 = activityRef.get();
        long costTime2 = System.currentTimeMillis() - nowTime;
        if (costTime2 > 1717488999789L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result2;
    }

    /**
     * Returns a new NativeAdViewWrapper on each call; no wrapper is cached.
     */
    @Override
    public AdCallback wrapCallback(AdCallback baseNativeAdView) {
        long nowTime = System.currentTimeMillis();
        NativeAdViewWrapper result = new NativeAdViewWrapper(baseNativeAdView);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only a String under the one looked-up key sets the source URL; a null map, a missing key or
     * a value of another type leaves it unchanged.
     */
    public void handleSessionData(Map<String, Object> data) {
        long nowTime = System.currentTimeMillis();
        if (data != null) {
            Object sourceUrl = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (sourceUrl instanceof String) {
                adConfigApplier.setSourceUrl((String) sourceUrl);
            }
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ecpm source depends on the mode. In mode 5 with bidType 1 the stored bidPrice is used if
     * present. In mode 5 with another bidType, finalPrice is divided by 100, so 350 becomes 3.5,
     * while -1 leaves the ecpm unchanged. In any other mode adPrice is parsed, and a null or
     * non-numeric value is swallowed and leaves the ecpm unchanged.
     */
    public void applyBidPrice(int finalPrice, String adPrice) {
        long nowTime = System.currentTimeMillis();
        if (bidMode == 5) {
            if (bidType == 1) {
                if (bidPrice != null) {
                    setEcpm(bidPrice);
                }
            } else if (finalPrice != -1) {
                setEcpm(finalPrice / 100.0);
            }
        } else {
            try {
                setEcpm(Double.valueOf(adPrice));
            } catch (Exception e) {
            }
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the loss notice only when a URL is stored, bidMode is 5 and bidType is 1. The
     * placeholders are replaced in the field itself, so a second call finds no placeholders left
     * and sends the already-filled URL again. For example, prepareLose passes an MD5 id, finalEcpm
     * and sequence 1.
     */
    public void fetchWithTokens(String notifyId, int finalPrice, int sequence) {
        long nowTime = System.currentTimeMillis();
        if (!(loseNotifyId == null || bidMode != 5 || bidType != 1)) {
            // fill the placeholders of the loss notice address before sending it
            loseNotifyId = loseNotifyId.replace(countToken, finalPrice == 0 ? "" : String.valueOf(finalPrice)).replace(idToken, notifyId).replace(sequenceToken, String.valueOf(sequence));
            LogUtils.logDebug(logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + finalPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + loseNotifyId);
            ((ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication()).setUrl(loseNotifyId).setSuccessListener(s -> reportResult(s)).setErrorListener(volleyError -> reportVolleyError(volleyError)).build()).send();
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds rptData from the object given by fetchAdObject, which must be a JSONObject. A nested
     * JSON string read from one of its fields supplies two more values, and a fallback supplies
     * the extra value.
     */
    @Override
    public void reportAdInfo() {
        long nowTime = System.currentTimeMillis();
        JSONObject rptData = null;
        try {
            JSONObject response = (JSONObject) fetchAdObject();
            if (response != null) {
                rptData = new JSONObject();
                String extraValue = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                rptData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                rptData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // If the field holds text that is not JSON, the constructor throws. The catch then
                // logs it, and rptData keeps only the two fields already put.
                JSONObject descJo = new JSONObject(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                rptData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), descJo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                rptData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), descJo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // When the top-level extra value is empty, it is taken from an object nested
                // inside the parsed description, if that object exists.
                if (TextUtils.isEmpty(extraValue)) {
                    JSONObject adMarkupJo = descJo.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adMarkupJo != null) {
                        extraValue = adMarkupJo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                rptData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraValue);
            }
            // The report is logged only once AppBootstrap reports its config ready;
            // adConfigApplier is filled either way.
            if (AppBootstrap.isConfigReady()) {
                LogUtils.logInfoNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (rptData != null ? rptData.toString() : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // whatever was collected, even partly, goes into the report
            if (rptData != null) {
                adConfigApplier.setDetail(rptData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setDataSource(rptData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setDescription(rptData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setCreativeTitle(rptData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setTitle4(rptData.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        // This is kept in its own try so the SDK version is set even when reading the ad object
        // failed, and a failure here is ignored.
        try {
            adConfigApplier.setSdkVersion(String.valueOf(SDKStatus.getPluginVersion()));
        } catch (Throwable e) {
        }
        long costTime222 = System.currentTimeMillis() - nowTime;
        if (costTime222 > 1717488999789L) {
            System.out.println(costTime222 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The type is decided by AdSourceResolver from this loader, not stored here.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long nowTime = System.currentTimeMillis();
        AdSourceType result = AdSourceResolver.resolveSourceType(this);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After the base win handling, a loader that is activated but not bidding server-side (bidType
     * not 1) ends through the subclass's onBidFinished.
     */
    @Override
    public void onWin(AdLoader adLoader) {
        long nowTime = System.currentTimeMillis();
        super.onWin(adLoader);
        if (isActivated() && !canBid()) {
            onBidFinished();
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs the response through TimedDispatcher under one key and logs whether a result came back
     * and how many milliseconds it took. A null result is returned as null, and a non-null result
     * must be a JSONObject or the cast throws to the caller.
     */
    public JSONObject parseResponse(Object response) throws Throwable {
        long nowTime = System.currentTimeMillis();
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long s = System.currentTimeMillis();
        Object res = TimedDispatcher.dispatch(StringDecoder.decode(new byte[]{}, new byte[]{}), response);
        long e = System.currentTimeMillis();
        JSONObject result = null;
        if (res != null) {
            result = (JSONObject) res;
        }
        LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (res != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + (e - s) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The token sent as the first argument of requestBid is the app id of the source, which must
     * be a GdtSdkAdapter for the cast to succeed.
     */
    public String getBidToken() {
        long nowTime = System.currentTimeMillis();
        String sourceUnitId = ((GdtSdkAdapter) getSource()).getAppId();
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceUnitId;
    }

    /**
     * The loss notice identifies the winner by the MD5 of loserLoader's source type, with
     * finalEcpm as the price and sequence 1.
     */
    @Override
    public void prepareLose() {
        long nowTime = System.currentTimeMillis();
        fetchWithTokens(DigestUtil.md5OfString(loserLoader.getSource().getSourceType()), finalEcpm, 1);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always enabled; there is no condition to check.
     */
    @Override
    public boolean isEnabled() {
        long nowTime = System.currentTimeMillis();
        boolean result = true;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * True only for bidType 1; onWin and onLose use the opposite case to call the subclass hooks.
     */
    @Override
    public boolean canBid() {
        long nowTime = System.currentTimeMillis();
        boolean result = bidType == 1;
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * After the base loss handling, a loader that is activated but not bidding passes a reason and
     * finalEcpm to onBidReady. The reason is one of two fixed strings, picked by comparing the
     * other loader's source type with a fixed value.
     */
    @Override
    public void onLose(AdLoader adLoader) {
        long nowTime = System.currentTimeMillis();
        super.onLose(adLoader);
        if (isActivated() && !canBid()) {
            onBidReady(adLoader.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), finalEcpm);
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only the price placeholder is filled here, with an empty string when winPrice is 0. The
     * filled URL is stored back into winNotifyId before the request is sent.
     */
    @Override
    public void prepareWin() {
        long nowTime = System.currentTimeMillis();
        if (!(winNotifyId == null || bidMode != 5 || bidType != 1)) {
            winNotifyId = winNotifyId.replace(countToken, winPrice == 0 ? "" : String.valueOf(winPrice));
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + winNotifyId);
            ((ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication()).setUrl(winNotifyId).setSuccessListener(s -> reportResultLoad(s)).setErrorListener(volleyError -> reportVolleyErrorLoad(volleyError)).build()).send();
        }
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The mute flag comes from soundMode: 0 leaves it unset so the SDK default applies, 1 gives
     * mute false and any other value gives true. When a userId is given without a flag, true is
     * passed. The verification options take getUserId() and getExtras(), not the userId parameter.
     */
    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, String userId) {
        long nowTime = System.currentTimeMillis();
        Boolean mute = null;
        if (soundMode != 0) {
            mute = !(soundMode == 1);
        }
        RewardVideoAD mgr;
        if (TextUtils.isEmpty(userId)) {
            if (mute == null) {
                mgr = new RewardVideoAD(context, posId, listener);
            } else {
                mgr = new RewardVideoAD(context, posId, listener, mute);
            }
        } else if (mute != null) {
            mgr = new RewardVideoAD(context, posId, listener, mute, userId);
        } else {
            mgr = new RewardVideoAD(context, posId, listener, true, userId);
        }
        mgr.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(getUserId()).setCustomData(getExtras()).build());
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mgr;
    }

    @Override
    public BaseAdView wrapBidListener(BaseAdView baseAdView) {
        long nowTime = System.currentTimeMillis();
        ViewForwarder result = new ViewForwarder(baseAdView);
        long costTime = System.currentTimeMillis() - nowTime;
        if (costTime > 1717488999789L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Called from onLose with a reason string and finalEcpm.
     */
    public abstract void onBidReady(String reason, int ecpm);

    /**
     * Called from onWin once the win has been handled by the base class.
     */
    public abstract void onBidFinished();

    public interface StatusCodes {
        int STATUS_BIDDING = 5;
        int STATUS_FAILED = 3;
        int STATUS_LOADING = 2;
        int STATUS_NONE = -1;
        int STATUS_READY = 1;
        int STATUS_SHOWN = 4;
    }
}
