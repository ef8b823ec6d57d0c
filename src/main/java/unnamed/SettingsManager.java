/*
 * Wraps a PrefsStore in a lazily created single instance and exposes typed reads, writes and
 * resets of stored values, each under a key produced by StringDecoder. Callers get the object
 * through getInstance, which builds it on first use with the application from AppBootstrap.
 * Several methods derive values rather than just passing them through: incrementCount stamps the
 * current time and raises a count by one, addLongValue keeps a running long total, and
 * addDailyValue keeps a total that restarts when the stored day of year differs from today. Each
 * public method times its own body and prints the elapsed milliseconds only when they exceed a
 * fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;

public class SettingsManager {

    private static boolean flag;
    private static SettingsManager instance;
    /**
     * The one store every method reads and writes; it is set once, in the constructor.
     */
    private PrefsStore prefs;

    private SettingsManager() {
        // The store is bound to the application from AppBootstrap and to a decoded name, once,
        // when the single instance is built.
        this.prefs = new PrefsStore(AppBootstrap.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static SettingsManager getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Created on the first call only; later calls return the same object, so all callers share
        // one PrefsStore.
        if (instance == null) {
            instance = new SettingsManager();
        }
        SettingsManager settingsManager = instance;
        // Elapsed is the time spent between the two clock reads in this method; the same start,
        // measure and check pattern closes every public method below.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        // The message is printed only when elapsed exceeds this fixed limit; otherwise the method
        // returns with no output.
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settingsManager;
    }

    public boolean hasTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        // Any non-zero stored long gives true, negative ones included, so -5 gives true here while
        // hasStoredLong would give false for it.
        boolean z = this.prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0L;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public int getSavedCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void incrementCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // The current time is stored first, then the count; the new count is getCount() plus one,
        // so a count read as 4 is saved as 5.
        this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        this.prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), getCount() + 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the five arguments in turn, each under its own decoded key, with no checks on the
     * values.
     */
    public void saveConfig(String summary, String sessionId, String label, int counter, boolean flag) {
        long currentTimeMillis = System.currentTimeMillis();
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), summary);
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), sessionId);
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
        this.prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), counter);
        this.prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean hasStoredLong() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        // Only a strictly positive value counts; zero and negative values give false.
        if (this.prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) > 0L) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void resetAll() {
        long currentTimeMillis = System.currentTimeMillis();
        // Three strings go back to empty, one int to -1 and one long to 0.
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        // This key is removed from the store rather than overwritten with a blank value.
        this.prefs.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String readText() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Sets one int back to -1 and leaves every other stored value as it is.
     */
    public void resetCount() {
        long currentTimeMillis = System.currentTimeMillis();
        this.prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long addDailyValue(int delta) {
        long currentTimeMillis = System.currentTimeMillis();
        // Field 6 is Calendar.DAY_OF_YEAR, so i runs from 1 to 366 in the device's default time
        // zone.
        int i = Calendar.getInstance().get(6);
        String string = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no entry yet, null or empty alike, a new record for today holding just delta is
        // saved and delta is returned: day 45 and delta 5 save 45, the separator, then 5, and
        // return 5.
        if (TextUtils.isEmpty(string)) {
            this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), i + StringDecoder.decode(new byte[]{}, new byte[]{}) + delta);
            long j = delta;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000766L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return j;
        }
        // String.split treats the decoded separator as a regular expression.
        String[] split = string.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long j2 = delta;
        // Stored format: day of year, separator, accumulated value
        int parseInt = i;
        long parseLong;
        // parseInt starts as today, so if the first part fails to parse the record is treated as
        // today's; if either parse fails, including a missing second part that throws an index
        // error, the stored total falls back to delta.
        try {
            parseInt = Integer.parseInt(split[0]);
            parseLong = Long.parseLong(split[1]);
        } catch (Exception e) {
            e.printStackTrace();
            parseLong = j2;
        }
        // On the same day delta is added to the stored total: stored day 45 with 10, today 45 and
        // delta 5 give 15; a stored day of 44 drops the old total and gives 5.
        long j = i == parseInt ? parseLong + j2 : j2;
        // The record is rewritten with today's day, so the next call compares against today.
        this.prefs.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), i + StringDecoder.decode(new byte[]{}, new byte[]{}) + j);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public boolean hasPositiveCount() {
        long currentTimeMillis = System.currentTimeMillis();
        // Strictly greater than zero, so a stored -1 or 0 gives false.
        boolean z = this.prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{})) > 0;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void resetValues() {
        long currentTimeMillis = System.currentTimeMillis();
        // Two longs and one int go to zero; unlike resetAll, the int becomes 0 rather than -1, and
        // no string is changed and no key removed.
        this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        this.prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String readLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public void setCount(int count) {
        long currentTimeMillis = System.currentTimeMillis();
        // The value is stored as given, with no range check, so 0 or -1 are accepted.
        this.prefs.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), count);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String readSummary() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns whatever the store gives for this key, with no default applied here.
        String str = this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public long addLongValue(int value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The int is widened to long before the addition, so the sum is done in long arithmetic: a
        // stored 100 plus -30 saves and returns 70.
        long j = this.prefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{})) + ((long) value);
        this.prefs.saveLong(StringDecoder.decode(new byte[]{}, new byte[]{}), j);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = false;
        // hasKey is checked first, so the boolean is read only when the key exists; both must hold
        // for a true result.
        if (this.prefs.hasKey(StringDecoder.decode(new byte[]{}, new byte[]{})) && this.prefs.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            z = true;
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean hasStoredText() {
        long currentTimeMillis = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and an empty string alike, so either gives false.
        boolean z = !TextUtils.isEmpty(this.prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000766L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Holds decoded key names as constants, each built once when Keys is first initialized.
     */
    public static final class Keys {

        public static final String KEY_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_COUNTER = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_DATE = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_SUMMARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});
        private static final String KEY_TOTAL = StringDecoder.decode(new byte[]{}, new byte[]{});

        /**
         * The private constructor keeps Keys from being instantiated outside the class, so it
         * serves only as a holder for constants.
         */
        private Keys() {
        }

    }
}
