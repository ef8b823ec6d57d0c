/*
 * Handles the config response of a request: the JSON is parsed into an AdConfig8, a login event is
 * logged through SessionManager2, and then a name is loaded asynchronously before the result is
 * applied. applyConfigAndNotify either applies the result directly with a null flag or first asks
 * the configured source group for availability through FlagCallback, which finishes on the main
 * thread via FlagApplyRunnable. The handler itself keeps only the SessionManager2 it was built
 * with.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;
import com.android.volley.Response;

public class ConfigResponseHandler implements Response.Listener {
    public final SessionManager2 sessionManager;

    public ConfigResponseHandler(SessionManager2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    /**
     * A non-empty loaded name turns enabled on, but an empty one never turns it off, so the parsed
     * value stands.
     */
    private void applyConfigAndNotify(AdConfig8 adReportData, String str) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            adReportData.enabled = true;
        }
        // With no source group the result is applied at once with a null flag; otherwise
        // FlagCallback applies it later with the availability answer.
        if (AppBootstrap.getSettings().getSourceGroup() != null) {
            AppBootstrap.getSettings().getSourceGroup().checkAvailability(adReportData, new FlagCallback(this, adReportData));
        } else {
            SessionManager2.invokeApplyUserInfoResult(this.sessionManager, adReportData, null);
        }
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000210L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void handleResponse(JSONObject json) {
        long startTime = System.currentTimeMillis();
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AdConfig8 adReportData = ConfigJsonParser.parseAppConfig(json);
        // Status is forced to 200 whatever the parsed JSON holds.
        adReportData.statusCode = 200;
        String adName = adReportData.userId;
        boolean hasValue = adReportData.enabled;
        // Logged before the name is loaded, so it reports enabled as parsed, before
        // applyConfigAndNotify may set it.
        SessionManager2.invokeLogLoginEvent(this.sessionManager,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                adName,
                hasValue,
                adReportData.status,
                adReportData.premium);
        NameLoader.getInstance().request(AppBootstrap.getApplication().getApplicationContext(), str -> applyConfigAndNotify(adReportData, str));
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000210L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Volley delivers an Object; the cast assumes the request produces a JSONObject and throws
     * ClassCastException otherwise.
     */
    @Override
    public void onResponse(Object obj) {
        long startTime = System.currentTimeMillis();
        handleResponse((JSONObject) obj);
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000210L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
