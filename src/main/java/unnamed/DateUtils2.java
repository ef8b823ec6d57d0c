/*
 * Static helpers that format, parse and compare dates and timestamps. Each formatting method
 * builds a new SimpleDateFormat from a decoded pattern on every call, so no formatter state is
 * shared between threads, and formats in the JVM default time zone. The server-time methods take
 * their instant from ServerClock rather than the device clock. The day arithmetic splits in two:
 * daysBetween works on local midnights through Calendar, while isSameDayPeriod and
 * getMinutesOfHour divide raw epoch milliseconds and so follow UTC day boundaries.
 */
package unnamed;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils2 {
    
    /**
     * Two instants count as the same when their strings under the decoded pattern are equal, so
     * the comparison is only as fine as what that pattern prints.
     */
    public static boolean isSameDay(long time1, long time2) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String date1 = format.format(time1);
        String date2 = format.format(time2);
        if (date1.equals(date2)) {
            return true;
        }
        return false;
    }
    
    public static String getCurrentDate() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return format.format(date);
    }
    
    /**
     * 格式化日期为统一的日期格式
     */
    
    public static String formatDate(Date date) {
        String pattern = StringDecoder.decode(new byte[]{}, new byte[]{});
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
    
    /**
     * 格式化时间戳
     */
    
    public static String formatTimestamp(long timestamp) {
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Date date = new Date(timestamp);
        return sdf.format(date);
    }
    
    public static String formatTimeMillis(long time) {
        // 采用java.text.SimpleDateFormat类，根据指定模式格式化毫秒数
        SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sdf.format(new Date(time));
    }
    
    /**
     * 格式化服务器时间
     */
    public static String getServerTime() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The instant comes from ServerClock, so the result depends on that clock rather than on
        // System time.
        String currentStr = format.format(ServerClock.getInstance().currentTimeMillis());
        return currentStr;
    }
    
    /**
     * 计算两个日期之间相差的天数
     *
     * @param smdate 较小的时间
     * @param bdate  较大的时间
     * @return 相差天数
     */
    public static int daysBetweenDates(Date smdate, Date bdate) {
        long time1 = smdate.getTime();
        long time2 = bdate.getTime();
        long diff = time2 - time1;
        // Integer division truncates toward zero: 47 hours apart gives 1, and a bdate earlier than
        // smdate gives a negative count. 1000*60*60*24 is 86,400,000, which fits in an int.
        return (int) (diff / (1000 * 60 * 60 * 24));
    }
    
    public static String getCurrentDateTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String currentStr = format.format(date);
        return currentStr;
    }
    
    /**
     * 将时间转换成时间戳
     */
    
    public static long parseTimestamp(String date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = format.parse(date, pos);
        // parse with a ParsePosition returns null instead of throwing on a mismatch, so
        // unparseable input yields 0; text after a successful match is ignored.
        long timestamp = strtodate == null ? 0 : strtodate.getTime();
        return timestamp;
    }
    
    /**
     * Fixed-length units for isSameDayPeriod; they ignore time zones and daylight saving.
     */
    private static final long DAY_MILLIS = TimeUnit.DAYS.toMillis(1);
    private static final long HOUR_MILLIS = TimeUnit.HOURS.toMillis(1);
    
    /**
     * 判断当前时间与目标时间是不是在同一天的时段
     *
     * @param nowTime    当前时间
     * @param targetTime 目标时间
     * @return true 为同一天的时段
     */
    public static boolean isSameDayPeriod(long nowTime, long targetTime) {
        // Truncates to the start of the UTC day of the epoch value; for example 1 day plus 17
        // hours becomes exactly 1 day.
        long nowDayMills = nowTime / DAY_MILLIS * DAY_MILLIS;
        long targetDayMills = targetTime / DAY_MILLIS * DAY_MILLIS;
        
        // 一天中第 16 小时起算作下一天
        if ((nowTime % DAY_MILLIS / HOUR_MILLIS) >= 16) {
            nowDayMills += DAY_MILLIS;
        }
        if ((targetTime % DAY_MILLIS / HOUR_MILLIS) >= 16) {
            targetDayMills += DAY_MILLIS;
        }
        // Example: now at 1 day 17 hours moves to day 2, target at 2 days 3 hours stays on day 2,
        // so both match and the result is true.
        if (nowDayMills == targetDayMills) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * 计算两个时间戳之间相差的天数
     *
     * @param start 开始时间的时间戳
     * @param end   结束时间的时间戳
     * @return 相差天数
     */
    public static long daysBetween(long start, long end) {
        Calendar today = Calendar.getInstance();
        today.setTime(new Date(start));
        // Fields are zeroed in the Calendar's default time zone, so each value becomes its local
        // midnight.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        
        Calendar newDate = Calendar.getInstance();
        newDate.setTime(new Date(end));
        newDate.set(Calendar.HOUR_OF_DAY, 0);
        newDate.set(Calendar.MINUTE, 0);
        newDate.set(Calendar.SECOND, 0);
        newDate.set(Calendar.MILLISECOND, 0);
        
        // Math.abs makes argument order irrelevant; 23:00 on one day and 01:00 the next give 1
        // although only two hours apart.
        return Math.abs((newDate.getTime().getTime() - today.getTime().getTime()) / (1000 * 60 * 60 * 24));
    }
    
    /**
     * 格式化日期
     */
    
    public static String formatDateFull(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String currentStr = format.format(date);
        return currentStr;
    }
    
    /**
     * 获取毫秒数 对应的 小时之后剩余的分钟数。
     *
     * @param time 时间戳 毫秒
     * @return 小时之后的分钟数。
     */
    public static String getMinutesOfHour(long time) {
        // Strips whole days, then whole hours, with UTC epoch arithmetic. Example: 90,061,000 ms
        // leaves 3,661,000 after days and 61,000 after hours, and 61,000 / 60,000 gives "1".
        return "" + (time - time / (24 * 3600 * 1000) * (24 * 3600 * 1000) - (time - time / (24 * 3600 * 1000) * (24 * 3600 * 1000)) / (3600 * 1000) * (3600 * 1000)) / (60 * 1000);
    }
    
    public static String getCurrentTime() {
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String currentStr = format.format(date);
        return currentStr;
    }
    
    /**
     * 将字符串转换成日期
     *
     * @param date_str 日期字符串
     * @return date类型
     */
    public static Date parseDate(String date_str) {
        SimpleDateFormat sd = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ParsePosition pos8 = new ParsePosition(0);
        // Returns null when the text does not match the pattern, instead of throwing.
        Date strtodate8 = sd.parse(date_str, pos8);
        return strtodate8;
    }
    
    public static String getServerDateTime() {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String currentStr = format.format(ServerClock.getInstance().currentTimeMillis());
        return currentStr;
    }
    
}
