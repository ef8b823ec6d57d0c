/*
 * AdController keeps the loading state for one ad position. The constructor turns the config text
 * into a position id and builds a per-position log tag and an AdSlotManager for that id.
 * LoadErrorListener is the AdCallback for a failed load of one position key: it forwards the
 * error, logs it, builds a MediaItem stats record, reports it, and then tells the listener of the
 * failure on the main thread. AdStatsFacade wraps a controller, writing bid data into cached
 * MediaItems and passing calls on to its dispatcher, while its static methods work on a shared
 * store.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class AdController {
    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Listeners go in a CopyOnWriteArrayList, so they can be added from any thread while another
     * thread iterates, and each iteration sees a snapshot taken when it began.
     */
    private List<AdListener3> adCandidates = new CopyOnWriteArrayList<>();
    public String adKey;
    private int adPositionType;
    private NameHolder adConfig2;
    private PageState adCallback2;

    private String adPositionKey;
    private static final int FLAG_INIT = 1;
    private static final int FLAG_2 = 2;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_4 = 4;
    private static final int BATCH_SIZE2 = 8;
    private static final int BUFFER_SIZE2 = 2048;
    private final AtomicBoolean active;
    /**
     * Volatile, so a write from one thread is seen by the callback threads that read it, with no
     * locking.
     */
    public volatile boolean destroyed;
    private Context context;
    private final AdSlotManager dispatcher;
    /**
     * Bound to the main looper, so work posted here runs on the UI thread whichever thread built
     * the controller.
     */
    private final Handler mainHandler;
    private long loadStartMillis;
    private AdLoaderChain adChain;
    private String logTag;
    private static final int FLAG_256 = 256;
    private static final ExtraParamCache LOCK = new ExtraParamCache();

    private static final int FLAG_READY = 32;
    private static final int FLAG_FAILED = 128;
    private static final int DEFAULT_FILL_COUNT = 64;

    private final String adPositionKey2;
    private final String positionId;

    /**
     * Passes a null listener to the full constructor.
     */
    public AdController(Context context, @NonNull NameHolder adConfig, PageState callback) {
        this(context, adConfig, callback, null);
    }

    /**
     * Both final position fields are set on each branch, and logTag and the dispatcher come after
     * that so they use the resolved positionId.
     */
    public AdController(Context context, @NonNull NameHolder adConfig, PageState callback, AdListener3 listener) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        // A known position name is resolved to its id; anything else is taken as the id itself
        if (AdConfigManager.getInstance().hasPosition(adConfig.getText())) {
            this.adPositionKey2 = adConfig.getText();
            this.positionId = AdConfigManager.getInstance().getPositionId(adPositionKey2);
        } else {
            this.adPositionKey2 = null;
            this.positionId = adConfig.getText();
        }
        this.adCallback2 = callback;
        addListener(listener);
        this.adConfig2 = adConfig;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId;
        this.active = new AtomicBoolean(false);
        // Each controller gets its own AdSlotManager, keyed by the resolved position id.
        dispatcher = new AdSlotManager(positionId);
        this.destroyed = false;
    }

    /**
     * Holds the controller and the position key of the failed request; that key selects the page
     * cache whose timing and holder feed the failure record.
     */
    public static class LoadErrorListener implements AdCallback {
        private final String positionKey;
        private final AdController loader;

        public LoadErrorListener(AdController loader, String positionKey) {
            this.positionKey = positionKey;
            this.loader = loader;
        }

        /**
         * The load is marked failed for this key only while the controller reports it as
         * requested, but the listener is told in either case.
         */
        private void notifyFailure() {
            long start = System.currentTimeMillis();
            if (loader.isRequested()) {
                LogUtils.logInfoNoFile(getLogTag(loader), StringDecoder.decode(new byte[]{}, new byte[]{}));
                loader.markLoadFailed(positionKey);
            }
            if (getAdListener(loader) != null) {
                getAdListener(loader).onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionKey(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Called through the main-thread post in onError; it appends the message to the
         * controller's log and hands it to the listener unchanged.
         */
        private void notifyFailureMessage(String errorMessage) {
            long start = System.currentTimeMillis();
            loader.appendLog(errorMessage);
            if (getAdListener(loader) != null) {
                getAdListener(loader).onAdFailed(errorMessage);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The bean's ad position name is both logged and used as the start of the failure message,
         * so a null bean throws before any listener is called.
         */
        private void notifyFailureBean(PositionConfigBean errorMessage) {
            long start = System.currentTimeMillis();
            loader.appendLog(errorMessage.getAdPosName());
            if (getAdListener(loader) != null) {
                getAdListener(loader).onAdFailed(errorMessage.getAdPosName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            long start = System.currentTimeMillis();
            // Once the controller is null or destroyed, the error is dropped with no callback,
            // stats or listener call.
            if (loader == null || loader.isDestroyed()) {
                long end = System.currentTimeMillis();
                if (end - start > 1717489000145L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The raw code and message reach the callback at once, on the calling thread, before
            // any logging or stats work.
            if (getAdCallback(loader) != null) {
                getAdCallback(loader).onError(errorCode, errorMessage);
            }
            MediaItem details;
            // The page cache's delay is taken as an uptime start mark, for example 10000 with
            // uptime now 10350 gives a duration of 350.
            long loadStart = loader.getPageCache(positionKey).getDelay();
            // An error code of -2 writes a block of log lines; any other code writes one line with
            // the request id, code and message.
            if (errorCode == -2) {
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logErrorNoFile(null, getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + " " + errorMessage);
            }
            long duration = SystemClock.uptimeMillis() - loadStart;
            LogUtils.logInfoNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + getRequestId(loader) + StringDecoder.decode(new byte[]{}, new byte[]{}) + duration);
            details = new MediaItem();
            // The controller's hash code is stored on the record, so records from the same
            // controller instance share a value.
            details.setPriority2(loader.hashCode());
            details.setLabel(positionKey);
            details.setRequestId(getRequestId(loader));
            details.setLastSyncTime(loadStart);
            // A cached controller uses its own load start time as the expire time; otherwise the
            // current uptime is used.
            if (loader.isCached()) {
                details.setExpireTime(getLoadStartMillis(loader));
            } else {
                details.setExpireTime(SystemClock.uptimeMillis());
            }
            // The first state that matches, in this order, picks the message: requested, cached,
            // flag 1024, flag 256, failed, flag 2048, then a default, so only one message is set
            // even if several states hold.
            if (loader.isRequested()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isCached()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag1024()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag256()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.isFailed()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (loader.hasFlag2048()) {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                details.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The record carries the error code in pageCount and the error message in displayName.
            details.setPageCount(errorCode);
            details.setDisplayName(errorMessage);
            details.setPlatform(loader.getAdPlatform());
            // Extras are copied only when the controller has position info.
            if (getPositionInfo(loader) != null) {
                details.setExtras(getPositionInfo(loader).getExtras());
            }
            // The stats record is reported first, then the retention event is sent with the
            // request id and error message.
            StatsReporter.report(details);
            EventTracker
                    .getInstance(getAppContext(loader))
                    .reportRetention(3, getRequestId(loader), "", "", errorMessage);
            // The listener is told last, through a main-thread post, so listener code runs on the
            // UI thread after reporting is done.
            ThreadUtils.postToMainThread(() -> notifyFailureMessage(errorMessage));
            long end = System.currentTimeMillis();
            if (end - start > 1717489000145L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Instance methods act on the wrapped controller and its dispatcher, while static methods
     * touch only the shared store.
     */
    public static final class AdStatsFacade {
        private final AdController manager;

        public AdStatsFacade(AdController loadManager) {
            this.manager = loadManager;
        }

        /**
         * Hands the caller's JSONObject to the shared store's writeToJson and keeps no state of
         * its own.
         */
        public static void reportJson(JSONObject extras) {
            long start = System.currentTimeMillis();
            getSharedStore().writeToJson(extras);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the map from the shared store's getParams as it is.
         */
        public static Map<String, String> getStats() {
            long start = System.currentTimeMillis();
            Map<String, String> params = getSharedStore().getParams();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        /**
         * True exactly when the shared store reports that it has entries.
         */
        public static boolean isEnabled() {
            long start = System.currentTimeMillis();
            boolean hasEntries = getSharedStore().hasEntries();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasEntries;
        }

        /**
         * Looks up the MediaItem held by the page cache for the adapter name and does nothing if
         * there is none; the one price fills both rate and price, and ruleId fills both title2 and
         * region2.
         */
        public void recordBid(double price, String ruleId, String adapterName) {
            long start = System.currentTimeMillis();
            MediaItem adInfo = manager.getPageCache(adapterName).getHolder();
            if (adInfo != null) {
                adInfo.setRate(price);
                adInfo.setPrice(price);
                adInfo.setTitle2(ruleId);
                adInfo.setRegion2(ruleId);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Its only effect is markFallback on the controller's dispatcher.
         */
        public void flush() {
            long start = System.currentTimeMillis();
            getDispatcher(manager).markFallback();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns the wrapped controller's loaded state.
         */
        public boolean checkFlag() {
            long start = System.currentTimeMillis();
            boolean loaded = isLoaded(manager);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loaded;
        }

        /**
         * Its only effect is loadWithAdConfig on the dispatcher.
         */
        public void reset() {
            long start = System.currentTimeMillis();
            getDispatcher(manager).loadWithAdConfig();
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Hands the resolved strategy result to the dispatcher's setStrategyId; nothing is stored
         * in a listener list.
         */
        public void addListener(StrategyResolver.ResolvedResult applyConfig) {
            long start = System.currentTimeMillis();
            getDispatcher(manager).setStrategyId(applyConfig);
            long end = System.currentTimeMillis();
            if (end - start > 1717489000144L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

}
