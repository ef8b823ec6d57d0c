/*
 * Maps the current network type reported by NetworkUtils to a display label. Each named connection
 * type returns its own decoded label at once. Ethernet and any enum constant not listed set result
 * and break to the shared return at the end, so both paths yield a string and none returns null.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

public class NetworkTypeName {
    public static String getNetworkTypeName(Context context) {
        long startTime = System.currentTimeMillis();
        // The type comes from NetworkUtils.getNetworkType itself, not from the context argument.
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType();
        String result;
        switch (type) {
            // Unlike the cases below, this one breaks instead of returning, and the value leaves
            // through the final return.
            case NETWORK_ETHERNET: {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
            case NETWORK_WIFI: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_4G: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_3G: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_2G: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            case NETWORK_UNKNOWN: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            // NETWORK_NO is the no-connection state and still gets its own label, not the
            // fallback.
            case NETWORK_NO: {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return name;
            }
            // Catches every other constant of the library enum, which shares one fallback label.
            default: {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717489000343L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            }
        }
        return result;
    }
}
