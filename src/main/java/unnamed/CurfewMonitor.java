/*
 * Runs as a periodic task that reads a saved countdown in seconds on each run. With no countdown
 * pending, it only records the host's error dialog. Otherwise it dismisses any showing dialog,
 * stops the periodic schedule and starts a one-second CountDownTimer from that value. Timer ticks
 * update remainingSeconds and write the count back to SettingsManager; at zero,
 * onCountdownFinished resets the saved count. remainingSeconds and countDownTimer are shared by
 * checkCurfew, startCountdown and the timer callbacks, so the running value can absorb small
 * differences from the saved one on the next check.
 */
package unnamed;

import android.os.CountDownTimer;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import java.util.Calendar;
import java.util.Locale;

public class CurfewMonitor extends PeriodicTask {
    /**
     * Holds the last non-null error dialog taken from the host in updateDialog; checkCurfew
     * dismisses it if it is showing before a countdown starts.
     */
    private BaseAntiDialog dialog;

    /**
     * Seconds left on the running countdown, set when a countdown starts and refreshed on every
     * tick; checkCurfew compares the saved count against it.
     */
    private int remainingSeconds;
    /**
     * At most one timer is kept here, because startCountdown cancels the previous one before
     * replacing it.
     */
    private CountDownTimer countDownTimer;

    public static final int CURFEW_START_HOUR = 20;
    public static final int CURFEW_END_HOUR = 21;


    /**
     * Compares only against the start hour, so hour 20 matches and hour 21 does not.
     */
    public static boolean isCurfewHour(int currentHour) {
        long startTime = System.currentTimeMillis();
        boolean result = currentHour == CURFEW_START_HOUR;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void showRemainingTime(long remainingMillis) {
        long startTime = System.currentTimeMillis();
        // Example: 3,725,000 ms gives 3725 s, hours 1, seconds 5, and minutes (3725 - 3600 - 5) /
        // 60 = 2; fractions of a second are dropped by the integer division.
        int remainingSeconds = (int) (remainingMillis / 1000);
        int hours = remainingSeconds == 0 ? 0 : remainingSeconds / 3600;
        int seconds = remainingSeconds == 0 ? 0 : remainingSeconds % 60;
        int minutes = (remainingSeconds - hours * 3600 - seconds) / 60;
        String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{},
                new byte[]{}), hours, minutes, seconds);
        AppLog.warn(StringDecoder.decode(new byte[]{},
                new byte[]{}), message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startCountdown(int remainingSeconds) {
        long startTime = System.currentTimeMillis();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Multiplying by 1000L keeps the product in long, so a large second count cannot overflow
        // int.
        final long millis = remainingSeconds * 1000L;
        this.remainingSeconds = remainingSeconds;
        // Counts down from millis with a tick every 1000 ms, and the chained start() begins it at
        // once.
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                int seconds = (int) (millisUntilFinished / 1000);
                // Goes through the static helper so that the outer instance's field is updated
                // from inside the anonymous timer.
                setRemainingSeconds(CurfewMonitor.this, seconds);
                int minutes = seconds / 60;
                int remainingSeconds = minutes == 0 ? seconds : seconds % minutes;

                // Persist the countdown every ten seconds
                if (remainingSeconds % 10 == 0) {
                    String message = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{},
                            new byte[]{}), minutes, remainingSeconds);

                    AppLog.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}), message);
                    // Stores the whole seconds left, not the local remainder, so a later
                    // checkCurfew can resume from it.
                    SettingsManager.getInstance().setCount(seconds);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000770L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFinish() {
                long startTime = System.currentTimeMillis();
                AppLog.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The static helper calls logout, which clears the saved count.
                onCountdownFinished(CurfewMonitor.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000770L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }.start();

        AppLog.warn(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{}) + remainingSeconds + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long getMillisUntilCurfew() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        // Calendar field 11 is HOUR_OF_DAY on a 24-hour clock; fields 12 and 13 below are MINUTE
        // and SECOND.
        int currentHour = calendar.get(11);
        // During hour 20 there is no wait.
        if (currentHour == CURFEW_START_HOUR) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000770L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else if (currentHour < CURFEW_START_HOUR) {
            Calendar removerCalendar = Calendar.getInstance();
            long timeLeft = removerCalendar.getTimeInMillis();
            removerCalendar.set(11, CURFEW_START_HOUR);
            removerCalendar.set(12, 0);
            removerCalendar.set(13, 0);
            long result = removerCalendar.getTimeInMillis() - timeLeft;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000770L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            Calendar removerCalendar = Calendar.getInstance();
            long timeLeft = removerCalendar.getTimeInMillis();
            removerCalendar.add(Calendar.DAY_OF_YEAR, 1);
            removerCalendar.set(11, CURFEW_START_HOUR);
            removerCalendar.set(12, 0);
            removerCalendar.set(13, 0);
            long result = removerCalendar.getTimeInMillis() - timeLeft;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000770L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Stops the task before setting the new delay and scheduling, then logs the wait as hours,
     * minutes and seconds.
     */
    private void restart(long delay) {
        long startTime = System.currentTimeMillis();
        stop();
        setDelay(delay);
        schedule();
        showRemainingTime(delay);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isRestDay(int patch) {
        long startTime = System.currentTimeMillis();
        // Uses Calendar's DAY_OF_WEEK constants, so Friday, Saturday and Sunday count as rest
        // days.
        boolean result = patch == Calendar.FRIDAY || patch == Calendar.SATURDAY || patch == Calendar.SUNDAY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void updateDialog(DialogHost page) {
        long startTime = System.currentTimeMillis();
        BaseAntiDialog dialog = page.getErrorDialog();
        // A null dialog from the host leaves the previously stored one in place.
        if (dialog != null) this.dialog = dialog;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void checkCurfew() {
        long startTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(11);
        int currentDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        DialogHost page = UpdateManager.getInstance().getListener();
        int dialogCountdownSeconds = SettingsManager.getInstance().getSavedCount();
        // A saved count of zero or less means no countdown is pending, so only the host's dialog
        // is recorded.
        if (dialogCountdownSeconds <= 0) {
            AppLog.warn(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            updateDialog(page);
        } else {
            if (dialog != null && dialog.isShowing()) dialog.dismiss();
            // Stops the periodic task so the countdown takes over from the repeated checks.
            stop();

            // A small drift from the running countdown keeps the running value
            int difference = Math.abs(dialogCountdownSeconds - remainingSeconds);
            // Example: a saved 300 against a running 295 differs by 5, so 295 is used; an equal
            // value, or a gap of 11 or more, keeps the saved count.
            if (difference > 0 && difference <= 10) {
                AppLog.warn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), StringDecoder.decode(new byte[]{},
                        new byte[]{}) + difference + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                dialogCountdownSeconds = remainingSeconds;
            }

            // startCountdown cancels any existing timer first, so repeated checks never leave two
            // timers running.
            startCountdown(dialogCountdownSeconds);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CurfewMonitor() {
        // Sets the base task's repeat interval to 300_000; each run then calls checkCurfew.
        setInterval(300_000);
    }

    public static void onCountdownFinished(CurfewMonitor monitor) {
        long startTime = System.currentTimeMillis();
        monitor.logout();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored value so callers can use it inline.
     */
    public static int setRemainingSeconds(CurfewMonitor monitor, int seconds) {
        long startTime = System.currentTimeMillis();
        monitor.remainingSeconds = seconds;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    private void logout() {
        long startTime = System.currentTimeMillis();
        // Clearing the saved count sends the next checkCurfew into the no-countdown branch.
        SettingsManager.getInstance().resetCount();
        UpdateManager.getInstance().getListener().getErrorDialog();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void run() {
        long startTime = System.currentTimeMillis();
        AppLog.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        checkCurfew();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000770L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
