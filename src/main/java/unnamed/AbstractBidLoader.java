/*
 * Base for ad loaders that take part in a bid. A caller passes the bid data through setBidInfo,
 * which stores it, enables the loader and starts it; the auction later calls onWin or onLose with
 * the other loader. Both results act only while the loader is running: they set isWon and the bid
 * and load states, turn an eCPM into an integer price scaled by 100, call the subclass hook
 * prepareWin or prepareLose, and report the price only when the matching notify id is non-empty.
 * Subclasses supply prepareWin, prepareLose and finishLose, and finishLose serves both loadAd and
 * reportFailure.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class AbstractBidLoader extends AdLoader {

    /**
     * The win and lose ids are only checked for emptiness here; a null or empty id stops onWin or
     * onLose from reporting the price.
     */
    public String winNotifyId;
    public String loseNotifyId;
    public String positionId;
    /**
     * Also handed to setBidPrice in setBidInfo, so the superclass sees the same value.
     */
    public Double bidPrice;

    public AdLoader  upstreamLoader;

    /**
     * onLose stores the winning loader here and reads its eCPM for finalEcpm.
     */
    public AdLoader loserLoader;
    /**
     * onWin stores the losing loader here, and computeRandomPrice reads it to cap the win price.
     */
    public AdLoader winnerLoader;
    /**
     * Prices scaled by 100 and truncated to int: winPrice comes from computeRandomPrice in onWin,
     * finalEcpm from toDiscountedPrice in onLose.
     */
    public int winPrice;
    public int finalEcpm;

    public AbstractBidLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener3 listener, PageState pageState, String actionFrom) {
        super(context, adSource, positionConfigItem, listener, pageState, actionFrom);
    }

    /**
     * Always reports enabled unless a subclass overrides it.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean canBid() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Order matters: the fields and bid price are set and the loader is enabled before the request
     * time is recorded with uptimeMillis, which does not jump when the wall clock changes, and
     * start() runs last so loading begins with the bid data in place.
     */
    public void setBidInfo(String positionId, Double bidPrice, String winNotifyId, String loseNotifyId) {
        long startTime = System.currentTimeMillis();
        this.positionId = positionId;
        this.bidPrice = bidPrice;
        this.winNotifyId = winNotifyId;
        this.loseNotifyId = loseNotifyId;

        setBidPrice(bidPrice);
        enable();
        statRecord.dispatchBidRequestAt(SystemClock.uptimeMillis());
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderConfig().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})+ adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +bidPrice);
        start();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks the loader as failed through notifyFailure, then hands cleanup to the subclass through
     * finishLose.
     */
    public void reportFailure() {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderConfig().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{})+ adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyFailure();
        finishLose();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onWin(AdLoader loser) {
        long startTime = System.currentTimeMillis();
        super.onWin(loser);
        // super.onWin runs even when the loader is no longer running; the win state, price and
        // report apply only to a running loader.
        if (isRunning()) {
            isWon = true;
            updateBidState(4);
            updateLoadState(8);

            winnerLoader = loser;
            // Must come after the assignment to winnerLoader, because computeRandomPrice reads
            // that field for its ceiling.
            winPrice = computeRandomPrice();
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderConfig().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + winPrice + StringDecoder.decode(new byte[]{}, new byte[]{}));
            prepareWin();
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderConfig().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + winPrice);
            // Skipped for a null or empty win id, so a bid without one never reports its price.
            if (!TextUtils.isEmpty(winNotifyId)) {
                EventReporter2.reportEvent(statRecord, true, winPrice);
            }
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onLose(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        super.onLose(winner);
        // As in onWin, the superclass call above runs regardless; the rest applies only to a
        // running loader.
        if (isRunning()) {
            isWon = false;
            updateBidState(8);
            updateLoadState(4);

            loserLoader = winner;
            finalEcpm = toDiscountedPrice(loserLoader.getEcpm());
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loserLoader.getEcpm()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderConfig().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}));

            prepareLose();
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderConfig().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalEcpm);
            // After a loss the loader is invalidated unless the config forces loading.
            if (!AdConfigManager.getInstance().shouldForceLoad()) {
                invalidate(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Skipped for a null or empty lose id, so no loss price is reported without one.
            if (!TextUtils.isEmpty(loseNotifyId)){
                EventReporter2.reportEvent(statRecord, false, finalEcpm);
            }
        }
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * call when loader won.
     */
    public abstract void prepareWin();

    /**
     * call when loader not won.
     */
    public abstract void prepareLose();

    /**
     * called from {@link #reportFailure()}.
     */
    public abstract void finishLose();

    /**
     * Takes the lower of this loader's eCPM minus a random step of 0.01 to 0.05 (ruleOffset is 1
     * to 5) and the other loader's eCPM plus the price multiplier, then scales by 100, truncates
     * and clamps at zero. Example: own eCPM 3.0, other eCPM 2.5, multiplier 0.2 gives a request
     * price of at most 2.99 and a ceiling of 2.7, so the result is 270. With no winnerLoader the
     * own eCPM is used for the ceiling too.
     */
    public int computeRandomPrice() {
        long startTime = System.currentTimeMillis();

        BigDecimal priceMultiplier = AdConfigManager.getInstance().getPriceMultiplier();
        double ruleOffset = Math.floor(Math.random()*5+1);
        double localMax = getEcpm();
        double requestPrice = localMax-0.01*ruleOffset;

        double winnerRenderPrice = winnerLoader==null? getEcpm():winnerLoader.getEcpm();
        double ceilPrice = winnerRenderPrice + priceMultiplier.doubleValue();

        // This local finalEcpm is separate from the field of the same name, which only onLose
        // sets.
        double finalEcpm = Math.min(requestPrice, ceilPrice);

        int finalEcpmInt = BigDecimal.valueOf(finalEcpm).multiply(BigDecimal.valueOf(100)).intValue();
        // A negative price becomes zero: own eCPM 0.02 with ruleOffset 5 gives -0.03, then -3,
        // then 0.
        finalEcpmInt = Math.max(0,finalEcpmInt);
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalEcpmInt;
    }

    /**
     * Adds the bid multiplier to the price, scales by 100 and rounds toward zero;
     * BigDecimal.valueOf goes through the double's decimal string, so 1.234 stays exact and (1.234
     * + 0.1) × 100 = 133.4 becomes 133.
     */
    public int toDiscountedPrice(double price) {
        long startTime = System.currentTimeMillis();
        BigDecimal baseMultiplier = AdConfigManager.getInstance().getBidMultiplier();
        int discountedPrice = BigDecimal.valueOf(price).add(baseMultiplier).multiply(BigDecimal.valueOf(100))
                .setScale(0, RoundingMode.DOWN).intValue();
        long elapsed = System.currentTimeMillis()-startTime;
        if(elapsed> 1717489000054L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return discountedPrice;
    }

    /**
     * @see #onWin(AdLoader)
     */
    @Deprecated
    public boolean isWon;

    /** 竞价方式（广告位配置的 bidStrategyType；5 为服务端竞价） */
    public int bidMode;
    /** 视频声音：0 按 SDK 默认，1 静音，2 有声 */
    public int soundMode;

    {
        // Runs after the superclass constructor, as every instance initializer does, so the
        // positionConfigItem field is already set; when it is null both modes stay 0, and here
        // soundMode only ever becomes 1 or 0.
        if (positionConfigItem != null) {
            bidMode = positionConfigItem.getBidStrategyType();
            soundMode = positionConfigItem.isMuted() ? 1 : 0;
        }
    }

    /** 向广告 SDK 请求广告即子类的 {@link #finishLose()} */
    @Override
    protected void loadAd() {
        // reportFailure also calls finishLose, so a subclass implementation runs on both paths.
        finishLose();
    }

    /** 展示时要有 Activity 的广告覆盖 */
    public boolean hasActivity() {
        // Returns false unless a subclass overrides it.
        return false;
    }

    /** 带文字按钮的视图交给 {@link #wrapBidListener} 包一层 */
    @Override
    public AdCallback wrapCallback(AdCallback view) {
        // Only BaseAdView callbacks go through wrapBidListener; all others get the superclass
        // wrapping.
        if (view instanceof BaseAdView) {
            return wrapBidListener((BaseAdView) view);
        }
        return super.wrapCallback(view);
    }

    /**
     * Returns the view unchanged unless a subclass overrides it.
     */
    public BaseAdView wrapBidListener(BaseAdView view) {
        return view;
    }
}
