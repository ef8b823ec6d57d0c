/*
 * Runs one server-side bid for a Pangle (TTAdSdk) ad slot, then builds the AdSlot request and
 * sends win and loss notice URLs. startBidding asks BidRequester for a bid and switches to the
 * main thread with the result. A successful bid is handed to setBidInfo, and the returned adm is
 * kept in bidAdm so that buildAdSlot can attach it through withBid. A failure goes through
 * postLoad and onBidFailed, which moves on to the next loader and then fires the loss notices in
 * prepareLose. Notice URLs are read from the JSON-array strings winNotifyId and loseNotifyId,
 * placeholders are filled in, and each URL is sent on its own ApiRequest2.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.protobuf.ProtocolStringList;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class CsjBiddingAdSource extends AbstractBidLoader {

    /**
     * Holds the adm string from the latest bid response. handleResponse sets it before checking
     * the status code, so it keeps the response's value even when that response is then treated as
     * a failure. buildAdSlot attaches it with withBid whenever it is non-empty, and reportFailure
     * logs it.
     */
    public String bidAdm;

    /**
     * When set, buildAdSlot calls supportRenderControl on the slot builder. Nothing in this class
     * writes it.
     */
    public boolean renderControlEnabled;

    /**
     * Passes every argument straight to AbstractBidLoader. This class keeps no state of its own
     * beyond bidAdm and renderControlEnabled.
     */
    public CsjBiddingAdSource(Context context, AdSource2 adSource2, PositionConfigBean.PositionConfigItem config, AdListener3 adLoadListener, PageState pageState, String logTag) {
        super(context, adSource2, config, adLoadListener, pageState, logTag);
    }

    /**
     * Always returns true, so the loader itself is never switched off here. The parent's own
     * switch can still be read through hasBidRequest.
     */
    @Override
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /** 是否向服务端发起竞价请求：看加载器本身（父类）是否开启 */
    public boolean hasBidRequest() {
        // A plain isEnabled() call would reach the override above and always give true. The super
        // call is what lets this method read the parent's setting.
        return super.isEnabled();
    }

    /**
     * Has three outcomes. With bidding off, finishLose is called and no request is made. With an
     * empty token, failure code 504 is posted. Otherwise one asynchronous bid request is sent, and
     * its callback later either reports a win or posts a failure.
     */
    @Override
    public void startBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        if (hasBidRequest()) {
            // A null or empty token counts as missing, and the failure is posted without any
            // network call.
            if (TextUtils.isEmpty(getBidRequestToken())) {
                postLoad(String.valueOf(504), i11Ili.iIll(new byte[]{}, new byte[]{}));
            } else {
                // adPositionId, codeId and slotId come from the parent loader. The token is read a
                // second time here, so getBidRequestToken must return the same value on both
                // calls.
                BidRequester.getInstance().requestBid(getBidRequestToken(), adPositionId, codeId, slotId, new AdCallback6() {
                    // Runs on the main thread because onBidResult posts it there. It ends in
                    // exactly one of two calls: reportWin on a usable bid, or reportFail with a
                    // code and message.
                    private void handleResponse(CSJS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        String code = String.valueOf(resp.getStatusCode());
                        // If the status text is empty, it falls back to failure code 512.
                        if (TextUtils.isEmpty(code)) {
                            code = String.valueOf(512);
                        }
                        // The adm is stored before the result is judged, so a failed response with
                        // a non-empty adm still leaves that adm in bidAdm.
                        CsjBiddingAdSource.this.bidAdm = resp.getAdm();
                        // A win needs both conditions: the status text must equal the expected
                        // success code, and the adm must be non-empty. A success status with an
                        // empty adm goes down the failure path with the status code unchanged.
                        if (i11Ili.iIll(new byte[]{}, new byte[]{}).equals(code) && !TextUtils.isEmpty(CsjBiddingAdSource.this.bidAdm)) {
                            try {
                                // The price goes through its string form before parsing. A value
                                // that does not parse as a double throws NumberFormatException,
                                // which the catch below turns into code 512.
                                Double price = Double.parseDouble(String.valueOf(resp.getPrice()));
                                ProtocolStringList winNotices = resp.getWinNoticeUrlList();
                                ProtocolStringList lossNotices = resp.getLossNoticeUrlList();
                                CsjBiddingAdSource source = CsjBiddingAdSource.this;
                                // Both notice lists are stored as JSON array strings, for example
                                // ["u1","u2"]. prepareWin and prepareLose later parse them back
                                // with JSON.parseArray.
                                CsjBiddingAdSource.reportWin(source, source.bidAdm, price, JSON.toJSONString(winNotices), JSON.toJSONString(lossNotices));
                                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                                if (elapsed > 1717489000466L) {
                                    System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                                }
                                return;
                            } catch (Exception e) {
                                // Any exception while turning the response into a win, whether
                                // from parsing or from setBidInfo, is reported as failure code 512
                                // with the response's description.
                                code = String.valueOf(512);
                            }
                        }
                        // 上报失败
                        String msg = resp.getDesc();
                        if (TextUtils.isEmpty(msg)) {
                            msg = i11Ili.iIll(new byte[]{}, new byte[]{});
                        }
                        // reportFail posts again through postLoad. The failure path therefore
                        // takes one more main-thread hop before onBidFailed runs.
                        CsjBiddingAdSource.reportFail(CsjBiddingAdSource.this, code, msg);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000466L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only moves handling to the main thread, so handleResponse and the state it
                    // changes run there and not on the network callback thread.
                    public void onBidResult(CSJS2SBiddingBean.Resp resp) {
                        long currentTimeMillis = System.currentTimeMillis();
                        ThreadUtils2.postToMainThread(() -> handleResponse(resp));
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000466L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        long currentTimeMillis = System.currentTimeMillis();
                        if (TextUtils.isEmpty(msg)) {
                            msg = i11Ili.iIll(new byte[]{}, new byte[]{});
                        }
                        // Failures at the transport level use code 510. This keeps them apart from
                        // 504 (missing token) and 512 (bad or unusable response).
                        CsjBiddingAdSource.reportFail(CsjBiddingAdSource.this, String.valueOf(510), msg);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000466L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object data) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The payload is cast to CSJS2SBiddingBean.Resp. Any other type throws
                        // ClassCastException at this point, and neither win nor failure is
                        // reported.
                        onBidResult((CSJS2SBiddingBean.Resp) data);
                        long elapsed = System.currentTimeMillis() - currentTimeMillis;
                        if (elapsed > 1717489000466L) {
                            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                    }
                });
            }
        } else {
            // When bid requests are off, this loader ends as a loss straight away, with no network
            // call and no failure callback.
            finishLose();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Routes the payload through TimedDispatcher under a fixed key and returns the result as a
     * JSONObject. It returns null when the dispatcher returns null, and it logs the time the
     * dispatch took.
     */
    public JSONObject handleData(Object data) throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jsonObject = null;
        long startTime = System.currentTimeMillis();
        // startTime and endTime surround only this dispatch call. The logged duration is therefore
        // the dispatch time alone, for example 1005 − 1000 = 5 ms.
        Object temp = TimedDispatcher.dispatch(i11Ili.iIll(new byte[]{}, new byte[]{}), data);
        long endTime = System.currentTimeMillis();
        if (temp != null) {
            // A non-null result that is not a JSONObject throws ClassCastException here.
            jsonObject = (JSONObject) temp;
        }
        LogUtils.logDebug(logTag, i11Ili.iIll(new byte[]{}, new byte[]{})
                + (temp != null ? i11Ili.iIll(new byte[]{}, new byte[]{}) : i11Ili.iIll(new byte[]{}, new byte[]{}))
                + i11Ili.iIll(new byte[]{}, new byte[]{}) + (endTime - startTime)
                + i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Always returns null here. The cache-key step in reportAdInfo, which checks this for
     * non-null, therefore only takes effect where a subclass overrides this method.
     */
    public Object getAdData() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void notifyFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent's failure handling runs first. The loss notice URLs are sent after it.
        super.notifyFailure();
        // loseNotifyId is read as a JSON array of URL strings. If the parse yields null, no
        // request is sent.
        List<String> sources = JSON.parseArray(loseNotifyId, String.class);
        if (sources != null) {
            for (String link : sources) {
                // Replaces one fixed placeholder in each URL. Unlike prepareLose, it fills in no
                // price and no winner name.
                String url = link.replace(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + url);
                // Each URL gets its own request and nothing waits for the reply. The listeners
                // only log, so a failed notice is neither retried nor reported further.
                ApiRequest2 request = (ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication())
                        .setUrl(url)
                        .setSuccessListener(response -> reportSourceLoaded(response)
                        ).setErrorListener(
                                error -> reportListError(error)
                        ).build();
                request.send();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the request id and the current bidAdm before passing on to the parent. If no bid has
     * been received yet, bidAdm is null in the log.
     */
    @Override
    public void reportFailure() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + getRequestId()
                + i11Ili.iIll(new byte[]{}, new byte[]{}) + bidAdm
                + i11Ili.iIll(new byte[]{}, new byte[]{}));
        super.reportFailure();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds the prime-rit and load-sequence fields to the slot only when preloading is enabled in
     * AdConfigManager. Otherwise it only logs the code id and leaves the builder as it is.
     */
    public void configureSlotBuilder(AdSlot.Builder slotBuilder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isPreloadEnabled()) {
            LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + codeId
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + adPositionId
                    + i11Ili.iIll(new byte[]{}, new byte[]{}) + getIndex());
            // The parent's adPositionId is used as the prime rit, and getIndex() as this loader's
            // place in the load sequence.
            slotBuilder.setPrimeRit(adPositionId).setAdloadSeq(getIndex());
        } else {
            LogUtils.logInfoNoFile(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + codeId
                    + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK request for one ad. Screen size is the default, the preload fields come next,
     * then the optional render-control and bid settings. For splash ads with a container, the
     * container's size replaces the screen size last.
     */
    public AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        int screenHeight = ScreenUtils.getAppScreenHeight();
        // The image size is given in pixels and the express view size in dp. For example, a
        // 1080×1920 px screen at density 3.0 gives an express size of 360×640 dp.
        AdSlot.Builder slotBuilder = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setAdCount(1)
                .setImageAcceptedSize(screenWidth, screenHeight).setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight)).setUserID(getUserId())
                .setMediaExtra(getExtras()).setOrientation(1);
        // Runs after the base fields are set, so any field it sets is added to them and does not
        // replace them.
        configureSlotBuilder(slotBuilder);
        if (renderControlEnabled) {
            slotBuilder.supportRenderControl();
        }
        // A non-empty bidAdm from startBidding ties this load to that bid through withBid. When
        // bidAdm is null or empty, a plain load is built.
        if (!TextUtils.isEmpty(bidAdm)) {
            slotBuilder.withBid(bidAdm);
        }
        // Only splash ads use the container size, and only when adLoaderContainer and its view are
        // both present. All other ad types keep the screen size.
        if (getAdSourceType() == AdSourceType.SPLASH && adLoaderContainer != null) {
            ViewGroup container = adLoaderContainer.getContainer();
            if(container != null){
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();
                // A view that has not been laid out yet reports a width or height of 0. The size
                // is taken from the container only when both values are positive.
                if(containerWidth > 0 && containerHeight > 0){
                    slotBuilder.setImageAcceptedSize(containerWidth,containerHeight);
                    slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(containerWidth),SizeUtils.px2dp(containerHeight));
                }else{
                    // Falls back to the screen size set earlier, so a container of size 0 never
                    // sends a zero size to the SDK.
                    slotBuilder.setImageAcceptedSize(screenWidth, screenHeight);
                    slotBuilder.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                }
            }
        }
        AdSlot adSlot = slotBuilder.build();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Copies details of the loaded ad from the SDK's JSON into adConfigApplier. The nested JSON
     * fields are applied when present, the source URL is the fallback data source, and the SDK
     * plugin version is recorded last.
     */
    @Override
    public void reportAdInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject responseJson = null;
        JSONObject jsonObject = null;
        try {
            // A non-null value from fetchAdObject that is not a JSONObject throws here, and the
            // catch block below handles it.
            responseJson = (JSONObject) fetchAdObject();
            if (responseJson != null) {
                if (responseJson.has(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                    String origin = responseJson.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                    // One field of the response is itself a JSON string and is parsed into its own
                    // object. Two more fields from the outer response are then copied into it, so
                    // that the finally block reads every value from one place.
                    jsonObject = new JSONObject(origin);
                    jsonObject.put(i11Ili.iIll(new byte[]{}, new byte[]{}), responseJson.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
                    jsonObject.put(i11Ili.iIll(new byte[]{}, new byte[]{}), responseJson.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
                }
            }
        } catch (Throwable e) {
            LogUtils.logErrorNoFile(null, i11Ili.iIll(new byte[]{}, new byte[]{}));
            // getAdData is called twice: once for the check and once for the value. Any override
            // must return the same object on both calls.
            if (getAdData() != null) {
                adConfigApplier.setCacheKey(getAdData().getClass().getName());
            }
        } finally {
            // This block runs even after an exception, but it applies fields only when the nested
            // JSON was parsed. A missing field is stored as null through optString.
            if (jsonObject != null) {
                adConfigApplier.setDetail(jsonObject.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setDataSource(jsonObject.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setDescription(jsonObject.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setCreativeTitle(jsonObject.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
                adConfigApplier.setTitle4(jsonObject.optString(i11Ili.iIll(new byte[]{}, new byte[]{}), null));
            }

            // If the response exists but gave no data source, the source URL stored by
            // applyExtraParams is used in its place.
            if (responseJson != null && TextUtils.isEmpty(adConfigApplier.getDataSource())) {
                AdConfigApplier applier = adConfigApplier;
                applier.setDataSource(applier.getSourceUrl());
            }
        }

        // Any error in reading the plugin version is ignored, and the SDK version is then simply
        // left unset.
        try {
            adConfigApplier.setSdkVersion(TTAdSdk.getAdManager().getPluginVersion());
        } catch (Throwable e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads two entries from the extra-params map and stores only those whose value is a String.
     * Values of any other type are logged and ignored, and a null map is a no-op.
     */
    public void applyExtraParams(Map<String, Object> extraParams) {
        long currentTimeMillis = System.currentTimeMillis();
        if (extraParams != null) {
            Object originExtraParams = extraParams.get(i11Ili.iIll(new byte[]{}, new byte[]{}));
            Object bidExtraParams = extraParams.get(i11Ili.iIll(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + originExtraParams);
            LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + bidExtraParams);
            if (originExtraParams instanceof String) {
                adConfigApplier.setSourceUrl((String) originExtraParams);
            }
            if (bidExtraParams instanceof String) {
                adConfigApplier.setLegacyKey((String) bidExtraParams);
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareLose() {
        long currentTimeMillis = System.currentTimeMillis();
        // Loss notices are sent only when loss URLs were stored by a winning bid response and bid
        // requests are enabled.
        if (loseNotifyId != null && hasBidRequest()) {
            String sourceName;
            // With no winning loader, the winner-name placeholder is filled with an empty string.
            if(loserLoader == null){
                sourceName = "";
            }else{
                // getSourceType must not be null when loserLoader is set, because hashCode() is
                // called on it directly.
                String sourcetype = loserLoader.getAdSource().getSourceType();
                int sourceKind = -1;
                // matched by hash first, then by the exact source type
                switch (sourcetype.hashCode()) {
                    case -1818601297:
                        if (sourcetype.equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                            sourceKind = 4;
                        }
                        break;
                    case -660666483:
                        if (sourcetype.equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                            sourceKind = 3;
                        }
                        break;
                    case 70423:
                        if (sourcetype.equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                            sourceKind = 0;
                        }
                        break;
                    case 93498907:
                        if (sourcetype.equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                            sourceKind = 1;
                        }
                        break;
                    case 1202078029:
                        if (sourcetype.equals(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
                            sourceKind = 2;
                        }
                        break;
                    default:
                        break;
                }
                // Each of the five known source types maps to its own name. Any other type gives
                // an empty name, so the URL is still sent with that placeholder cleared.
                if (sourceKind == 0) {
                    sourceName = i11Ili.iIll(new byte[]{}, new byte[]{});
                } else if (sourceKind == 1) {
                    sourceName = i11Ili.iIll(new byte[]{}, new byte[]{});
                } else if (sourceKind == 2) {
                    sourceName = i11Ili.iIll(new byte[]{}, new byte[]{});
                } else if (sourceKind == 3) {
                    sourceName = i11Ili.iIll(new byte[]{}, new byte[]{});
                } else if (sourceKind == 4) {
                    sourceName = i11Ili.iIll(new byte[]{}, new byte[]{});
                } else {
                    sourceName = "";
                }
            }
            // Runs once for each stored loss URL. When the JSON parse yields null, no request is
            // made.
            List<String> sources = JSON.parseArray(loseNotifyId, String.class);
            if (sources != null) {
                String link;
                for (String url : sources) {
                    // Makes three replacements in order: a fixed placeholder, then the price from
                    // finalEcpm, then the winner's source name. finalEcpm is written out through
                    // String.valueOf, so its text form is whatever its type prints.
                    link = url.replace(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
                    link = link.replace(i11Ili.iIll(new byte[]{}, new byte[]{}), String.valueOf(finalEcpm));
                    link = link.replace(i11Ili.iIll(new byte[]{}, new byte[]{}), sourceName);
                    LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}) + String.valueOf(finalEcpm)
                            + i11Ili.iIll(new byte[]{}, new byte[]{}) + sourceName + i11Ili.iIll(new byte[]{}, new byte[]{}) + link);
                    ApiRequest2 request = (ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication())
                            .setUrl(link)
                            .setSuccessListener(response -> reportLoadedSourceFromList(response)
                            ).setErrorListener(
                                    error -> reportSourceError(error)
                            ).build();
                    request.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports that this source supports caching.
     */
    @Override
    public boolean isCacheSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Sends each stored win URL exactly as it was received, with no placeholder replacement. Like
     * prepareLose, it needs stored URLs and bid requests to be enabled.
     */
    @Override
    public void prepareWin() {
        long currentTimeMillis = System.currentTimeMillis();
        if (winNotifyId != null && hasBidRequest()) {
            List<String> sources = JSON.parseArray(winNotifyId, String.class);
            if (sources != null) {
                // Each URL is sent in its own request. The listeners only log, so a failed win
                // notice has no further effect.
                for (String url : sources) {
                    LogUtils.logDebug(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + url);
                    ApiRequest2 request = (ApiRequest2) ApiRequest2.newBuilder(AppBootstrap.getApplication())
                            .setUrl(url)
                            .setSuccessListener(response -> reportWinNoticeLoaded(response)
                            ).setErrorListener(
                                    error -> reportRequestError(error)
                            ).build();
                    request.send();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a new TTAdNative bound to this loader's context, created through the SDK's ad
     * manager on each call.
     */
    public TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative result = TTAdSdk.getAdManager().createAdNative(context);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static helper used by the anonymous bid callback. It stores the adm, the price and the two
     * notice-list JSON strings through setBidInfo.
     */
    public static void reportWin(CsjBiddingAdSource csjBiddingAdSource, String adm, Double price, String winNotices, String lossNotices) {
        long currentTimeMillis = System.currentTimeMillis();
        csjBiddingAdSource.setBidInfo(adm, price, winNotices, lossNotices);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private void handleResponseJson(JSONObject json) {
        long currentTimeMillis = System.currentTimeMillis();
        if (json.has(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
            try {
                String extra = json.optString(i11Ili.iIll(new byte[]{}, new byte[]{}));
                String source = new JSONObject(extra).optString(i11Ili.iIll(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(source)) {
                    adConfigApplier.setDataSource(source);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000467L) {
                        System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } catch (JSONException e) {
                // fall through to the next candidate
            }
        }
        if (json.has(i11Ili.iIll(new byte[]{}, new byte[]{}))) {
            try {
                JSONObject outer = json.optJSONObject(i11Ili.iIll(new byte[]{}, new byte[]{}));
                if (outer != null) {
                    String extra = outer.optString(i11Ili.iIll(new byte[]{}, new byte[]{}));
                    JSONObject inner = new JSONObject(extra).optJSONObject(i11Ili.iIll(new byte[]{}, new byte[]{}));
                    if (inner != null) {
                        String source = inner.optString(i11Ili.iIll(new byte[]{}, new byte[]{}));
                        if (!TextUtils.isEmpty(source)) {
                            adConfigApplier.setDataSource(source);
                            long elapsed = System.currentTimeMillis() - currentTimeMillis;
                            if (elapsed > 1717489000467L) {
                                System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                    }
                }
            } catch (JSONException e) {
                // fall through to the next candidate
            }
        }
        try {
            String source = json.optString(i11Ili.iIll(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(source)) {
                adConfigApplier.setDataSource(source);
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static helper used by the bid callback. It sends the failure through postLoad, so it always
     * reaches onBidFailed on the main thread.
     */
    public static void reportFail(CsjBiddingAdSource csjBiddingAdSource, String code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        csjBiddingAdSource.postLoad(code, msg);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts the failure to the main thread rather than handling it inline. Failures from the
     * network callback and from startBidding therefore take the same path.
     */
    private void postLoad(String code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> onBidFailed(code, msg));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000466L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ignores a failure that arrives after the loader has finished, so that a late or repeated
     * failure cannot start another loader or send loss notices a second time.
     */
    private void onBidFailed(String code, String msg) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isFinished()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000467L) {
                System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The order is: start the next loader, report the failure with code -1 and the text "code
        // + separator + msg", then send the loss notices.
        loadNext();
        onAdFailed(-1, code + i11Ili.iIll(new byte[]{}, new byte[]{}) + msg);
        prepareLose();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This and the other notice listeners below only write a debug log. The response body and the
     * VolleyError are not inspected.
     */
    private void reportRequestError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportSourceError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportWinNoticeLoaded(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag, i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportLoadedSourceFromList(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportListError(VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    private void reportSourceLoaded(String response) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(logTag + i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000467L) {
            System.out.println(elapsed + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the token for the server-side bid request. An empty or null value makes
     * startBidding fail with code 504, with no network call.
     */
    public abstract String getBidRequestToken();

}
