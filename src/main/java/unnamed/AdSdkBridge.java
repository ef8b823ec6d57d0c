/*
 * Declares what an ad SDK adapter must offer: setup with a Context, event recording, named feature
 * checks, and loaders returned as non-null PositionConfigHolder objects.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdSdkBridge {
    @NonNull
    PositionConfigHolder createAdLoader(String tag, boolean enableDisplayCcApi);

    void initialize(Context context);

    void recordEvent(String eventName, int placementId);

    boolean isEnabled(String name);

    @NonNull
    PositionConfigHolder getAdLoader(String placementId, int timeout);
}
