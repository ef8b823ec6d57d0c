/*
 * Lets threads wait until a set number of distinct ids have each arrived. arrive counts the latch
 * down only the first time an id is seen, recording seen ids in a SparseBooleanArray, so repeated
 * calls with one id do not release waiters early. await blocks until the count reaches zero, and
 * awaitTimeout waits at most the given time. Each method times itself and prints the elapsed time
 * with a decoded suffix when it exceeds a fixed threshold.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SignalGate {
    /**
     * Starts at expectedGoCount and drops by one per distinct id; with a count of 0, await returns
     * at once.
     */
    private final CountDownLatch latch;
    /**
     * Only read and written through arrive, which is synchronized; SparseBooleanArray has no
     * locking of its own.
     */
    private final SparseBooleanArray signaledIds;

    public SignalGate(int expectedGoCount) {
        this.latch = new CountDownLatch(expectedGoCount);
        this.signaledIds = new SparseBooleanArray();
    }

    private boolean isSignaled(int key) {
        long startEpochTime = System.currentTimeMillis();

        boolean answer = signaledIds.get(key);

        long elapsed = System.currentTimeMillis() - startEpochTime;
        if (1717489000185L < elapsed) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    private void markSignaled(int key) {
        long startEpochTime = System.currentTimeMillis();

        signaledIds.put(key, true);

        long elapsed = System.currentTimeMillis() - startEpochTime;
        if (1717489000185L < elapsed) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean awaitTimeout(long timeoutMs, TimeUnit timeUnit) throws Exception {
        long startEpochTime = System.currentTimeMillis();

        // True if the count reached zero within the timeout, false if the time ran out first.
        boolean answer = latch.await(timeoutMs, timeUnit);

        long elapsed = System.currentTimeMillis() - startEpochTime;
        if (1717489000185L < elapsed) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return answer;
    }

    public void await() throws Exception {
        long startEpochTime = System.currentTimeMillis();

        latch.await();

        long elapsed = System.currentTimeMillis() - startEpochTime;
        if (1717489000185L < elapsed) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public synchronized void arrive(int idOfCalledGo) {
        long startEpochTime = System.currentTimeMillis();
        // The check and the mark run under the instance lock, so two threads arriving with the
        // same id count down only once.
        if (!isSignaled(idOfCalledGo)) {
            markSignaled(idOfCalledGo);
            latch.countDown();
        }
        long elapsed = System.currentTimeMillis() - startEpochTime;
        if (1717489000184L < elapsed) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
