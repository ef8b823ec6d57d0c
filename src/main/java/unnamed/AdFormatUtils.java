/*
 * Formats values for ad display. It turns a publish timestamp into a coarse relative-time label,
 * shortens a count into units of ten thousand, and checks whether a native ad response carries the
 * full set of app-download details. The three static methods are independent of each other and
 * share only the duration constants, which are in seconds. Every text fragment is built with
 * StringDecoder at the moment it is needed.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class AdFormatUtils {

    // 秒
    private static final long ONE_MINUTE = 60L;
    /**
     * A month is a flat 30 days and a year a flat 365 days, so labels near those limits are
     * approximate.
     */
    private static final long ONE_HOUR = ONE_MINUTE * 60L;
    private static final long ONE_DAY = ONE_HOUR * 24L;
    private static final long ONE_MONTH = ONE_DAY * 30L;
    private static final long ONE_YEAR = ONE_DAY * 365L;

    /**
     * 格式化为相对当前的时间
     */
    public static String formatRelativeTime(String publishTime) {
        // Starting from the input means any parse failure or exception caught below returns the
        // caller's string unchanged.
        String result = publishTime;
        try {
            // A new SimpleDateFormat is made on each call rather than shared, since that class is
            // not thread-safe.
            SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = format.parse(publishTime);
            if (date == null) {
                // 返回原始数据
                return publishTime;
            }
            long releaseTime = date.getTime();
            long now = System.currentTimeMillis();
            // A timestamp in the future cannot produce a sensible elapsed label, so the raw input
            // is returned.
            if (now < releaseTime) {
                // 时间不对，直接返回原始数据
                return publishTime;
            }
            // 时间差（秒）
            long timeDiv = (now - releaseTime) / 1000;
            if (timeDiv < ONE_MINUTE) {
                result = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDiv < ONE_HOUR) {
                // Integer division truncates, so 3599 seconds gives 59 minutes and not 60.
                result = (int) (timeDiv / ONE_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDiv < ONE_DAY) {
                // For example, 3725 seconds is at least ONE_HOUR and below ONE_DAY, so 3725 / 3600
                // gives 1 before the hour suffix.
                result = (int) (timeDiv / ONE_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDiv < ONE_MONTH) {
                result = (int) (timeDiv / ONE_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeDiv < ONE_YEAR) {
                // For example, 100 days is 8640000 seconds, and 8640000 / 2592000 gives 3 months.
                result = (int) (timeDiv / ONE_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                result = (int) (timeDiv / ONE_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            // ignore
        }
        return result;
    }

    /**
     * 格式化数字在组件中的显示
     */
    public static String formatCount(int count) {
        // Negative counts are clamped to 0. For example, 123456 gives 12, and its remainder 3456
        // adds a separator and 3. For 120500 the remainder of 500 still adds a separator and 0.
        // For 120000 the zero remainder skips the separator entirely.
        StringBuilder result = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            result.append(0);
        } else if (count < 10000) {
            result.append(count);
        } else {
            result.append(count / 10000);
            count = count % 10000;
            if (count > 0) {
                result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.append(count / 1000);
            }
            result.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result.toString();
    }

    /**
     * 百度广告部分App下载类带有的附加信息
     */
    public static boolean isAppDownloadAd(NativeResponse nativeResponse) {
        // All five conditions must hold: action type 2 and four non-empty app strings, where
        // TextUtils.isEmpty treats null as empty.
        return nativeResponse.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }
}
