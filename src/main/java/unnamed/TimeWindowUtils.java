package unnamed;

import java.util.Calendar;

/**
 * Time as the server sees it: the server's timestamp (from the user info response) sets an offset to the
 * device clock, and getSyncedTime() applies it. Day checks compare local calendar days.
 */
public final class TimeWindowUtils {

    private static volatile long offsetMillis;

    private TimeWindowUtils() {
    }

    /** Records the server's current time; 0 or less is ignored. */
    public static void setSyncedTime(long serverTimeMillis) {
        if (serverTimeMillis > 0) {
            offsetMillis = serverTimeMillis - System.currentTimeMillis();
        }
    }

    /** The device time corrected by the last server time, or the device time when none is known. */
    public static long getSyncedTime() {
        return System.currentTimeMillis() + offsetMillis;
    }

    /** Whether both times fall on the same calendar day. */
    public static boolean isSameAdjustedDay(long firstMillis, long secondMillis) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(firstMillis);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(secondMillis);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
