package unnamed;

import android.content.Context;

/**
 * Removes the WeChat sign-in kept by the share SDK.
 */
public interface WxShareApi {
    void share(Context context, LoadCallback2 callback);
}
