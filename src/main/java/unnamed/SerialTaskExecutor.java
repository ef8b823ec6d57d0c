/*
 * Runs submitted Runnables one at a time, in submission order, on a single worker thread. That
 * thread belongs to one process-wide instance created on first use. Callers can use the static
 * execute helper, or fetch the instance and call submitTask; both paths reach the same executor.
 * Submission returns immediately and each task runs later on the worker.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程池来处理异步串行任务
 * <p>
 * 使用单线程的线程池，确保所有任务按顺序串行执行
 */
public class SerialTaskExecutor {
    private final ExecutorService executor;

    /**
     * Holder idiom: INSTANCE is created the first time this class is accessed, and class
     * initialization guarantees the creation happens only once across threads.
     */
    public static class SingletonHolder {
        private static final SerialTaskExecutor INSTANCE = new SerialTaskExecutor();

        private SingletonHolder() {
        }

        public static SerialTaskExecutor getInstance() {
            long startTime = System.currentTimeMillis();
            SerialTaskExecutor instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000848L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }
    }

    public static SerialTaskExecutor getInstance() {
        long startTime = System.currentTimeMillis();
        SerialTaskExecutor instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * The constructor is public, so callers can still build separate executors. Each has its own
     * thread, with ordering independent of the shared instance.
     */
    public SerialTaskExecutor() {
        // 创建一个单线程的线程池
        // 单线程保证所有任务按照提交的顺序依次执行
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * 提交一个新的串行任务
     * 
     * @param task 要执行的任务
     */
    public void submitTask(Runnable task) {
        long startTime = System.currentTimeMillis();
        // A task that throws ends only its own run. The single-thread executor replaces the failed
        // worker, so later tasks still run.
        executor.execute(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 静态方法，方便任务提交
     */
    public static void execute(Runnable task) {
        long startTime = System.currentTimeMillis();
        // Goes through getInstance, so every static submission shares one queue and one ordering.
        getInstance().submitTask(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000848L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
