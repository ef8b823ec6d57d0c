/*
 * Wraps the Sensors Analytics SDK. init starts the SDK with its options, registers super
 * properties, writes the initial profile values and records the install event, in that order.
 * setProfile is the common path for every profile write here: it adds a current-date property and
 * chooses between set-once and overwrite. AnalyticsReporter and setProfileOnce feed it
 * single-property objects, and track2 forwards custom events to the SDK.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalytics {

    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void setProfile(JSONObject jsonObject, boolean once) {
        if (jsonObject == null) {
            return;
        }
        try {
            // The date is put into the caller's own object, so the passed JSONObject is changed.
            // With once true, profileSetOnce keeps any value already stored; with false,
            // profileSet replaces it.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils2.getCurrentDate());
            if (once) {
                SensorsDataAPI.sharedInstance().profileSetOnce(jsonObject);
            } else {
                SensorsDataAPI.sharedInstance().profileSet(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void initProfile(Context context) {
        String channel = ComponentManager.Companion.getInstance().getBasisProvider().getChannel();
        String channelId = ChannelReader.getChannel(context);
        // The provider's channel is preferred, and the ChannelReader value is used when it is null
        // or empty; the ChannelReader value is also stored under its own key either way.
        if(TextUtils.isEmpty(channel)){
            channel = channelId;
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigConstants.configText42);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigConstants.configText62);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelId);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigConstants.configInt01);
            // This group is set once, so values recorded at first launch are not replaced on later
            // launches.
            setProfile(profile, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            JSONObject profile = new JSONObject();
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(context, context.getPackageName()));
            profile.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SupportChecker.isSupported());
            // This group is overwritten on every call, so the version code and support flag follow
            // the current install.
            setProfile(profile, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void showWebView(WebView webView) {
        if (webView != null) {
            SensorsDataAPI.sharedInstance().showUpWebView(webView, true, true);
        }
    }

    public static void init(final Application application) {
        String prefix = DeviceInfoHelper.getPrefix(DebugConfig.isEnabled());
        String value;
        // The options value is picked by whether the device prefix equals configText45.
        if (!AdConfigConstants.configText45.equals(prefix)) {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            value = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        SAConfigOptions saConfigOptions = new SAConfigOptions(value);
        saConfigOptions.setAutoTrackEventType(3).enableLog(DebugConfig.isEnabled());
        // When the setting does not allow proceeding, the SDK is still started but with data
        // collection disabled, so the sharedInstance calls below still reach a started instance.
        if (!AppSettings.getInstance().canProceed()) {
            saConfigOptions.disableDataCollect();
        }
        // The SDK must be started here, before any sharedInstance call below.
        SensorsDataAPI.startWithConfigOptions(application, saConfigOptions);
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigConstants.configText42);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ChannelReader.getChannel(application));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppUtils2.getAppVersionCode(application, application.getPackageName()));
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdConfigConstants.configInt01);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.VERSION.SDK_INT);
            // Super properties are attached to every later event. Any failure while building them
            // is ignored, and init continues.
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (Exception ignored) {
        }
        // The profile and install event are written only after the SDK has started and the super
        // properties are registered.
        initProfile(application);
        trackInstall();
    }

    public static void setProfileOnce(String userId) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            SensorsAnalytics.setProfile(json, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 判断配置值是否为两个指定值之一
    private static boolean isValidType() {
        String version = AdConfigConstants.configText42;
        return version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || version.equals(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void doNothing() {

    }

    public static void track2(String eventID, JSONObject jsonObject) {
        SensorsDataAPI.sharedInstance().track(eventID, jsonObject);
        // The event is sent to the SDK first; the extra JSON below is built only when debugging is
        // enabled, and a JSON error there is ignored.
        if (DebugConfig.isEnabled()) {
            try {
                JSONObject json = new JSONObject();
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventID);
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                JsonUtils.formatJson(json.toString());
            } catch (JSONException ignored) {
            }
        }
    }

}
