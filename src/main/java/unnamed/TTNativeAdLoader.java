/*
 * Loads a single native ad through the com.bytedance openadsdk SDK for one code id, as a
 * bidding-capable ad source. buildAdSlot describes the request: a 600x257 image, native type 2,
 * one ad, and the bid adm when one is present. The same slot description serves both finishLose,
 * which loads the ad, and getBidRequestToken, which asks the SDK for a bidding token. The load
 * callback either reports failure through onLoadFailed, or keeps the first returned ad, wraps it
 * in a CsjNativeAdAdapter stored as nativeAdView, and tells the listener onAdLoaded. fetchAdObject
 * reads a JSON object out of the stored ad by reflection, and destroy releases that ad. The public
 * static helpers give the anonymous callback access to the loader's fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TTNativeAdLoader extends CsjBiddingAdSource {
    /**
     * Holds the first ad from the most recent successful load. It is null before any load
     * succeeds.
     */
    private TTNativeAd nativeAd;

    public TTNativeAdLoader(Context context,
                            AdSource2 adSource,
                            PositionConfigBean.PositionConfigItem itemConfig,
                            AdListener3 adListener,
                            PageState isChaping,
                            String codeId) {
        super(context, adSource, itemConfig, adListener, isChaping, codeId);
    }

    /**
     * Builds a new slot from the current codeId and bidAdm on every call. The token request and
     * the load therefore send matching parameters as long as those fields do not change in
     * between.
     */
    public AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1); //期望返回的数量

        // bidding 时带上竞价返回的 adm
        if (!TextUtils.isEmpty(this.bidAdm)) {
            // Adds the adm only when it is non-empty, so a load without a bid carries no bid
            // payload.
            builder.withBid(this.bidAdm);
        }
        // Runs after the bid is set and before build, so anything it sets on the builder ends up
        // in the same slot.
        configureSlotBuilder(builder);

        AdSlot slot = builder.build();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return slot;
    }

    @Override
    public void finishLose() {
        long startTime = System.currentTimeMillis();
        createAdNative2().loadNativeAd(buildAdSlot(), new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Calls prepareLoad on the loader before reporting. The failure then reaches
                // onLoadFailed as one string: the numeric code, a decoded separator, and the SDK
                // message.
                invokeReset(TTNativeAdLoader.this);
                notifyLoadError(TTNativeAdLoader.this, code + StringDecoder.decode(new byte[]{},new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                if(endTime-startTime>1717489000489L){
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and is reported through the same
                // onLoadFailed path as an error.
                if (ads == null || ads.isEmpty()) {
                    invokeClear(TTNativeAdLoader.this);
                    notifyNoFill(TTNativeAdLoader.this, StringDecoder.decode(new byte[]{},new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    if(endTime-startTime>1717489000489L){
                        System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return;
                }
                // Only index 0 is kept, which matches the setAdCount(1) request.
                setNativeAd(TTNativeAdLoader.this, ads.get(0));
                // The extra info is read from the ad that was just stored, so this line depends on
                // setNativeAd having run first.
                applyExtraParams(getNativeAd(TTNativeAdLoader.this).getMediaExtraInfo());
                // The adapter receives the ad, the current listener and this loader. The result
                // becomes the loader's nativeAdView.
                setAdHolder(TTNativeAdLoader.this, new CsjNativeAdAdapter(getNativeAd(TTNativeAdLoader.this), getAdListenerRef(TTNativeAdLoader.this), TTNativeAdLoader.this));
                LogUtils.logInfo(getPositionId(TTNativeAdLoader.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                // Both helpers read the same adListener field, so this check only protects the
                // onAdLoaded call from a null listener.
                if (getAdListenerSnapshot(TTNativeAdLoader.this) != null) {
                    getAdListener(TTNativeAdLoader.this).onAdLoaded();
                }
                long endTime = System.currentTimeMillis();
                if(endTime-startTime>1717489000489L){
                    System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }
        });
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getBidRequestToken() {
        long startTime = System.currentTimeMillis();
        // Builds the token from a new slot on each call, so the token request carries the same adm
        // and size settings as a later load.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * Follows two fields of the stored ad by reflection, then calls a method on the object it
     * reaches. The result is cast to JSONObject. A failure anywhere in that chain, or a result of
     * another type, is thrown to the caller. The method is only meaningful after a successful load
     * has set nativeAd.
     */
    public JSONObject fetchMediaExtraInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        Object mApiObj = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(nativeAd)
                .field(StringDecoder.decode(new byte[]{},new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{},new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{},new byte[]{})).get();

        JSONObject mediaExtraInfo = (JSONObject) mApiObj;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return mediaExtraInfo;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The null check covers a destroy call made before any ad has loaded. The SDK ad is
        // released before the base class cleans up.
        if (nativeAd != null) nativeAd.destroy();
        super.destroy();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing is handled entirely by the inherited showNAdInner, using whatever state the load
        // left behind.
        showNAdInner(activity);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object fetchAdObject() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject responseObject = fetchMediaExtraInfo();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return responseObject;
    }

    /**
     * Gives the anonymous callback in finishLose a way to read fields through the loader
     * reference.
     */
    public static AdListener3 getAdListener(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 listener = loader.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads exactly the same field as getAdListener. The separate name only marks its use as the
     * null check before onAdLoaded.
     */
    public static AdListener3 getAdListenerSnapshot(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 snapshotField = loader.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return snapshotField;
    }

    public static TTNativeAd getNativeAd(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd currentAd = loader.nativeAd;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return currentAd;
    }

    public static AdListener3 getAdListenerRef(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener3 currentListener = loader.adListener;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return currentListener;
    }

    /**
     * Error and no-fill reports both end in onLoadFailed. The two helpers differ only in the
     * message passed.
     */
    public static void notifyLoadError(TTNativeAdLoader loader, String errorMsg) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(errorMsg);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Receives the decoded no-fill reason from the empty-list branch of the load callback.
     */
    public static void notifyNoFill(TTNativeAdLoader loader, String reason) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(reason);
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static String getPositionId(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String currentPositionId = loader.positionId;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return currentPositionId;
    }

    /**
     * invokeReset and invokeClear both call prepareLoad. The error branch uses one and the no-fill
     * branch uses the other.
     */
    public static void invokeReset(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.prepareLoad();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Returns the ad it was given, so a caller can store the ad and use it in one expression.
     */
    public static TTNativeAd setNativeAd(TTNativeAdLoader loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return nativeAd;
    }

    public static void invokeClear(TTNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.prepareLoad();
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stores the adapter built in onNativeAdLoad and returns it unchanged.
     */
    public static BaseNativeAdView setAdHolder(TTNativeAdLoader loader, BaseNativeAdView adView) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdView = adView;
        long endTime = System.currentTimeMillis();
        if(endTime-startTime>1717489000490L){
            System.out.println(endTime-startTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adView;
    }
}
