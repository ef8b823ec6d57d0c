/*
 * Tracks one ad position's load attempt and feeds its metrics into a single AdStateStore that
 * EventReporter2 reports. Config callbacks (applyPositionConfig, applyConfig, applyAutoStrategy)
 * fill in position and strategy metadata. recordRequestStart notes the start time and may run
 * loadAd through ensureConfigured. loadAd records timing, the winning bid and a result code, then
 * reports. onLoaderReady and onRequestResult record success or failure and hand off to
 * applyLoadResult, which clears the flags and writes the session report. The configReady and
 * loading flags, the startTime field and the store's session id are shared between these paths,
 * and markConfigReady replaces the session id each time it runs.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdSlotManager {
    private final String adPosId;//广告位id
    /**
     * Uptime in ms of the first recordRequestStart since the last resetState; null means no start
     * has been recorded, and getStartTime then falls back to the current uptime.
     */
    private Long startTime;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * RESULT_FILLED and RESULT_EMPTY are the filled arguments to notifySlotState; only
     * RESULT_FILLED can lead to setLoadedSlotId.
     */
    public static final int RESULT_FILLED = 1;
    public static final int RESULT_EMPTY = 0;

    /**
     * The one store for this slot, built in the constructor, written by nearly every method and
     * passed whole to EventReporter2; getStateStore hands out this same instance.
     */
    private final AdStateStore stateStore;
    /**
     * Set true by markConfigReady right after it assigns a new session id, and set false by
     * applyLoadResult once a result is committed; ensureConfigured and loadAd read it to decide
     * whether a fresh session id is needed.
     */
    private final AtomicBoolean configReady;
    /**
     * Set true by loadAd once a session id and slot id are present, and cleared by
     * applyLoadResult; while this and configReady are both true, ensureConfigured dispatches
     * nothing.
     */
    private final AtomicBoolean loading;

    public AdSlotManager(String adPosId) {
        this.adPosId = adPosId;
        stateStore = new AdStateStore();
        stateStore.setAdPosId(adPosId);
        configReady = new AtomicBoolean(false);
        loading = new AtomicBoolean(false);
    }

    /**
     * Walks from the unwrapped node up through getParent and picks a code: -1 for a null node, -2
     * when unwrapping gives null, 0 when an empty node ends the search, and the node's load mode
     * (or the first unfinished loader's load type) when its chain is invalid. Any other exit
     * leaves -2. Example: the start node is valid, not started and not succeeded, and its parent
     * has an invalid chain, is not aborted and has load mode 3; the walk moves up once and returns
     * 3.
     */
    private int computeResultCode(AdLoaderChain node) {
        long __startMs = System.currentTimeMillis();
        LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int code = -2;

        if (node == null) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain queryNode = unwrapRoot(node);
        if (queryNode == null) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        AdLoaderChain curNode = queryNode;
        while (curNode != null) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + curNode.getLoadMode());

            // a node that already succeeded leaves the code at -2
            if (curNode.getLoadSucceeded()) {
                LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + curNode.getLoadMode());
                break;
            }

            // Started nodes are skipped on the way up. At the root the code is set to -2 and
            // curNode becomes null, which ends the loop.
            if (curNode.isLoadStarted()) {
                if (curNode.getParent() == null) {
                    LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    code = -2;
                }
                curNode = curNode.getParent();
                continue;
            }

            boolean shouldPromote = !curNode.isChainValid();

            boolean isTerminal = false;
            // The abort test uses the original node, not curNode, so an aborted start node makes
            // any empty ancestor terminal. An empty AbstractAdSource is terminal in every case.
            if (curNode.isEmpty() && (node.isAborted() || curNode instanceof AbstractAdSource)) {
                isTerminal = true;
            }

            if (isTerminal) {
                code = 0;

                LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }

            if (shouldPromote) {

                // When the node is not aborted, its own load mode is returned. When it is aborted,
                // the first unfinished loader's load type is used; if there is none, the code
                // stays at -2.
                if (!curNode.isAborted()) {
                    code = curNode.getLoadMode();

                    LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                    break;
                }

                AdLoader unloaded = curNode.findFirstUnfinished();
                if (unloaded != null) {
                    code = unloaded.getLoadType();
                }

                LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }

            // Reaching the root without a decision leaves the code at -2.
            if (curNode.getParent() == null) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            }

            curNode = curNode.getParent();
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * Swaps a load-mode-0 AbstractAdChain for its parent2. This can return null, and both callers
     * map null to -2.
     */
    private AdLoaderChain unwrapRoot(AdLoaderChain node) {
        long __startMs = System.currentTimeMillis();
        AdLoaderChain queryNode = node;
        if (queryNode.getLoadMode() == 0 && queryNode instanceof AbstractAdChain) {
            queryNode = ((AbstractAdChain) queryNode).parent2;
        }
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return queryNode;
    }

    /**
     * Adds a debug log around loadAd; ensureConfigured is its only caller.
     */
    private void dispatchRequest(AdController request) {
        long __startMs = System.currentTimeMillis();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadAd(request);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses the listener's title as the source id, or null when there is no listener.
     */
    private String getSourceId(PageState holder) {
        long __startMs = System.currentTimeMillis();
        String result = holder != null ? holder.getTitle() : null;
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Dispatches a load unless both flags are already true, so a repeated request during a running
     * load does nothing. When not ready, a new session id is assigned first, so loadAd will not
     * stop on a null session id. When ready but not loading, it dispatches under the existing
     * session id.
     */
    private void ensureConfigured(AdController request) {
        long __startMs = System.currentTimeMillis();
        boolean ready = configReady.get();
        boolean markedLoading = loading.get();

        if (!ready || !markedLoading) {
            if (!ready) {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markConfigReady();
            } else {
                LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            dispatchRequest(request);
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses findResultCode rather than computeResultCode, stores the value as the commit result
     * code, and only then writes the session report, so the report includes it.
     */
    private void commitResult(AdLoaderChain node) {
        long __startMs = System.currentTimeMillis();
        int code = findResultCode(node);
        stateStore.setCommitResultCode(code);
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.writeSessionReport(stateStore);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Generates a new UUID on every call, replacing any earlier session id. It is called from
     * ensureConfigured, loadAd (only when configReady was false) and setLoadedSlotId.
     */
    private void markConfigReady() {
        long __startMs = System.currentTimeMillis();
        stateStore.setSessionId(DeviceInfo2.generateUuid());
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + stateStore.getSessionId());
        configReady.set(true);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing unless settings exist and bootstrap init is done; then it allows network
     * access. setLoadedSlotId runs only for a filled slot that has no session id yet, meaning an
     * id is created only when one is missing.
     */
    private void notifySlotState(int filled, String sourceId) {
        long __startMs = System.currentTimeMillis();
        AdConfig6 config = AppBootstrap.getSettings();

        if (config != null && AppBootstrap.isInitDone()) {
            config.setAllowNetwork(true);
            if (filled == RESULT_FILLED && TextUtils.isEmpty(stateStore.getSessionId())) {
                setLoadedSlotId(sourceId);
            }
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On status 500 with a non-empty status key, the first result seen for that key marks the
     * cached page state handled and skips the commit, leaving both flags set. A later result for
     * the same key commits. The computed result code is stored in either case.
     */
    private void applyLoadResult(AdController request) {
        long __startMs = System.currentTimeMillis();
        int statusCode = stateStore.getStatusCode();
        boolean handled = true;

        if (statusCode == 500) {
            String errMsg = stateStore.getStatusKey();
            if (!TextUtils.isEmpty(errMsg)) {
                AdState adState = request.getPageCache(errMsg);
                if (!adState.isHandled()) {
                    adState.setHandled(true);
                    handled = false;
                }
            }
        }

        int resultCode = computeResultCode(request.getChainHead());
        stateStore.setResultCode(resultCode);

        if (!handled) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Clearing both flags lets the next ensureConfigured start a new session and dispatch
            // again.
            loading.set(false);
            configReady.set(false);
            commitResult(request.getChainHead());
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies position metadata into the store. The body must be non-null because its getters are
     * called directly.
     */
    public void applyPositionConfig(PositionConfigBean body, String pageName) {
        long __startMs = System.currentTimeMillis();
        stateStore.setAdPosId(adPosId);
        stateStore.setAdPosName(body.getAdPosName());
        stateStore.setAdPositionType(body.getAdPositionType());
        stateStore.setAdPositionTypeName(body.getAdPositionTypeName());
        stateStore.setVAdPosId(body.getVAdPosId());
        stateStore.setVadPosName(body.getVadPosName());
        stateStore.setStgId(body.getStgId());
        stateStore.setStgName(body.getStgName());
        stateStore.setCrowdId(body.getCrowdId());
        stateStore.setPageName(pageName);

        // The priority comes from the last adConfig item. Example: items with priorityS 5, 3, 1
        // give 1. A null list, an empty list or a null last item gives 0.
        int priority = 0;
        if (body.getAdConfig() != null && body.getAdConfig().size() > 0) {
            PositionConfigBean.PositionConfigItem lastItem = body.getAdConfig().get(body.getAdConfig().size() - 1);
            if (lastItem != null) {
                priority = lastItem.getPriorityS();
            }
        }
        stateStore.setPriorityS(priority);

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Config state 1 means the position has ad config. The other values set in this class are 0
     * after resetState, 2 for fallback, 3 when the show flag is set without a loader, and 4 when
     * it is set with one.
     */
    public void loadWithAdConfig() {
        long __startMs = System.currentTimeMillis();
        stateStore.setConfigState(1);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null result or an empty rangeKey leaves the stored id untouched. Any other key ends up
     * stored, whether the current id is empty or different, and an equal id stays as it is.
     */
    public void setStrategyId(RangeResolver.ResolvedResult resolved) {
        long __startMs = System.currentTimeMillis();
        String newStrategyId = resolved != null ? resolved.rangeKey : null;
        if (TextUtils.isEmpty(newStrategyId)) {
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String current = stateStore.getAutoStrategyId();

        if (TextUtils.isEmpty(current)) {

            stateStore.setAutoStrategyId(newStrategyId);
        } else if (!newStrategyId.equals(current)) {

            stateStore.setAutoStrategyId(newStrategyId);
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Error code 701 is dropped before anything is recorded. Otherwise a failure is recorded only
     * when a session id exists and reporting is enabled. Bid prices come from the loader when one
     * is given, and the result is then committed through applyLoadResult.
     */
    public void onRequestResult(AdController request, AdLoader loader, ErrorInfo error) {
        long __startMs = System.currentTimeMillis();

        if (error != null && error.getCode() == 701) {
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (stateStore.getSessionId() != null && AppBootstrap.getSettings().isReportEnabled()) {
            if (loader != null) {
                stateStore.setEcpm(loader.getEcpm());
                stateStore.setBidEcpm(loader.getBiddingPrice());
            }
            stateStore.setSuccess(false);
            stateStore.setErrorCode(error.getCode());
            stateStore.setErrorMsg(error.getMessage());
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyLoadResult(request);
        } else {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live store, so changes made by the caller show up in later reports.
     */
    public AdStateStore getStateStore() {
        long __startMs = System.currentTimeMillis();
        AdStateStore result = stateStore;
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the value directly; resetState sets it back to 0.
     */
    public void setRequestTime(long requestTime) {
        long __startMs = System.currentTimeMillis();
        stateStore.setRequestTime(requestTime);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Config state 2 marks a position whose config came with no ad config entries.
     */
    public void markFallback() {
        long __startMs = System.currentTimeMillis();
        stateStore.setConfigState(2);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets strategy mode 1. applyConfig sets mode 0 and resetState sets mode 2; everything else
     * matches applyConfig.
     */
    public void applyAutoStrategy(PositionConfigBean body) {
        long __startMs = System.currentTimeMillis();
        stateStore.setStrategyMode(1);
        stateStore.setAutoStrategyId(body.getAutoStrategyId());
        stateStore.setAutoStrategyType(body.getAutoStrategyType());
        boolean hasConfig = body.getAdConfig() != null && body.getAdConfig().size() > 0;
        if (hasConfig) {
            loadWithAdConfig();
        } else {
            markFallback();
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The success counterpart of onRequestResult, under the same gate. It records success with
     * load error 0, response 200 and an empty message, then commits through applyLoadResult.
     */
    public void onLoaderReady(AdController request, AdLoader loader) {
        long __startMs = System.currentTimeMillis();

        if (stateStore.getSessionId() != null && AppBootstrap.getSettings().isReportEnabled()) {
            if (loader != null) {
                stateStore.setEcpm(loader.getEcpm());
                stateStore.setBidEcpm(loader.getBiddingPrice());
            }
            stateStore.setSuccess(true);
            stateStore.setLoadErrorCode(0);
            stateStore.setResponseCode(200);
            stateStore.setErrorMsg("");
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            applyLoadResult(request);
        } else {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records one load for the chain head's slot and reports it. The slot id taken from the chain
     * head is both the key into the page cache and the reason to return early when it is empty.
     */
    public void loadAd(AdController request) {
        long __startMs = System.currentTimeMillis();
        AdLoader loader = request.getCurrentLoader();
        PageState holder = request.getAdListener();
        String crowd = request.getChainHead() != null ? request.getChainHead().getSlotId() : "";
        String sourceId = getSourceId(holder);
        // Runs before the session check below. With no session id yet and reporting enabled,
        // setLoadedSlotId calls markConfigReady, which assigns one, so the check can pass.
        notifySlotState(RESULT_FILLED, sourceId);

        if (stateStore.getSessionId() == null) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (TextUtils.isEmpty(crowd)) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only marked as loading once both early returns have been passed.
        loading.set(true);
        long nowMs = SystemClock.uptimeMillis();
        stateStore.setLoadTime(nowMs);

        // The first load time is kept once per resetState; later loads update only the load time.
        if (stateStore.getFirstLoadTime() == null) {
            stateStore.setFirstLoadTime(nowMs);
        }

        // Example: a request start of 1000 ms and a load at 1350 ms give 350. The value is only
        // logged.
        long lumosTime = stateStore.getLoadTime() - stateStore.getRequestStartTime();
        long totalTime = stateStore.getTotalTime();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + lumosTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalTime);

        // Assumes getPageCache returns an entry for the slot id. A cached bid with a source id
        // supplies the ecpm, the bid, the win price and the winner.
        MediaItem bidResult = request.getPageCache(crowd).getHolder();
        if (bidResult != null && !TextUtils.isEmpty(bidResult.getSourceId())) {
            stateStore.setEcpm(bidResult.getRatio());
            stateStore.setBidEcpm(bidResult.getRate());
            stateStore.setWinPrice(bidResult.getPrice());
            stateStore.setWinSourceId(bidResult.getSourceId());
            stateStore.setWinSourceName(bidResult.getTag2());
        } else {
            // With no usable bid, auto strategy type 1 sets the win price to -1 and clears the
            // winner. Any other type sets the price to 0 and leaves the earlier winner fields in
            // place.
            int autoStrategyType = stateStore.getAutoStrategyType();
            if (autoStrategyType == 1) {
                stateStore.setWinPrice(-1.0);
                stateStore.setWinSourceId("");
                stateStore.setWinSourceName("");
            } else {
                stateStore.setWinPrice(0.0);
            }
        }

        // fromCache is reset on every load, so a value from a previous load cannot carry over.
        stateStore.setFromCache(false);
        boolean adShowed = new AdController.AdStatsFacade(request).checkFlag();
        // When the stats facade flag is set, the chain walk is skipped: the load result becomes
        // -2, with config state 4 (from cache) if there is a loader and 3 if not.
        if (adShowed) {
            if (loader != null) {
                stateStore.setFromCache(true);
                stateStore.setConfigState(4);
            } else {
                stateStore.setConfigState(3);
            }
            stateStore.setLoadResultCode(-2);
        } else {
            // Times only the chain walk, separately from the whole method, for the log below.
            long codeStartMs = System.currentTimeMillis();
            int resultCode = computeResultCode(request.getChainHead());
            stateStore.setLoadResultCode(resultCode);
            long codeElapsed = System.currentTimeMillis() - codeStartMs;
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + stateStore.getLoadResultCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The first session id is kept once until resetState clears it.
        if (stateStore.getFirstSessionId() == null) {
            stateStore.setFirstSessionId(stateStore.getCurrentSessionId());
        }

        // Only the caller that flips false to true gets a new session id, so a load that starts
        // with configReady false reports under a freshly generated id.
        if (configReady.compareAndSet(false, true)) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            markConfigReady();
        }

        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        EventReporter2.reportInfo(stateStore);

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passing RESULT_EMPTY means only the network-allow step can run. The id argument is never
     * stored.
     */
    public void resetSlot(String autoStrategyId) {
        long __startMs = System.currentTimeMillis();
        notifySlotState(RESULT_EMPTY, autoStrategyId);
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The fallback to the current uptime is returned but not saved, so repeated calls without a
     * recorded start give rising values.
     */
    public long getStartTime(String sceneKey) {
        long __startMs = System.currentTimeMillis();
        long startTs = this.startTime != null ? this.startTime : SystemClock.uptimeMillis();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTs);
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return startTs;
    }

    /**
     * Resets the per-attempt metrics. The session id, both flags, the strategy id and type, and
     * the position metadata are left unchanged.
     */
    public void resetState() {
        long __startMs = System.currentTimeMillis();
        stateStore.setRequestTime(0L);
        this.startTime = null;
        stateStore.setStrategyMode(2);
        stateStore.setFirstSessionId(null);
        stateStore.setFirstLoadTime(null);
        stateStore.setResultCode(-1);
        stateStore.setEcpm(0.0);
        stateStore.setBidEcpm(0.0);
        stateStore.setWinPrice(-1.0);
        stateStore.setWinSourceName("");
        stateStore.setWinSourceId("");
        stateStore.setConfigState(0);

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to commitResult. Unlike applyLoadResult, it does not clear configReady or
     * loading.
     */
    public void commitNodeResult(AdLoaderChain node) {
        long __startMs = System.currentTimeMillis();
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        commitResult(node);

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks up from the unwrapped root: -1 for a null root, -2 when unwrapping gives null, and -1
     * right away for a WaterfallAdLoader2. A finished or succeeded node gives its load mode, a
     * blocked root gives -1, and running off the chain keeps -1. Finished is checked before
     * blocked, so a finished root is never reported as -1. Example: A is unfinished with parent B,
     * which is finished with mode 2; the result is 2.
     */
    public int findResultCode(AdLoaderChain root) {
        long __startMs = System.currentTimeMillis();
        LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int code = -1;

        if (root == null) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain series = unwrapRoot(root);
        if (series == null) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }

        if (series instanceof WaterfallAdLoader2) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        AdLoaderChain step = series;
        while (step != null) {
            LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + step.getLoadMode());

            boolean match = step.isFinished();
            if (match) {
                code = step.getLoadMode();
                LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }

            boolean atTail = (step.getParent() == null);
            boolean canTerminate = step.getBlocked();

            if (atTail && canTerminate) {
                LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __elapsed = System.currentTimeMillis() - __startMs;
                if (__elapsed > 1717489000139L) {
                    System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }

            if (step.getLoadSucceeded()) {

                code = step.getLoadMode();
                LogUtils.logVerbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }

            step = step.getParent();
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * A non-empty id is stored as the source id even when reporting is disabled. With reporting
     * on, it stamps the ready time, assigns a new session id and reports slot readiness, in that
     * order, so the report carries the new id.
     */
    public void setLoadedSlotId(String autoStrategyId) {
        long __startMs = System.currentTimeMillis();

        if (!TextUtils.isEmpty(autoStrategyId)) {
            stateStore.setSourceId(autoStrategyId);
        }

        // Assumes settings are non-null; getSettings is dereferenced without a check, unlike in
        // notifySlotState.
        AdConfig6 settings = AppBootstrap.getSettings();

        if (!settings.isReportEnabled()) {
            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        stateStore.setReadyTime(SystemClock.uptimeMillis());
        LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markConfigReady();
        EventReporter2.reportSlotReady(stateStore);

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets strategy mode 0, then, like applyAutoStrategy, sets config state 1 or 2 depending on
     * whether any ad config entries exist.
     */
    public void applyConfig(PositionConfigBean config) {
        long __startMs = System.currentTimeMillis();
        stateStore.setStrategyMode(0);
        stateStore.setAutoStrategyId(config.getAutoStrategyId());
        stateStore.setAutoStrategyType(config.getAutoStrategyType());

        boolean hasConfig = false;
        if (config.getAdConfig() != null && config.getAdConfig().size() > 0) {
            hasConfig = true;
        }

        if (hasConfig) {
            loadWithAdConfig();
        } else {
            markFallback();
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when reporting is disabled. ensureConfigured runs before startTime is recorded,
     * so a load it dispatches happens before the first start time is set.
     */
    public void recordRequestStart(AdController request, String method, String sceneKey) {
        long __startMs = System.currentTimeMillis();

        AdConfig6 settings = AppBootstrap.getSettings();

        if (!settings.isReportEnabled()) {
            long __elapsed = System.currentTimeMillis() - __startMs;
            if (__elapsed > 1717489000139L) {
                System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        ensureConfigured(request);
        // Only the first call after resetState sets startTime; later calls just log the current
        // uptime next to the stored value.
        if (startTime == null) {
            long nowMs = SystemClock.uptimeMillis();

            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + nowMs);

            startTime = nowMs;
        } else {

            LogUtils.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + startTime);
        }

        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the current session id, which changes each time markConfigReady runs, so callers
     * should not cache it across loads.
     */
    public String getLoadedId() {
        long __startMs = System.currentTimeMillis();
        String result = stateStore.getSessionId();
        long __elapsed = System.currentTimeMillis() - __startMs;
        if (__elapsed > 1717489000139L) {
            System.out.println(__elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
