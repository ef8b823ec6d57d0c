/*
 * Repeats an IntervalTimer countdown a set number of times, starting a new round from each
 * onFinish until the count runs out. The inProgress flag is set only by start, and is cleared by
 * pause, resume, reset and the last finish. While it is set, start returns without calling
 * super.start again. onFinish decrements remaining, then resets and starts a new round while
 * rounds remain, and calls reportRemaining with the count left. UNLIMITED is never decremented, so
 * such a timer repeats indefinitely.
 */
package unnamed;

/**
 * 倒计时结束后按剩余次数重新开始计时
 * */
public class RetryCountdown extends IntervalTimer {

    //无限重试
    public static final int UNLIMITED = Integer.MAX_VALUE;

    /**
     * Rounds left; checked against UNLIMITED before any decrement, so the unlimited value is never
     * changed.
     */
    private int remaining;

    private boolean inProgress = false;

    public RetryCountdown(long totalInMillis, long intervalInMillis) {
        this(totalInMillis, intervalInMillis, UNLIMITED);
    }

    public RetryCountdown(long totalInMillis, long intervalInMillis, int times) {
        super(totalInMillis,intervalInMillis);
        // times is stored as given: with 1 or less, the first onFinish drops remaining to 0 or
        // below and no new round starts.
        this.remaining    = times;
    }

    /**
     * 重置倒计时器
     * 取消当前正在等待计时的倒计时器，重新开始等待计时
     */
    private void resetAndRefresh() {
        long j = System.currentTimeMillis();
        // reset clears inProgress before start, otherwise start would see the flag still set and
        // return without restarting.
        reset();
        start();
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        long j = System.currentTimeMillis();
        // Do nothing
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 暂停倒计时器
     * 并将其计时状态置为未计时状态
     */
    @Override
    public final synchronized void pause() {
        long j = System.currentTimeMillis();
        super.pause();
        // Clearing the flag lets a later start call super.start again.
        inProgress = false;
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void clearInProgress(){
        long j = System.currentTimeMillis();
        inProgress = false;
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from onFinish with the rounds left, with UNLIMITED, or with 0 at the end; its body
     * does nothing here.
     */
    public void reportRemaining(int i){
        long j = System.currentTimeMillis();
        // Do nothing
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public final synchronized IntervalTimer resume() {
        long j = System.currentTimeMillis();
        // The flag is cleared, not set, so a start after resume still reaches super.start.
        inProgress = false;
        IntervalTimer value = super.resume();
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * 重置倒计时器，将其计时状态置为未计时状态
     */
    @Override
    public final synchronized void reset() {
        long j = System.currentTimeMillis();
        super.reset();
        inProgress = false;
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 继续倒计时器
     */
    public void restart() {
        long j = System.currentTimeMillis();
        // Only resumes; the round count is left as it is and start is not called.
        resume();
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前是否正在计时
     * 如果没有正在计时，则开始计时
     */
    public void ensureStarted(){
        long j = System.currentTimeMillis();
        // start returns early while inProgress is set, so repeated calls do not restart a running
        // round.
        start();
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始倒计时
     * 如果当前计时器已为开始状态，则不对任何状态进行修改
     */
    @Override
    public final synchronized IntervalTimer start() {
        long j = System.currentTimeMillis();
        if (inProgress) {
            long cal = System.currentTimeMillis() - j;
            if (cal > 1717488999877L) {
                System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        inProgress = true;
        IntervalTimer value = super.start();
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }


    @Override
    public final void onFinish(long timeFraction) {
        long j = System.currentTimeMillis();
        if (remaining == UNLIMITED) {
            resetAndRefresh();
            reportRemaining(UNLIMITED);
        }
        else if (--remaining > 0) {
            resetAndRefresh();
            reportRemaining(remaining);
        } else {
            reportRemaining(0);
            // Only the flag is cleared; the parent timer is not reset, so a later start calls
            // super.start on the timer in whatever state it was left.
            clearInProgress();
        }
        long cal = System.currentTimeMillis() - j;
        if (cal > 1717488999877L) {
            System.out.println(cal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
