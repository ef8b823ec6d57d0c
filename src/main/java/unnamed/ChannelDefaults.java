package unnamed;

import android.os.Build;

/** Device defaults that ChannelChecker picks a channel by: the device brand. */
public final class ChannelDefaults {

    public static final String brand = Build.BRAND == null ? "" : Build.BRAND;

    private ChannelDefaults() {
    }
}
