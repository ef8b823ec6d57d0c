/*
 * Keeps a process-wide singleton holding three status entries, each with an id, type, title,
 * message and a passed flag that starts false. Callers mark entries passed and query them by type.
 * checkActivity, once AppBootstrap reports the config ready, starts a timer on its first call. On
 * a call more than 20 000 ms later it reads a PrefsStore flag; if the flag is not yet set, it
 * shows a CheckStandardDialog listing the entries when any is unpassed and then stores the flag.
 * Every method also measures its own wall-clock time and prints it only past a fixed limit.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

public class ServiceStateManager {

    /**
     * Joins each entry's text with a newline between entries, with none before or after; three
     * entries A, B, C give "A\nB\nC" and an empty list gives "".
     */
    public static String describeEntries() {
        long startTime = System.currentTimeMillis();
        ServiceStateManager e = ServiceStateManager.getInstance();
        StringBuffer buf = new StringBuffer();
        int i = 0;
        for (ServiceStateManager.StatusEntry check : e.entries) {
            if (i != 0) {
                buf.append("\n");
            }
            i++;
            buf.append(check.toString());
        }
        String result = buf.toString();
        // Elapsed milliseconds for this call; the same measure-and-print pattern is repeated in
        // every method of this file.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000346l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Matches on type, not id, and changes only the first match; with the constructor's data,
     * markPassedById(1) marks the entry whose id is 2. An unknown type changes nothing.
     */
    public static void markPassedById(int type) {
        long startTime = System.currentTimeMillis();
        ServiceStateManager e = ServiceStateManager.getInstance();
        for (ServiceStateManager.StatusEntry check : e.entries) {
            if (StatusEntry.getType(check) == type) {
                check.markPassed();
                break;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000346l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void checkActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Returning here leaves the timer unstarted, so the 20 s window counts from the first call
        // made after the config is ready.
        if (!AppBootstrap.isConfigReady()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000346l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        ServiceStateManager e = ServiceStateManager.getInstance();
        // Once checkFailed is true, from preferences or from an earlier report, every later call
        // stops here.
        if (e.checkFailed) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000346l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The first call starts the timer; after 20 s the report is shown once and remembered.
        if (e.lastCheckTime <= 0L) {
            // lastCheckTime starts at -1, so a value of zero or less means the timer has not
            // started; elapsedRealtime is monotonic and keeps counting during sleep.
            e.lastCheckTime = SystemClock.elapsedRealtime();
        } else {
            // Strictly greater than 20000: a first call at 5000 ms makes a call at 25000 do
            // nothing, while one at 25001 enters this branch.
            if (SystemClock.elapsedRealtime() - e.lastCheckTime > 20000) {
                PrefsStore spf = new PrefsStore(activity.getApplicationContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A stored true means a report was already handled in an earlier run, so nothing
                // is shown and later calls exit at the checkFailed test.
                e.checkFailed = spf.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!e.checkFailed) {
                    e.checkFailed = true;
                    // The dialog appears only when some entry is unpassed, but the flag below is
                    // saved either way.
                    if (!e.allPassed()) {
                        new CheckStandardDialog(activity).show(describeEntries());
                    }
                    spf.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000346l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first matching entry's flag; a type with no entry yields true, so
     * isEntryPassed(5) is true.
     */
    public static boolean isEntryPassed(int type) {
        long startTime = System.currentTimeMillis();
        ServiceStateManager e = ServiceStateManager.getInstance();
        for (ServiceStateManager.StatusEntry check : e.entries) {
            if (StatusEntry.getType(check) == type) {
                boolean passed = StatusEntry.isPassed(check);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000346l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return passed;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000346l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Double-checked locking: the lock is taken only while instance is still null, and the
     * volatile field lets other threads see the fully built object.
     */
    public static ServiceStateManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ServiceStateManager.class) {
                if (instance == null) {
                    instance = new ServiceStateManager();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000346l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    private static volatile ServiceStateManager instance;
    /**
     * -1 marks the timer as not started; set once to the elapsedRealtime of the first counted
     * call.
     */
    private long lastCheckTime = -1L;
    /**
     * One-way switch; once set, checkActivity does no further work for the life of the singleton.
     */
    private boolean checkFailed = false;
    private List<StatusEntry> entries = new ArrayList<>();

    /**
     * Ids 1 to 3 are paired with types 0 to 2, all starting unpassed, so lookups by type and by id
     * differ by one.
     */
    private ServiceStateManager() {
        entries.add(new StatusEntry(1, StatusCode.STATUS_IDLE, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        entries.add(new StatusEntry(2, StatusCode.STATUS_ACTIVE, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
        entries.add(new StatusEntry(3, StatusCode.STATUS_DONE, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), false));
    }

    public class StatusEntry {
        private int id;
        private int type;
        private String title;
        private String message;
        private boolean passed;


        public StatusEntry(int id, int type, String title, String message, boolean passed) {
            this.id = id;
            this.type = type;
            this.title = title;
            this.message = message;
            this.passed = passed;
        }

        public static boolean isPassed(StatusEntry check) {
            long startTime = System.currentTimeMillis();
            boolean passed = check.passed;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000345l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return passed;
        }

        public static int getType(StatusEntry check) {
            long startTime = System.currentTimeMillis();
            int type = check.type;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000345l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return type;
        }

        /**
         * One-way: no method in this class sets passed back to false.
         */
        public void markPassed() {
            long startTime = System.currentTimeMillis();
            this.passed = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000345l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds id, title and a pass or fail label joined by decoded separators; failing entries
         * add a newline, a space and their message.
         */
        @Override
        public String toString() {
            long startTime = System.currentTimeMillis();
            StringBuffer buf = new StringBuffer();
            buf.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buf.append(title).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            buf.append(passed ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!passed) {
                buf.append("\n ").append(message);
            }
            String text = buf.toString();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000345l){
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
    }

    /**
     * Reads the singleton's list rather than this object's; true when every entry has passed, and
     * also when the list is empty.
     */
    public boolean allPassed() {
        long startTime = System.currentTimeMillis();
        for (StatusEntry check : instance.entries) {
            if (!StatusEntry.isPassed(check)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000346l){
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000346l){
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Values used as entry types; they are what markPassedById and isEntryPassed compare against.
     */
    public interface StatusCode {
        int STATUS_IDLE = 0;
        int STATUS_ACTIVE = 1;
        int STATUS_DONE = 2;
    }
}
