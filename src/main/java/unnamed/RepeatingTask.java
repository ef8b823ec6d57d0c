/*
 * Runs a Runnable repeatedly on a Handler: once after an initial delay, then at a fixed interval,
 * with a PrefsStore flag recording that the first run happened. schedule stores the task and
 * timings and calls scheduleNext, which posts MSG_START, or MSG_RESTART to skip the initial delay
 * once the stored flag is set. TaskHandler turns these into a chain of MSG_TICK messages, each
 * running the task and posting the next. The idle field stops scheduleNext from starting a second
 * chain until cancel empties the queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class RepeatingTask {

    private static final int MSG_STOP = 0;

    private static final int MSG_START = 1;

    private static final int MSG_RESTART = 2;

    private static final int MSG_TICK = 3;

    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so the object
     * must be built on a thread with one, and the task runs on that thread.
     */
    private Handler handler = new TaskHandler();

    private long initialDelay, interval;

    private Runnable task;

    private PrefsStore prefs =
            new PrefsStore(AppBootstrap.getApplication(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * finished is loaded from storage at construction, so a task completed in an earlier process
     * starts with MSG_RESTART; idle starts true so the first scheduleNext posts a message.
     */
    private boolean finished = prefs.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false),
            idle = true;

    public RepeatingTask() {
    }

    /**
     * Sets the flag in memory and in PrefsStore, so this object and later instances both skip the
     * initial delay.
     */
    private void markCompleted() {
        long onCreateStart = System.currentTimeMillis();
        this.finished = true;
        this.prefs.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);

        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let TaskHandler read the outer instance's fields.
     */
    public static long getInitialDelay(RepeatingTask repeatingTask) {

        long onCreateStart = System.currentTimeMillis();
        long result = repeatingTask.initialDelay;
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void finishTask(RepeatingTask repeatingTask) {

        long onCreateStart = System.currentTimeMillis();
        repeatingTask.markCompleted();
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getInterval(RepeatingTask repeatingTask) {

        long onCreateStart = System.currentTimeMillis();
        long result = repeatingTask.interval;
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static Runnable getTask(RepeatingTask RepeatingTask) {

        long onCreateStart = System.currentTimeMillis();
        Runnable result = RepeatingTask.task;
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Handles scheduling the next task execution with the given initial delay
     * and interval.
     */
    public void schedule(Runnable task, long initialDelay,
                         long interval) {

        long onCreateStart = System.currentTimeMillis();
        this.task = task;

        this.initialDelay = initialDelay;

        this.interval = interval;

        // The handler reads these fields when messages are handled, so if a chain is already
        // running, the new task and interval take effect at the next tick without posting anything
        // new.
        this.scheduleNext();
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void scheduleNext() {

        long onCreateStart = System.currentTimeMillis();
        // The else belongs to the inner if: while idle, an unfinished task gets MSG_START and a
        // finished one MSG_RESTART; when not idle nothing is posted.
        if (this.idle)
            if (!this.finished)
                this.handler.sendEmptyMessage(MSG_START);
            else
                this.handler.sendEmptyMessage(MSG_RESTART);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only cancel sets idle again, so repeated schedule calls without cancel never start a
        // second chain.
        this.idle = false;
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancel() {

        long onCreateStart = System.currentTimeMillis();
        // Removing pending START, RESTART and TICK messages ends the chain; setting idle below
        // lets the next scheduleNext start it again.
        this.handler.removeMessages(MSG_START);
        this.handler.removeMessages(MSG_RESTART);
        this.handler.removeMessages(MSG_TICK);

        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.idle = true;
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Call to run immediately while cancelling any pending tasks.
     */
    public void runNow() {

        long onCreateStart = System.currentTimeMillis();
        this.cancel();

        // Runs synchronously on the caller's thread, so schedule must have set task first or it is
        // null; nothing is rescheduled afterwards and idle stays true.
        this.task.run();

        if (!this.finished)
            this.markCompleted();
        long onCreateEnd = System.currentTimeMillis();
        if (onCreateEnd - onCreateStart > 1717488999867L) {
            System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TaskHandler extends Handler {

        private TaskHandler() {
        }

        @Override
        public void handleMessage(android.os.Message msg) {

            long onCreateStart = System.currentTimeMillis();
            switch (msg.what) {
                case MSG_TICK:
                    // A tick whose arg1 equals initialDelay counts as the first run and marks
                    // completion; only the MSG_START message sets arg1, later ticks are empty
                    // messages with arg1 0. Example: initialDelay 5000 and interval 60000 give a
                    // first tick at 5 s with arg1 5000, which marks completion, then ticks every
                    // 60 s with arg1 0; with initialDelay 0, every tick matches.
                    RepeatingTask.getTask(RepeatingTask.this).run();
                    // Completed.

                    if (msg.arg1 == RepeatingTask.getInitialDelay(RepeatingTask.this))
                        RepeatingTask.finishTask(RepeatingTask.this);

                    // Each tick queues the next, so the chain continues until cancel removes
                    // MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK,
                            RepeatingTask.getInterval(RepeatingTask.this));

                    break;

                case MSG_RESTART:
                    // Already finished: skip the initial delay and tick first after one interval.
                    sendEmptyMessageDelayed(MSG_TICK,
                            RepeatingTask.getInterval(RepeatingTask.this));
                    break;

                case MSG_START:
                    final Message message = Message.obtain();
                    message.what = MSG_TICK;
                    // The cast to int truncates delays above Integer.MAX_VALUE ms, and the tick's
                    // comparison with the long delay then no longer matches.
                    message.arg1 = (int) RepeatingTask.getInitialDelay(RepeatingTask.this);
                    sendMessageDelayed(message,
                            RepeatingTask.getInitialDelay(RepeatingTask.this));
                    break;

                case MSG_STOP:
                    // Drops pending ticks and queues a single one after a full interval,
                    // restarting the interval timing.
                    removeMessages(MSG_TICK);
                    sendEmptyMessageDelayed(MSG_TICK,
                            RepeatingTask.getInterval(RepeatingTask.this));
                    break;
            }
            long onCreateEnd = System.currentTimeMillis();
            if (onCreateEnd - onCreateStart > 1717488999867L) {
                System.out.println(onCreateEnd - onCreateStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

}
