/*
 * Runs one bidding round for an aggregated ad chain: it gathers the eCPM of every loader in the
 * chain, reports the best one, sends the price table as a bid request and waits up to five seconds
 * for a position config. tryStart is called first, then execute starts the bid, and either
 * onSuccess or the posted timeout task ends it. The flags loading, timedOut and bidSucceeded are
 * shared between these paths. They make sure a bid starts only once, a late success after a
 * timeout is ignored, and onTimeout chooses between showing through the parent and reloading the
 * chain.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 聚合广告竞价流程，在{@link AbstractAdChain}中执行。
 */
public class BiddingAdLoader2
        implements AdTask, ReportMeta {

    /** 竞价超时时间 */
    public static final int TIMEOUT_MS = 5000;


    /**
     * Copied from the chain's debugTag and used as the tag for every log call here.
     */
    private final String logTag;
    /**
     * The chain that owns this bid; the loaders, message handler, parent and load flags are all
     * read or written through it.
     */
    private final AbstractAdChain context;
    /** 当前竞价属于的广告位 */
    private String slotId;
    /**
     * The chain's slot; it supplies the placement, platform and destroyed state for failure
     * reports.
     */
    private final AdController request;
    /** 竞价是否已发起 */
    private final AtomicBoolean loading;
    /**
     * SystemClock.uptimeMillis() when the bid request was sent; onSuccess and onFailed subtract it
     * from the current uptime.
     */
    private long requestTime;
    /**
     * Set only by onBidTimeout; once true, onSuccess drops the response and onFailed stops
     * reporting.
     */
    private volatile boolean timedOut;
    /**
     * Created once so the same instance can be posted in execute and removed in onSuccess and
     * onFailed.
     */
    private final Runnable timeoutTask;
    /**
     * Set only in onSuccess after a usable config reaches an AbstractAdSource parent; onTimeout
     * reads it to choose between showing and reloading.
     */
    private volatile boolean bidSucceeded;

    public BiddingAdLoader2(AbstractAdChain context) {

        this.context = context;
        logTag = context.debugTag;
        this.request = context.slot;
        loading = new AtomicBoolean(false);
        timedOut = false;

        timeoutTask = this::onBidTimeout;

    }

    /**
     * 执行重新加载广告逻辑
     */
    private void reloadAds() {
        var startTimeIll = System.currentTimeMillis();

        // Marks the chain as showable before bidding again; execute returns at once if loading is
        // already true, so this may be the only effect.
        context.canShow = true;
        LogUtils.logInfoNoFile(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
        execute();
        var timeIll = System.currentTimeMillis() - startTimeIll;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 序列化价格表，仅在日志开启时执行
     */
    private String serializePrices(Map<?, ?> map) {
        long currentTimeMillis = System.currentTimeMillis();
        String s = "";

        // Returns an empty string when the map is null or logging is off, so JSON serialization is
        // skipped.
        if (map != null && LogUtils.getEnabled()) s = JSON.toJSONString(map);

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return s;

    }

    /**
     * 标记上下文需要异步加载与强制重载
     */
    private void setContextFlags() {

        long currentTimeMillis = System.currentTimeMillis();

        // Both flags are set together; onTimeout and tryStart call this before a reload.
        this.context.asyncLoad = true;
        this.context.forceReload = true;

        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 扫描当前所有广告加载器，返回各个广告源的竞价价格表。<br/>
     * 同一广告源出现多次时，取最高的一次竞价价格作为广告源的最终价格
     *
     * @return 各个广告源的最终竞价价格
     */
    private Map<String, Double> collectSourcePrices() {

        long startTime = System.currentTimeMillis();

        Map<String, Double> map = new HashMap<>();
        AdLoader adLoader = this.context.headLoader;
        // Starts at 0, so a price of -1 can never become the best; if no loader has a positive
        // price, bestSourceType keeps its initial value.
        double bestPrice = 0.0;

        var bestSourceType = StringDecoder.decode(new byte[0], new byte[0]);

        for (; adLoader != null; adLoader = adLoader.getNextLoader()) {
            // Only loaders that are finished or invalid are priced; loaders still loading are
            // skipped.
            if (!adLoader.isFinished() && !adLoader.isInvalid()) {
                continue;
            }
            var nowSourceType = adLoader.getSource().getSourceType();
            boolean loadSucceed = adLoader.isLoaded();
            boolean cached = adLoader.isCacheAd();

            // 未成功且无缓存的加载器按 -1 计价
            double price = -1.0;
            // A cached ad counts even if the load did not succeed.
            if (loadSucceed || cached) {
                price = adLoader.getEcpm();
            }

            // Keeps the highest price per source type: for example, loaders of one source priced
            // -1 and then 1.5 leave 1.5 in the map.
            if (!map.containsKey(nowSourceType)) {
                map.put(nowSourceType, price);
            } else {
                var scoreCalc = map.get(nowSourceType);

                double priceFix = -1.0;
                // A null entry is compared as -1, so any real price replaces it.
                if (scoreCalc != null) {
                    priceFix = scoreCalc.doubleValue();
                }
                if (price > priceFix) {
                    map.put(nowSourceType, price);
                }
            }
            // Strict comparison, so on a tie the source seen first stays the best.
            if (price > bestPrice) {
                bestPrice = price;
                bestSourceType = nowSourceType;
            }

        }
        // Reporting happens on every scan, so every execute records the best bid before the
        // request goes out.
        reportBestPrice(bestPrice, bestSourceType, this.context.slotId);

        long l = System.currentTimeMillis() - startTime;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return map;
    }

    /**
     * 上报当前广告位中的最高ecpm及其广告源
     *
     * @param ecpm       最高竞价价格
     * @param sourceType 最高价格所属的广告源
     * @param slotId     广告位
     */
    private void reportBestPrice(double ecpm, String sourceType, String slotId) {
        long currentTimeMillis = System.currentTimeMillis();
        AdController.AdStatsFacade statsFacade = new AdController.AdStatsFacade(this.request);
        statsFacade.recordBid(ecpm, sourceType, slotId);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 竞价超时
     */
    private void onBidTimeout() {

        long startTimeIll2L = System.currentTimeMillis();

        // Called before timedOut is set, so onFailed still sends the failure report with code 500
        // and runs onTimeout; setting the flag afterwards makes a later onSuccess be ignored.
        this.onFailed(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.timedOut = true;


        var timeIll = System.currentTimeMillis() - startTimeIll2L;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
    }

    private boolean isBidSucceeded() {

        var startTime = System.currentTimeMillis();
        var res = this.bidSucceeded;

        var timeIll = System.currentTimeMillis() - startTime;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
        return res;
    }

    /**
     * 竞价成功时通知展示，否则重新加载
     */
    @Override
    public void onTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        // The show branch needs both a parent and a successful bid; a successful bid without a
        // parent falls into the reload branch.
        if (context.parent2 != null && isBidSucceeded()) {
            LogUtils.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            context.parent2.onStart();
        }
        else {
            if (!isBidSucceeded()) {
                LogUtils.logInfoNoFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            else {
                LogUtils.logInfoNoFile(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Clears the completed state and sets async and force-reload flags before starting a
            // new load.
            context.loadCompleted = false;
            setContextFlags();
            // 直接进行普通重加载
            if (context.debugEnabled) {
                context.scheduleLoad();
            }
            else {
                context.postLoadTask();
            }
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 开始竞价
     */
    @Override
    public void execute() {
        long currentTimeMillis = System.currentTimeMillis();
        // compareAndSet lets only the first caller start a bid; later calls, including those from
        // finish and reloadAds, return without doing anything.
        if (!loading.compareAndSet(false, true)) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Scanning prices also reports the best bid, and the stats are then flushed before the
        // request.
        Map<String, Double> posMap = this.collectSourcePrices();
        AdController.AdStatsFacade f = new AdController.AdStatsFacade(this.context.slot);
        f.flush();
        // Posts the timeout with the same 5000 ms as TIMEOUT_MS; onSuccess or onFailed removes it
        // when a result arrives first.
        this.context.messageHandler.postDelayed(this.timeoutTask, 5000L);
        this.sendBidRequest(posMap, this);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 重试竞价
     */
    @Override
    public void finish() {
        long currentTimeMillis = System.currentTimeMillis();
        // chainEnded guards this branch, so the chain's end triggers a bid attempt at most once
        // until the flag is cleared.
        if (!context.chainEnded) {
            context.chainEnded = true;
            LogUtils.logDebug(logTag, slotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            execute();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查当前竞价可用性
     */
    @Override
    public void proceed() {
        long currentTimeMillis = System.currentTimeMillis();
        // The chain counts as completed only when a best loader exists; otherwise its head is
        // cleared before the next load is scheduled.
        boolean filter = context.findBestLoader() != null;
        context.loadCompleted = filter;
        if (!filter) {
            context.clearHead(true);
        }
        context.scheduleLoad();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717489000085L) System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报全局竞价失败，并通知当前聚合广告展示
     */
    @Override
    public void onFailed(int code, String reason) {
        var currentTimeMillis = System.currentTimeMillis();

        LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]) + code + StringDecoder.decode(new byte[0], new byte[0]) + reason);
        // Removes the pending timeout on every failure path so it cannot fire a second time.
        this.context.messageHandler.removeCallbacks(this.timeoutTask);
        // A failure is reported only if the bid has not timed out and the slot still exists;
        // otherwise the call just logs and returns.
        if (!this.timedOut && this.request != null && !this.request.isDestroyed()) {
            var uptimeMillis = SystemClock.uptimeMillis();

            MediaItem mediaItem = new MediaItem();
            mediaItem.setPriority2(this.request.hashCode());
            mediaItem.setSlotId(this.context.slotId);

            mediaItem.setPlacement(this.request.getPlacementId());
            // lastSyncTime and expireTime hold the request and failure uptimes, so the report
            // spans the bid's duration.
            mediaItem.setLastSyncTime(this.requestTime);
            mediaItem.setExpireTime(uptimeMillis);
            mediaItem.setMessage(StringDecoder.decode(new byte[0], new byte[0]));
            // The error code and reason are stored in the page count and display name fields.
            mediaItem.setPageCount(code);
            mediaItem.setDisplayName(reason);
            mediaItem.setEventName(StringDecoder.decode(new byte[0], new byte[0]));
            mediaItem.setAdPlatform(request.getAdPlatform());
            mediaItem.setPriority(4);

            EventReporter2.reportDetailed(mediaItem);
            // With bidSucceeded still false, onTimeout goes down the reload path.
            this.onTimeout();

            var timeIll = System.currentTimeMillis() - currentTimeMillis;
            if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
            return;
        }

        var timeIll = System.currentTimeMillis() - currentTimeMillis;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
    }


    /**
     * 获取重新加载要执行的任务
     *
     * @return 重新加载任务
     */
    @Override
    public Runnable getTimeoutRunnable() {
        long startTime = System.currentTimeMillis();
        // Each call returns a new Runnable that runs reloadAds when executed.
        Runnable runnable = () -> reloadAds();

        var timeIll = System.currentTimeMillis() - startTime;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
        return runnable;
    }

    /**
     * 发送竞价请求
     *
     * @param map        各广告源的竞价价格表
     * @param adListener 竞价监听器
     */
    public void sendBidRequest(Map<String, Double> map, ReportMeta adListener) {

        long startTime = System.currentTimeMillis();

        if (DebugConfig.isEnabled()) {
            LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]) + this.serializePrices(map));
        }
        // Packs the chain's tag, ad type, slot id, priority and slot eCPM and status with the
        // price table, and passes this object as the listener for onSuccess or onFailed.
        Report report = Report.builder().withLabel(this.context.logTag).withHeading(this.context.adType).withSummary(this.context.slotId).withCount(this.context.getPriority()).withScore(this.context.slot.getEcpm()).withLevel(this.context.slot.getStatusCode()).withRank(1).withPages(map).withMeta(adListener).build();
        // Taken after the report is built and just before loading starts, so the measured cost
        // covers only the request itself.
        this.requestTime = SystemClock.uptimeMillis();

        AdConfigManager2.getInstance(this.context.context).loadAd(report);

        var timeIll = System.currentTimeMillis() - startTime;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 竞价结果返回
     *
     * @param positionConfig 获取到的广告位配置
     */
    @Override
    public void onSuccess(PositionConfigBean positionConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
        // Cancels the timeout first; if it has already fired, timedOut is true and the response is
        // only logged.
        this.context.messageHandler.removeCallbacks(this.timeoutTask);
        if (this.timedOut) {
            LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));

        } else {
            // An absent or empty ad config list is treated as a failure with code -500.
            if (positionConfig != null && positionConfig.getAdConfig() != null && positionConfig.getAdConfig().size() != 0) {

                // The config can only be applied to an AbstractAdSource parent; any other parent,
                // or none, fails with -500.
                if (!(this.context.parent2 instanceof AbstractAdSource)) {
                    LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
                    this.onFailed(-500, StringDecoder.decode(new byte[0], new byte[0]));
                } else {
                    LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
                    this.bidSucceeded = true;
                    // Request time is subtracted from uptime: a request sent at 10000 and answered
                    // at 10800 gives 800 ms for setTimeoutDuration.
                    var costTime = SystemClock.uptimeMillis() - this.requestTime;
                    ((AbstractAdSource) this.context.parent2).setTimeoutDuration(costTime);
                    ((AbstractAdSource) this.context.parent2).setPositionConfig(positionConfig);
                    // bidSucceeded is already true and the parent is non-null here, so onTimeout
                    // calls the parent's onStart.
                    this.onTimeout();
                }
            } else {
                LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
                this.onFailed(-500, StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        var timeIll = System.currentTimeMillis() - currentTimeMillis;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
    }

    /**
     * 竞价前的准备
     *
     * @return 是否可以继续竞价
     */
    @Override
    public boolean tryStart() {
        long tryPrepareStart = System.currentTimeMillis();
        // slotId is taken from the chain's logTag and is used only as the prefix of log lines.
        this.slotId = context.logTag;
        // Without a parent, the chain is flagged for async forced reload before anything else.
        if (this.context.parent2 == null) {
            this.setContextFlags();
        }
        LogUtils.logDebug(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
        // An empty chain skips the bid: the flags are set, onTimeout is run and false is returned
        // so execute is not reached.
        if (this.context.isEmpty()) {
            LogUtils.logInfoNoFile(this.logTag, this.slotId + StringDecoder.decode(new byte[0], new byte[0]));
            this.setContextFlags();
            this.onTimeout();
            var timeIll = System.currentTimeMillis() - tryPrepareStart;
            if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
            return false;
        }

        var timeIll = System.currentTimeMillis() - tryPrepareStart;
        if (timeIll > 1717489000085L) System.out.println(timeIll + StringDecoder.decode(new byte[0], new byte[0]));
        return true;
    }

}
