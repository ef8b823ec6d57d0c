/*
 * Loads ad strategy data over the network and hands it to callers, through a single shared
 * instance built lazily by a holder class. A strategy request records whether it succeeded or
 * failed in a three-value load state, reports to its own callback, then flushes the queued
 * readiness listeners on the main thread. Callers that ask for readiness before any result are
 * queued under a lock; later callers are answered at once from the stored state. The strategy-file
 * and JSON loaders build a Catalog and finish asynchronously once the shared AdStrategyManager has
 * resolved the remaining groups. Config reads and writes are passed to a FileDownloader that
 * shares that same manager.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public class AdStrategyLoader {
    private static final String encodedKey = StringDecoder.decode(new byte[]{},new byte[]{});
    public static final int STATE_IDLE = 0;
    public static final int STATE_SUCCESS = 1;
    public static final int STATE_FAILED = 2;
    public static final boolean DEBUG = false;
    /**
     * Lazy holder: INSTANCE is created on the first call to get(), and JVM class initialization
     * makes that creation happen once.
     */
    public final static class InstanceHolder {
        private static final AdStrategyLoader INSTANCE = new AdStrategyLoader();
        private InstanceHolder() {}
        static public AdStrategyLoader get() {
            long start0 = System.currentTimeMillis();
            AdStrategyLoader result = INSTANCE;
            long end0 = System.currentTimeMillis();
            long elapsed0 = end0 - start0;
            if (elapsed0 > 1717488999883L) { System.out.println(elapsed0 + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return result;
        }
    }

    private final StrategyRequester requestClient;
    /**
     * Readiness listeners that arrived while the state was still idle; guarded by its own monitor
     * and emptied on every notify.
     */
    private final List<AdCallback5<Boolean>> pendingListeners = new ArrayList<>();
    /**
     * Moves from idle to success or failed when a strategy response or error arrives; a failure
     * never overwrites an earlier success.
     */
    private int loadState = STATE_IDLE;
    private final AdStrategyManager dataStore;
    private final FileDownloader configManager;

    /**
     * The manager is fetched before this object registers itself as its callback and before being
     * passed to the FileDownloader, so all three share one manager.
     */
    public AdStrategyLoader() {
        this.requestClient = new StrategyRequester(AppBootstrap.getApplication());
        this.dataStore = AdStrategyManager.getInstance();
        this.dataStore.setCallback(this);
        this.configManager = new FileDownloader(this.dataStore);
    }

    public static AdStrategyLoader getInstance() {
        long start1 = System.currentTimeMillis();
        AdStrategyLoader result = InstanceHolder.get();
        long end1 = System.currentTimeMillis();
        long elapsed1 = end1 - start1;
        if (elapsed1 > 1717488999884L) { System.out.println(elapsed1 + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return result;
    }
    /**
     * Static accessor that lets the anonymous callback in fetchAndStore reach the loader's
     * manager.
     */
    public static AdStrategyManager getDataStore(AdStrategyLoader client) {
        long start2 = System.currentTimeMillis();
        AdStrategyManager result = client.dataStore;
        long end2 = System.currentTimeMillis();
        long elapsed2 = end2 - start2;
        if (elapsed2 > 1717488999884L) { System.out.println(elapsed2 + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return result;
    }
    /**
     * Only the response and error handlers change the load state; this method just starts the
     * request and returns.
     */
    public void requestStrategy(AdCallback6<Catalog> callback) {
        long start3 = System.currentTimeMillis();
        requestClient.fetchStrategy(response0 -> this.onStrategyResponse(callback, response0),
                error -> this.onRequestError(callback, error));
        long end3 = System.currentTimeMillis();
        long elapsed3 = end3 - start3;
        if (elapsed3 > 1717488999884L) { System.out.println(elapsed3 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
    /**
     * Has no effect on a listener that was already notified, because notifyListeners empties the
     * queue.
     */
    public void removeListener(AdCallback5<Boolean> listener) {
        long start4 = System.currentTimeMillis();
        synchronized (pendingListeners) {
            try {
                pendingListeners.remove(listener);
            } finally {
                long end4 = System.currentTimeMillis();
                long elapsed4 = end4 - start4;
                if (elapsed4 > 1717488999884L) { System.out.println(elapsed4 + StringDecoder.decode(new byte[]{},new byte[]{})); }
            }
        }
    }
    /**
     * True once any response or error has arrived, whether it succeeded or not.
     */
    public boolean isLoaded() {
        long start5 = System.currentTimeMillis();
        boolean result = loadState != STATE_IDLE;
        long end5 = System.currentTimeMillis();
        long elapsed5 = end5 - start5;
        if (elapsed5 > 1717488999884L) { System.out.println(elapsed5 + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return result;
    }
    /**
     * The state is read once; if no result has arrived yet, the listener is queued and will be
     * called back from notifyListeners.
     */
    public void whenReady(AdCallback5<Boolean> listener) {
        long start6 = System.currentTimeMillis();
        int state = loadState;
        if (state == STATE_IDLE) {
            synchronized (pendingListeners) {
                try {
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                    pendingListeners.add(listener);
                } finally {
                    long end6 = System.currentTimeMillis();
                    long elapsed6 = end6 - start6;
                    if (elapsed6 > 1717488999884L) { System.out.println(elapsed6 + StringDecoder.decode(new byte[]{},new byte[]{})); }
                }
                return;
            }
        }
        // A result is already known, so the listener is called synchronously on the caller's
        // thread with true only for success.
        listener.deliver(state == STATE_SUCCESS);
        long end6 = System.currentTimeMillis();
        long elapsed6 = end6 - start6;
        if (elapsed6 > 1717488999884L) { System.out.println(elapsed6 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
    /**
     * The state is set before the callback runs, so a whenReady call made from inside that
     * callback is answered at once instead of being queued.
     */
    private void onStrategyResponse(AdCallback6 callback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        long start7 = System.currentTimeMillis();
        loadState = STATE_SUCCESS;
        callback.onSuccess(AdStrategyParser.parseStrategyResponse(response));
        notifyListeners(true);
        long end7 = System.currentTimeMillis();
        long elapsed7 = end7 - start7;
        if (elapsed7 > 1717488999884L) { System.out.println(elapsed7 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
    /**
     * Delivers the outcome to every queued listener and empties the queue, so each queued listener
     * is told once.
     */
    private void notifyListeners(boolean success) {
        long start8 = System.currentTimeMillis();
        synchronized (pendingListeners) {
            try {
                if (pendingListeners.size() > 0) {
                    LogUtils.logWarn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
                }
                for (AdCallback5<Boolean> pending : pendingListeners) {
                    // Each delivery is posted to the main thread, so listeners run after this
                    // method returns and the lock is released.
                    ThreadUtils2.postToMainThread(() -> {
                        long start8_1 = System.currentTimeMillis();
                        pending.deliver(success);
                        long end8_1 = System.currentTimeMillis();
                        long elapsed8_1 = end8_1 - start8_1;
                        if (elapsed8_1 > 1717488999884L) { System.out.println(elapsed8_1 + StringDecoder.decode(new byte[]{},new byte[]{})); }
                    });
                }
                // Clearing while still holding the lock stops a listener added in between from
                // being dropped unnotified.
                pendingListeners.clear();
            } finally {
                long end8 = System.currentTimeMillis();
                long elapsed8 = end8 - start8;
                if (elapsed8 > 1717488999884L) { System.out.println(elapsed8 + StringDecoder.decode(new byte[]{},new byte[]{})); }
            }
        }
    }
    /**
     * The caller's callback gets the error message; queued listeners get false.
     */
    private void onRequestError(AdCallback6 callback, VolleyError error) {
        long start9 = System.currentTimeMillis();
        callback.onFail(error.getMessage());
        // Only an idle state becomes failed, so an error after an earlier success leaves isLoaded
        // and whenReady reporting success.
        if (loadState == STATE_IDLE) {
            loadState = STATE_FAILED;
        }
        notifyListeners(false);
        long end9 = System.currentTimeMillis();
        long elapsed9 = end9 - start9;
        if (elapsed9 > 1717488999884L) { System.out.println(elapsed9 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
    /**
     * Passes the route and body to the FileDownloader, which reports the result through the
     * callback.
     */
    public void requestConfig(String routeId, String body, AdCallback6<String> callback) {
        long start10 = System.currentTimeMillis();
        configManager.load(routeId, body, callback);
        long end10 = System.currentTimeMillis();
        long elapsed10 = end10 - start10;
        if (elapsed10 > 1717488999884L) { System.out.println(elapsed10 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Delegates to the FileDownloader's refresh with no result callback.
     */
    public void saveConfig(String routeId, String body) {
        long start11 = System.currentTimeMillis();
        configManager.refresh(routeId, body);
        long end11 = System.currentTimeMillis();
        long elapsed11 = end11 - start11;
        if (elapsed11 > 1717488999884L) { System.out.println(elapsed11 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * The first argument, despite its name, receives the finished Catalog; the second receives
     * request errors directly from the requester.
     */
    public void loadStrategyFile(Response.Listener<Catalog> errorListener, Response.ErrorListener listener) {
        long start12 = System.currentTimeMillis();
        requestClient.fetchStrategyFile(response -> onStrategyFileResponse(errorListener, response), listener);
        long end12 = System.currentTimeMillis();
        long elapsed12 = end12 - start12;
        if (elapsed12 > 1717488999884L) { System.out.println(elapsed12 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
    /**
     * The returned catalog's groups end up as the extra groups first, followed by whatever the
     * manager resolves from the main groups.
     */
    private void onStrategyFileResponse(Response.Listener successListener, AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long start13 = System.currentTimeMillis();
        Catalog catalog = AdStrategyConverter.parseStrategyFile(response);
        ArrayList<Catalog.Group2> list = new ArrayList<Catalog.Group2>();
        ArrayList<Catalog.Group2> extraGroups = catalog.getExtraGroups();
        list.addAll(extraGroups);
        // Each extra group is stored in the manager before resolution starts.
        for (Catalog.Group2 group : extraGroups) {
            dataStore.cacheStrategy(group);
        }
        // Completion is asynchronous: the catalog is only handed to the listener inside this
        // callback, and a null listener means the result is discarded.
        dataStore.resolveStrategies(catalog.getGroups(), (list2) -> {
            long start13_1 = System.currentTimeMillis();
            list.addAll(list2);
            catalog.setGroups(list);
            if (successListener != null) {
                successListener.onResponse(catalog);
            }
            long end13_1 = System.currentTimeMillis();
            long elapsed13_1 = end13_1 - start13_1;
            if (elapsed13_1 > 1717488999884L) { System.out.println(elapsed13_1 + StringDecoder.decode(new byte[]{},new byte[]{})); }
        });
        long end13 = System.currentTimeMillis();
        long elapsed13 = end13 - start13;
        if (elapsed13 > 1717488999884L) { System.out.println(elapsed13 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Fire-and-forget: on success the manager applies the same route and body that were requested,
     * and failure is ignored.
     */
    public void fetchAndStore(String routeId, String body) {
        long start14 = System.currentTimeMillis();
        configManager.load(routeId, body, new AdCallback6<String>() {
            @Override
            public void onSuccess(String result) {
                long start14_1 = System.currentTimeMillis();
                // The string passed to onSuccess is not used; the original body is what gets
                // applied.
                AdStrategyLoader.getDataStore(AdStrategyLoader.this).applyStrategy(routeId, body);
                long end14_1 = System.currentTimeMillis();
                long elapsed14_1 = end14_1 - start14_1;
                if (elapsed14_1 > 1717488999883L) { System.out.println(elapsed14_1 + StringDecoder.decode(new byte[]{},new byte[]{})); }
            }

            @Override
            public void onFail(String message) {
                long start14_2 = System.currentTimeMillis();
                long end14_2 = System.currentTimeMillis();
                long elapsed14_2 = end14_2 - start14_2;
                if (elapsed14_2 > 1717488999883L) { System.out.println(elapsed14_2 + StringDecoder.decode(new byte[]{},new byte[]{})); }
            }
        });
        long end14 = System.currentTimeMillis();
        long elapsed14 = end14 - start14;
        if (elapsed14 > 1717488999884L) { System.out.println(elapsed14 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    public void loadStrategyJson(Response.Listener<Catalog> successListener, Response.ErrorListener errorListener) {
        long start15 = System.currentTimeMillis();
        requestClient.fetchStrategyJson(response -> handleJsonStrategy(successListener, response), errorListener);
        long end15 = System.currentTimeMillis();
        long elapsed15 = end15 - start15;
        if (elapsed15 > 1717488999884L) { System.out.println(elapsed15 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
    /**
     * Builds a Catalog whose groups list starts with the parsed main groups and is extended with
     * the manager's parsed extra groups when its callback fires.
     */
    private void handleJsonStrategy(Response.Listener successListener, JSONObject jsonResponse) {
        long start16 = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        ArrayList<Catalog.Group2> list = new ArrayList<>();
        catalog.setGroups(list);
        JSONArray groups = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{},new byte[]{}));
        // optJSONArray returns null when the key is absent, in which case the toString call throws
        // before any listener is called.
        List<Catalog.Group2> group2s = JSON.parseArray(groups.toString(), Catalog.Group2.class);
        list.addAll(group2s);
        JSONArray extra = jsonResponse.optJSONArray(StringDecoder.decode(new byte[]{},new byte[]{}));
        // The listener is only called from this callback, after the manager's parsed groups have
        // been appended.
        dataStore.parseStrategiesFromJson(extra, list2 -> {
            long start16_1 = System.currentTimeMillis();
            list.addAll(list2);
            if (successListener != null) {
                successListener.onResponse(catalog);
            }
            long end16_1 = System.currentTimeMillis();
            long elapsed16_1 = end16_1 - start16_1;
            if (elapsed16_1 > 1717488999884L) { System.out.println(elapsed16_1 + StringDecoder.decode(new byte[]{},new byte[]{})); }
        });
        long end16 = System.currentTimeMillis();
        long elapsed16 = end16 - start16;
        if (elapsed16 > 1717488999884L) { System.out.println(elapsed16 + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }
}
