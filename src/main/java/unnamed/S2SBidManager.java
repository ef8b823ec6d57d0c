/*
 * Builds a server-to-server bid request that describes the ad slot, the host app and the device,
 * posts it as JSON, and passes either the parsed reply or the error message to a callback supplied
 * by the caller. A single instance, created through InstanceHolder the first time getInstance is
 * called, holds the application Context from AppBootstrap that requestBid and getAppName use.
 * requestBid fills an S2SRequest field by field, serializes it with fastjson, wraps it in a
 * JsonRequest and sends it. The success listener turns the reply into an S2SResultResponse.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SRequest;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class S2SBidManager extends NetworkRequestBase {

    /**
     * Returns the one instance held by InstanceHolder. The first call triggers its creation, which
     * reads the application from AppBootstrap, so AppBootstrap must already hold it.
     */
    public static S2SBidManager getInstance() {
        long startTime = System.currentTimeMillis();
        S2SBidManager instance = S2SBidManager.InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns null; requestBid passes the URL built by DeviceInfo5 straight to setUrl instead of
     * using a base URL.
     */
    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Fills one request with a single impression for placementId, plus app and device data, then
     * sends it. The callback gets either a parsed S2SResultResponse or the error message. It gets
     * nothing at all if the body cannot be turned into a JSONObject.
     */
    public final void requestBid(final String appId, final String placementId, String sdkToken, final AdCallback6<S2SResultResponse> callback) {
        long startTime = System.currentTimeMillis();
        S2SRequest request = new S2SRequest();
        S2SRequest.Imp imp = new S2SRequest.Imp();
        imp.placementid = placementId;
        imp.displaymanager = StringDecoder.decode(new byte[]{}, new byte[]{});
        imp.displaymanagerver = StringDecoder.decode(new byte[]{}, new byte[]{});
        imp.bidfloorcur = StringDecoder.decode(new byte[]{}, new byte[]{});
        List<S2SRequest.Imp> imps = new ArrayList<>();
        imps.add(imp);
        request.imp = imps;
        S2SRequest.App app = new S2SRequest.App();
        app.id = appId;
        app.ver = AppUtils.getAppVersionName();
        app.bundle = AppUtils.getAppPackageName();
        // Orientation here and devicetype below are fixed at 1 for every request, not read from
        // the current configuration.
        app.orientation = 1;
        app.name = this.getAppName(this.context);
        request.app = app;
        S2SRequest.Device device = new S2SRequest.Device();
        device.ua = DeviceInfo4.getWebViewUserAgent();
        device.devicetype = 1;
        device.brand = Build.BRAND;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.os = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osv = Build.VERSION.RELEASE;
        device.h = ScreenUtils.getScreenHeight();
        // w uses the app's usable width, while scrennwidth below uses the full screen width, so
        // the two values can differ.
        device.w = ScreenUtils.getAppScreenWidth();
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The operator name is matched against three fixed strings, first by hash and then by
        // equals, so a hash collision cannot pick a case. operatorIndex stays -1 when nothing
        // matches.
        String operator = PhoneUtils.getSimOperatorByMnc();
        byte operatorIndex = -1;
        switch(operator.hashCode()) {
            case 618558396:
                if (operator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 2;
                }
                break;
            case 618596989:
                if (operator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 0;
                }
                break;
            case 618663094:
                if (operator.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    operatorIndex = 1;
                }
        }

        // An operatorIndex of -1 matches no case, so an unrecognised operator leaves mccmnc unset
        // in the request.
        switch(operatorIndex) {
            case 0:
                device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                device.mccmnc = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Maps the network type to a numeric code: ethernet 101, Wi-Fi 100, 2G 2, 3G 3, 4G 4, and
        // 0 for any other type. For example, a Wi-Fi connection sends connectiontype 100.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        if (networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
            device.connectiontype = 101;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_WIFI) {
            device.connectiontype = 100;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_2G) {
            device.connectiontype = 2;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_3G) {
            device.connectiontype = 3;
        } else if (networkType == NetworkUtils.NetworkType.NETWORK_4G) {
            device.connectiontype = 4;
        } else {
            device.connectiontype = 0;
        }

        // Each identifier is sent both raw and as an MD5 digest that DigestUtil computes from that
        // same raw value, so each pair stays consistent.
        device.imei = DeviceInfo4.getImei(AppBootstrap.getApplication());
        device.imeimd5 = DigestUtil.md5OfString(device.imei);
        // The OAID is taken from AppBootstrap's data cache rather than queried here.
        device.oaid = AppBootstrap.getDataCache().getOaid();
        device.oaidmd5 = DigestUtil.md5OfString(device.oaid);
        device.dpid = DeviceInfo4.getDpid(AppBootstrap.getApplication());
        device.dpidmd5 = DigestUtil.md5OfString(device.dpid);
        device.screenheight = ScreenUtils.getScreenHeight();
        device.scrennwidth = ScreenUtils.getScreenWidth();
        request.device = device;
        request.sdkToken = sdkToken;
        String url = DeviceInfo5.buildSignature(DeviceInfo5.getSimState(), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        try {
            // fastjson serializes the request and org.json re-parses it, because JsonRequest takes
            // a JSONObject. A JSONException here is swallowed, and no request is sent.
            JSONObject body = new JSONObject(JSON.toJSONString(request));
            JsonRequest jsonRequest = (JsonRequest) JsonRequest.create(this.context).setUrl(url).setParams(body).setMethod(1).setSuccessListener(response -> {
                long callbackStart = System.currentTimeMillis();
                // The response is converted back to text and parsed into S2SResultResponse before
                // it reaches the callback.
                callback.onSuccess(JSON.parseObject(response.toString(), S2SResultResponse.class));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000572L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).setErrorListener(error -> {
                long callbackStart = System.currentTimeMillis();
                // Only the error's message reaches the callback.
                callback.onFail(error.getMessage());
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717489000572L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build();
            jsonRequest.send();
        } catch (JSONException ignored) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries three sources in turn: AppUtils, then the ApplicationInfo label, then PackageUtils. It
     * moves to the next only when the previous result is empty, and it can still return an empty
     * value if all three fail.
     */
    private String getAppName(Context context) {
        long startTime = System.currentTimeMillis();
        String appName = AppUtils.getAppName();
        if (TextUtils.isEmpty(appName)) {
            appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        if (TextUtils.isEmpty(appName)) {
            appName = PackageUtils.getAppLabel(context, context.getPackageName());
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000572L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    /**
     * Private, so the only instance comes from InstanceHolder. It binds to the application
     * Context, which means AppBootstrap must be set up before the first getInstance call.
     */
    private S2SBidManager() {
        super(AppBootstrap.getApplication());
    }

    /**
     * Holder whose static initializer creates INSTANCE exactly once, when the JVM first
     * initializes this class, that is, on the first call to get().
     */
    public static class InstanceHolder {
        private static final S2SBidManager INSTANCE;

        private InstanceHolder() {
        }

        public static S2SBidManager get() {
            long startTime = System.currentTimeMillis();
            S2SBidManager instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000572L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }

        static {
            INSTANCE = new S2SBidManager();
        }
    }
}
