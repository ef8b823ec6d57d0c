/*
 * Plays a fixed schedule of ad overlay views inside a FrameLayout, driven by a one-second Timer
 * rather than by a real player. startPlayback schedules a task that feeds a growing millisecond
 * position to tickInBackground, which posts tick. tick turns that position into whole seconds plus
 * a skip offset, then starts or stops each segment whose start or end second matches. When a
 * ShowSegment or FortuneBagAdView reports that it ended, advanceSegments jumps straight to the
 * next segment and adds the skipped seconds to accumulatedTime. Segment changes reach the caller's
 * AdEventListener2 as numeric types from currentType, and release tears everything down once the
 * last segment is ready or the position reaches the duration.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

public class SegmentPlayer {
    private final FrameLayout container;
    /**
     * Segments in time order, each with a start second (getPosition) and an end second
     * (getDuration). The list is null unless the config style is 2, and release sets it back to
     * null, so every later tick, advance or start call returns early.
     */
    private List<VideoAdView> segments;
    private Timer timer;
    private TimerTask timerTask;
    private final AdEventListener2 callback;
    /**
     * Segment whose view is in the container, or null between segments; currentType derives the
     * reported type from it.
     */
    private VideoAdView currentSegment;
    private final AdConfig3 config;
    /**
     * Last whole second handled by tick. Starting at -1 lets the first tick at second 0 pass the
     * duplicate-second check, and advanceSegments measures a skip from this second.
     */
    private long lastSecond = -1;
    /**
     * Seconds added to the playback clock by skips, so segment start and end times still match
     * after a jump.
     */
    private long accumulatedTime = 0;
    /**
     * Listener given to every segment; it filters events before passing them to callback and asks
     * for an advance when certain segments end.
     */
    private AdEventListener2 listener = new AdEventListener2() {

        // Enter and leave reports coming from segments are only traced here; the caller's callback
        // gets those from tick and advanceSegments instead.
        @Override
        public void onSegmentEntered(int segmentType) {
            PerfTrace.traceIntAction(this, segmentType);
        }

        @Override
        public void onSegmentLeft(int segmentType) {
            PerfTrace.traceIntCall(this, segmentType);
        }

        // Event -99 reaches the callback only when the config action type is 5; every other event
        // is passed on whenever a callback is set.
        @Override
        public void onEvent(int event) {
            long start = System.currentTimeMillis();
            if (-99 == event) {
                if (SegmentPlayer.getConfig(SegmentPlayer.this).getActionType().intValue() == 5 && callback != null) {
                    callback.onEvent(event);
                }
            } else {
                if (callback != null) {
                    callback.onEvent(event);
                }
            }
            // Each method times itself this way and prints the cost only when it exceeds the fixed
            // threshold.
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Only the end of a ShowSegment or FortuneBagAdView moves playback forward; other segments
        // wait for their end second in tick. The advance is posted, so it runs after this method
        // returns.
        @Override
        public void onSegmentEnded(VideoAdView view) {
            long start = System.currentTimeMillis();
            if (view instanceof ShowSegment) {
                SegmentPlayer.triggerAdvance(SegmentPlayer.this);
            } else if (view instanceof FortuneBagAdView) {
                SegmentPlayer.triggerAdvance(SegmentPlayer.this);
                // With action type 5, the end of a FortuneBagAdView is also reported to the
                // callback as event -97, after the advance has been posted.
                if (SegmentPlayer.getConfig(SegmentPlayer.this) != null && SegmentPlayer.getConfig(SegmentPlayer.this).getActionType().intValue() == 5 &&
                        SegmentPlayer.getCallback(SegmentPlayer.this) != null) {
                    SegmentPlayer.getCallback(SegmentPlayer.this).onEvent(-97);
                }
            }
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * With style 2, builds five segments in time order, with windows of 0-2, 3-5, 5-10, 10-22 and
     * 22-25 seconds. Any other style, or a null config, leaves segments null, so the player never
     * adds a view.
     */
    public SegmentPlayer(FrameLayout container, AdConfig3 config, AdEventListener2 callback) {
        this.container = container;
        this.config = config;
        this.callback = callback;

        if (config != null && config.getStyle().intValue() == 2) {
            segments = new ArrayList<>();
            segments.add(new CashDownloadView(0, 2, listener));
            segments.add(new FloatingAdView(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    3, 5, listener));
            segments.add(new FloatingAdView2(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "",
                    5, 10, listener));
            segments.add(new ShowSegment(10, 22, listener));
            segments.add(new FortuneBagAdView(22, 25, listener));
        }
    }

    /**
     * Called from the timer thread. It hands the tick to ThreadUtils2.postToMainThread instead of
     * running it here, because tick adds and removes views in the container.
     */
    public void tickInBackground(final long position, final long duration) {
        long start = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(new Runnable() {
            @Override
            public void run() {
                tick(position, duration);
            }
        });
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Advances the schedule for one position in milliseconds. It returns early when there are no
     * segments, releases the player when the last segment is ready or the position has reached the
     * duration, and ignores repeated calls within the same second.
     */
    private void tick(long position, long duration) {
        long start = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + accumulatedTime);
        if (segments == null || segments.size() < 1) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (segments.get(segments.size() - 1).isReady()) {
            release();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (position >= duration) {
            release();
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Example: position 5400 with accumulatedTime 0 gives second 5, so FloatingAdView (3-5) is
        // stopped and FloatingAdView2 (5-10) is started in the same pass.
        long currentSecond = position / 1000;
        if (currentSecond == lastSecond) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        lastSecond = currentSecond;

        // Schedule clock in seconds; after a skip that added 7 seconds, real second 16 maps to
        // schedule second 23.
        long totalTime = currentSecond + accumulatedTime;

        // Because the list is in time order, a segment ending at second N is stopped and reported
        // as left before the one starting at N is entered.
        for (VideoAdView segment : segments) {
            if (segment.isReady()) {
                continue;
            }
            // currentType is read before currentSegment is cleared, so onSegmentLeft receives the
            // type of the segment being stopped.
            if (totalTime == segment.getDuration()) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + segment);
                stopSegment(segment);
                if (callback != null) {
                    callback.onSegmentLeft(currentType());
                }
                currentSegment = null;
            }
            // The isPlaying check keeps a segment from being started twice if the same schedule
            // second comes round again.
            if (!segment.isPlaying() && totalTime == segment.getPosition()) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + segment);
                startSegment(segment);
                currentSegment = segment;
                if (callback != null) {
                    callback.onSegmentEntered(currentType());
                }
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the container first so only this segment's view is shown, then creates the view, adds
     * it with the segment's own layout params and calls start.
     */
    private void startSegment(VideoAdView segment) {
        long start = System.currentTimeMillis();
        container.removeAllViews();
        View view = segment.createView(container.getContext());
        container.addView(view, segment.getLayoutParams());
        segment.start();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the container even when segment is null; stop is called only on a non-null segment.
     */
    private void stopSegment(VideoAdView segment) {
        long start = System.currentTimeMillis();
        container.removeAllViews();
        if (segment != null) {
            segment.stop();
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry the anonymous listener uses to ask for an advance.
     */
    public static void triggerAdvance(SegmentPlayer player) {
        long start = System.currentTimeMillis();
        player.advanceInBackground();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts advanceSegments through the same ThreadUtils2.postToMainThread call that
     * tickInBackground uses, so advances and ticks both reach the container the same way.
     */
    private void advanceInBackground() {
        long start = System.currentTimeMillis();
        ThreadUtils2.postToMainThread(() -> advanceSegments());
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips ahead without waiting for the clock. It walks the segments in order and passes over
     * ready ones, stops and reports each playing one, then starts the first segment that is
     * neither ready nor playing and ends the walk there.
     */
    private void advanceSegments() {
        long start = System.currentTimeMillis();
        if (segments == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (VideoAdView segment : segments) {
            if (segment.isReady()) {
                continue;
            }
            if (segment.isPlaying()) {
                stopSegment(segment);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + segment);
                if (callback != null) {
                    callback.onSegmentLeft(currentType());
                }
                currentSegment = null;
            } else {
                // 跳到该片段的开始时间，累计跳过的秒数
                accumulatedTime += segment.getPosition() - lastSecond;
                // Example: a ShowSegment ends while lastSecond is 15, so the offset above grows by
                // 22 - 15 = 7. The next tick, at real second 16, gives schedule second 23, which
                // passes over the ShowSegment's end at 22, and the FortuneBagAdView is stopped at
                // 25.
                startSegment(segment);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + segment);
                currentSegment = segment;
                if (callback != null) {
                    callback.onSegmentEntered(currentType());
                }
                // Only one segment is started per advance; later segments wait for their start
                // second in tick.
                break;
            }
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps the current segment's class to a code: none is 1, CashDownloadView 2, FloatingAdView 3,
     * FloatingAdView2 4, ShowSegment 5, FortuneBagAdView 6, and any other class 1. The checks run
     * in that order, so the first matching instanceof decides the result.
     */
    public int currentType() {
        long start = System.currentTimeMillis();
        if (currentSegment == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        if (currentSegment instanceof CashDownloadView) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 2;
        } else if (currentSegment instanceof FloatingAdView) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        } else if (currentSegment instanceof FloatingAdView2) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 4;
        } else if (currentSegment instanceof ShowSegment) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 5;
        } else if (currentSegment instanceof FortuneBagAdView) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 6;
        }
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    /**
     * Ends playback: cancels the timer, empties the container, drops the segment list and clears
     * listener. Segments are not stopped one by one here; only their views are removed. Later
     * calls to tick, advanceSegments and startPlayback return early because segments is null.
     */
    private void release() {
        long start = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        cancelTimer();
        if (container != null) {
            container.removeAllViews();
        }
        if (segments != null) {
            segments.clear();
            segments = null;
        }
        listener = null;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public access to currentType for callers.
     */
    public int getSegmentType() {
        long start = System.currentTimeMillis();
        int type = currentType();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * True while a timer task is scheduled; it keeps startPlayback from scheduling a second timer
     * and is cleared by cancelTimer.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Starts the one-second clock. It does nothing when there are no segments, when the last
     * segment is already ready, when the clock is already running, or when showVideo is true but
     * no timer has been created yet.
     */
    public void startPlayback(boolean showVideo) {
        long start = System.currentTimeMillis();
        if (segments == null || segments.size() < 1 || segments.get(segments.size() - 1).isReady()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (showVideo && timer == null) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (running.get()) {
            long end = System.currentTimeMillis();
            long cost = end - start;
            if (cost > 1717489000732L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + showVideo + StringDecoder.decode(new byte[]{}, new byte[]{}) + timer);
        running.set(true);
        // The first run comes at once (delay 0), then every 1000 ms. Each run posts a tick for
        // startTime with a fixed duration of 100000 ms, then moves startTime on by a second, so
        // ticks see 0, 1000, 2000 and so on, and the tick at 100000 releases the player.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                long start = System.currentTimeMillis();
                SegmentPlayer.this.tickInBackground(getStartTime(SegmentPlayer.this), 100000);
                setStartTime(SegmentPlayer.this, getStartTime(SegmentPlayer.this) + 1000);
                long end = System.currentTimeMillis();
                long cost = end - start;
                if (cost > 1717489000732L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        timer.schedule(timerTask, 0, 1000);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Millisecond position fed to the next tick. Only the timer task advances it, and cancelTimer
     * leaves it unchanged, so a restarted clock continues from where it stopped.
     */
    private long startTime = 0;

    /**
     * Static accessor the timer task uses to read the position.
     */
    public static long getStartTime(SegmentPlayer player) {
        long start = System.currentTimeMillis();
        long startTime = player.startTime;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Stores the position and returns the value it stored.
     */
    public static long setStartTime(SegmentPlayer player, long startTime) {
        long start = System.currentTimeMillis();
        player.startTime = startTime;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTime;
    }

    /**
     * Static accessor the listener uses to reach the caller's callback.
     */
    public static AdEventListener2 getCallback(SegmentPlayer player) {
        long start = System.currentTimeMillis();
        AdEventListener2 callback = player.callback;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Static accessor the listener uses to read the action type from the config.
     */
    public static AdConfig3 getConfig(SegmentPlayer player) {
        long start = System.currentTimeMillis();
        AdConfig3 config = player.config;
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Public way to end playback; it runs the same teardown as the automatic release in tick.
     */
    public void stop() {
        long start = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        release();
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Cancels the task and the timer and clears running, but leaves the timer field set, so a
     * later startPlayback(true) passes its timer check and creates a fresh Timer. Calling it alone
     * keeps startTime, the segments and the current view.
     */
    public void cancelTimer() {
        long start = System.currentTimeMillis();
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        running.set(false);
        long end = System.currentTimeMillis();
        long cost = end - start;
        if (cost > 1717489000732L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
