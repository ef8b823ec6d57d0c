package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigResponseHandler implements Callbacks.SuccessListener {
    public final SessionManager2 sessionManager;

    public ConfigResponseHandler(SessionManager2 sessionManager) {
        this.sessionManager = sessionManager;
    }

    private void applyConfigAndNotify(AdReportData adReportData, String str) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(str)) {
            adReportData.hasValue = true;
        }
        if (AdSdkManager.getSettings().getSourceGroup() != null) {
            AdSdkManager.getSettings().getSourceGroup().checkAvailability(adReportData, new FlagCallback(this, adReportData));
        } else {
            SessionManager2.invokeApplyUserConfig(this.sessionManager, adReportData, null);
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
        AdReportData adReportData = ConfigJsonParser.parseAppConfig(json);
        adReportData.httpStatus = 200;
        String adName = adReportData.adName;
        boolean hasValue = adReportData.hasValue;
        SessionManager2.invokeLogLoginEvent(this.sessionManager,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                adName,
                hasValue,
                adReportData.loginType,
                adReportData.autoLogin);
        NameLoader.getInstance().request(AdSdkManager.getApplication().getApplicationContext(), str -> applyConfigAndNotify(adReportData, str));
        long diff = System.currentTimeMillis() - startTime;
        if (diff > 1717489000210L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
