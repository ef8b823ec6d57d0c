/*
 * Holds process-wide Volley request queues and the thread pool behind them. getDefaultQueue and
 * getSharedQueue each build their queue on first call under the class lock and return that same
 * queue afterwards, while newRequestQueue builds and starts a fresh queue on every call. Queues
 * from newRequestQueue deliver responses through serialExecutor, which runs them one at a time on
 * the pool from getBackgroundExecutor. The default queue keeps Volley's standard main-thread
 * delivery.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 管理application-wide的网络队列映射， 其实就是个网络池
 */
public class NetworkQueues {

    /**
     * All members are static, so the class is never instantiated.
     */
    private NetworkQueues() {
    }

    /**
     * 默认网络队列
     */
    private static RequestQueue defaultQueue;

    private static final int minPriority = 1;

    /**
     * Built once by getSharedQueue; both lazy getters are static synchronized, so they share the
     * class lock.
     */
    private static RequestQueue sharedQueue;

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    /**
     * On a 4-core device this gives 5 core threads and a maxPoolSize of 9.
     */
    private static final int corePoolSize = cpuCount + 1;
    // 线程池中最大线程数，这个是CPU数量的2倍+1
    private static final int maxPoolSize = cpuCount * 2 + 1;
    /**
     * Names each thread with a fixed prefix plus a counter starting at 1. The AtomicInteger keeps
     * the numbers unique when the pool creates threads concurrently.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            long l1 = System.currentTimeMillis();
            Thread _result = new Thread(r,
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + threadNumber.getAndIncrement());
            long l3 = System.currentTimeMillis() - l1;
            if (l3 > 1717489000825L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return _result;
        }
    };

    /**
     * 工作队列，长度128
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(128);
    /**
     * Public, so other code can submit to it as well; its tasks still run on threadPoolExecutor,
     * one after another.
     */
    public static final Executor serialExecutor = new SerialExecutor();
    /**
     * A ThreadPoolExecutor only adds threads beyond corePoolSize once the 128-slot workQueue is
     * full. If the queue is full and maxPoolSize threads are busy, the default abort policy throws
     * RejectedExecutionException. Threads above the core count exit after 1 second idle.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(
            corePoolSize, //核心线程数
            maxPoolSize,
            1, TimeUnit.SECONDS,//线程池中超过corePoolSize数目的空闲线程最大存活时间
            workQueue, //用来保存等待被执行的任务的阻塞队列
            threadFactory);

    /**
     * 共享队列的请求线程数
     */
    private static int volleyThreadCount = 3;
    /**
     * Through ThreadUtils2.removeFromScheduler, flips a marker file in the given directory:
     * deletes it if present, otherwise creates it. A failed create is only printed, leaving the
     * file absent.
     */
    private static void toggleMarkerFile(File _rootDirectory) {
        long l1 = System.currentTimeMillis();
        ThreadUtils2.removeFromScheduler(() -> {
            long _l3 = System.currentTimeMillis();
            File _markerFile = new File(_rootDirectory, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (_markerFile.exists()) {
                _markerFile.delete();
            } else {
                try {
                    _markerFile.createNewFile();
                } catch (IOException _ioException) {
                    _ioException.printStackTrace();
                }
            }
            long _l4 = System.currentTimeMillis() - _l3;
            if (_l4 > 1717489000826L) {
                System.out.println(_l4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1717489000826L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates a new request queue.
     */
    public static RequestQueue newRequestQueue(Context context, int maxRequestThreadNum) {
        long l1 = System.currentTimeMillis();
        File _cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        HurlStack _HttpStackImplement = new HurlStack();
        BasicNetwork _network = new BasicNetwork(_HttpStackImplement);
        // Passing an ExecutorDelivery on serialExecutor sends responses and errors to pool threads
        // in submission order instead of the main thread, so listeners must not touch views
        // directly.
        final RequestQueue _requestQueue = new RequestQueue(new DiskBasedCache(_cacheDir), _network, maxRequestThreadNum,
                new ExecutorDelivery(NetworkQueues.serialExecutor));
        // start() launches the cache thread and maxRequestThreadNum network threads. Nothing here
        // keeps a reference to the queue or stops it; that is left to the caller.
        _requestQueue.start();
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1717489000826L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _requestQueue;
    }

    /**
     * The context is used only on the first call; later calls return the existing queue and ignore
     * their argument.
     */
    public static synchronized RequestQueue getDefaultQueue(Context context) {
        long l1 = System.currentTimeMillis();
        if (defaultQueue == null) {
            defaultQueue = createDefaultQueue(context);
        }
        RequestQueue _queue = defaultQueue;
        long _result2 = System.currentTimeMillis() - l1;
        if (_result2 > 1717489000826L) {
            System.out.println(_result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _queue;
    }

    public static Executor getBackgroundExecutor() {
        long l1 = System.currentTimeMillis();
        Executor _executor = threadPoolExecutor;
        long _l3 = System.currentTimeMillis() - l1;
        if (_l3 > 1717489000826L) {
            System.out.println(_l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _executor;
    }

    /**
     * 创建默认队列
     *
     * @param context 上下文
     * @return 默认队列
     */
    private static RequestQueue createDefaultQueue(Context context) {
        long l1 = System.currentTimeMillis();

        HurlStack _HttpAdapterImpl = new HurlStack();
        BasicNetwork _networkImpl = new BasicNetwork(_HttpAdapterImpl);
        File _mDiskCacheFile = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 创建请求队列，线程数至少为4
        final RequestQueue _requestQueue = new RequestQueue(new DiskBasedCache(_mDiskCacheFile), _networkImpl,
                Math.min(6, Math.max(maxPoolSize, 4)));    // 这里最多创建6个线程
        // 启动队列
        _requestQueue.start();

        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1717489000826L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _requestQueue;
    }

    /**
     * Lazily creates a queue with volleyThreadCount network threads and serial delivery. Changing
     * that field only matters before this first call.
     */
    public static synchronized RequestQueue getSharedQueue(Context context) {
        long l1 = System.currentTimeMillis();
        if (sharedQueue == null) {
            NetworkQueues.sharedQueue = NetworkQueues.newRequestQueue(context, NetworkQueues.volleyThreadCount);
        }
        RequestQueue _result1 = NetworkQueues.sharedQueue;
        long l3 = System.currentTimeMillis() - l1;
        if (l3 > 1717489000826L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return _result1;
    }

    /**
     * Runs submitted tasks strictly one at a time, in order, on the background pool. Each task is
     * wrapped so that, when it finishes, it starts the next one.
     */
    public static class SerialExecutor implements Executor {
        public Runnable active;
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable command) {
            long l1 = System.currentTimeMillis();
            tasks.offer(new Runnable() {

                @Override
                public void run() {
                    long _l2 = System.currentTimeMillis();
                    try {
                        command.run();
                    } catch (Throwable e) {
                        // Advancing before rethrowing keeps a throwing task from stalling every
                        // task queued behind it.
                        scheduleNext();
                        long _l4 = System.currentTimeMillis() - _l2;
                        if (_l4 > 1717489000825L) {
                            System.out.println(_l4 + StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                        }
                        throw e;
                    }
                    scheduleNext();
                    long _l4 = System.currentTimeMillis() - _l2;
                    if (_l4 > 1717489000826L) {
                        System.out.println(_l4 + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                }
            });
            // A null active means no chain is running, so this call starts one; otherwise the
            // running task's wrapper will pick this task up.
            if (active == null) {
                scheduleNext();
            }
            long l2 = System.currentTimeMillis() - l1;
            if (l2 > 1717489000826L) {
                System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void scheduleNext() {
            long l1 = System.currentTimeMillis();
            // When the deque is empty, poll leaves active null, which lets the next execute
            // restart the chain.
            if ((active = tasks.poll()) != null) {
                getBackgroundExecutor().execute(active);
            }
            long _l2 = System.currentTimeMillis() - l1;
            if (_l2 > 1717489000826L) {
                System.out.println(_l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
