/*
 * Two static checks on the device's networking. One scans every network interface for either of
 * two names produced by StringDecoder. The other asks ConnectivityManager whether an active
 * network is available. Both methods answer false rather than throwing when an interface list,
 * context, service or active network is missing.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 网络状态检测类
 */
public class NetworkCheck {

    /**
     * 检测是否存在指定名称的网络接口
     */
    public static boolean hasMatchingInterface() {
        long startTime = System.currentTimeMillis();
        try {
            // 获取所有网络接口
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            // Returns true at the first interface whose name matches either string; the order of
            // interfaces does not change the result, because any single match is enough.
            for (NetworkInterface networkInterfaces : interfaces) {
                String name = networkInterfaces.getName();
                if (name.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ||
                        name.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000847L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            }
        } catch (Throwable ignored) {
            // Any Throwable raised while listing or reading interfaces is printed and turned into
            // a false result. This includes a null enumeration, which makes Collections.list fail.
            ignored.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 检测系统是否是有效的网络对象
     */
    public static boolean isNetworkAvailable(Context context) {
        long startTime = System.currentTimeMillis();
        if (context == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // The service name comes from StringDecoder; if no ConnectivityManager is returned, the
        // method answers false.
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (connectivity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // With no active network, for example when every connection is turned off, this returns
        // null and the method answers false. Otherwise the answer is NetworkInfo.isAvailable
        // rather than isConnected.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000847L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean available = info.isAvailable();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000847L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

}
