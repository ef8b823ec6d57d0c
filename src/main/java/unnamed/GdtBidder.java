/*
 * Builds a server-to-server bid request for one ad position from app, screen, network and device
 * data, sends it, and passes the decoded GDTS2SBiddingBean.Resp or an error message to an
 * AdCallback6. requestBid picks the transport from the auto-refresh flag in AdConfigManager.
 * requestBidJson serialises a BidRequest with fastjson, posts it on the default Volley queue and
 * rebuilds the protobuf Resp field by field from the JSON reply. requestBidProto builds the
 * protobuf Req directly and sends it through ProtoRequest. Both paths share the connection-type
 * mapping and the isWxInstalled and getSdkVersion helpers, and the single instance comes from
 * SingletonHolder.
 */
package unnamed;

import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton request helper; its constructor hands the application to NetworkRequestBase, and
 * requestBidProto later uses the inherited context field when building its ProtoRequest.
 */
public final class GdtBidder extends NetworkRequestBase {
    /**
     * Decrypted once when the class loads; it is the package name that isWxInstalled looks up.
     */
    private static final String wxPackageName = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * Name of the static field that getSdkVersion reads from the class named by versionClassName.
     */
    private static final String versionFieldName = StringCipher.decrypt(new byte[]{}, new byte[]{});
    /**
     * If this class is absent from the app, Class.forName throws, and getSdkVersion returns ""
     * instead of failing the bid request.
     */
    private static final String versionClassName = StringCipher.decrypt(new byte[]{}, new byte[]{});

    // Reads a static String field by reflection; empty when it is missing or null
    public static String getSdkVersion() {
        long iIll_start = System.currentTimeMillis();
        String _retVal = "";
        try {
            Class<?> clazz = Class.forName(versionClassName);
            Field field = clazz.getDeclaredField(versionFieldName);
            field.setAccessible(true);
            // For a static field the argument to get is ignored, so passing the Class object
            // works; a non-String value makes the cast below throw ClassCastException, which the
            // catch also swallows.
            Object o = field.get(clazz);
            if (o != null) {
                _retVal = (String) o;
            }
        } catch (Throwable throwable) {
        }
        long iIll_end = System.currentTimeMillis();
        long iIll_spent = (iIll_end - iIll_start);
        if (iIll_spent > 1717488999783L) {
            System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _retVal;
    }

    /**
     * Delegates to SingletonHolder, so the instance is created on the first call and never
     * re-created.
     */
    public static GdtBidder getInstance() {
        long iIll_start = System.currentTimeMillis();
        GdtBidder _retVal = SingletonHolder.getInstance();
        long iIll_end = System.currentTimeMillis();
        long iIll_spent = (iIll_end - iIll_start);
        if (iIll_spent > 1717488999783L) {
            System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _retVal;
    }

    /**
     * AppBootstrap.getApplication must already return the application when SingletonHolder is
     * first initialised, because the only instance is built then.
     */
    private GdtBidder() {
        super(AppBootstrap.getApplication());
    }

    public static class SingletonHolder {
        /**
         * The JVM runs a class initialiser once, so this single GdtBidder is created exactly once,
         * even when getInstance is first called from several threads.
         */
        private static final GdtBidder INSTANCE = new GdtBidder();

        private SingletonHolder() {
        }

        public static GdtBidder getInstance() {
            long iIll_start = System.currentTimeMillis();
            GdtBidder _retVal = INSTANCE;
            long iIll_end = System.currentTimeMillis();
            long iIll_spent = (iIll_end - iIll_start);
            if (iIll_spent > 1717488999782L) {
                System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return _retVal;
        }
    }

    /**
     * Protobuf path; unlike requestBidJson it takes no ip and sets no request id, impression id or
     * hashed device id.
     */
    private void requestBidProto(String appId, String posId, String buyerId, AdCallback6<GDTS2SBiddingBean.Resp> callback) {
        long iIll_start = System.currentTimeMillis();
        // Maps the network type to a numeric code: Ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6; every
        // other type stays 0 and code 3 is never produced, so a Wi-Fi device sends 2.
        int connectiontype = 0;
        NetworkUtils.NetworkType network = NetworkUtils.getNetworkType();
        if (network == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectiontype = 1;
        } else if (network == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectiontype = 2;
        } else if (network == NetworkUtils.NetworkType.NETWORK_2G) {
            connectiontype = 4;
        } else if (network == NetworkUtils.NetworkType.NETWORK_3G) {
            connectiontype = 5;
        } else if (network == NetworkUtils.NetworkType.NETWORK_4G) {
            connectiontype = 6;
        }

        // Protobuf-java builder setters throw NullPointerException on null, so values that may be
        // null pass through StringDefaults.nullToEmpty first; getSdkVersion is passed as is
        // because it returns "" rather than null.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(StringDefaults.nullToEmpty(buyerId))
                .setWxInstalled(isWxInstalled())
                .setOpensdkVer(getSdkVersion())
                .setSdkInfo(GDTAdSdk.getGDTAdManger().getSDKInfo(posId))
                .build();
        GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                .setId(StringDefaults.nullToEmpty(appId))
                .setBundle(StringDefaults.nullToEmpty(AppUtils.getAppPackageName()))
                .setName(StringDefaults.nullToEmpty(AppUtils.getAppName()))
                .build();
        // The video size uses the app screen height and width; the device block below uses the
        // full screen height but the same app screen width.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setTagid(StringDefaults.nullToEmpty(posId))
                .setVideo(GDTS2SBiddingBean.Video.newBuilder()
                        .setH(ScreenUtils.getAppScreenHeight())
                        .setW(ScreenUtils.getAppScreenWidth())
                        .build())
                .build();
        // ifa is filled from DeviceInfo4.getImei, while the OAID from the data cache and the id
        // from DeviceInfo5.getDeviceId go into the device ext message.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(StringDefaults.nullToEmpty(DeviceInfo4.getWebViewUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectiontype)
                .setIfa(StringDefaults.nullToEmpty(DeviceInfo4.getImei(AppBootstrap.getApplication())))
                .setMake(StringDefaults.nullToEmpty(Build.MANUFACTURER))
                .setModel(StringDefaults.nullToEmpty(Build.MODEL))
                .setOsv(StringDefaults.nullToEmpty(Build.VERSION.RELEASE))
                .setOs(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setDevicetype(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setLanguage(StringCipher.decrypt(new byte[]{}, new byte[]{}))
                .setGeo(GDTS2SBiddingBean.Geo.newBuilder().setCountry(StringCipher.decrypt(new byte[]{}, new byte[]{})).build())
                .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                        .setOaid(StringDefaults.nullToEmpty(AppBootstrap.getDataCache().getOaid()))
                        .setAndroidId(StringDefaults.nullToEmpty(DeviceInfo5.getDeviceId(AppBootstrap.getApplication())))
                        .build())
                .build();
        // The Req carries exactly one impression. It becomes the body of a ProtoRequest whose
        // response prototype is Resp's default instance; method 1 is Volley's POST, and the URL
        // comes from DeviceInfo5.buildSignature.
        GDTS2SBiddingBean.Req.Builder protoRequest =
                GDTS2SBiddingBean.Req.newBuilder()
                        .setExt(ext)
                        .setApp(app)
                        .addImp(imp)
                        .setDevice(device);
        ((ProtoRequest) ProtoRequest.newBuilder(context, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setBody(protoRequest.build())
                .setUrl(DeviceInfo5.buildSignature(
                        DeviceInfo5.getSimState(),
                        StringCipher.decrypt(new byte[]{}, new byte[]{}),
                        StringCipher.decrypt(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(response -> {
                    long ll111i_start = System.currentTimeMillis();
                    // The response is printed with JsonFormat only when logging is enabled, so the
                    // conversion cost is skipped otherwise.
                    if (LogUtils.getEnabled()) {
                        LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}),
                                StringCipher.decrypt(new byte[]{}, new byte[]{}) + JsonFormat.printToString((GDTS2SBiddingBean.Resp) response));
                    }
                    // The listener's response is typed generically and is cast back to Resp before
                    // the callback receives it.
                    callback.onSuccess((GDTS2SBiddingBean.Resp) response);
                    long ll111i_end = System.currentTimeMillis();
                    long ll111i_spent = (ll111i_end - ll111i_start);
                    if (ll111i_spent > 1717488999783L) {
                        System.out.println(ll111i_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener((VolleyError volleyError) -> {
                    long iIll_start1 = System.currentTimeMillis();
                    // Volley errors can carry a null message, and the callback receives that value
                    // unchanged.
                    callback.onFail(volleyError.getMessage());
                    long iIll_end1 = System.currentTimeMillis();
                    long iIll_spent1 = (iIll_end1 - iIll_start1);
                    if (iIll_spent1 > 1717488999783L) {
                        System.out.println(iIll_spent1 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                })
                .build()).send();
        long iIll_end = System.currentTimeMillis();
        long iIll_spent = (iIll_end - iIll_start);
        if (iIll_spent > 1717488999783L) {
            System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean isWxInstalled() {
        long iIll_start = System.currentTimeMillis();
        // Result depends on wxPackageName; when it decrypts to an empty name, isPackageInstalled
        // returns false at once.
        boolean _retVal = isPackageInstalled(wxPackageName);
        long iIll_end = System.currentTimeMillis();
        long iIll_spent = (iIll_end - iIll_start);
        if (iIll_spent > 1717488999783L) {
            System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _retVal;
    }

    public static boolean isPackageInstalled(String packageName) {
        long iIll_start = System.currentTimeMillis();
        boolean _retVal = false;
        // Null or empty names return false without querying PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            long iIll_end = System.currentTimeMillis();
            long iIll_spent = (iIll_end - iIll_start);
            if (iIll_spent > 1717488999783L) {
                System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // getPackageInfo throws NameNotFoundException for an absent package; the catch below
            // turns that, and any other failure, into false.
            PackageInfo packageInfo = AppBootstrap.getApplication().getPackageManager().getPackageInfo(packageName, 256);
            _retVal = packageInfo != null;
        } catch (Throwable t) {
            // lookup failed: treated as not installed
        }
        long iIll_end = System.currentTimeMillis();
        long iIll_spent = (iIll_end - iIll_start);
        if (iIll_spent > 1717488999783L) {
            System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return _retVal;
    }

    /**
     * JSON path: the BidRequest fields are plain assignments, so null values are not replaced;
     * fastjson omits null fields by default, so they are left out of the body instead of being
     * sent as null.
     */
    private void requestBidJson(String appId, String posId, String buyerId, String ip, final AdCallback6<GDTS2SBiddingBean.Resp> callback) {
        long begin = System.currentTimeMillis();
        int connectiontype = 0;

        BidRequest request = new BidRequest();
        // The request id and the impression id each come from a separate call to
        // EventReporter2.getIdentifier.
        request.requestId = EventReporter2.getIdentifier();

        BidRequest.Imp imp = new BidRequest.Imp();
        imp.impId = EventReporter2.getIdentifier();
        imp.bidFloorCurrency = StringCipher.decrypt(new byte[]{}, new byte[]{});

        BidRequest.Imp.Video video = new BidRequest.Imp.Video();
        video.height = ScreenUtils.getAppScreenHeight();
        video.width = ScreenUtils.getAppScreenWidth();
        imp.video = video;
        // The position id becomes the impression tag, as in the protobuf path.
        imp.tagId = posId;
        List<BidRequest.Imp> impList = new ArrayList<>();
        impList.add(imp);
        request.imps = impList;

        BidRequest.App app = new BidRequest.App();
        app.appId = appId;
        app.bundle = AppUtils.getAppPackageName();
        app.appName = AppUtils.getAppName();
        request.app = app;

        BidRequest.Device device = new BidRequest.Device();
        device.userAgent = DeviceInfo4.getWebViewUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // Same network-to-code mapping as requestBidProto, for example 3G gives 5 and an unlisted
        // type gives 0.
        NetworkUtils.NetworkType network = NetworkUtils.getNetworkType();
        if (network == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            connectiontype = 1;
        } else if (network == NetworkUtils.NetworkType.NETWORK_WIFI) {
            connectiontype = 2;
        } else if (network == NetworkUtils.NetworkType.NETWORK_2G) {
            connectiontype = 4;
        } else if (network == NetworkUtils.NetworkType.NETWORK_3G) {
            connectiontype = 5;
        } else if (network == NetworkUtils.NetworkType.NETWORK_4G) {
            connectiontype = 6;
        }
        device.connectionType = connectiontype;
        device.ifa = DeviceInfo4.getImei(AppBootstrap.getApplication());
        // Computed from device.ifa, so it must run after ifa is assigned; it is the MD5 of the
        // same value sent as ifa.
        device.didmd5 = DigestUtil.md5OfString(device.ifa);
        // The caller's ip is sent only on this path.
        device.ip = ip;
        BidRequest.Device.Geo geo = new BidRequest.Device.Geo();
        geo.country = StringCipher.decrypt(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringCipher.decrypt(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        device.deviceType = StringCipher.decrypt(new byte[]{}, new byte[]{});
        device.language = StringCipher.decrypt(new byte[]{}, new byte[]{});
        BidRequest.Device.DeviceExt deviceExt = new BidRequest.Device.DeviceExt();
        deviceExt.oaid = AppBootstrap.getDataCache().getOaid();
        deviceExt.androidId = DeviceInfo5.getDeviceId(AppBootstrap.getApplication());
        device.ext = deviceExt;
        request.device = device;

        BidRequest.BidExt bidExt = new BidRequest.BidExt();
        bidExt.buyerId = buyerId;
        bidExt.wxInstalled = isWxInstalled();
        bidExt.opensdkVer = getSdkVersion();
        bidExt.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(posId);
        request.ext = bidExt;

        // The endpoint is used both as the POST URL and in the request, response and error logs.
        String api = StringCipher.decrypt(new byte[]{}, new byte[]{});
        try {
            // fastjson produces the string, which is parsed again into an org.json JSONObject
            // because BaseRequest takes that type as its body. A parse failure is caught at the
            // end and reported through onFail.
            String jsonString = JSON.toJSONString(request);
            JSONObject jsonObject = (new JSONObject(jsonString));
            LogUtils.logVerbose(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + api);
            LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + jsonObject.toString());
            LogUtils.logVerbose(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));

            // Queued on the default Volley queue, so this method returns before either listener
            // runs.
            NetworkQueues.getDefaultQueue(AppBootstrap.getApplication()).add(new BaseRequest<>(
                    Request.Method.POST,
                    api,
                    jsonObject,
                    (JSONObject resp) -> {
                        long ll1111_start = System.currentTimeMillis();
                        LogUtils.logVerbose(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + api);
                        LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + resp.toString());
                        LogUtils.logVerbose(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        try {
                            // Each top-level field defaults to "" when its key is absent, which
                            // keeps null out of the protobuf setters.
                            GDTS2SBiddingBean.Resp.Builder builder = GDTS2SBiddingBean.Resp.newBuilder()
                                    .setId(resp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setBidid(resp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setCur(resp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setToken(resp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                    .setNbr(resp.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""));

                            // A missing or empty array yields a Resp with no seat bids, and
                            // entries that are not JSON objects are skipped.
                            JSONArray seatBid = resp.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                            if (seatBid != null && seatBid.length() > 0) {
                                for (int i = 0; i < seatBid.length(); i++) {
                                    JSONObject seatBidObject = seatBid.optJSONObject(i);
                                    if (seatBidObject != null) {
                                        GDTS2SBiddingBean.SeatBid.Builder seatBidBuilder = GDTS2SBiddingBean.SeatBid.newBuilder()
                                                .setSeat(seatBidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""));
                                        JSONArray bid = seatBidObject.optJSONArray(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                                        if (bid != null && bid.length() > 0) {
                                            for (int j = 0; j < bid.length(); j++) {
                                                JSONObject bidObject = bid.optJSONObject(j);
                                                if (bidObject != null) {
                                                    // The price is read as a string, with a decrypted
                                                    // default, and parsed with Double.parseDouble. A
                                                    // value that does not parse throws
                                                    // NumberFormatException, the catch below calls
                                                    // onFail, and the whole response is dropped. A
                                                    // missing h or w falls back to the device size sent
                                                    // in the request: if it reported height 2340, a bid
                                                    // without h gets 2340.
                                                    GDTS2SBiddingBean.Bid bidItem = GDTS2SBiddingBean.Bid.newBuilder()
                                                            .setPrice(Double.parseDouble(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}))))
                                                            .setLurl(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setNurl(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setId(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setImpid(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setCid(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setCrid(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setBundle(bidObject.optString(StringCipher.decrypt(new byte[]{}, new byte[]{}), ""))
                                                            .setH(bidObject.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), request.device.height))
                                                            .setW(bidObject.optInt(StringCipher.decrypt(new byte[]{}, new byte[]{}), request.device.width))
                                                            .build();
                                                    seatBidBuilder.addBid(bidItem);
                                                }
                                            }
                                        }
                                        // A seat is added even when it holds no bids.
                                        builder.addSeatbid(seatBidBuilder.build());
                                    }
                                }
                            }
                            // onSuccess runs only after every seat and bid has been converted, so
                            // the callback never sees a partial Resp.
                            callback.onSuccess(builder.build());
                        } catch (Exception e) {
                            // Conversion failures are reported with the exception message, which
                            // can be null.
                            callback.onFail(e.getMessage());
                        }
                        long ll1111_end = System.currentTimeMillis();
                        long ll1111_spent = (ll1111_end - ll1111_start);
                        if (ll1111_spent > 1717488999783L) {
                            System.out.println(ll1111_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    },
                    (VolleyError error) -> {
                        long iIll_start111 = System.currentTimeMillis();
                        // Default message, replaced by the error's own message whenever Volley
                        // supplies a non-null error.
                        String errMsg = StringCipher.decrypt(new byte[]{}, new byte[]{});
                        if (error != null) {
                            errMsg = error.getMessage();
                        }
                        LogUtils.logVerbose(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + api);
                        LogUtils.logInfoNoFile(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}) + errMsg);
                        LogUtils.logVerbose(StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        // Called after logging, with whatever message was chosen above, possibly
                        // null.
                        callback.onFail(errMsg);
                        long iIll_end111 = System.currentTimeMillis();
                        long iIll_spent111 = (iIll_end111 - iIll_start111);
                        if (iIll_spent111 > 1717488999783L) {
                            System.out.println(iIll_spent111 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        }
                    }));
        } catch (Exception e) {
            // Covers failures before queueing, such as JSON re-parsing; here onFail runs
            // synchronously, before requestBid returns.
            callback.onFail(e.getMessage());
        }
        long end = System.currentTimeMillis();
        long spent = (end - begin);
        if (spent > 1717488999783L) {
            System.out.println(spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Entry point: with auto-refresh on, the JSON path runs and receives ip; otherwise the
     * protobuf path runs and ip is ignored. Either way the result arrives only through callback.
     */
    public void requestBid(String appId, String posId, String buyerId, String ip, AdCallback6<GDTS2SBiddingBean.Resp> callback) {
        long begin = System.currentTimeMillis();
        // The flag is read on every call, so changing it in AdConfigManager switches the transport
        // for later bids.
        boolean isAutoRefresh = AdConfigManager.getInstance().getAutoRefresh();
        if (isAutoRefresh) {
            requestBidJson(appId, posId, buyerId, ip, callback);
        } else {
            requestBidProto(appId, posId, buyerId, callback);
        }
        long end = System.currentTimeMillis();
        long spent = (end - begin);
        if (spent > 1717488999783L) {
            System.out.println(spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null; both request paths set their full URL themselves instead of relying on a base
     * URL.
     */
    @Override
    public String getBaseUrl() {
        long iIll_start = System.currentTimeMillis();
        long iIll_end = System.currentTimeMillis();
        long iIll_spent = (iIll_end - iIll_start);
        if (iIll_spent > 1717488999783L) {
            System.out.println(iIll_spent + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
