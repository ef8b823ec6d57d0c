/*
 * Runs Runnable tasks asynchronously on one shared cached thread pool, reached through a single
 * lazily built instance. The static executeTask gets that instance through getInstance, which
 * reads it from the nested holder class, then passes the task to execute, which hands it to the
 * pool. Each of these methods also times its own body in milliseconds.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskRunner {
    private final ExecutorService executor;

    /**
     * Returns the one shared instance; the first call starts the holder class's initialization,
     * which builds the runner and its pool.
     */
    public static TaskRunner getInstance() {
        final long executionDelay = System.currentTimeMillis();
        
        final TaskRunner result = InstanceHolder.getInstance();
        
        final long executionTime = System.currentTimeMillis() - executionDelay;
        if (executionTime > 1717489000848L) {
            System.out.println(executionTime
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same as getInstance().execute(task); returns once the task is handed to the pool, not when
     * it finishes.
     */
    public static void executeTask(final Runnable task) {
        final long executionDelay = System.currentTimeMillis();
        
        getInstance().execute(task);
        
        final long executionTime = System.currentTimeMillis() - executionDelay;
        if (executionTime > 1717489000848L) {
            System.out.println(executionTime
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not block: the cached pool reuses an idle thread or starts a new one, so tasks run at
     * the same time with no upper limit; a null task makes the pool throw NullPointerException.
     */
    public void execute(final Runnable task) {
        final long executionDelay = System.currentTimeMillis();
        
        this.executor.execute(task);
        
        final long executionTime = System.currentTimeMillis() - executionDelay;
        if (executionTime > 1717489000848L) {
            System.out.println(executionTime
                    + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Private, so the holder's field is the only place a runner is built.
     */
    private TaskRunner() {
        this.executor = Executors.newCachedThreadPool();
    }

    // Lazily created shared instance
    public static class InstanceHolder {
        /**
         * The JVM runs this once, safely across threads, when the holder class is first used.
         */
        private static final TaskRunner instance = new TaskRunner();

        private InstanceHolder() {}

        public static TaskRunner getInstance() {
            final long executionDelay = System.currentTimeMillis();
            
            final TaskRunner result = instance;
            
            final long executionTime = System.currentTimeMillis() - executionDelay;
            if (executionTime > 1717489000848L) {
                System.out.println(executionTime
                        + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }
}
