/**
 * Stand-in for the Umeng share SDK (not served). No platform client is reachable through it:
 * asking for a platform's user info answers "not installed"; removing a sign-in has nothing to
 * remove and completes with no data.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {

    private static final int ACTION_AUTH = 0;
    private static final int ACTION_DELETE = 1;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(media);
        listener.onError(media, ACTION_AUTH, new IllegalStateException("platform client not installed"));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        listener.onStart(media);
        listener.onComplete(media, ACTION_DELETE, Collections.<String, String>emptyMap());
    }
}
