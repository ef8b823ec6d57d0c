/*
 * Holds three endpoint URLs, each formed by appending two decoded path segments to a base host
 * taken from DeviceInfo5.getScreenMode().
 */
package unnamed;

public class ApiUrls {

    /**
     * Declared first so static initialization assigns it before the URL fields that concatenate
     * it.
     */
    private static final String baseHost =  DeviceInfo5.getScreenMode();

    public static final String registerUrl = baseHost + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{});

    /** 游戏登录账号体系 */
    public static final String gameLoginUrl = baseHost + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{});

    public static final String logoutUrl = baseHost + StringDecoder.decode(new byte[]{},new byte[]{}) + StringDecoder.decode(new byte[]{},new byte[]{});

}
