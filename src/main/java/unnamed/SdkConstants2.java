/*
 * Groups static configuration values: three strings built by SdkConstants.decode when the class
 * loads, a false debug flag and a fixed build number.
 */
package unnamed;

public final class SdkConstants2 {

    public static final String prefsKey = SdkConstants.decode(new byte[]{}, new byte[]{});
    public static final String urlPath = SdkConstants.decode(new byte[]{}, new byte[]{});
    public static final String tagName = SdkConstants.decode(new byte[]{}, new byte[]{});
    public static final boolean debugEnabled = false;

    public static final int buildNumber = 30164;

}
