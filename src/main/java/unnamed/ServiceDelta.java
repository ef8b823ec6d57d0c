package unnamed;

import android.content.Context;

/**
 * Device report module (ActivityStarter implements it).
 */
public interface ServiceDelta extends AdModule {

    void reportOptionalKey(Context context);

    void reportFallback(Context context);
}
