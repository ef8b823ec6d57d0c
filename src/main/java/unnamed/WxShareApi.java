package unnamed;

import android.content.Context;

/**
 * Removes the WeChat sign-in kept by the share SDK.
 */
public interface WxShareApi {
    void logoutWeixin(Context context, LoadCallback2 callback);
}
