package unnamed;

import java.util.Calendar;

/**
 * Runs the anti-addiction checks once the user signed in or chose guest mode: the guest cut-off
 * (UsageChecker, every 10 s) and the curfew (CurfewMonitor); both show their dialogs through the
 * DialogHost handed to {@link #startUpdate(DialogHost)}.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();
    private static final int USAGE_CHECK_INTERVAL_MS = 10_000;

    private static volatile boolean privacyMode;

    private DialogHost listener;
    private UsageChecker usageChecker;
    private CurfewMonitor curfewMonitor;

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    /** Privacy mode of the host; the checks run whatever it is. */
    public static void setEnabled(boolean enabled) {
        privacyMode = enabled;
    }

    public DialogHost getListener() {
        return listener;
    }

    /** Whether it is curfew now. */
    public boolean isReady() {
        return CurfewMonitor.isCurfewHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
    }

    /** The app came to the foreground: the started checks tick again. */
    public synchronized void onForeground() {
        if (usageChecker != null) {
            usageChecker.onResume();
        }
        if (curfewMonitor != null) {
            curfewMonitor.onResume();
        }
    }

    /** The app went to the background: the checks pause. */
    public synchronized void onBackground() {
        if (usageChecker != null) {
            usageChecker.onPause();
        }
        if (curfewMonitor != null) {
            curfewMonitor.onPause();
        }
    }

    public synchronized void startUpdate(DialogHost host) {
        this.listener = host;
        if (usageChecker == null) {
            usageChecker = new UsageChecker();
            usageChecker.setInterval(USAGE_CHECK_INTERVAL_MS);
        }
        usageChecker.stop();
        usageChecker.setDelay(USAGE_CHECK_INTERVAL_MS);
        usageChecker.schedule();
        if (curfewMonitor == null) {
            curfewMonitor = new CurfewMonitor();
        }
        curfewMonitor.stop();
        curfewMonitor.setDelay(0L);
        curfewMonitor.schedule();
    }
}
