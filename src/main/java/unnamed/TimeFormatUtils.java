/*
 * Turns a span of milliseconds into one string of days, hours, minutes and seconds, each number
 * followed by a decoded unit label.
 */
package unnamed;

import java.util.Date;

public class TimeFormatUtils {
    private TimeFormatUtils(){}

    public static String formatBetween(Date begin, Date end) {
        // An end before begin gives a negative duration.
        return formatDuration(end.getTime() - begin.getTime());
    }

    public static String formatDuration(long duration)
    {
		// Each unit is the remainder below the next larger unit, so 90061000 ms gives 1 day, 1
		// hour, 1 minute and 1 second. Leftover milliseconds are dropped. Negative input gives
		// negative parts, since Java's % keeps the sign: -1500 gives second -1.
		long day = duration / (24*60*60*1000);
		long hour = (duration % (24*60*60*1000)/(60*60*1000));
		long minute = (duration % (60*60*1000)/(60*1000));
		long second = (duration % (60*1000)/1000);
        final String d = StringDecoder.decode(new byte[]{},
                                              new byte[]{});
        final String h = StringDecoder.decode(new byte[]{},
                                              new byte[]{});
        final String m = StringDecoder.decode(new byte[]{},
                                              new byte[]{});
        final String s = StringDecoder.decode(new byte[]{},
                                              new byte[]{});
        return day + d + hour + h + minute + m + second + s;
    }
}
