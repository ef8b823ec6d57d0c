package unnamed;

import android.content.Context;

/**
 * Account authorisation through the pay app (Alipay): request it, or cancel it.
 */
public interface WxAuthCallbackApi {
    void cancelAuth(Context context, AuthCallback2 authCallback);

    void requestAlipayAuth(Context context, AuthCallback2 authCallback);
}
