package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdTask {

    @Deprecated
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static long timeoutMillis = 5000L;

    private static final int FLAG_INIT = 1; // 00000000 00000000 00000000 00000001

    private static final int FLAG_2 = 1 << 1; // 00000000 00000000 00000000 00000010

    private static final int FLAG_4 = 1 << 2; // 00000000 00000000 00000000 00000100

    private static final int FLAG_READY = 1 << 5; // 00000000 00000000 00000000 00100000

    private static final int FLAG_FAILED = 1 << 7; // 00000000 00000000 00000000 10000000

    private static final int FLAG_256 = 1 << 8; // 00000000 00000000 00000001 00000000

    private static final int DEFAULT_FILL_COUNT = 1 << 6; // 00000000 00000000 00000000 01000000

    private static final int BATCH_SIZE = 1 << 4; // 00000000 00000000 00000000 00010000

    private static final int BUFFER_SIZE = 1 << 10; // 00000000 00000000 00000100 00000000

    private static final int BUFFER_SIZE2 = 1 << 11; // 00000000 00000000 00001000 00000000

    private static final int BATCH_SIZE2 = 1 << 3; // 00000000 00000000 00000000 00001000

    private static final int FLAG_512 = 1 << 9; // 00000000 00000000 00000010 00000000

    private static final EventTracker2 LOCK = new EventTracker2();

    private AdBidParams adConfig;

    private String adRequestId;

    private long loadTimeout;

    public String adKey;

    public volatile boolean adFailed;

    private boolean adLoaded = false;

    private AdLoader adLoader = null;

    private long lastLoadTime;

    private AdConfig2 adConfig2;

    private final AdSlotManager dispatcher;

    private final Handler mainHandler;

    private boolean autoRefresh;

    private final Map<String, AdPositionState> adInfoMap = new ConcurrentHashMap<>();

    private AdListener4 listener;

    private final AtomicBoolean active;

    private int adPositionType;

    private String sessionId;

    private String adPositionTypeName;

    private Context context;

    private AdCallback adCallback;

    private long lastRequestTime;

    private boolean enabled;

    private StringBuilder logBuilder;

    private AdCallback3 adCallback2;

    private int flags = 0;

    private AdLoaderChain adChain;

    private AdLoaderHandler adSlotStore;

    private final String adPositionKey;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;

    private final String positionId;

    private String tag;

    private long loadStartMillis;
    private boolean isRunning;
    private AdLoader adLoader2;
    private BottomAdPoolConfigHolder adFilter;
    private final AtomicBoolean loading = new AtomicBoolean();
    private List<AdListener2> adCandidates = new CopyOnWriteArrayList<>();

    public AdTask(Context context, @NonNull AdConfig2 config) {
        this(context, config, null, null);
    }

    private void cancelLoadTimeout() {
        long currentTimeMillis = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        active.compareAndSet(true, false);
        autoRefresh = true;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportEvent(String eventType, String appId) {
        long currentTimeMillis = System.currentTimeMillis();
        LOCK.putString(eventType, appId);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void startAdLoad(Activity activity, int i, PositionConfigBean positionConfigBean) {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.adChain != null)
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + autoRefresh
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this);
        if (isDestroyed() || flags == 0 || positionConfigBean == null) {
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1717489000147L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader currentLoader = getCurrentLoader();
        if (this.autoRefresh && currentLoader != null) {
            this.adLoaded = true;
            this.adLoader = currentLoader;
            showAd(activity, i);
            long currentTimeMillis2 = System.currentTimeMillis();
            long j = currentTimeMillis2 - currentTimeMillis;
            if (j > 1717489000147L) {
                System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        this.sessionId = positionConfigBean.getVAdPosId();
        this.adPositionType = positionConfigBean.getAdPositionType();
        this.adPositionTypeName = positionConfigBean.getAdPositionTypeName();

        AdLoader[] loaders = selectTopLoaders();
        AdLoader adLoader = loaders[0];
        AdLog.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader);
        if (adLoader != null && !adLoader.isFinished() && !isEcpmBelowLimit(positionConfigBean, adLoader)) {
            AdLog.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadMode()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceKey()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.needsRebuild()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriorityLevel()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getTag()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId);
            if (adLoader.needsRebuild()) {
                adLoader = adLoader.rebuild(activity, this, this.adCallback2, this.adRequestId, this.listener);
                if (adLoader != null && this.adChain != null) {
                    adLoader.attachChain(this.adChain);
                }
            }

            if (adLoader != null) {
                dispatcher.recordRequestStart(this, this.positionId, this.adRequestId);

                this.adLoaded = true;
                this.adLoader = adLoader;

                String str = this.adChain != null ? this.adChain.getSlotId() : getScene();
                AdReporter.reportStrings(this.positionId, str);
                if (adLoader.getConfig() != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(adLoader.getConfig().getSourceType())) {
                    AdPreloadHelper.loadWithFallback(adLoader, adLoader, loaders[1]);
                }
                adLoader.load(activity, i, true);
                AdPositionState currentPositionInfo = getPageCache(str);
                if (currentPositionInfo != null && currentPositionInfo.isActive()) {
                    showLoadedAd(positionConfigBean);
                }
                long currentTimeMillis4 = System.currentTimeMillis();
                long j3 = currentTimeMillis4 - currentTimeMillis;
                if (j3 > 1717489000147L) {
                    System.out.println(j3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }

        reportAdRequest(positionConfigBean, i);

        if (this.listener != null) {
            AdErrorInfo adErrorInfo = new AdErrorInfo();
            adErrorInfo.setCode(701);
            adErrorInfo.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.listener.onAdFailed(adErrorInfo);
        }
        long currentTimeMillis5 = System.currentTimeMillis();
        long j4 = currentTimeMillis5 - currentTimeMillis;
        if (j4 > 1717489000147L) {
            System.out.println(j4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void startLoadTimed(AdTask adTask, String str, PositionConfigBean adSlotConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        adTask.startLoad(str, adSlotConfig);
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void prepareAdRequest(PositionConfigBean adSlotConfig, AdLoader adLoader) {
        long currentTimeMillis = System.currentTimeMillis();

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        adRequestBuilder.setHeader(this);
        adRequestBuilder.setCode(this.positionId);
        adRequestBuilder.setHint(this.listener);
        adRequestBuilder.setContext(this.context);
        adRequestBuilder.setOwner(this.adCallback2);
        adRequestBuilder.setName(adSlotConfig.getStgId());
        adRequestBuilder.setDepth(adSlotConfig.getAdPositionType());
        adRequestBuilder.setWeight(adLoader.getLevel() == 0 ? 0 : 1);
        adRequestBuilder.setTag(adLoader.getTag());

        this.adChain = AdLoaderFactory2.create(adRequestBuilder, adLoader);

        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getConfig().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLevel());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getState());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoadMode());

        this.dispatcher.applyConfig(adSlotConfig);
        this.adChain.onStart();

        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000147L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static long getLoadStartMillis(AdTask adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        long j = adTask.loadStartMillis;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return j;
    }

    public static AdListener4 getListener(AdTask adTask) {
        long currentTimeMillis = System.currentTimeMillis();
        AdListener4 adListener4 = adTask.listener;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener4;
    }

    private void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLog.logDebug(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loading.set(true);
        AdListener4 adListener4 = this.listener;
        if (adListener4 != null) {
            adListener4.setDelegate(null);
        }
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            if (!AdRequestCache.getInstance().canRequest(this)) {
                AdLog.logDebug(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (currentLoader.isFinished()) {
                AdLog.logDebug(tag, this + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader);
                releaseLoader(currentLoader);
            }
        }
        this.context = null;
        this.adCallback2 = null;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static boolean setAutoRefresh(AdTask adTask, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        adTask.autoRefresh = z;
        long currentTimeMillis2 = System.currentTimeMillis();
        long j = currentTimeMillis2 - currentTimeMillis;
        if (j > 1717489000148L) {
            System.out.println(j + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }


}
