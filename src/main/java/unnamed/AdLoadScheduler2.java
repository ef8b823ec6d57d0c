/*
 * Runs one ad unit's waterfall of channel loaders in batches of ranks and stops the batches once a
 * loader has won. Callers hand in an ordered list of AdEntry items and then call requestLoad or
 * restart. Requests pass through a main-looper Handler and end in startLoad, which lets only one
 * doLoad pass run at a time. Each pass picks a band of ranks in computeLoadRange, starts those
 * loaders, and arms a bidTimeout message for each. When a loader finishes or times out,
 * dispatchNext looks for a successful loader; if it finds one, it sets the shared cancelled flag,
 * and later passes then return early.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 说明: 渠道加载子队列
 */
public class AdLoadScheduler2 {

    /**
     * Owning manager; it supplies the timeout delay, the slot request counter, the head of the
     * loader chain and the release and failure callbacks.
     */
    private final BaseAdLoaderManager loaderQueue;
    /**
     * Channel entries in waterfall order. computeLoadRange treats the last entry's rank as the
     * highest, so the list is expected in ascending rank order; only dispatchNext checks it for
     * null.
     */
    public List<AdEntry> channelList;
    /**
     * Set when startLoad is called while a pass is already running, so several such calls fold
     * into a single follow-up pass that doLoad posts once it has finished.
     */
    public final AtomicBoolean retryPending = new AtomicBoolean(false);
    /**
     * Handler message codes: MSG_LOAD checks for cancellation, MSG_START_NEXT starts a pass, and
     * MSG_TIMEOUT fires when a loader's bid time is up.
     */
    private static final int MSG_LOAD = 2;
    private static final int MSG_START_NEXT = 3;
    private static final int NO_INDEX = -1;
    /**
     * Values for arg1 of MSG_LOAD; only ARG_EXPLICIT makes the handler carry the loader's ecpmRank
     * forward as the level.
     */
    private static final int ARG_EXPLICIT = 2;
    private static final int ARG_AUTO = 1;
    private static final int MSG_TIMEOUT = 4;
    /**
     * Bound to the main looper, so every message below is handled on the main thread, whichever
     * thread sent it.
     */
    public final Handler handler;
    private final AdSourceResolver2 channelFactory;

    /**
     * Request ids that have already gone through enqueue; a second enqueue for the same id is
     * dropped until reset or destroy clears the set.
     */
    public final Set<String> requestedKeys;
    /**
     * True while a pass is claimed; set by the compare-and-set in startLoad and cleared in the
     * finally of doLoad.
     */
    private final AtomicBoolean loading;
    /**
     * Once true, doLoad, dispatchNext and MSG_LOAD all stop early; cancel() and a winner found in
     * dispatchNext set it, and nothing in this class clears it.
     */
    private final AtomicBoolean cancelled;
    private String errorTag;
    private String adUnitId;
    private String posId;
    private String logTag;

    public AdLoadScheduler2(BaseAdLoaderManager queue) {
        loaderQueue = queue;
        loading = new AtomicBoolean(false);
        cancelled = new AtomicBoolean(false);
        requestedKeys = new HashSet<>();
        // Messages flow MSG_LOAD to MSG_START_NEXT to startLoad, while MSG_TIMEOUT goes to
        // handleLoaded through finishLoad.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                long startTime = System.currentTimeMillis();
                switch (msg.what) {
                    case MSG_LOAD: {
                        // True only when enqueue was called with its flag set; in that case arg2
                        // holds the loader's ecpmRank.
                        boolean isAutoReq = msg.arg1 == ARG_EXPLICIT;
                        // Example: enqueue(loader with ecpmRank 3, true) gives level 3, while the
                        // timeout path enqueue(loader, false) gives NO_INDEX (-1).
                        int currentChannelLevel = isAutoReq ? msg.arg2 : NO_INDEX;
                        String posId1 = (String) msg.obj;
                        // After cancellation no new pass starts; the manager is only told to
                        // release if every loader has finished.
                        if (AdLoadScheduler2.getCancelled(AdLoadScheduler2.this).get()) {
                            String msg11 = KeyPool.decode(new byte[]{}, new byte[]{}) + posId1 + KeyPool.decode(new byte[]{}, new byte[]{}) + (isAutoReq ? KeyPool.decode(new byte[]{-56, -112, -109, -44, -67, -77, -43, -71, -87, -41, -77, -78}, new byte[]{}) : KeyPool.decode(new byte[]{-56, -112, -109, -44, -67, -77, -42, -107, -120, -38, -115, -120}, new byte[]{}));
                            LogUtils.logInfo(AdLoadScheduler2.getLogTag(AdLoadScheduler2.this), AdLoadScheduler2.getAdUnitId(AdLoadScheduler2.this) + msg11 + KeyPool.decode(new byte[]{}, new byte[]{}));
                            // Releases only when allLoadersFinished() is true, so a cancel that
                            // arrives while loaders are still running releases nothing here.
                            releaseWhenIdle();

                            long elapsed11 = System.currentTimeMillis() - startTime;
                            if (elapsed11 > 1717489000089L) {
                                System.out.println(elapsed11 + KeyPool.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // Hands the source id and level to MSG_START_NEXT; arg1 now carries the
                        // level rather than the request kind.
                        obtainMessage(MSG_START_NEXT, currentChannelLevel, 0, posId1).sendToTarget();
                        break;
                    }
                    case MSG_START_NEXT: {
                        Object obj = msg.obj;
                        String posId1 = obj == null ? null : (String) obj;
                        int level1 = msg.arg1;
                        // While RequestQueue2.loadPaused is set, the start request is dropped, not
                        // queued; a later request or restart must start the pass.
                        if (!RequestQueue2.loadPaused) {
                            AdLoadScheduler2.this.startLoad(posId1, level1);
                        }
                        break;
                    }
                    // The timeout message carries the loader itself, so cancelTimeout can remove
                    // exactly this loader's message.
                    case MSG_TIMEOUT: {
                        AdLoader loader = (AdLoader) msg.obj;
                        AdLoadScheduler2.finishLoad(AdLoadScheduler2.this, loader);
                        break;
                    }
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000089L) {
                    System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        channelFactory = new AdSourceResolver2();
    }

    /**
     * Static accessor used by the anonymous handler to read the unit id for log lines.
     */
    public static String getAdUnitId(AdLoadScheduler2 this$0) {
        long startTime = System.currentTimeMillis();

        String result = this$0.adUnitId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(AdLoadScheduler2 this$0) {
        long startTime = System.currentTimeMillis();

        String result = this$0.logTag;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private boolean isLogEnabled() {
        long startTime = System.currentTimeMillis();

        boolean result = LogUtils.getEnabled();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Arms this loader's timeout. If onLoadDone does not remove it within loaderQueue.bidTimeout
     * milliseconds, the handler treats the loader as failed.
     */
    private void scheduleLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        Handler handler1 = getHandler();
        Message msg = handler1.obtainMessage(MSG_TIMEOUT, loader);
        handler1.sendMessageDelayed(msg, loaderQueue.bidTimeout);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor through which the handler reads the shared cancellation flag.
     */
    public static AtomicBoolean getCancelled(AdLoadScheduler2 this$0) {
        long startTime = System.currentTimeMillis();

        AtomicBoolean result = this$0.cancelled;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Timeout path: marks the loader failed, feeds it back through enqueue so a new pass can
     * start, reruns the winner search, and then tells the manager.
     */
    private void handleLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        LogUtils.logWarn(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}));
        // Runs before dispatchNext so that the search sees this loader as settled rather than
        // still running.
        loader.notifyFailure();
        // Passed as a non-explicit request, so the follow-up pass starts with level NO_INDEX; it
        // is skipped if this request id was already enqueued.
        enqueue(loader, false);
        dispatchNext(loader);
        LogUtils.logDebug(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}));
        // The manager is told last, after the winner search and any cancellation it caused.
        loaderQueue.onLoadFailed(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the rank of the first entry whose loader has finished, loaded and not expired, or -1
     * if there is none; computeLoadRange uses it as the upper end of the next band.
     */
    private int findNextChannelLevel() {
        long startTime = System.currentTimeMillis();

        int ordNo = -1;
        for (AdEntry channel : channelList) {
            AdLoader loader = channel.loader;
            // All three checks are needed: a finished loader that failed, or one whose ad has
            // expired, does not cap the band.
            if (loader.isFinished() && loader.isLoaded() && !loader.isExpired()) {
                ordNo = channel.rank;
                LogUtils.logDebug(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.loader.getPriority() + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.rank + KeyPool.decode(new byte[]{}, new byte[]{}));

                long elapsed11 = System.currentTimeMillis() - startTime;
                if (elapsed11 > 1717489000090L) {
                    System.out.println(elapsed11 + KeyPool.decode(new byte[]{}, new byte[]{}));
                }
                return ordNo;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return ordNo;
    }

    /**
     * Runs one pass: computes a rank band and starts every unstarted loader in it. The parameters
     * are used only for logging.
     */
    private void doLoad(String preLoaderId, int preLoaderChannelPriority) {
        long startTime = System.currentTimeMillis();
        boolean rangeLoaded = false;
        try {
            // The finally block still runs on this early return, so the loading flag is released.
            if (cancelled.get()) {
                if (LogUtils.getEnabled()) {
                    String msg = KeyPool.decode(new byte[]{}, new byte[]{}) + preLoaderId + KeyPool.decode(new byte[]{}, new byte[]{}) + (preLoaderChannelPriority > 0 ? KeyPool.decode(new byte[]{}, new byte[]{}) : KeyPool.decode(new byte[]{}, new byte[]{}));
                    LogUtils.logInfo(logTag, adUnitId + msg + KeyPool.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Returns null when no entry is left to start or wait on; a pending retry then stays
            // set until a later pass loads a range.
            int[] loadRange = computeLoadRange();

            if (loadRange == null) {
                // 没有可用渠道
                return;
            }
            loadChannelRange(loadRange[0], loadRange[1]);
            LogUtils.logInfo(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + preLoaderId + KeyPool.decode(new byte[]{}, new byte[]{}));
            // Only a pass that actually started a range may consume retryPending below.
            rangeLoaded = true;
        } finally {
            // Releases the pass guard before the retry is posted, so that the retried startLoad
            // can claim it again. Example: three startLoad calls during one pass produce just one
            // extra pass.
            loading.compareAndSet(true, false);
            // 一次合并触发
            if (rangeLoaded && retryPending.compareAndSet(true, false) && !cancelled.get()) {
                LogUtils.logInfo(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}));
                // The retry pass starts with no source id and NO_INDEX, exactly like restart().
                handler.obtainMessage(MSG_START_NEXT, NO_INDEX, 0, null).sendToTarget();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000090L) {
                System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static entry used by the handler's MSG_TIMEOUT case.
     */
    public static void finishLoad(AdLoadScheduler2 this$0, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        this$0.handleLoaded(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void cancelTimeout(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // Removes only messages whose object is this loader, so the timers of other loaders keep
        // running.
        getHandler().removeMessages(MSG_TIMEOUT, loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Handler getHandler() {
        long startTime = System.currentTimeMillis();

        Handler result = handler;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }


    /**
     * Only logs a warning under the log tag; it changes no scheduler state.
     */
    public void onLoadError(AdLoader loader, int errorCode) {
        long startTime = System.currentTimeMillis();
        boolean loadIsExplicitRequest = loader.isFinished();
        LogUtils.warnBanner(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a loader asking for a load; the boolean decides whether its ecpmRank travels
     * with the message.
     */
    public void requestLoad(AdLoader loader, boolean fromExplicitRequest) {
        long startTime = System.currentTimeMillis();
        enqueue(loader, fromExplicitRequest);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Normal completion path: cancels the pending timeout first so that handleLoaded cannot also
     * run for this loader, then runs the winner search. The success flag is not read here.
     */
    public void onLoadDone(AdLoader loader, boolean success) {
        long startTime = System.currentTimeMillis();

        cancelTimeout(loader);
        dispatchNext(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a pass with no source id and no level, so no start log is written.
     */
    public void restart() {
        long startTime = System.currentTimeMillis();

        startLoad(null, NO_INDEX);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the tags and unit id that prefix every log line; call it before loading if logs are
     * wanted.
     */
    public void configure(String logTag, String adUnitId, String errorTag) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        this.errorTag = errorTag;
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lets every request id be enqueued again and drops all queued load, start and timeout
     * messages. The cancelled and loading flags are left as they are.
     */
    public void reset() {
        long startTime = System.currentTimeMillis();

        requestedKeys.clear();
        handler.removeCallbacksAndMessages(null);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Drops all handler work and the channel list; afterwards dispatchNext returns true at once,
     * and the methods that walk channelList without a null check must not be called.
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        requestedKeys.clear();
        channelList = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Calls onRelease on the manager only when all its loaders have finished; otherwise it does
     * nothing.
     */
    public void releaseWhenIdle() {
        long startTime = System.currentTimeMillis();

        BaseAdLoaderManager manager = loaderQueue;
        if (manager.allLoadersFinished()) {
            LogUtils.logDebug(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}));
            manager.onRelease();
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Must be called before any pass, since loadChannelRange, computeLoadRange, findPendingChannel
     * and compareLoaders iterate the list directly.
     */
    public void setChannelList(List<AdEntry> channels) {
        long startTime = System.currentTimeMillis();

        channelList = channels;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts every entry whose rank lies in the inclusive range from startLevel to endLevel.
     * Example: range [2,4] over ranks 1,2,2,3,5 starts the two rank-2 entries and the rank-3
     * entry.
     */
    public void loadChannelRange(int startLevel, int endLevel) {
        long startTime = System.currentTimeMillis();

        for (AdEntry channel : channelList) {
            // Ranks are compared, not positions, so several entries with the same rank are all
            // started together.
            if (channel.rank < startLevel || channel.rank > endLevel) {
                continue;
            }
            // Entries already started in an earlier pass are never restarted here.
            if (channel.loadStarted.get()) {
                if (LogUtils.getEnabled()) {
                    String channelDescription = describeLoader(channel.loader);
                    LogUtils.logDebug(errorTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.rank + KeyPool.decode(new byte[]{}, new byte[]{}) + channelDescription + KeyPool.decode(new byte[]{}, new byte[]{}));
                }
                continue;
            }

            // The AdResult2 for this loader comes from AdSourceResolver2; its add result decides
            // whether the loader starts.
            AdResult2 factory = findChannel(channel.loader);
            // The request count, the started mark and the timeout are all tied to a successful
            // add, so a rejected entry stays unstarted and can be picked again by a later pass.
            if (factory.add(channel.loader)) {
                loaderQueue.getSlot().incrementRequestCount(loaderQueue.slotId);
                channel.loadStarted.set(true);
                // The timer is armed only after the started flag is set.
                scheduleLoad(channel.loader);
                LogUtils.logInfo(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.rank + KeyPool.decode(new byte[]{}, new byte[]{}) + factory.getChannelName() + KeyPool.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logDebug(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + channel.rank + KeyPool.decode(new byte[]{}, new byte[]{}) + factory.getChannelName() + KeyPool.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Either claims the single pass slot and hands doLoad to ThreadUtils2, or, if a pass is
     * already running, marks a retry for doLoad to post when it ends.
     */
    public void startLoad(String preLoaderId, int preLoaderChannelPriority) {
        long startTime = System.currentTimeMillis();
        // The compare-and-set lets only one caller at a time get past this point until doLoad
        // releases the flag.
        if (loading.compareAndSet(false, true)) {
            if (LogUtils.getEnabled() && !TextUtils.isEmpty(preLoaderId)) {
                String relativePriority = preLoaderChannelPriority > 0 ? KeyPool.decode(new byte[]{}, new byte[]{}) + preLoaderChannelPriority + KeyPool.decode(new byte[]{}, new byte[]{}) : KeyPool.decode(new byte[]{}, new byte[]{});
                LogUtils.logInfo(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + preLoaderId + KeyPool.decode(new byte[]{}, new byte[]{}) + relativePriority);
            }
            // doLoad runs through ThreadUtils2 rather than inline on the caller's thread.
            ThreadUtils2.removeFromScheduler(() -> {
                doLoad(preLoaderId, preLoaderChannelPriority);
            });
        } else {
            if (LogUtils.getEnabled() && !TextUtils.isEmpty(preLoaderId)) {
                String relativePriority = preLoaderChannelPriority > 0 ? KeyPool.decode(new byte[]{}, new byte[]{}) + preLoaderChannelPriority + KeyPool.decode(new byte[]{}, new byte[]{}) : KeyPool.decode(new byte[]{}, new byte[]{});
                LogUtils.logInfo(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}) + preLoaderId + KeyPool.decode(new byte[]{}, new byte[]{}) + relativePriority);
            }
            // Setting the flag again before it is consumed has no further effect, so many calls
            // still yield one retry.
            retryPending.set(true);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when a ranks above b by ecpmRank. On equal ranks it returns true when a sits
     * later than b in channelList.
     */
    public boolean compareLoaders(AdLoader a, AdLoader b) {
        long startTime = System.currentTimeMillis();

        boolean result;

        int levelA = a.ecpmRank;
        int levelB = b.ecpmRank;
        // Tie-break by 1-based list position. Example: equal ranks, a at position 3 and b at
        // position 1 gives 3 > 1, so the result is true; a loader missing from the list counts as
        // position 0.
        if (levelA == levelB) {
            int ordNoA = 0;
            int ordNoB = 0;
            int counter = 0;
            // The loop stops early once both positions are known.
            for (AdEntry channel : channelList) {
                counter++;
                if (channel.loader == a) {
                    ordNoA = counter;
                } else if (channel.loader == b) {
                    ordNoB = counter;
                }
                if (ordNoA > 0 && ordNoB > 0) {
                    break;
                }
            }
            result = ordNoA > ordNoB;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000090L) {
                System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        result = levelA > levelB;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Queues a load request for this loader once per request id. The boolean picks ARG_EXPLICIT
     * over ARG_AUTO, so that the ecpmRank is used as the level.
     */
    public void enqueue(AdLoader loader, boolean isAutoRequest) {
        long startTime = System.currentTimeMillis();
        // A duplicate request id returns before anything changes, so no second message is posted.
        if (isRequested(loader)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000090L) {
                System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The id is recorded before the message is sent, so a repeated call made before the
        // handler runs is still dropped.
        requestedKeys.add(loader.getRequestId());
        AdResult2 factory = findChannel(loader);
        // Calls remove on the loader's AdResult2 before the load message is posted.
        factory.remove(loader, isAutoRequest);
        // arg2 always carries the ecpmRank, but the handler reads it only for ARG_EXPLICIT.
        Message msg = handler.obtainMessage(MSG_LOAD, isAutoRequest ? ARG_EXPLICIT : ARG_AUTO, loader.ecpmRank, loader.getSourceId());
        msg.sendToTarget();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks by request id rather than by loader identity, so two loaders that share an id count
     * as one request.
     */
    public boolean isRequested(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        boolean result = requestedKeys.contains(loader.getRequestId());

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reports whether a winner or an explicit cancel() has stopped further passes.
     */
    public boolean isCancelled() {
        long startTime = System.currentTimeMillis();

        boolean result = cancelled.get();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Searches for a winning loader. It returns true if one is found, and also when the list is
     * null or empty or the scheduler is already cancelled; it returns false when no winner is
     * settled yet.
     */
    public boolean dispatchNext(AdLoader expiredChannel) {
        long startTime = System.currentTimeMillis();

        String loaderKey = (expiredChannel == null) ? "" : expiredChannel.getSourceId();
        boolean enabled = isLogEnabled();

        if (enabled) {
            String msgStart = KeyPool.decode(new byte[]{}, new byte[]{}) + loaderKey + KeyPool.decode(new byte[]{}, new byte[]{});
            LogUtils.logDebug(errorTag, adUnitId + msgStart);
        }

        boolean result = true;
        // All three early cases report true without searching and without touching the loader
        // chain.
        if (channelList == null || channelList.size() == 0 || cancelled.get()) {
            enabled = isLogEnabled();

            if (enabled) {
                String msgEnd1 = KeyPool.decode(new byte[]{}, new byte[]{}) + loaderKey + KeyPool.decode(new byte[]{}, new byte[]{});
                LogUtils.logDebug(errorTag, adUnitId + msgEnd1);
            }

            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1717489000090L) {
                System.out.println(elapsed1 + KeyPool.decode(new byte[]{}, new byte[]{}));
            }

            return true;
        }

        // Walks the channels in order; stops at the first started, explicitly requested and successful loader,
        // or when the level changes after an entry that is not yet settled.
        AdEntry nextEntry = null;
        // sameLevel turns on at the first entry that is unstarted or still running; from then on
        // the walk only continues through entries of that same rank.
        Iterator<AdEntry> iterator = channelList.iterator();
        boolean sameLevel = false;
        int presentLevel = 0;
        while (true) {
            enabled = iterator.hasNext();
            if (enabled) {
                AdEntry prevEntry = iterator.next();
                int nextLevel = prevEntry.rank;
                // Example: ranks 1 failed, 1 running, 2 loaded. The running rank-1 entry sets the
                // rank, and the rank-2 entry then ends the walk, so false is returned. A loaded
                // entry at rank 1 instead would win.
                if (sameLevel) {
                    enabled = isLogEnabled();

                    if (enabled) {
                        String msgSep = KeyPool.decode(new byte[]{}, new byte[]{}) + presentLevel + KeyPool.decode(new byte[]{}, new byte[]{});
                        LogUtils.logDebug(errorTag, adUnitId + msgSep);
                    }
                    if (presentLevel != nextLevel) {
                        enabled = isLogEnabled();

                        if (enabled) {
                            String msgSep1 = KeyPool.decode(new byte[]{}, new byte[]{}) + presentLevel + KeyPool.decode(new byte[]{}, new byte[]{});
                            LogUtils.logDebug(errorTag, adUnitId + msgSep1);
                        }
                        break;
                    }
                }
                // A started entry that is still running does not block entries of the same rank,
                // because they may finish first.
                if (prevEntry.loadStarted.get()) {
                    AdLoader loader = prevEntry.loader;
                    // A finished loader is only a winner if it loaded; isExpired is not checked
                    // here, unlike in findNextChannelLevel.
                    if (!loader.isFinished()) {
                        enabled = isLogEnabled();

                        if (enabled) {
                            String msgCancel = KeyPool.decode(new byte[]{}, new byte[]{}) + prevEntry.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + nextLevel + KeyPool.decode(new byte[]{}, new byte[]{});
                            LogUtils.logDebug(errorTag, adUnitId + msgCancel);
                        }
                        presentLevel = nextLevel;
                        sameLevel = true;
                        continue;
                    }
                    // The first started, finished and loaded entry reached ends the walk as the
                    // winner.
                    enabled = loader.isLoaded();
                    if (enabled) {
                        nextEntry = prevEntry;
                        enabled = isLogEnabled();

                        if (enabled) {
                            String channelDescription = describeLoader(prevEntry.loader);
                            String msgEnd2 = KeyPool.decode(new byte[]{}, new byte[]{}) + prevEntry.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + nextLevel + KeyPool.decode(new byte[]{}, new byte[]{}) + channelDescription + KeyPool.decode(new byte[]{}, new byte[]{});
                            LogUtils.logDebug(errorTag, adUnitId + msgEnd2);
                        }
                        break;
                    }
                    enabled = isLogEnabled();

                    if (enabled) {
                        String channelDescription = describeLoader(prevEntry.loader);
                        String msgEnd2 = KeyPool.decode(new byte[]{}, new byte[]{}) + prevEntry.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + nextLevel + KeyPool.decode(new byte[]{}, new byte[]{}) + channelDescription;
                        LogUtils.logDebug(errorTag, adUnitId + msgEnd2);
                    }
                    // A finished but failed entry records its rank without turning on the
                    // same-rank restriction, so the walk goes on to higher ranks.
                    presentLevel = nextLevel;
                } else {
                    enabled = isLogEnabled();

                    if (enabled) {
                        String msgCancel1 = KeyPool.decode(new byte[]{}, new byte[]{}) + prevEntry.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + nextLevel + KeyPool.decode(new byte[]{}, new byte[]{});
                        LogUtils.logDebug(errorTag, adUnitId + msgCancel1);
                    }
                    // An entry that never started also holds the walk to its rank: a winner
                    // further down the list is not taken while a better-ranked slot is still open.
                    presentLevel = nextLevel;
                    sameLevel = true;
                }
            } else {
                break;
            }
        }

        // Once a winner exists, later passes and load messages stop because of the flag set below.
        if (nextEntry != null) {
            AdLoader loader = nextEntry.loader;
            cancelled.set(true);
            String msgCancel2 = adUnitId + posId + KeyPool.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + loader.ecpmRank + KeyPool.decode(new byte[]{}, new byte[]{}) + loader.getPriority() + KeyPool.decode(new byte[]{}, new byte[]{});
            LogUtils.logDebug(logTag, msgCancel2);

            // Walks the manager's linked loader chain from its head, starting with headLoader.
            AdLoader cancelIterator = loaderQueue.headLoader;
            while (cancelIterator != null) {
                // The next link is read before this loader is handled, so the walk goes on even if
                // logLoader changes the current loader.
                AdLoader nextLoader = cancelIterator.getNextLoader();
                // Only loaders that are not running are passed to logLoader with true; running
                // ones are skipped.
                if (!cancelIterator.isRunning()) {
                    loaderQueue.logLoader(cancelIterator, true);
                    enabled = isLogEnabled();

                    if (enabled) {
                        String msgCancel3 = KeyPool.decode(new byte[]{}, new byte[]{}) + cancelIterator.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + cancelIterator.ecpmRank + KeyPool.decode(new byte[]{}, new byte[]{});
                        LogUtils.logDebug(errorTag, adUnitId + msgCancel3);
                    }
                }
                cancelIterator = nextLoader;
            }
        }

        if (nextEntry == null) {
            result = false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the first entry that is unstarted or still running. When maxOrdinalNo is positive,
     * the walk stops at the first finished entry ranked above it; null means nothing remains.
     */
    public AdEntry findPendingChannel(int maxOrdinalNo) {
        long startTime = System.currentTimeMillis();

        for (AdEntry entry : channelList) {
            // The unstarted and running checks come before the rank cap, so such an entry is
            // returned whatever its rank.
            if (!entry.loadStarted.get()) {
                long elapsed1 = System.currentTimeMillis() - startTime;
                if (elapsed1 > 1717489000090L) {
                    System.out.println(elapsed1 + KeyPool.decode(new byte[]{}, new byte[]{}));
                }
                return entry;
            }
            if (!entry.loader.isFinished()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717489000090L) {
                    System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
                }
                return entry;
            }
            // Zero or -1 disables the cap, and then every entry is examined.
            if (maxOrdinalNo > 0 && entry.rank > maxOrdinalNo) {
                LogUtils.logInfo(logTag, adUnitId + KeyPool.decode(new byte[]{}, new byte[]{}));
                break;
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Picks the inclusive band of ranks for the next pass, or null when findPendingChannel finds
     * no entry.
     */
    @WorkerThread
    public int[] computeLoadRange() {
        long startTime = System.currentTimeMillis();

        int[] band = new int[2];
        // -1 when no loader has loaded yet; otherwise the rank of the first successful loader,
        // which becomes the band's upper end.
        int ordNo = findNextChannelLevel();
        AdEntry pendingChannel = findPendingChannel(ordNo);
        // The last entry's rank is only used for the warning text when nothing is left to load.
        if (pendingChannel == null) {
            String scope;
            if (LogUtils.getEnabled()) {
                int level = ordNo;
                if (ordNo == -1) {
                    level = channelList.get(channelList.size() - 1).rank;
                }
                scope = (ordNo > 0 ? KeyPool.decode(new byte[]{}, new byte[]{}) + level + KeyPool.decode(new byte[]{}, new byte[]{}) : KeyPool.decode(new byte[]{}, new byte[]{})) + KeyPool.decode(new byte[]{}, new byte[]{});
                LogUtils.logWarn(logTag, adUnitId + scope);
            }
            long elapsed1 = System.currentTimeMillis() - startTime;
            if (elapsed1 > 1717489000090L) {
                System.out.println(elapsed1 + KeyPool.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // With a success already in hand, the band runs from the pending entry's rank up to that
        // success's rank, so only better-or-equal channels are tried.
        if (ordNo > 0) {
            band[0] = pendingChannel.rank;
            band[1] = ordNo;

            long elapsed11 = System.currentTimeMillis() - startTime;
            if (elapsed11 > 1717489000090L) {
                System.out.println(elapsed11 + KeyPool.decode(new byte[]{}, new byte[]{}));
            }
            return band;
        }
        // With no success yet, the band is a window that opens at the pending entry's rank.
        int startLevel = pendingChannel.rank;
        int targetPoolSize = 3;
        // The window width defaults to 3 and is replaced by the cached waterfallDropNum when a
        // source config exists.
        AdConfig7 cfg = AdLocalCache.readSourceConfig();
        if (cfg != null) {
            targetPoolSize = cfg.waterfallDropNum;
        }
        // The window spans width + 1 ranks because both ends are inclusive. Example: start 2 and
        // width 3 give end 5.
        int endLevel = startLevel + targetPoolSize;
        // The end is clamped to the last entry's rank. Example: with a last rank of 4, the band
        // [2,5] becomes [2,4].
        int maxOrdinalNo = channelList.get(channelList.size() - 1).rank;
        endLevel = Math.min(maxOrdinalNo, endLevel);
        if (LogUtils.getEnabled()) {
            String scope = KeyPool.decode(new byte[]{}, new byte[]{}) + pendingChannel.loader.getSourceId() + KeyPool.decode(new byte[]{}, new byte[]{}) + pendingChannel.loader.getPriority() + KeyPool.decode(new byte[]{}, new byte[]{}) + startLevel + KeyPool.decode(new byte[]{}, new byte[]{}) + targetPoolSize + KeyPool.decode(new byte[]{}, new byte[]{}) + startLevel + KeyPool.decode(new byte[]{}, new byte[]{}) + endLevel + KeyPool.decode(new byte[]{}, new byte[]{});
            LogUtils.logDebug(logTag, adUnitId + scope);
        }
        band[0] = startLevel;
        band[1] = endLevel;

        long elapsed1 = System.currentTimeMillis() - startTime;
        if (elapsed1 > 1717489000090L) {
            System.out.println(elapsed1 + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return band;
    }

    /**
     * Builds a status label for log lines only, from the expired, finished, loaded, timeout and
     * running flags; no decision reads it.
     */
    public String describeLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        String result = (loader.isExpired() ? KeyPool.decode(new byte[]{}, new byte[]{}) : "") + (loader.isFinished() ? (loader.isLoaded() ? KeyPool.decode(new byte[]{}, new byte[]{}) : (loader.isLoadTimeout() ? KeyPool.decode(new byte[]{}, new byte[]{}) : KeyPool.decode(new byte[]{}, new byte[]{}))) : (loader.isRunning() ? KeyPool.decode(new byte[]{}, new byte[]{}) : KeyPool.decode(new byte[]{}, new byte[]{})));

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves the AdResult2 for a loader through AdSourceResolver2; both enqueue and
     * loadChannelRange go through it.
     */
    public AdResult2 findChannel(AdLoader loader) {
        long startTime = System.currentTimeMillis();

        AdResult2 result = channelFactory.resolveSource(loader);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stops further passes the same way a winner does, but leaves running loaders and pending
     * timeouts in place.
     */
    public void cancel() {
        long startTime = System.currentTimeMillis();

        cancelled.set(true);

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The position id is read only when the winner is logged in dispatchNext.
     */
    public void setPosId(String posId) {
        long startTime = System.currentTimeMillis();

        this.posId = posId;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000090L) {
            System.out.println(elapsed + KeyPool.decode(new byte[]{}, new byte[]{}));
        }
    }


}
