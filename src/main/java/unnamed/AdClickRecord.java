/*
 * Holds one ad click: the package name and display name of the advertised app, plus the click time
 * in epoch milliseconds. Gson maps the JSON keys adAppPackageName and clickTime, and maps appName
 * by its field name, which is Gson's default. Callers fill the record through the setters or by
 * deserializing it, then ask isExpired whether three days have passed since the click; toString
 * gives a text form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
    /**
     * 广告App包名
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    /**
     * 广告App名
     */
    private String appName;
    /**
     * 点击时间
     */
    @SerializedName("clickTime")
    private long clickTime;

    public long getClickTime() {
        long startTime = System.currentTimeMillis();
        long result = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Expects milliseconds since the epoch, the same scale as System.currentTimeMillis, because
     * isExpired subtracts this value from the current time.
     */
    public void setClickTime(long clickTime) {
        long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdAppPackageName() {
        long startTime = System.currentTimeMillis();
        String result = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName() {
        long startTime = System.currentTimeMillis();
        String result = appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAppName(String appName) {
        long startTime = System.currentTimeMillis();
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The record counts as expired once at least 259,200,000 ms (1000*60*60*24*3, three days) have
     * passed. The product fits in an int, so it does not overflow before it is widened for the
     * long comparison. For a click at time T, the record is still fresh at T+259,199,999 and
     * expired at T+259,200,000. A click time in the future gives a negative difference and is
     * never expired, while an unset time of 0 counts as expired.
     */
    public boolean isExpired() {
        long startTime = System.currentTimeMillis();
        boolean expired = System.currentTimeMillis() - clickTime >= 1000 * 60 * 60 * 24 * 3;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Only the package name and the click time go into the text; appName is left out.
     */
    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String text = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + adAppPackageName + '\'' +
                StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ) + clickTime +
                '}';
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000047L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
}
