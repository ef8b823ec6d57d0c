/*
 * Runs one bidder in an ad auction for a first-party ad source. If an ad unit id is present,
 * startBidding requests an express ad, with a tracker keyed by the requestId fixed at
 * construction. Success marks the controller loaded and stores the bid through setBidInfo. Failure
 * is posted to the main thread, which moves to the next loader and reports the failure unless the
 * auction is finished. prepareWin and prepareLose report the auction outcome only when there is an
 * ad key and a bid has loaded. The static accessors read and write the shared bid fields, and
 * every method prints its elapsed time only above a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

import org.json.JSONObject;

/**
 * 广告控制器
 * <p>AbstractAdController class.</p>
 * <p>Every method times itself and prints the elapsed time only above a fixed threshold.</p>
 */
public abstract class AbstractAdController extends AbstractBidLoader {

    /**
     * Written only by prepareWin, which stores the winner's bidding price here; the local price
     * variable in prepareWin is a separate value.
     */
    public double price;
    /** 广告是否已经加载 */
    private boolean loaded = false;
    /**
     * Fixed in the constructor and used as the name of every tracker and stat record this
     * controller sends, so all reports for one request share it.
     */
    private final String requestId;

    /**
     * <p>Constructor for AbstractAdController.</p>
     *
     * @param context a {@link Context} object.
     * @param adSource a {@link AdSource2} object.
     * @param positionConfigItem a {@link PositionConfigBean.PositionConfigItem} object.
     * @param adListener a {@link AdListener3} object.
     * @param stage a {@link PageState} object.
     * @param positionId a {@link String} object.
     */
    public AbstractAdController(Context context, AdSource2 adSource,
           PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState stage, String positionId) {
        // The super constructor must run first because getMediaItem() below reads state that it
        // sets up.
        super(context, adSource, positionConfigItem, adListener, stage, positionId);
        this.requestId = EventReporter2.getIdentifier();
        // Passes the new id to the media item so that its data and this controller's reports carry
        // the same request id.
        getMediaItem().setRequestId(this.requestId);
    }

    /**
     * <p>isEnabled.</p>
     *
     * @return a boolean
     */
    @Override
    public boolean isEnabled() {
        // Always reports the controller as enabled; the timing wrapper around the return does not
        // affect the result.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the elapsed milliseconds only when they exceed this fixed threshold; the same
        // check closes every method below.
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void startBidding() {
        long startTime = System.currentTimeMillis();
        // Without an ad unit id no request is made and control goes to onNoAdKey.
        if (hasAdKey()) {
            // Builds a tracker with name=requestId, description=adPositionId, url=ad unit id,
            // priority=ad type and iconUrl=source id; this method returns after issuing the call,
            // and the outcome is handled only in the listener.
            StatTimers.collectCurrentStats().loadExpressAd(context, StatTimers.createSessionTracker().setName(requestId).setDescription(adPositionId)
                        .setUrl(getAdUnitId()).setPriority(getAdType()).setIconUrl(getSourceId())
                        .build(), new AdLoadListener2() {
                @Override
                public void onSuccess(ValueHolder holder) {
                    long startTime = System.currentTimeMillis();
                    // Setting loaded to true lets prepareWin and prepareLose send their reports
                    // later.
                    loaded = true;
                    // Overwrites the inherited positionId with this request's id, so
                    // getPlacementId returns the request id after a successful bid.
                    positionId = requestId;
                    // The bid price is the weight of the returned holder.
                    bidPrice = holder.getWeight();
                    winNotifyId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    loseNotifyId = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Hands the four values to setBidInfo of this controller; getEcpm,
                    // getErrorCode and getSlotId then return what was stored here.
                    reportDetails(AbstractAdController.this, positionId, bidPrice, winNotifyId, loseNotifyId);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000694L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(int code, String msg) {
                    long startTime = System.currentTimeMillis();
                    // Clearing loaded here makes the prepareLose that logEvent runs later return
                    // early, unless loaded has been set again in between.
                    loaded = false;
                    // The integer code becomes a string by concatenation, so 404 becomes "404".
                    reportFailure(AbstractAdController.this, "" + code, msg);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000694L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            onNoAdKey();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 有代码位 id 才能向自家广告服务请求出价 */
    private boolean hasAdKey() {
        // TextUtils.isEmpty is true for both null and "", so both count as having no ad key.
        return !TextUtils.isEmpty(adUnitId);
    }

    /** 没有代码位 id：本加载器失败，交给下一个 */
    private void onNoAdKey() {
        // Hands the turn to the next loader first, then reports this loader's failure with code
        // -1.
        loadNext();
        onAdFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Passes the bid details on to the bid info of the given controller.
     *
     * @param b a {@link AbstractAdController} object.
     * @param placementId a {@link String} object.
     * @param ecpm a {@link Double} object.
     * @param errorCode a {@link String} object.
     * @param slotId a {@link String} object.
     */
    public static void reportDetails(AbstractAdController b, String placementId, Double ecpm, String errorCode, String slotId) {
        long startTime = System.currentTimeMillis();
        // Static form, so the success callback and outside code can set the bid info of any
        // controller.
        b.setBidInfo(placementId, ecpm, errorCode, slotId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a failed bid request of the given controller.
     *
     * @param b a {@link AbstractAdController} object.
     * @param errorCode a {@link String} object.
     * @param msg a {@link String} object.
     */
    public static void reportFailure(AbstractAdController b, String errorCode, String msg) {
        long startTime = System.currentTimeMillis();
        // Only posts the work; the failure handling itself runs later in logEvent.
        b.postLogEvent(errorCode, msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void postLogEvent(String errorCode, String msg) {
        long startTime = System.currentTimeMillis();
        // The lambda runs on the main thread, so logEvent and the callbacks it triggers run there
        // and not on the thread that called onFail.
        ThreadUtils2.postToMainThread(() -> logEvent(errorCode, msg));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void logEvent(String errorCode, String msg) {
        long startTime = System.currentTimeMillis();
        // Once the controller is finished, a late failure changes nothing, which keeps the failure
        // from being handled twice.
        if (isFinished()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000694L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Order matters: the next loader starts, then the failure is reported with the message
        // built as errorCode, separator, msg, and only then is the loss reported.
        loadNext();
        onAdFailed(-1, errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
        prepareLose();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>buildRequest.</p>
     *
     * @return a {@link AdRequestConfig} object.
     */
    public AdRequestConfig buildRequest() {
        long startTime = System.currentTimeMillis();
        // The casts restore the Builder type after the chained setters so that setPriority,
        // setSourceName and setTag can be called; the fields are request id, scene, app id,
        // placement id, ad unit id, priority, source name and tag.
        AdRequestConfig config = ((AdRequestConfig.Builder) ((AdRequestConfig.Builder) StatTimers.createDeviceTracker().setRequestId(requestId)
                .setScene(adPositionId).setAppId(getSourceId()).setPlacementId(getPositionId()).setAdUnitId(getAdUnitId()))
                .setPriority(getAdType()))
                .setSourceName(getSourceName()).setTag(getAdSourceTag()).build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /** {@inheritDoc} */
    @Override
    public void reportAdInfo() {
        long startTime = System.currentTimeMillis();
        // The super call runs first, and the values read from the config then override the same
        // fields; a null config leaves the super values in place.
        super.reportAdInfo();
        JSONObject config = getConfigJson();
        if (config != null) {
            // optString returns an empty string for a missing key, so a partial config yields
            // blanks and no exception.
            adConfigApplier.setAppName(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigApplier.setCorporationName(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigApplier.setPackageName(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigApplier.setDescription(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            adConfigApplier.setProductId(config.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplied by subclasses; returning null is allowed and skips the overrides in reportAdInfo.
     */
    public abstract JSONObject getConfigJson();

    /** {@inheritDoc} */
    @Override
    public void prepareLose() {
        long startTime = System.currentTimeMillis();
        if (hasAdKey()) {
            // A loss is reported only for a bid that has loaded; otherwise the method returns
            // without reporting.
            if (!loaded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000694L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Defaults when no loser loader is set: this loader's source type and level 0, with
            // finalEcpm as priority in both cases.
            int loserECPM = finalEcpm;
            int lostType = 0;
            String loserSource = getSource().getSourceType();
            if (loserLoader != null) {
                loserSource = loserLoader.getSource().getSourceType();
                // BigDecimal avoids double rounding before truncation. For example 0.29 × 100 as a
                // double is 28.999999999999996 and truncates to 28, but BigDecimal gives 29.00 and
                // intValue gives 29. intValue drops the fraction, so 12.345 becomes 1234.
                BigDecimal lostTypeDecimal = BigDecimal.valueOf(loserLoader.getCurrentEcpm()).multiply(BigDecimal.valueOf(100.0));
                lostType = lostTypeDecimal.intValue();
            }

            // Sends the loss record with the fallback category: request id, position, the loser's
            // source, finalEcpm as priority and the scaled loser eCPM as level.
            StatTimers.collectCurrentStats().preloadSplashAd(context, StatTimers.createStatHolder().useFallbackCategory()
                    .setName(requestId)
                    .setLabel(adPositionId)
                    .setSource(loserSource)
                    .setPriority(loserECPM)
                    .setLevel(lostType)
                    .build());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** {@inheritDoc} */
    @Override
    public void prepareWin() {
        long startTime = System.currentTimeMillis();
        if (hasAdKey()) {
            // Like prepareLose, a win is reported only for a bid that has loaded.
            if (!loaded) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000694L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adUnitId);
            // The price starts at this loader's own current eCPM and can only go down below.
            double price = getCurrentEcpm();
            String winSource = getSource().getSourceType();
            if (winnerLoader != null) {
                winSource = winnerLoader.getSource().getSourceType();
                // Records the winner's bidding price in the field; it is used only in the debug
                // log here.
                this.price = winnerLoader.getBiddingPrice();
                LogUtils.logDebug(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        this.price +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        winSource +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        winnerLoader.getPositionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        winnerLoader.getSessionId() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        winnerLoader.getStrategyId());

                // The price is capped at the winner's eCPM plus 1. With a winner at 10.0 and an
                // own eCPM of 15.0 the price becomes 11.0; with an own eCPM of 10.5 it stays 10.5.
                price = Math.min(BigDecimal.valueOf(winnerLoader.getCurrentEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue(), price);
                LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            }

            // The capped price goes to the stat record and, through setAdjustedEcpm, to this
            // loader's adjusted eCPM.
            statRecord.setPrice(price);
            LogUtils.logDebug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getCurrentEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            setAdjustedEcpm(price);
            // The rank goes into the win record as its priority, where prepareLose uses finalEcpm
            // instead.
            int addRank = this.ecpmRank;

            // getCurrentEcpm() is read again after setAdjustedEcpm, then scaled by 100 and
            // truncated as in prepareLose.
            BigDecimal lostTypeDecimal = BigDecimal.valueOf(getCurrentEcpm()).multiply(BigDecimal.valueOf(100.0));
            int lostType = lostTypeDecimal.intValue();
            // Sends the win record with the default category: request id, position, the winning
            // source, the rank and the scaled eCPM.
            StatTimers.collectCurrentStats().loadSplashAd(context, StatTimers.createStatHolder().useDefaultCategory()
                    .setName(requestId)
                    .setLabel(adPositionId)
                    .setSource(winSource)
                    .setPriority(addRank)
                    .setLevel(lostType)
                    .build());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * <p>Getter for the field <code>requestId</code>.</p>
     *
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String getRequestId(AbstractAdController b){
        long startTime = System.currentTimeMillis();
        // Static read of the private request id, for callers that hold only a controller
        // reference.
        String requestId1 = b.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestId1;
    }

    /**
     * <p>getPlacementId.</p>
     *
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String getPlacementId(AbstractAdController b){
        long startTime = System.currentTimeMillis();
        // After a successful bid this is the request id, because onSuccess overwrites positionId
        // with it.
        String positionId1 = b.positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId1;
    }

    /**
     * <p>getEcpm.</p>
     *
     * @param b a {@link AbstractAdController} object.
     * @return a {@link Double} object.
     */
    public static Double getEcpm(AbstractAdController b){
        long startTime = System.currentTimeMillis();
        // Returns the bid price stored by onSuccess or setEcpm; it may be null if neither has run.
        Double bidPrice1 = b.bidPrice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrice1;
    }

    /**
     * <p>Getter for the field <code>errorCode</code>.</p>
     *
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String getErrorCode(AbstractAdController b){
        long startTime = System.currentTimeMillis();
        // Returns winNotifyId, the field that onSuccess and setErrorCode write.
        String errorCode1 = b.winNotifyId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode1;
    }

    /**
     * <p>getSlotId.</p>
     *
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String getSlotId(AbstractAdController b){
        long startTime = System.currentTimeMillis();
        // Returns loseNotifyId, the field that onSuccess and setSlotId write.
        String slotId1 = b.loseNotifyId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId1;
    }

    /**
     * <p>Setter for the field <code>loaded</code>.</p>
     *
     * @param loaded a boolean
     * @param b a {@link AbstractAdController} object.
     * @return a boolean
     */
    public static boolean setLoaded(AbstractAdController b, boolean loaded){
        long startTime = System.currentTimeMillis();
        // Sets the flag that gates prepareWin and prepareLose directly, without a bid; the
        // argument is returned unchanged.
        b.loaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * <p>Setter for the field <code>bidPrice</code>.</p>
     *
     * @param bidPrice a {@link Double} object.
     * @param b a {@link AbstractAdController} object.
     * @return a {@link Double} object.
     */
    public static Double setEcpm(AbstractAdController b, Double bidPrice){
        long startTime = System.currentTimeMillis();
        // Replaces the stored bid price that getEcpm returns; setBidInfo is not called.
        b.bidPrice = bidPrice;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPrice;
    }

    /**
     * <p>setPlacementId.</p>
     *
     * @param positionId a {@link String} object.
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String setPlacementId(AbstractAdController b, String positionId){
        long startTime = System.currentTimeMillis();
        // Replaces positionId, including a request id that onSuccess wrote there.
        b.positionId = positionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * <p>Setter for the field <code>errorCode</code>.</p>
     *
     * @param errorCode a {@link String} object.
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String setErrorCode(AbstractAdController b, String errorCode){
        long startTime = System.currentTimeMillis();
        // Writes winNotifyId, the same field that getErrorCode reads.
        b.winNotifyId = errorCode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return errorCode;
    }

    /**
     * <p>Setter for the field <code>slotId</code>.</p>
     *
     * @param slotId a {@link String} object.
     * @param b a {@link AbstractAdController} object.
     * @return a {@link String} object.
     */
    public static String setSlotId(AbstractAdController b, String slotId){
        long startTime = System.currentTimeMillis();
        // Writes loseNotifyId, the same field that getSlotId reads.
        b.loseNotifyId = slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000694L){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }
}
