/* Stand-in for the CSJ (Pangle) ad SDK, written from the calls in this project: it fetches nothing. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTDrawFeedAd extends TTFeedAd {

    void setCanInterruptVideoPlay(boolean canInterrupt);

    void setActivityForDownloadApp(Activity activity);
}
