/*
 * Implements AppConfig by forwarding each query to static accessors: AppBootstrap and its
 * settings, data cache and user data; AdLocalCache for the stored source config; EventReporter2
 * for outgoing events; and BaseAdInit for start-up. No fields are kept, so every answer is read
 * fresh on each call. Getters that go through AppBootstrap.getSettings() fall back to 0, false or
 * null while it returns null, which is the same condition isConfigMissing reports. Most methods
 * time themselves with System.currentTimeMillis and print the elapsed time only when it passes a
 * fixed threshold; the last four methods skip this.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

public class SdkInfoProvider
        extends BaseAdInit
        implements AppConfig {

    /**
     * Builds a string of a decoded opening piece, then each item followed by a decoded separator,
     * then a decoded closing piece, so the last item also gets a trailing separator. For two items
     * a and b the layout is opening, a, separator, b, separator, closing. A null or empty list
     * yields only the opening and closing pieces, and items are appended via their toString, so a
     * null element appears as "null".
     */
    private String joinItems(List<?> items) {
        // Start of the timing wrapper used by most methods here: take the start time, compute the
        // result, then measure the elapsed time before returning.
        long __st=System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (items != null && items.size() > 0) {
            for (Object item : items) {
                sb.append(item);
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String __r= sb.toString();
        {
            // The elapsed milliseconds are compared with a fixed long threshold, and the line is
            // printed to standard output only when the threshold is exceeded.
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getLabel() {
        long __st=System.currentTimeMillis();
        String __r= StringDecoder.decode(new byte[]{}, new byte[]{});
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public int getRetryCount() {
        long __st=System.currentTimeMillis();
        // getSettings() is called twice, once for the null check and once for the read, so a null
        // result at either point decides the outcome; while settings are absent the count is 0.
        int __r= AppBootstrap.getSettings() != null
                ? AppBootstrap.getSettings().getRetryCount() : 0;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isConfigMissing() {
        long __st=System.currentTimeMillis();
        // True exactly when settings are null, which is the same case in which the settings-backed
        // getters return their 0, false or null fallbacks.
        boolean __r= AppBootstrap.getSettings() == null;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getChannel() {
        long __st=System.currentTimeMillis();
        // The value is AppBootstrap.getRegion(), passed through unchanged.
        String __r= AppBootstrap.getRegion();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getHost() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getSettings() != null
                ? AppBootstrap.getSettings().getHost() : null;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isOptedIn() {
        long __st=System.currentTimeMillis();
        // The result is AppBootstrap.isInBackground() as is, not a value read from settings.
        boolean __r= AppBootstrap.isInBackground();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isTrackingAllowed() {
        long __st=System.currentTimeMillis();
        // Consent here comes from AppBootstrap.isPrivacyAgreed(), while isUploadEnabled reads
        // PrivacyPolicyManager instead, so the two may be backed by separate state.
        boolean __r= AppBootstrap.isPrivacyAgreed();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public void trackEvent(JSONObject data) {
        long __st=System.currentTimeMillis();
        // data must be non-null, because optString is called on it directly.
        EventPayload eventPayload = new EventPayload();
        eventPayload.type = StringDecoder.decode(new byte[]{}, new byte[]{});
        // JSONObject.optString returns an empty string when the key is missing, so an absent field
        // becomes "" in the payload rather than null.
        String key = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        eventPayload.key = key;
        eventPayload.value = value;
        // The payload is handed to EventReporter2.reportPayload only after type, key and value are
        // all set.
        EventReporter2.reportPayload(eventPayload);
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public JSONObject getConfig() {
        long __st=System.currentTimeMillis();
        JSONObject __r= AppBootstrap.buildDeviceInfo();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getRegion() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getUniqueId();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isAuthorized() {
        long __st=System.currentTimeMillis();
        // Reads the config through readSourceConfig, whereas getItems uses getSourceConfig.
        AdConfig7 dataVo = AdLocalCache.readSourceConfig();
        // A debug line is logged on both branches, so a missing config and the current upload mark
        // can be seen in the log before the result is computed.
        if (dataVo == null) {
            LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String status = dataVo.uploadMarkStatus == 1 ?
                    StringDecoder.decode(new byte[]{}, new byte[]{}) :
                    StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
        }
        // Authorized only when a config exists and uploadMarkStatus equals 1; any other value,
        // such as 0 or 2, gives false, as does a null config.
        boolean __r= dataVo != null && dataVo.uploadMarkStatus == 1;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isInitialized() {
        long __st=System.currentTimeMillis();
        // Returns AppBootstrap.isNotTestMode() directly.
        boolean __r= AppBootstrap.isNotTestMode();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getDeviceId() {
        long __st=System.currentTimeMillis();
        // The id is looked up with the Application from AppBootstrap; getOverrideDeviceId reads a
        // separate value from user data.
        String __r= AppBootstrap.getAndroidId(AppBootstrap.getApplication());
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public int getSDKVersionCode() {
        long __st=System.currentTimeMillis();
        // A fixed number compiled into the class, unlike resolveVersionCode, which asks the
        // package manager at run time.
        int __r=30164;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getBuildId() {
        long __st=System.currentTimeMillis();
        // getDataCache() is not null-checked here or in the other data-cache getters, unlike the
        // settings-backed ones.
        String __r= AppBootstrap.getDataCache().getBuildId();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isSandbox() {
        long __st=System.currentTimeMillis();
        // The && short-circuits, so isSandbox() is only called when settings exist, and absent
        // settings mean false.
        boolean __r= AppBootstrap.getSettings() != null
                && AppBootstrap.getSettings().isSandbox();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public List<String> getItems() {
        long __st=System.currentTimeMillis();
        // A missing config yields null, not an empty list, so callers must handle null.
        AdConfig7 sdkConfigVO = AdLocalCache.getSourceConfig();

        List<String> __r;
        if (sdkConfigVO == null) {
            LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            __r= null;
        } else {
            // The config's own filterEventList reference is returned, and joinItems also handles
            // it being null.
            List<String> list = sdkConfigVO.filterEventList;
            LogUtils.logDebug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinItems(list));
            __r= list;
        }
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public void sendEvent(String name, JSONObject data) {
        long __st=System.currentTimeMillis();
        // Name and JSON are forwarded unchanged to EventReporter2.sendJson.
        EventReporter2.sendJson(name, data);
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public String getToken() {
        long __st=System.currentTimeMillis();
        // Returns AppBootstrap.getSessionId() unchanged.
        String __r= AppBootstrap.getSessionId();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public void init(Application app) {
        long __st=System.currentTimeMillis();
        // Start-up is left entirely to BaseAdInit; only the timing wrapper is added.
        super.init(app);
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void setup(Context context, String token) {
        long __st=System.currentTimeMillis();
        // Both arguments go straight to ActionRouter.routeMessage, with no checks done here.
        ActionRouter.routeMessage(context, token);
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public String getAdId() {
        long __st=System.currentTimeMillis();
        // Returns the same AppBootstrap.getAppKey() value as getSecretKey.
        String __r= AppBootstrap.getAppKey();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getAccountId() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getDataCache().getAccountKey();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isDebug() {
        long __st=System.currentTimeMillis();
        boolean __r= AppBootstrap.isDebugMode();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getFlavor() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getSettings() != null
                ? AppBootstrap.getSettings().getFlavor() : null;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public Class<? extends Component> getServiceClass() {
        long __st=System.currentTimeMillis();
        // Declared as a raw Class and returned through the bounded wildcard type by an unchecked
        // conversion, so the Component bound is not checked here.
        Class __r= AppBootstrap.getSettings() != null
                ? AppBootstrap.getSettings().getServiceClass() : null;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public int resolveVersionCode() {
        long __st=System.currentTimeMillis();
        // The Application is fetched before the branch but only used by the package-manager
        // fallback below.
        Context application = AppBootstrap.getApplication();
        // In debug mode a version string from ReflectiveLoader wins when it parses to a positive
        // number; for example "42" returns 42, while "0" or "-3" falls through to the installed
        // package's version code. A non-numeric string makes Integer.parseInt throw
        // NumberFormatException, which is not caught here.
        if (isDebug()) {
            String versionCode = ReflectiveLoader.readDebugVersionCode();
            if (versionCode != null && Integer.parseInt(versionCode) > 0) {
                int __r= Integer.parseInt(versionCode);
                {
                    long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
                return __r;
            }
        }
        // Looks up the version code of the app's own package, using the Application from
        // AppBootstrap.
        int __r= PackageUtils.getVersionCode(application, application.getPackageName());
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getUserKey() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getSettings() != null
                ? AppBootstrap.getSettings().getUserKey() : null;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getEndpoint() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getSettings() != null
                ? AppBootstrap.getSettings().getEndpoint() : null;
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public boolean isUploadEnabled() {
        long __st=System.currentTimeMillis();
        // Read from the PrivacyPolicyManager singleton on every call.
        boolean __r= PrivacyPolicyManager.getInstance().isPrivacyAgreed();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getProjectId() {
        long __st=System.currentTimeMillis();
        String __r= AppBootstrap.getDataCache().getProjectId();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public int getSampleRate() {
        long __st=System.currentTimeMillis();
        // Returns AppBootstrap.getUploadSampleRate() as is, with no range check.
        int __r= AppBootstrap.getUploadSampleRate();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000272L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        return __r;
    }

    @Override
    public String getPlaceholder() {
        long __st=System.currentTimeMillis();
        {
            long __et=System.currentTimeMillis()-__st;if(__et>1717489000273L) System.out.println(__et+ StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        // Always returns the empty string; only the timing wrapper runs before it.
        return "";
    }

    /**
     * This and the remaining methods return their value directly, with no timing wrapper.
     */
    @Override
    public int getMode() {
        return AppBootstrap.getMode();
    }

    @Override
    public String getOaid() {
        // Read from the data cache without a null check on the cache.
        return AppBootstrap.getDataCache().getOaid();
    }

    @Override
    public String getOverrideDeviceId() {
        // Device id from AppBootstrap user data, a separate source from getDeviceId's lookup.
        return AppBootstrap.getUserData().getDeviceId();
    }

    @Override
    public String getSecretKey() {
        // Same source as getAdId, so both methods return the same value.
        return AppBootstrap.getAppKey();
    }
}
