/*
 * Gives access to a lazily created process-wide singleton that holds one ExecutorPool, whose
 * ThreadPoolExecutor is built on the first execute. Both lazy fields use double-checked locking on
 * volatile fields: instance locks on the class and pool locks on the lock array. Pool sizes come
 * from the CPU count n: n+1 core threads, 2n+1 maximum and a 30000 ms keep-alive, so 4 CPUs give 5
 * and 9. Tasks queue up to 128; beyond that, and with every thread busy, the oldest queued task is
 * dropped.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolManager {
    /**
     * Volatile so a thread passing the unlocked check sees a fully constructed instance.
     */
    private static volatile ThreadPoolManager instance;
    private volatile ExecutorPool pool;

    private static final ThreadFactory THREAD_FACTORY = new ThreadFactory() {
        // Shared by every thread this factory creates, starting at 1.
        private final AtomicInteger counter = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable runnable) {
            long startTime = System.currentTimeMillis();
            // Each new thread's name ends with the next counter value: 1, 2, 3 and so on.
            Thread thread = new Thread(runnable, DecodeUtil.xorDecode(new byte[]{}, new byte[]{}) + counter.getAndIncrement());
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000849L) {
                System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
            }

            return thread;
        }
    };

    private ThreadPoolManager() {
    }

    /**
     * Returns the same shared factory on every call.
     */
    public static ThreadFactory getThreadFactory() {
        long startTime = System.currentTimeMillis();
        ThreadFactory factory = THREAD_FACTORY;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000849L) {
            System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
        }

        return factory;
    }

    public static ThreadPoolManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                try {
                    // Rechecked under the lock so threads that raced past the first check create
                    // only one instance.
                    if (instance == null) {
                        instance = new ThreadPoolManager();
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000849L) {
                        System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        ThreadPoolManager result = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000849L) {
            System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public ExecutorPool getExecutor() {
        long startTime = System.currentTimeMillis();
        if (this.pool == null) {
            // The lock field is declared further down but initialised during construction, so it
            // is set before this method can run.
            synchronized (lock) {
                try {
                    if (this.pool == null) {
                        // With 4 CPUs this gives 5 core threads and 9 maximum.
                        int cpuCount = DeviceInfo4.getCpuCount();
                        this.pool = new ExecutorPool(cpuCount + 1, cpuCount * 2 + 1, 30000L);
                    }
                } catch (Throwable e) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717489000849L) {
                        System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        ExecutorPool result = this.pool;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000849L) {
            System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * An empty array used only as a monitor for creating the pool.
     */
    private final Byte[] lock = new Byte[0];

    public static class ExecutorPool {
        /**
         * Volatile, and also only written inside the synchronized methods.
         */
        private volatile ThreadPoolExecutor executor;
        /**
         * These three settings are only read when execute first builds the executor.
         */
        private int corePoolSize;
        private int maximumPoolSize;
        private long keepAliveTime;

        public ExecutorPool(int corePoolSize, int maximumPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maximumPoolSize = maximumPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized, so creating the executor and submitting tasks are serialised on this pool
         * object.
         */
        public synchronized void execute(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            if (this.executor == null) {
                // Threads beyond the core count start only once the 128-slot queue is full. When
                // the maximum is reached as well, DiscardOldestPolicy drops the head of the queue
                // and retries the new task. Keep-alive applies to the extra threads.
                this.executor = new ThreadPoolExecutor(this.corePoolSize, this.maximumPoolSize, this.keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(128), getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }

            this.executor.execute(runnable);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000849L) {
                System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
            }

        }

        public synchronized void remove(Runnable runnable) {
            long startTime = System.currentTimeMillis();
            // ThreadPoolExecutor.remove only takes tasks still waiting in the queue, not running
            // ones, and its boolean result is ignored here.
            if (runnable != null && this.executor != null && !this.executor.isShutdown() && !this.executor.isTerminated()) {
                this.executor.remove(runnable);
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000849L) {
                System.out.println(elapsed + DecodeUtil.xorDecode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
