/*
 * Finds the device's IPv4 address by first checking which kind of network is active. getDeviceIp
 * returns null when nothing is connected and hands mobile data to getMobileIp. For Wi-Fi, it
 * formats the integer address from WifiManager with formatIpAddress. Any other network type gives
 * null.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * 网络相关工具类
 */
public class NetworkUtils3 {

    public static String getMobileIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CommonHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()  // 判断手机是否有网络连接
                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) { // 判断是否是移动网络连接
            try {  // 获取网络接口对象
                // The scan covers every interface, not only the mobile one, and returns the first
                // non-loopback IPv4 address it finds, so the result depends on the order that
                // getNetworkInterfaces yields.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    // 获取网络接口中绑定的IP地址对象
                    for (Enumeration<InetAddress> enumIp = en.nextElement().getInetAddresses(); enumIp.hasMoreElements(); ) {
                        InetAddress mInetAddress = enumIp.nextElement();  // 获取InetAddress对象
                        if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                            return mInetAddress.getHostAddress();  // 如果是IPV4地址，则直接返回IPV4地址
                        } // 只需要IPV4地址，不需要IPV6地址
                    }
                }
            } catch (SocketException e) { // 若出现异常则打印异常栈并返回null
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getDeviceIp() {
        ConnectivityManager connectivityManager = (ConnectivityManager) CommonHelper.getApplication()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return null;
        }
        // 判断当前连接的是移动数据还是 wifi
        int type = activeNetworkInfo.getType();
        if (type == ConnectivityManager.TYPE_MOBILE) {
            // getMobileIp queries ConnectivityManager again and repeats the connected and mobile
            // checks before it scans.
            return getMobileIp();
        } else if (type == ConnectivityManager.TYPE_WIFI) {
            WifiManager wifiManager = (WifiManager) CommonHelper.getApplication()
                    .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            return formatIpAddress(connectionInfo.getIpAddress());
        } else {
            return null;
        }
    }

    /**
     * Reads the int low byte first. For 0xC801A8C0, the first three bytes give 192, 168 and 1. The
     * value of 0xC801A8C0 >> 24 is negative, but & 0xFF turns it into 200. The four numbers are
     * joined by the separator strings returned from StringDecoder.
     */
    public static String formatIpAddress(int ipAddress) {
        return (ipAddress & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 8) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 16) & 0xFF) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                ((ipAddress >> 24) & 0xFF);
    }

}
