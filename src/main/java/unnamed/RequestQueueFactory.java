/*
 * Builds Volley request queues that use an OkHttp-based stack and a disk cache. It keeps two
 * lazily created shared queues, one app-wide and one created from the first Context passed in,
 * with thread counts derived from the CPU count. Both getters are synchronized, so each shared
 * queue is created once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 网络请求队列工厂
 */
public class RequestQueueFactory {
    private static RequestQueue appQueue;
    private static RequestQueue contextQueue;
    private static RequestQueue defaultQueue;
    private RequestQueueFactory(){}
    /**
     * The thread count is min(4, cores - 1). For example, 8 cores give 4 threads and 3 cores give
     * 2.
     */
    public static synchronized RequestQueue getAppRequestQueue() {
        int coreNum = Runtime.getRuntime().availableProcessors();
        if (appQueue == null) {
            Application context = CommonHelper.getApplication();
            coreNum = coreNum-1;
            int uiThreadNum = Math.min(4, coreNum);
            appQueue =newRequestQueue(context, uiThreadNum);
        }
        return appQueue;
    }

    /**
     * Each call creates and starts a new queue that is not shared. Responses are delivered through
     * AsyncTask.SERIAL_EXECUTOR rather than the main thread, so callbacks run one at a time off
     * the UI thread.
     */
    public static RequestQueue newRequestQueue(Context context, int uiThreadNum) {
        File deCache = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpStack hurlStack = new OkHttpStack(okHttpClient);
        BasicNetwork network = new BasicNetwork(hurlStack);

        RequestQueue queue = new RequestQueue(new DiskBasedCache(deCache), network, uiThreadNum, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        queue.start();
        return queue;
    }

    /**
     * The thread count is max(6, cores - 1): 8 cores give 7 and 4 cores give 6. Only the first
     * caller's Context is used, and later ones are ignored.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        int coreNum = Runtime.getRuntime().availableProcessors();
        if (contextQueue == null) {
            coreNum = coreNum-1;
            int uiThreadNum = Math.max(6, coreNum);
            contextQueue =newRequestQueue(context, uiThreadNum);
        }
        return contextQueue;
    }

}
