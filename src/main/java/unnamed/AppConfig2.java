/*
 * Holds compile-time constants: version code 30100, debug disabled, and three strings produced by
 * StringDecoder.decode at class initialisation.
 */
package unnamed;

public final class AppConfig2 {
    public static final int versionCode= 30100
    ;

    public static final boolean debugEnabled =false;

    public static final String
        apiHost = StringDecoder.decode(new byte[]{}, new byte[]{}), apiPath = StringDecoder.decode(new byte[]{}, new byte[]{}), appId = StringDecoder.decode(new byte[]{}, new byte[]{});
}
