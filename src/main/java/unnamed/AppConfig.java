package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * Module that tells the SDK about the app it runs in (implemented by {@link SdkInfoProvider}):
 * channel, ids, keys, switches and the device facts the SDK reports.
 * The defaults give the facts no other module supplies.
 */
public interface AppConfig extends AdModule {

    String getLabel();

    int getRetryCount();

    /** Whether the SDK settings are missing. */
    boolean isConfigMissing();

    String getChannel();

    String getHost();

    /** Whether the app is in the background. */
    boolean isOptedIn();

    /** Whether the user agreed to the privacy policy (ids may be read). */
    boolean isTrackingAllowed();

    /** Whether the device ids may not be read (privacy policy not agreed). */
    default boolean isIdBlocked() {
        return !isTrackingAllowed();
    }

    /** Whether the IMEI may not be read (privacy policy not agreed). */
    default boolean isImeiBlocked() {
        return !isTrackingAllowed();
    }

    /** Reports one key/value event. */
    void trackEvent(JSONObject data);

    JSONObject getConfig();

    String getRegion();

    boolean isAuthorized();

    boolean isInitialized();

    String getDeviceId();

    int getSDKVersionCode();

    String getBuildId();

    /** Whether the SDK runs against the test server. */
    boolean isSandbox();

    List<String> getItems();

    void sendEvent(String name, JSONObject data);

    String getToken();

    void setup(Context context, String token);

    String getAdId();

    String getAccountId();

    boolean isDebug();

    String getFlavor();

    Class<? extends Component> getServiceClass();

    int resolveVersionCode();

    String getUserKey();

    String getEndpoint();

    /** Whether statistics may be uploaded. */
    boolean isUploadEnabled();

    String getProjectId();

    int getSampleRate();

    String getPlaceholder();

    /** Server environment: 0 production, other values test servers. */
    int getMode();

    String getOaid();

    /** Device id the id service issued, used before the ids read on the device. */
    String getOverrideDeviceId();

    /** System property that may hold a device id for testing; none is set. */
    default String getDebugKey() {
        return "";
    }

    String getSecretKey();

    default String getFallbackKey() {
        return "";
    }

    default String getSdkVersionName() {
        return String.valueOf(getSDKVersionCode());
    }

    default String getLocale() {
        return Locale.getDefault().toString();
    }

    /** Hardware ids and network facts the app does not collect. */
    default String getSerialNumber() {
        return "";
    }

    default String getBootId() {
        return "";
    }

    default String getImsi() {
        return "";
    }

    default String getBluetoothMac() {
        return "";
    }

    default String getBaseStation() {
        return "";
    }

    default String getNetworkState() {
        return "";
    }

    default String getDeviceToken() {
        return "";
    }
}
