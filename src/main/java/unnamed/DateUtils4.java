/*
 * Parses, formats, converts and shifts date strings and Date values, and works out which DateStyle
 * a string is written in. Most string methods go through detectStyle. It tries every style that is
 * not show-only and keeps those that consume the whole text, then pickClosestDate chooses one. The
 * detected style drives parsing, and in the shift methods it also sets the output format. All
 * parsing and formatting uses getFormat, which hands out one non-lenient SimpleDateFormat per
 * thread and re-applies the requested pattern on each call. Most failures are printed and come
 * back as null, a zero field or -1 instead of an exception.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.syvetor.basis.utils.date.DateStyle;
import com.ibalife.ibaboss.utils.date.Week;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DateUtils4{

    private static final String defaultPattern;

    static {
        defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Holds one formatter per thread. Every getFormat call on that thread reuses it and changes
     * its pattern, so a caller must finish with it before asking for another pattern.
     */
    private static final ThreadLocal<SimpleDateFormat> formatCache;
    /**
     * Guards creation of a thread's formatter in getFormat.
     */
    private static final Object lock;

    static {
        formatCache = new ThreadLocal<SimpleDateFormat>();
        lock = new Object();
    }


    /**
     * Parses with srcPattern and formats the result with descPattern. If parsing fails the Date is
     * null, so formatWithPattern returns null.
     */
    public static String convertPattern(String dateStr, String srcPattern, String descPattern) {
        return formatWithPattern(parseWithPattern(dateStr, srcPattern), descPattern);
    }

    /**
     * Returns null when no style matches the text; otherwise returns the weekday of the parsed
     * date.
     */
    public static Week parseWeek(String dateStr) {
        Date myDate = null;
        DateStyle style = detectStyle(dateStr);
        if(null != style) {
            myDate = parseWithStyle(dateStr, style);
            return toWeek(myDate);
        }
        return null;
    }

    /**
     * 获取时分秒
     */
    public static String formatTime(String dateStr) {
        return convertToStyle(dateStr, DateStyle.HH_MM_SS);
    }

    /**
     * A null srcStyle gives null without parsing.
     */
    public static String convertFromStyle(String dateStr, DateStyle srcStyle, String descPattern) {
        String desc = null;
        if(srcStyle != null) {
            desc = convertPattern(dateStr, srcStyle.getValue(), descPattern);
        }
        return desc;
    }

    public static String convertStyle(String dateStr, DateStyle srcStyle, DateStyle descStyle) {
        String desc = null;
        if(srcStyle != null && descStyle != null) {
            desc = convertPattern(dateStr, srcStyle.getValue(), descStyle.getValue());
        }
        return desc;
    }

    /**
     * Shared by the string add methods. The result is written in the style detected on the input,
     * so the text keeps its layout; the result is null if no style matches.
     */
    private static String shiftString(String dateStr, int field, int amount) {
        String desc = null;
        DateStyle style = detectStyle(dateStr);
        if(null != style) {
            Date myDate = parseWithStyle(dateStr, style);
            myDate = addField(myDate, field, amount);
            desc = formatWithStyle(myDate, style);
        }
        return desc;
    }

    public static Date addHours(Date date, int hours) {
        return addField(date, Calendar.HOUR_OF_DAY, hours);
    }

    public static Date addSeconds(Date date, int seconds) {
        return addField(date, Calendar.SECOND, seconds);
    }

    /**
     * The source style is detected from the text; if none matches, the result is null.
     */
    public static String convertToPattern(String dateStr, String descPattern) {
        DateStyle style = detectStyle(dateStr);
        return convertFromStyle(dateStr, style, descPattern);
    }

    /**
     * 获取最大的时间
     */
    private static Date pickClosestDate(List<Long> dWeights) {
        // Picks one instant from the candidates. A single candidate is returned as is. With more,
        // each pair's absolute gap is recorded, and a later pair with an equal gap replaces the
        // earlier one in separaters. The pair with the smallest gap is taken. With three or more
        // candidates the member with the larger absolute value wins; with exactly two, the first
        // is kept. Example: [100, 105, 300] gives gaps 5, 200 and 195, so pair (100, 105) and
        // result 105; [100, 300] gives 100. Null or empty input yields null.
        Long minMSec = null;
        Map<Long, long[]> separaters = new HashMap<Long, long[]>();
        List<Long> values = new ArrayList<Long>();
        if(null != dWeights && dWeights.size() > 0) {
            if(dWeights.size() > 1) {
                for(int i = 0; i < dWeights.size(); i++) {
                    for(int j = i + 1; j < dWeights.size(); j++) {
                        long mi = Math.abs(dWeights.get(i) - dWeights.get(j));
                        values.add(mi);
                        long[] separa = new long[2];
                        separa[0] = dWeights.get(i);
                        separa[1] = dWeights.get(j);
                        separaters.put(mi, separa);
                    }
                }
                long absMinMSec = 0;
                if(!values.isEmpty()) {
                    absMinMSec = values.get(0);

                    for(int i = 1; i < values.size(); i++) {
                        if(absMinMSec > values.get(i)) {
                            absMinMSec = values.get(i);
                        }
                    }
                } else {
                    absMinMSec = -1;
                }

                if(absMinMSec != -1) {
                    long[] separa = separaters.get(absMinMSec);
                    minMSec = separa[0];
                    if(values.size() > 1) {
                        if(Math.abs(separa[0]) > Math.abs(separa[1])) {
                            minMSec = separa[0];
                        } else {
                            minMSec = separa[1];
                        }
                    }
                }
            } else {
                minMSec = dWeights.get(0);
            }
        }
        Date rDate = null;
        if(minMSec != null) {
            rDate = new Date(minMSec);
        }
        return rDate;
    }

    /**
     * A null date, or any exception while formatting (such as a pattern that applyPattern
     * rejects), gives null.
     */
    public static String formatWithPattern(Date date, String pattern) {
        String format = null;
        try {
            if(date != null) {
                SimpleDateFormat df = getFormat(pattern);
                format = df.format(date);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        return format;
    }

    /**
     * 将字符串转成时间格式
     *
     * @param dateStr 时间字符串
     * @param style   时间字符串的格式
     */
    public static Date parseWithStyle(String dateStr, DateStyle style) {
        // A null style gives null; otherwise the style's pattern is used as in parseWithPattern.
        Date myDate = null;
        if(style != null) {
            myDate = parseWithPattern(dateStr, style.getValue());
        }
        return myDate;
    }

    /**
     * 获取年份
     */
    public static int getYear(Date date) {
        return getField(date, Calendar.YEAR);
    }

    /**
     * Returns signed whole days from date2 to date1, truncated toward zero: a gap of -129,600,000
     * ms (minus a day and a half) gives -1. The divisor 86,400,000 still fits in an int.
     */
    public static int daysBetween(long date1, long date2) {
        int dayCount = 0;
        long mSecDiff = date1 - date2;
        dayCount = (int) (mSecDiff / (1000 * 60 * 60 * 24));
        return dayCount;
    }

    public static String addHours(String dateStr, int hours) {
        return shiftString(dateStr, Calendar.HOUR_OF_DAY, hours);
    }

    /**
     * 获取秒
     */
    public static int getSecond(Date date) {
        return getField(date, Calendar.SECOND);
    }

    public static String addMinutes(String dateStr, int minutes) {
        return shiftString(dateStr, Calendar.MINUTE, minutes);
    }

    public static String addDays(String dateStr, int days) {
        return shiftString(dateStr, Calendar.DATE, days);
    }

    /**
     * Formats the instant in one pattern and parses the text back, so whatever the pattern does
     * not carry is reset to the parser's defaults. If either step throws, millis is returned as
     * given.
     */
    public static long normalizeMillis(long millis) {
        String millisStr = null;
        try {
            SimpleDateFormat sdf = getFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
            millisStr = sdf.format(new Date(millis));
            millis = sdf.parse(millisStr).getTime();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return millis;
    }

    /**
     * 获取年月日
     */
    public static String toDateOnly(String dateStr) {
        return convertToStyle(dateStr, DateStyle.YYYY_MM_DD);
    }

    public static Date addMonths(Date date, int months) {
        return addField(date, Calendar.MONTH, months);
    }

    /**
     * Reads one Calendar field in the default time zone; a null date gives 0 instead of an
     * exception.
     */
    private static int getField(Date date, int field) {
        int year = 0;
        Calendar c = Calendar.getInstance();
        if(date != null) {
            c.setTime(date);
            year = c.get(field);
        }
        return year;
    }

    public static String normalizeToStyle(String dateStr, DateStyle style) {
        return convertToStyle(dateStr, style);
    }

    /**
     * Both strings go through detectStyle, so they may be written in different styles. A string
     * that matches no style ends in -1 from the Date overload.
     */
    public static int daysBetween(String smdate, String bdate) {
        return daysBetween(parseDate(smdate), parseDate(bdate));
    }

    public static int getDay(String dateStr) {
        return getDay(parseDate(dateStr));
    }

    /**
     * Each date is formatted to YYYY_MM_DD and parsed back, which drops the time of day before
     * subtracting. The gap is taken as an absolute value, so argument order does not matter: 23:00
     * one day and 01:00 the next count as 1. A null date or a failed round trip gives -1.
     */
    public static int daysBetween(Date smdate, Date bdate) {
        String date1 = toDateString(smdate);
        String date2 = toDateString(bdate);
        DateStyle dateStyle = DateStyle.YYYY_MM_DD;
        smdate = parseWithStyle(date1, dateStyle);
        bdate = parseWithStyle(date2, dateStyle);
        if(smdate == null || bdate == null) return -1;
        long time1 = Math.abs(smdate.getTime() - bdate.getTime());
        long betweenDays = (time1 / (1000 * 3600 * 24));
        return (int) betweenDays;
    }

    /**
     * True only when at least one style that is not show-only parses the entire string.
     */
    public static boolean isValidDate(String dateStr) {
        if(dateStr == null) return false;
        DateStyle style = detectStyle(dateStr);
        return null != style;
    }

    public static String formatWithStyle(Date date, DateStyle style) {
        String format = null;
        if(style != null) {
            format = formatWithPattern(date, style.getValue());
        }
        return format;
    }

    public static int getSecond(String dateStr) {
        return getSecond(parseDate(dateStr));
    }

    public static int getMinute(Date date) {
        return getField(date, Calendar.MINUTE);
    }

    public static int getHour(Date date) {
        return getField(date, Calendar.HOUR_OF_DAY);
    }

    public static int getDay(Date date) {
        return getField(date, Calendar.DATE);
    }

    /**
     * Splits a duration into days, hours, minutes and seconds, each taken from the remainder after
     * the larger unit: 90,061,000 ms gives {1, 1, 1, 1}. Milliseconds below a second are dropped.
     */
    public static long[] splitDuration(long millis) {
        return new long[]{millis / 86400000L, (millis % 86400000L) / 3600000L,
                (millis % 3600000L) / 60000L,
                (millis % 60000L) / 1000L};
    }

    public static String addSeconds(String dateStr, int seconds) {
        return shiftString(dateStr, Calendar.SECOND, seconds);
    }

    public static int getYear(String dateStr) {
        return getYear(parseDate(dateStr));
    }

    public static String addYears(String dateStr, int years) {
        return shiftString(dateStr, Calendar.YEAR, years);
    }

    /**
     * The source style is detected from the text itself. If none matches, convertStyle gets a null
     * source and returns null.
     */
    public static String convertToStyle(String dateStr, DateStyle descStyle) {
        String desc = null;
        DateStyle descStyle2 = detectStyle(dateStr);
        desc = convertStyle(dateStr, descStyle2, descStyle);
        return desc;
    }

    /**
     * 获取小时数
     */
    public static int getHour(String dateStr) {
        return getHour(parseDate(dateStr));
    }

    /**
     * Calendar.add carries into larger fields and clamps the day when a month is too short, so
     * adding one month to 31 January lands on the last day of February. A null date gives null.
     */
    private static Date addField(Date date, int field, int amount) {
        Date myDate = null;
        if(date != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(field, amount);
            myDate = calendar.getTime();
        }
        return myDate;
    }

    /**
     * 将字符时间转成时间
     */
    public static Date parseDate(String dateStr) {
        // Detects the style, then parses with it; the result is null when no style matches.
        DateStyle style = detectStyle(dateStr);
        return parseWithStyle(dateStr, style);
    }

    /**
     * 获取时分秒
     */
    public static String toTimeString(Date date) {
        return formatWithStyle(date, DateStyle.HH_MM_SS);
    }

    /**
     * Creates this thread's formatter on first use and applies the pattern on every call. The
     * formatter is non-lenient, so out-of-range fields such as a 13th month fail instead of
     * rolling over. An invalid pattern makes the constructor or applyPattern throw
     * IllegalArgumentException, which every caller here catches.
     */
    @SuppressLint("SimpleDateFormat")
    private static SimpleDateFormat getFormat(String pattern) throws RuntimeException {
        SimpleDateFormat sdf = formatCache.get();
        if(sdf == null) {
            synchronized(lock) {
                sdf = new SimpleDateFormat(pattern);
                sdf.setLenient(false);
                formatCache.set(sdf);
            }
        }
        sdf.applyPattern(pattern);
        return sdf;
    }

    /**
     * 月
     */
    public static int getMonth(Date date) {
        // Calendar.MONTH counts from 0, so 1 is added to give 1 to 12. A null date gives 1 because
        // getField returns 0.
        return getField(date, Calendar.MONTH) + 1;
    }

    public static int getMonth(String dateStr) {
        return getMonth(parseDate(dateStr));
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); subtracting 1 maps it onto cases 0 to 6. A
     * null date makes setTime throw.
     */
    public static Week toWeek(Date date) {
        int week = 1;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        week = c.get(Calendar.DAY_OF_WEEK) - 1;
        Week returnWeek = null;
        switch(week) {
            case 0:
                returnWeek = Week.SUNDAY;
                break;
            case 1:
                returnWeek = Week.MONDAY;
                break;
            case 2:
                returnWeek = Week.TUESDAY;
                break;
            case 3:
                returnWeek = Week.WEDNESDAY;
                break;
            case 4:
                returnWeek = Week.THURSDAY;
                break;
            case 5:
                returnWeek = Week.FRIDAY;
                break;
            case 6:
                returnWeek = Week.SATURDAY;
                break;
        }
        return returnWeek;
    }

    /**
     * 识别字符串的时间格式：在能完整解析的格式中按解析结果挑选
     */
    public static DateStyle detectStyle(String dateStr) {
        // Maps each parsed instant back to the style that produced it. If two styles parse to the
        // same instant, the later one in DateStyle.values() order replaces the earlier.
        Map<Long, DateStyle> dWeights = new HashMap<Long, DateStyle>();
        List<Long> weights = new ArrayList<Long>();
        for(DateStyle style : DateStyle.values()) {
            if(style.isShowOnly()) {
                continue;
            }
            Date date = null;
            if(dateStr != null) {
                try {
                    // Uses a fresh ParsePosition per style. parse(String, ParsePosition) returns
                    // null instead of throwing, and a result counts only if the index reached the
                    // end, which rejects text with leftover characters.
                    ParsePosition pos = new ParsePosition(0);
                    SimpleDateFormat sdf = getFormat(style.getValue());
                    Date dt2 = sdf.parse(dateStr, pos);
                    if(pos.getIndex() == dateStr.length()) {
                        date = dt2;
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
            if(null != date) {
                weights.add(date.getTime());
                dWeights.put(date.getTime(), style);
            }
        }
        // The chosen instant is looked up again to get its style; null when dateStr was null or no
        // style parsed it.
        Date minDate = pickClosestDate(weights);
        return minDate == null ? null : dWeights.get(minDate.getTime());
    }

    /**
     * 获取分
     */
    public static int getMinute(String dateStr) {
        return getMinute(parseDate(dateStr));
    }

    /**
     * 将时间转成字符串
     */
    public static String toDateString(Date date) {
        return formatWithStyle(date, DateStyle.YYYY_MM_DD);
    }

    /**
     * 将字符串转成时间
     *
     * @param dateStr 字符串
     * @param pattern 时间格式
     */
    public static Date parseWithPattern(String dateStr, String pattern) {
        // Unlike the full-length check in detectStyle, parse(String) can stop before the end of
        // dateStr and still succeed. A failure is printed and gives null.
        Date myDate = null;
        if(dateStr != null) {
            try {
                SimpleDateFormat df = DateUtils4.getFormat(pattern);
                myDate = df.parse(dateStr);
            } catch(Exception e) {
                e.printStackTrace();
            }
        }
        return myDate;
    }

    /**
     * 增加分钟
     */
    public static Date addMinutes(Date date, int minutes) {
        return addField(date, Calendar.MINUTE, minutes);
    }

    /**
     * 增加天
     */
    public static Date addDays(Date date, int days) {
        return addField(date, Calendar.DATE, days);
    }

    public static String addMonths(String dateStr, int months) {
        return shiftString(dateStr, Calendar.MONTH, months);
    }

    /**
     * Whole days only, truncated: 129,600,000 ms gives 1.
     */
    public static long millisToDays(long millis) {
        return millis / 86400000L;
    }

    /**
     * A null descStyle gives null.
     */
    public static String convertPatternToStyle(String dateStr, String srcPattern,
                                               DateStyle descStyle) {
        String desc = null;
        if(descStyle != null) {
            desc = convertPattern(dateStr, srcPattern, descStyle.getValue());
        }
        return desc;
    }

    /**
     * 增加年
     */
    public static Date addYears(Date date, int years) {
        return addField(date, Calendar.YEAR, years);
    }


}
