/*
 * Manages the ad loading life cycle for one ad position. startLoad destroys any earlier loader
 * chain and asks AdLoadCoordinator for a new one, then showLoadedAd hands that chain to adLoader.
 * Because adChain, isRunning and the per-key page states are shared between methods, startLoad has
 * to run before showLoadedAd or markChainState can see the new chain. Results go out through the
 * AdSlotManager dispatcher, the page-state cache or the composite listener. Static helpers let
 * other classes read or set private fields.
 */
package unnamed;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final int FLAG_4 = 0x4;
    private static final int BATCH_SIZE = 16;
    private static final int FLAG_2 = 0x2;

    /**
     * Receives this controller's load requests in dispatchLoad and its request results in
     * dispatchEvent; it is final and is read from outside through getDispatcher.
     */
    private final AdSlotManager dispatcher;
    private final String adPositionKey;
    /**
     * When it is true right after dispatchLoad hands the controller to the dispatcher, a code 500
     * error is reported through notifyError.
     */
    private final AtomicBoolean active;

    private MetricRecord adConfig;
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;
    private String sessionId;
    private String logTag;
    private boolean enabled;
    /**
     * Subtracted from the uptime clock in startLoad to form the timeout value passed to the
     * coordinator.
     */
    private long loadTimeout;
    /**
     * Copied into the page state as its delay when handleConfigResult runs with a high eCPM item.
     */
    private long lastLoadTime;
    private CompositeAdListener listener;

    private LoadCallback adCallback2;
    private NameHolder adConfig2;
    private Context context;

    private List<AdListener2> adCandidates = new CopyOnWriteArrayList<>();
    private final Map<String, PageState> adInfoMap = new ConcurrentHashMap<>();
    /**
     * The chain that is live now; startLoad destroys it before storing the one the coordinator
     * returns, so only one chain stays active.
     */
    private AdLoaderChain adChain;
    /**
     * Cleared every time an old chain is destroyed, and it can also be set from outside through
     * setRunning.
     */
    private boolean isRunning;
    /**
     * Stays null until assigned; showLoadedAd does nothing useful unless both this and adChain are
     * set.
     */
    private AdLoader adLoader = null;

    /**
     * 加载广告，支持多条链路
     *
     * @param triggerSourceKey 触发广告的关键字
     * @param bean             广告配置
     */
    private void startLoad(String triggerSourceKey, PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // Returns before the old chain is touched when there is neither an ad config nor a bid
        // strategy, so an existing chain survives an empty config.
        if (bean.getAdConfig() == null && !bean.isBidStrategy()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717489000146L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (adChain != null) {
            // The toast and the two error logs fire only when config is ready and the current
            // loader exists, has not loaded and is not running; the chain is destroyed afterwards
            // in every case.
            if (AppBootstrap.isConfigReady()) {
                AdLoader curLoader = getCurrentLoader();
                if (curLoader != null && !curLoader.isLoaded() && !isRunning) {
                    LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    LogUtils.logErrorNoFile(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
            //处理为新的loader则销毁所有广告
            isRunning = false;
            adChain.destroy();
        }

        // Bidding is turned on if any single state holds; for example, a controller that is only
        // cached still gives bidding true.
        final boolean hasCache = isLoading() || isRequested() || isShowing() || isCached() || hasFlag2048();
        // Mixes clocks: it is uptime minus loadTimeout, so an uptime of 50000 with loadTimeout
        // 8000 gives 42000, not a wall-clock time.
        long ts = SystemClock.uptimeMillis() - loadTimeout;

        AdLoadCoordinator.AdLoadParams params = new AdLoadCoordinator.AdLoadParams();
        params.adSource = triggerSourceKey;
        params.positionKey = adPositionKey;
        params.bidding = hasCache;

        params.context = context;
        // Passes the controller itself as the session so the coordinator's chain can call back
        // into it.
        params.session = this;
        params.positionConfig = bean;
        params.listener = adConfig2;
        params.timeout = ts;
        adChain = AdLoadCoordinator.loadAds(params);
        long elapsed = System.currentTimeMillis() - startTime;
        // Prints the duration only when the elapsed milliseconds exceed this constant.
        if (elapsed > 1717489000146L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 将记录的状态同步到详情中
     *
     * @param info 需要同步状态的数据信息
     */
    private void applyCacheState(MediaItem info, HttpResponseRecord item) {
        long startTime = System.currentTimeMillis();
        // The summary is always copied first, whatever mode is chosen afterwards.
        info.setSummary(item.getScheme());
        // Checks run in priority order, so a controller that is both requested and cached gets
        // mode 3, not 4.
        if (isRequested()) {
            info.setMode(3);
        } else if (isCached()) {
            info.setMode(4);
        } else if (isLoading() || isShowing()) {
            // For a controller that is loading or showing, flag 256 wins with mode 1, either
            // failure check gives mode 2, and otherwise it falls back to mode 0.
            if (hasFlag256()) {
                info.setMode(1);
            } else if (isFailed()) {
                info.setMode(2);
            } else if (hasFailedState()) {
                info.setMode(2);
            } else {
                info.setMode(0);
            }
        } else {
            info.setMode(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 将当前链路交给已加载的广告实例
     */
    private void showLoadedAd(PositionConfigBean bean) {
        long startTime = System.currentTimeMillis();
        // Both the loader and the chain are needed; if either is missing, the else branch logs
        // both references so the null one can be seen.
        if (adLoader != null && adChain != null) {
            adLoader.setChain(adChain);
            if (adLoader.getItem() != null) {
                // The campaign id comes from the loader item's rank3; with no item, only an info
                // log is written.
                adLoader.setCampaignId(adLoader.getItem().getRank3());
            } else {
                //提示没有cateId
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader + StringDecoder.decode(new byte[]{}, new byte[]{}) + adChain);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 获取任务的日志TAG
     *
     * @return 获取任务的日志TAG
     */
    public static String getLogTag(AdController controller) {
        long startTime = System.currentTimeMillis();
        // Static accessor that reads the private tag from outside the instance.
        String logTag = controller.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * 设置会话ID并返回设置的值
     */
    public static String setSessionId(AdController controller, String sessionId) {
        long startTime = System.currentTimeMillis();
        // Returns the argument unchanged so the assignment can be used inside an expression.
        controller.sessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sessionId;
    }


    /**
     * 广告链路加载完成
     */
    private void handleConfigResult() {
        long startTime = System.currentTimeMillis();
        // With a high eCPM item, the page state for the current identifier gets lastLoadTime as
        // its delay, and a fresh LoadErrorListener receives either the item or an error with code
        // -1 and the item's errorMsg.
        if (highEcpmItem != null) {
            String pageKey = EventReporter2.getIdentifier();
            PageState info = getPageCache(pageKey);
            info.setDelay(lastLoadTime);
            if (highEcpmItem.isSuccess()) {
                LoadErrorListener listener1 = new LoadErrorListener(this, pageKey);
                listener1.onConfigLoaded(highEcpmItem);
            } else {
                LoadErrorListener listener1 = new LoadErrorListener(this, pageKey);
                listener1.onError(-1, highEcpmItem.errorMsg);
            }
        } else if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 将请求结果回调给调度器
     *
     * @param info 广告事件相关信息
     */
    private void dispatchEvent(ErrorInfo info) {
        long startTime = System.currentTimeMillis();
        // The current loader may be null; it is passed on as it is.
        dispatcher.onRequestResult(this, getCurrentLoader(), info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置运行状态并返回设置的值
     */
    public static boolean setRunning(AdController controller, boolean running) {
        long startTime = System.currentTimeMillis();
        // Returns the argument unchanged, as setSessionId does.
        controller.isRunning = running;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return running;
    }

    private void markChainState(String triggerSourceKey) {
        long startTime = System.currentTimeMillis();
        final AdLoaderChain chain = adChain;
        // Only the head chain's type is tested; parent chains do not affect which label variant is
        // used.
        final boolean abstractChain = chain instanceof AbstractAdChain;

        //标记链路状态，是否有单链路
        boolean hasS = false;
        //标记链路状态，是否有多链路
        boolean hasM = false;

        //遍历所有的链路进行分析
        AdLoaderChain cur = chain;
        // Walks from the head through getParent: fewer than 2 loaders marks a single-loader link,
        // otherwise a multi-loader link, and the walk stops once both are seen. For example, a
        // head with 3 loaders whose parent has 1 stops after two steps.
        while (cur != null) {
            if (cur.countLoaders() < 2) {
                if (!hasS) {
                    hasS = true;
                }
            } else if (!hasM) {
                hasM = true;
            }
            if (hasS && hasM) {
                break;
            }
            cur = cur.getParent();
        }
        // Multi-loader takes precedence over single when picking the label; a null chain leaves
        // both flags false and picks the single, non-abstract label.
        String name = hasM ?
                (abstractChain ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{})) :
                (abstractChain ?
                        StringDecoder.decode(new byte[]{}, new byte[]{}) :
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The label is stored in the page state under the trigger key, not under the page
        // identifier.
        getPageCache(triggerSourceKey).setName(name);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000146L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 加载广告
     *
     * @param loader 加载的广告实例
     */
    private void dispatchLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The dispatcher receives the controller, not the loader argument.
        dispatcher.loadAd(this);
        if (active.get()) {
            notifyError(new ErrorInfo(500,
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取调度器
     */
    public static AdSlotManager getDispatcher(AdController controller) {
        long startTime = System.currentTimeMillis();
        AdSlotManager dispatcher = controller.dispatcher;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dispatcher;
    }

    public static void loadBean(AdController controller, PositionConfigBean bean, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Forwards to the instance method so that callers outside the class can trigger it.
        controller.onPositionLoaded(bean, loader);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
