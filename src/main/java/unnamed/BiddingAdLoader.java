/*
 * Adds real-time bidding to an ad loader. It turns its own eCPM and a competing loader's eCPM into
 * integer bid prices in hundredths, packs them with a source code, a timestamp and a bid-type code
 * into ordered parameter maps, and reports the win or loss to whichever SDK ad object the subclass
 * returns from getAdObject. A price parsed from a string in hundredths is kept in the price field,
 * and getBiddingStatus reads that field to choose the status sent on a loss, so parsePrice has to
 * run before onBiddingFail for that status to reflect it. Request parameters come from a shared
 * custom-extension provider, and reportAdInfo copies ad fields into adConfigApplier by reflection.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.LinkedHashMap;

/**
 * Subclasses supply getAdObject and may override fetchAdObject; the bidding, reporting and
 * request-building flow is shared by all of them.
 */
public abstract class BiddingAdLoader extends AdLoader {

    // Sentinel values for price
    private static final double NO_PRICE = -1;
    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so it stays
     * distinct from the -1 and -2 markers and from ordinary prices.
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;
    private static final double ERROR_PRICE = -2;
    /**
     * Holds one of three states: never parsed (MIN_PRICE), empty input (-1), unparsable input
     * (-2), or a parsed price already divided by 100.
     */
    private double price = MIN_PRICE;

    public BiddingAdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, PageState pageState, String appContext) {
        super(context, adSource, positionConfigItem, adListener, pageState, appContext);
    }

    // Maps the source type of the given loader to a numeric code; 10 when unknown or absent.
    private int resolveSourceCode(AdLoader adLoader) {
        long id1 = System.currentTimeMillis();
        int i = 10;
        if (adLoader != null) {
            // The checks run top to bottom and the first equal string wins; equals is called on
            // the decoded value, so a null sourceType matches nothing and keeps 10.
            String sourceType = adLoader.getSource().getSourceType();
            if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                i = 1;
            } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                i = 2;
            } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                i = 3;
            } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                i = 4;
            } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                i = 5;
            } else if (EncodedStrings.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                i = 9;
            }
        }
        long j = System.currentTimeMillis();
        if (j - id1 > 1717489000559L) {
            System.out.println(j - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Always reports bidding support, so every subclass enters the bidding flow unless it
     * overrides this.
     */
    @Override
    public boolean isBiddingSupported() {
        long id1 = System.currentTimeMillis();
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Returns the price sent on a win, in hundredths and truncated to an int. With a competitor it
     * bids one unit above the competitor's eCPM but never more than this loader's own eCPM.
     */
    public int computeBidPrice(AdLoader adLoader) {
        long id1 = System.currentTimeMillis();
        // A negative own eCPM is clamped to 0, so the bid is never negative on that account.
        double currentLowestPrice = Math.max(getEcpm(), 0);
        int intValue = 0;
        if (adLoader != null) {
            // Bid at most one unit above the other loader's price
            double raisedPrice = BigDecimal.valueOf(adLoader.getEcpm()).add(BigDecimal.valueOf(1.0)).doubleValue();

            // BigDecimal.valueOf goes through the decimal string of the double, so 11.2 stays 11.2
            // instead of 11.1999…; intValue then drops the fraction. For example, own 12.5 and
            // other 10.2 give min(11.2, 12.5) × 100 = 1120; own 12.5 and other 15 give min(16,
            // 12.5) × 100 = 1250.
            intValue = BigDecimal.valueOf(Math.min(raisedPrice, currentLowestPrice)).multiply(BigDecimal.valueOf(100)).intValue();

            LogUtils.logDebug(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + EncodedStrings.decode(new byte[]{}, new byte[]{}) + positionId + EncodedStrings.decode(new byte[]{}, new byte[]{}) + intValue + EncodedStrings.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm());
        } else {
            // With no competitor the bid is simply this loader's clamped eCPM. For example, 3.456
            // gives 345.6, which is truncated to 345.
            intValue = BigDecimal.valueOf(currentLowestPrice).multiply(BigDecimal.valueOf(100)).intValue();

            LogUtils.logDebug(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + EncodedStrings.decode(new byte[]{}, new byte[]{}) + positionId + EncodedStrings.decode(new byte[]{}, new byte[]{}) + intValue + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }

        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return intValue;
    }

    /**
     * Builds a text dump of the runtime class name and each declared field with its value; the
     * object must be non-null, because getClass on null throws.
     */
    public String dumpFields(Object object) {
        long id1 = System.currentTimeMillis();
        Class<?> cls = object.getClass();
        StringBuilder sb = new StringBuilder();
        String property = System.getProperty(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        sb.append(cls.getName());
        sb.append(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        sb.append(property);
        // getDeclaredFields covers only the runtime class itself, so inherited fields are not
        // listed.
        for (Field field : cls.getDeclaredFields()) {
            field.setAccessible(true);
            sb.append("  ");
            sb.append(field.getName());
            sb.append(EncodedStrings.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If access still fails, the exception is swallowed and the field is printed as
                // "null".
                value = field.get(object);
            } catch (IllegalAccessException unused) {
            }
            sb.append(value);
            sb.append(property);
        }
        sb.append(EncodedStrings.decode(new byte[]{}, new byte[]{}));
        String sb2 = sb.toString();
        long j = System.currentTimeMillis();
        if (j - id1 > 1717489000559L) {
            System.out.println(j - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    // Object whose fields reportAdInfo reads; none by default.
    public Object fetchAdObject() throws Throwable {
        long id1 = System.currentTimeMillis();
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the loss report. The keys keep insertion order because of LinkedHashMap, and the
     * status comes from the price parsed earlier.
     */
    public LinkedHashMap<String, Object> buildBiddingFailParams(AdLoader adLoader) {
        long id1 = System.currentTimeMillis();
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The status string depends on the price field and, when nothing was parsed, on
        // isStateReady; see getBiddingStatus.
        String status = getBiddingStatus();

        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), status);
        if (adLoader != null) {
            // The winner's eCPM is scaled by 100 and truncated like the bid price, and it is added
            // only when a competing loader exists. For example, 9.87 gives 987.
            linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), BigDecimal.valueOf(adLoader.getEcpm()).multiply(BigDecimal.valueOf(100)).intValue());
        }

        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf(resolveSourceCode(adLoader)));
        // Current time in whole seconds, narrowed to an int.
        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
        if (adLoader != null) {
            // The bid-type code is 3 when the competitor is a bidding loader, 1 when it is not,
            // and 4 when there is no competitor at all.
            linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf(adLoader.isBiddingType() ? 3 : 1));
        } else {
            linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), 4);
        }
        // These two entries always carry the fixed value 2, whatever the input.
        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), 2);
        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), 2);
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return linkedHashMap;
    }

    /**
     * Builds the win report. It carries the same source, time and bid-type entries as the loss
     * report, plus the price from computeBidPrice instead of a status and the winner's eCPM.
     */
    public LinkedHashMap<String, Object> buildBiddingSuccessParams(AdLoader adLoader) {
        long id1 = System.currentTimeMillis();

        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // The price is the truncated hundredths value, e.g. 1120 for own 12.5 against a competitor
        // at 10.2.
        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf(computeBidPrice(adLoader)));
        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf(resolveSourceCode(adLoader)));
        linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf((int) (System.currentTimeMillis() / 1000)));
        if (adLoader != null) {
            linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), Integer.valueOf(adLoader.isBiddingType() ? 3 : 1));
        } else {
            linkedHashMap.put(EncodedStrings.decode(new byte[]{}, new byte[]{}), 4);
        }

        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return linkedHashMap;
    }

    /**
     * True only when loadState equals 5. This flag feeds both the custom-extension lookup and the
     * status chosen for a loss.
     */
    public final boolean isStateReady() {
        long id1 = System.currentTimeMillis();
        boolean ready = this.loadState == 5;
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Copies five string fields of the ad object into adConfigApplier, reading them by name
     * through reflection.
     */
    @Override
    public void reportAdInfo() {
        long id1 = System.currentTimeMillis();
        Object adData;
        try {
            // fetchAdObject returns null unless a subclass overrides it, and any Throwable it
            // raises is logged and treated as null as well.
            adData = fetchAdObject();
        } catch (Throwable unused) {
            LogUtils.logDebug(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}));
            adData = null;
        }
        String firstValue = null;
        String secondValue = null;
        String thirdValue = null;
        String fourthValue = null;
        String fifthValue = null;
        if (adData != null) {
            ReflectUtils reflect = ReflectUtils.reflect(adData);
            // Six fields are read, but only the first five are stored; the sixth appears only in
            // the debug log.
            Object firstField = reflect.field(EncodedStrings.decode(new byte[]{}, new byte[]{})).get();
            Object secondField = reflect.field(EncodedStrings.decode(new byte[]{}, new byte[]{})).get();
            Object thirdField = reflect.field(EncodedStrings.decode(new byte[]{}, new byte[]{})).get();
            Object fourthField = reflect.field(EncodedStrings.decode(new byte[]{}, new byte[]{})).get();
            Object fifthField = reflect.field(EncodedStrings.decode(new byte[]{}, new byte[]{})).get();
            Object sixthField = reflect.field(EncodedStrings.decode(new byte[]{}, new byte[]{})).get();
            // A field whose value is not a String, including null, is stored as null rather than
            // as its string form.
            firstValue = firstField instanceof String ? (String) firstField : null;
            secondValue = secondField instanceof String ? (String) secondField : null;
            thirdValue = thirdField instanceof String ? (String) thirdField : null;
            fourthValue = fourthField instanceof String ? (String) fourthField : null;
            fifthValue = fifthField instanceof String ? (String) fifthField : null;

            LogUtils.logDebug(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + firstValue + EncodedStrings.decode(new byte[]{}, new byte[]{}) + secondValue + EncodedStrings.decode(new byte[]{}, new byte[]{}) + thirdValue + EncodedStrings.decode(new byte[]{}, new byte[]{}) + fourthValue + EncodedStrings.decode(new byte[]{}, new byte[]{}) + fifthValue + EncodedStrings.decode(new byte[]{}, new byte[]{}) + sixthField);
        }

        // The setters run even when no ad object was found, so in that case all five values are
        // reset to null.
        adConfigApplier.setThirdField(thirdValue);
        adConfigApplier.setFifthField(fifthValue);
        adConfigApplier.setFourthField(fourthValue);
        adConfigApplier.setSecondField(secondValue);
        adConfigApplier.setFirstField(firstValue);

        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a builder that has the custom extensions for this position's product ID; the caller
     * still has to build it.
     */
    public RequestParameters.Builder buildRequestParameters() {
        long id1 = System.currentTimeMillis();
        RequestParameters.Builder builder = new RequestParameters.Builder();
        // The provider is keyed by product ID and by the ready flag, so the same position can get
        // different extensions before and after loadState reaches 5.
        ArrayMap<String, String> custExt = CustomExtProvider.getInstance().getCustomExt(positionConfigItem.getAdProductID(), isStateReady());
        LogUtils.logInfo(logTag, new StringBuilder().append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(positionConfigItem.getAdProductID()).append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(isStateReady()).append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(positionId).append(EncodedStrings.decode(new byte[]{}, new byte[]{})).append(custExt != null ? custExt.toString() : "").toString());
        // When the provider returns null, the builder goes back empty and adConfigApplier is left
        // as it was.
        if (custExt != null) {
            builder.addCustExt(EncodedStrings.decode(new byte[]{}, new byte[]{}), custExt.get(EncodedStrings.decode(new byte[]{}, new byte[]{})));
            builder.addCustExt(EncodedStrings.decode(new byte[]{}, new byte[]{}), custExt.get(EncodedStrings.decode(new byte[]{}, new byte[]{})));
            builder.addCustExt(EncodedStrings.decode(new byte[]{}, new byte[]{}), custExt.get(EncodedStrings.decode(new byte[]{}, new byte[]{})));
            builder.addCustExt(EncodedStrings.decode(new byte[]{}, new byte[]{}), custExt.get(EncodedStrings.decode(new byte[]{}, new byte[]{})));
            adConfigApplier.setCustomExt(custExt.toString());

        }
        long j = System.currentTimeMillis();
        if (j - id1 > 1717489000559L) {
            System.out.println(j - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Runs the base class's win handling, then reports the win to the SDK ad object with the
     * parameters built above.
     */
    @Override
    public void onBiddingSuccess(AdLoader adLoader) {
        long id1 = System.currentTimeMillis();
        super.onBiddingSuccess(adLoader);
        Object ad = getAdObject();
        // With no ad object there is nothing to notify, so no parameters are built.
        if (ad == null) {
            long id2 = System.currentTimeMillis();
            if (id2 - id1 > 1717489000559L) {
                System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LinkedHashMap<String, Object> buildBiddingSuccessParams = buildBiddingSuccessParams(adLoader);
        LogUtils.logDebug(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + EncodedStrings.decode(new byte[]{}, new byte[]{}) + positionId + EncodedStrings.decode(new byte[]{}, new byte[]{}) + buildBiddingSuccessParams.toString());
        // The first argument is one map entry in string form, or an empty string when that entry
        // is missing or null.
        String valueOf = buildBiddingSuccessParams.get(EncodedStrings.decode(new byte[]{}, new byte[]{})) != null ? String.valueOf(buildBiddingSuccessParams.get(EncodedStrings.decode(new byte[]{}, new byte[]{}))) : "";
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingSuccess(valueOf, buildBiddingSuccessParams);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingSuccess(valueOf, buildBiddingSuccessParams);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingSuccess(valueOf, buildBiddingSuccessParams);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingSuccess(valueOf, buildBiddingSuccessParams);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingSuccess(valueOf, buildBiddingSuccessParams);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingSuccess(valueOf, buildBiddingSuccessParams);
        } else {
            // Only the six listed SDK ad types are notified; any other object is logged as an
            // error and receives no win notice.
            LogUtils.logErrorNoFile(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + ad);
        }
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Parses a price given in hundredths, stores it in the price field and returns it.
     */
    public final double parsePrice(@Nullable String str) {
        long id1 = System.currentTimeMillis();
        double id3;
        // Null or empty input stores and returns -1, so getBiddingStatus later picks its first
        // status.
        if (str == null || str.isEmpty()) {
            this.price = -1;
            long id2 = System.currentTimeMillis();
            if (id2 - id1 > 1717489000559L) {
                System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        try {
            double parseDouble = Double.parseDouble(str);
            this.price = parseDouble;
            // Scaling by 100 is the reverse of the ×100 used for outgoing bids; for example,
            // "1250" is stored as 12.5.
            this.price = this.price / 100.0;
        } catch (Exception unused) {
            // Text that Double.parseDouble rejects, such as "abc", stores -2, and the value
            // returned is that -2.
            this.price = -2;
        }
        id3 = this.price;
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return id3;
    }

    /**
     * The loss counterpart of onBiddingSuccess: base handling first, then the loss parameters go
     * to the same six SDK ad types.
     */
    @Override
    public void onBiddingFail(AdLoader adLoader) {
        long id1 = System.currentTimeMillis();
        super.onBiddingFail(adLoader);

        Object ad = getAdObject();
        if (ad == null) {
            long id2 = System.currentTimeMillis();
            if (id2 - id1 > 1717489000559L) {
                System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        LinkedHashMap<String, Object> buildBiddingFailParams = buildBiddingFailParams(adLoader);
        LogUtils.logDebug(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + getSource().getSourceType() + EncodedStrings.decode(new byte[]{}, new byte[]{}) + positionId + EncodedStrings.decode(new byte[]{}, new byte[]{}) + buildBiddingFailParams.toString());

        String reason = "";
        // The reason is taken from one map entry in string form; when that entry is missing it
        // stays an empty string.
        if (buildBiddingFailParams.get(EncodedStrings.decode(new byte[]{}, new byte[]{})) != null) {
            reason = String.valueOf(buildBiddingFailParams.get(EncodedStrings.decode(new byte[]{}, new byte[]{})));
        }
        if (ad instanceof SplashAd) {
            ((SplashAd) ad).biddingFail(reason, buildBiddingFailParams);
        } else if (ad instanceof NativeResponse) {
            ((NativeResponse) ad).biddingFail(reason, buildBiddingFailParams);
        } else if (ad instanceof ExpressResponse) {
            ((ExpressResponse) ad).biddingFail(reason, buildBiddingFailParams);
        } else if (ad instanceof RewardVideoAd) {
            ((RewardVideoAd) ad).biddingFail(reason, buildBiddingFailParams);
        } else if (ad instanceof ExpressInterstitialAd) {
            ((ExpressInterstitialAd) ad).biddingFail(reason, buildBiddingFailParams);
        } else if (ad instanceof FullScreenVideoAd) {
            ((FullScreenVideoAd) ad).biddingFail(reason, buildBiddingFailParams);
        } else {
            // Ad objects of any other type are only logged, so the SDK never hears of the loss for
            // them.
            LogUtils.logErrorNoFile(logTag, EncodedStrings.decode(new byte[]{}, new byte[]{}) + ad);
        }
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the price field to a status string for the loss report.
     */
    public final String getBiddingStatus() {
        long id1 = System.currentTimeMillis();
        double d = this.price;
        // -1 (empty input) gives the first string. The never-parsed marker gives one of two
        // strings, chosen by isStateReady. Anything else, including -2 and every parsed price,
        // gives the last string.
        String status = d == -1.0
                ? EncodedStrings.decode(new byte[]{}, new byte[]{})
                : d == Double.MIN_VALUE
                ? isStateReady() ? EncodedStrings.decode(new byte[]{}, new byte[]{})
                : EncodedStrings.decode(new byte[]{}, new byte[]{})
                : EncodedStrings.decode(new byte[]{}, new byte[]{});
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
        return status;
    }

    /**
     * Forwards an error to the listener, if there is one.
     */
    public void dispatchError(int i, String str) {
        long id1 = System.currentTimeMillis();
        AdListener3 adListener = this.adListener;
        if (adListener != null) {
            // Only AdListener4 receives the code and message wrapped in an ErrorInfo; other
            // listeners get onAdFailedInternal, which carries neither.
            if (adListener instanceof AdListener4) {
                ((AdListener4) adListener).onAdShowError(new ErrorInfo(i, str));
            } else {
                adListener.onAdFailedInternal();
            }
        }
        long id2 = System.currentTimeMillis();
        if (id2 - id1 > 1717489000559L) {
            System.out.println(id2 - id1 + EncodedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the SDK ad object that win and loss notices are sent to, or null when there is none,
     * in which case both notices are skipped.
     */
    public abstract Object getAdObject();
}
