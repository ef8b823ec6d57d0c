/*
 * Schedules one-shot and repeating wall-clock alarms through AlarmManager and routes each firing
 * back to a listener chosen per request id. The constructor fetches the AlarmManager and registers
 * an inner BroadcastReceiver for the caller's action. The schedule methods build a broadcast
 * PendingIntent carrying the request id and record an AlarmEntry under that id in a shared
 * SparseArray. When the broadcast arrives, the receiver looks the id up in that map, drops
 * one-shot entries or re-arms repeating ones, and then calls the listener.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {
    private Context context = null;
    private AlarmManager alarmManager = null;
    private String action;
    private AlarmReceiver receiver = null;
    /**
     * Live alarms keyed by request id. The receiver reads and removes from this same map, and a
     * second schedule call with an id already present replaces the earlier entry through put.
     */
    private SparseArray<AlarmEntry> entries = new SparseArray<>();

    /**
     * Bookkeeping for one scheduled alarm: the PendingIntent used both to arm and to cancel it,
     * and the listener to call when it fires.
     */
    public class AlarmEntry {
        public PendingIntent intent = null;
        public AlarmListener listener = null;

        public boolean repeating = false;
        public int alarmType = 0;
        /**
         * Milliseconds added to the current time when the receiver re-arms a repeating alarm;
         * one-shot entries store 0.
         */
        public long interval = 0;

        public AlarmEntry(PendingIntent intent, AlarmListener listener, boolean repeating, int alarmType, long interval) {
            this.intent = intent;
            this.listener = listener;
            this.repeating = repeating;
            this.alarmType = alarmType;
            this.interval = interval;
        }
    }

    public interface AlarmListener {
        void onAlarm(int requestid);
    }

    private static final String EXTRA_REQUEST_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Default read back when the broadcast lacks the id extra; a lookup with it finds nothing
     * unless an alarm was scheduled under -1.
     */
    public static final int NO_REQUEST_ID = -1;

    public class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            long startTime = System.currentTimeMillis();
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action  = intent.getAction();
            // Only broadcasts carrying this scheduler's action are handled; anything else skips
            // straight to the timing check.
            if(AlarmScheduler.getAction(AlarmScheduler.this).equals(action))
            {
                int requestid = intent.getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), NO_REQUEST_ID);
                // An id with no entry, because it was cancelled or because the extra was missing
                // and NO_REQUEST_ID came back, is ignored without calling any listener.
                final AlarmEntry entry = AlarmScheduler.getEntries(AlarmScheduler.this).get(requestid);
                if (entry != null)
                {
                    if (!entry.repeating)
                    {
                        // One-shot entries are removed before the listener runs, so the listener
                        // can schedule the same id again without its new entry being deleted
                        // afterwards.
                        AlarmScheduler.getEntries(AlarmScheduler.this).remove(requestid);
                    }
                    else
                    {
                        // Re-arming happens before the listener runs, so a listener that calls
                        // cancel(requestid) also cancels the next alarm through the same
                        // PendingIntent. For example, interval 60000 fired at 1,000,000 ms re-arms
                        // for 1,060,000. Below API 23 nothing is re-armed here, and failures are
                        // swallowed so the listener is still called.
                        try
                        {
                            // Re-arm the one-shot exact alarm for the next interval
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                                AlarmScheduler.getAlarmManager(AlarmScheduler.this).setExactAndAllowWhileIdle (AlarmManager.RTC_WAKEUP,
                                                           System.currentTimeMillis() + entry.interval, entry.intent);
                        }
                        catch (Throwable ee)
                        {
                        }
                    }

                    entry.listener.onAlarm(requestid);
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registration happens in the constructor, so each instance starts receiving its action at
     * once. The context is kept for creating PendingIntents later.
     */
    public AlarmScheduler (Context context, String action) {
        this.context = context;
        this.alarmManager = (AlarmManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.receiver = new AlarmReceiver();
        this.action = action;

        registerReceiver();
    }

    private void registerReceiver()
    {
        long startTime = System.currentTimeMillis();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);

        context.registerReceiver(receiver, intentFilter);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only while an entry is in the map: one-shot alarms drop out once they fire or are
     * cancelled, and repeating ones stay until cancel.
     */
    public boolean hasEntry(int requestid)
    {
        long startTime = System.currentTimeMillis();
        boolean exists = entries.get(requestid) != null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * Cancels each recorded PendingIntent with AlarmManager; the map itself is not changed here.
     */
    public void cancelAll() {
        long startTime = System.currentTimeMillis();
        for (int i = 0; i < entries.size(); i++) {
            AlarmEntry entry = entries.valueAt(i);
            alarmManager.cancel(entry.intent);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unknown ids do nothing. Otherwise the system alarm and the map entry are both dropped, so a
     * late broadcast for this id finds nothing.
     */
    public void cancel(int requestid)
    {
        long startTime = System.currentTimeMillis();
        final AlarmEntry entry = entries.get(requestid);
        if (entry != null)
        {
            alarmManager.cancel(entry.intent);
            entries.remove(requestid);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms a single alarm alarmMillis from now and records a one-shot entry. A null listener
     * throws IllegalArgumentException before anything is armed. Any exception while building or
     * setting the alarm is printed, and no entry is stored, because put comes last.
     */
    public void scheduleAlarm(final int requestid, long alarmMillis, boolean wake_up, AlarmListener listener) {
        long startTime = System.currentTimeMillis();
        PendingIntent intent = null;
        if (listener == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent localIntent1 = new Intent(action);
            localIntent1.putExtra(EXTRA_REQUEST_ID, requestid);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestid, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            // The request code is the id and FLAG_UPDATE_CURRENT is set, so rescheduling the same
            // id reuses the matching PendingIntent with refreshed extras, and set replaces the
            // earlier alarm instead of adding a second one.
            intent = PendingIntent.getBroadcast(context, requestid, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent, context, requestid, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

            // The delay is relative: alarmMillis 5000 at a current time of 1,000,000 ms gives a
            // trigger at 1,005,000. wake_up picks RTC_WAKEUP over RTC.
            long time = System.currentTimeMillis() + alarmMillis;
            int alarmType = wake_up ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            AlarmManager manager = this.alarmManager;
            manager.set(alarmType, time, intent);

            entries.put(requestid, new AlarmEntry(intent, listener, false, 0, 0 ));

        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Arms the first firing alarmMillis from now and records a repeating entry whose interval the
     * receiver uses to re-arm. The null-listener and exception handling match scheduleAlarm.
     */
    public void scheduleRepeatingAlarm(final int requestid, long alarmMillis, long interval, boolean wake_up, AlarmListener listener) {
        long startTime = System.currentTimeMillis();
        PendingIntent intent = null;
        if (listener == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }

        try {
            Intent localIntent1 = new Intent(action);
            localIntent1.putExtra(EXTRA_REQUEST_ID, requestid);
            PushAutoTrackHelper.hookIntentGetBroadcast(context, requestid, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            intent = PendingIntent.getBroadcast(context, requestid, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT);
            com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper.hookPendingIntentGetBroadcast(intent, context, requestid, localIntent1, PendingIntent.FLAG_UPDATE_CURRENT);

            long time = System.currentTimeMillis() + alarmMillis;
            int alarmType = wake_up ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC;
            AlarmManager manager = this.alarmManager;
            // API 23 and up get a one-shot exact alarm that may fire while idle, and the receiver
            // supplies the repetition. API 19 to 22 use setWindow with interval as the window
            // length, and older versions use setRepeating with interval as the period. Each branch
            // uses RTC_WAKEUP whatever wake_up says.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
            {
                manager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time, intent);
            }
            else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
            {
                manager.setWindow (AlarmManager.RTC_WAKEUP, time, interval, intent);
            }
            else
            {
                manager.setRepeating(AlarmManager.RTC_WAKEUP, time, interval, intent);
            }

            entries.put(requestid, new AlarmEntry(intent, listener, true, alarmType, interval));

        } catch (Exception e) {
            e.printStackTrace();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the inner AlarmReceiver reach the enclosing instance's fields.
     */
    public static String getAction(AlarmScheduler alarmScheduler) {
        long startTime = System.currentTimeMillis();
        String action = alarmScheduler.action;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return action;
    }

    /**
     * Hands out the live map rather than a snapshot, so removals through it change the scheduler's
     * own state.
     */
    public static SparseArray<AlarmEntry> getEntries(AlarmScheduler alarmScheduler) {
        long startTime = System.currentTimeMillis();
        SparseArray<AlarmEntry> entries = alarmScheduler.entries;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }

    public static AlarmManager getAlarmManager(AlarmScheduler alarmScheduler) {
        long startTime = System.currentTimeMillis();
        AlarmManager manager = alarmScheduler.alarmManager;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }
}
