/*
 * Base class for loading and showing one ad source at one position, one node of a waterfall or
 * bidding chain. startLoad marks the loader LOADING, stamps the time and calls the subclass hook
 * loadAd; the subclass then reports through onAdLoaded or onLoadFailed. show moves it to SHOWN,
 * calls the subclass showAd and draws any native view, while onShow tells the pool, the
 * abnormal-ad manager and the listener. Each instance also keeps chain links (next, prev), pool
 * membership as bit flags, a bid price and an adjustable eCPM. rebuild and duplicate give another
 * request its own loader, the first freshly built, the second a field-by-field copy of this one.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import unnamed.AbnormalAdManager;
import unnamed.AdCallback;
import unnamed.AdViewFactory;
import unnamed.NativeLayoutProvider;
import unnamed.AdConfigApplier;
import unnamed.AdController;
import unnamed.AdInfo5;
import unnamed.AdListener3;
import unnamed.AdLoaderChain;
import unnamed.AppBootstrap;
import unnamed.BaseNativeAdView;
import unnamed.AdSource2;
import unnamed.LogUtils;
import unnamed.MediaItem;
import unnamed.AdLoaderPool2;
import unnamed.NameHolder;
import unnamed.PageState;
import unnamed.RangeResolver;
import unnamed.Catalog;

/**
 * 一个广告源的一个广告位的加载器（瀑布流 / 竞价链上的一个节点）。
 * 子类负责向广告 SDK 请求（{@link #loadAd()}）和展示（{@link #showAd(Activity)}），
 * 结果通过 {@link #onAdLoaded()} / {@link #onAdFailed(int, String)} 报回，再转给监听。
 */
public abstract class AdLoader {

    /** 加载状态 */
    public static final int STATE_IDLE = 0;
    /**
     * States move from IDLE to LOADING in startLoad, then to LOADED (onAdLoaded) or FAILED
     * (onAdFailed, notifyFailure), then to SHOWN (show, onShow); reset returns to IDLE.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_LOADED = 2;
    public static final int STATE_FAILED = 3;
    public static final int STATE_SHOWN = 4;

    public String logTag;
    public String TAG;
    public Context context;
    public AdSource2 adSource;
    public PositionConfigBean.PositionConfigItem positionConfigItem;
    public AdListener3 adListener;
    /**
     * Set together with adListener in the constructor and in duplicate; the callbacks in this
     * class read adListener only.
     */
    public AdListener3 listener;
    public PageState pageState;
    /** 放广告视图的页面状态（同 pageState） */
    public PageState adLoaderContainer;
    /** 原生广告的数据视图 */
    public BaseNativeAdView<?> nativeAdView;
    /** 应用内的广告位 id */
    public String positionId;
    public String adPositionId;
    /** 广告源后台的代码位 id */
    public String adUnitId;
    public String codeId;
    public String placementId;
    public String posId;
    public String slotId;

    /**
     * volatile makes each write visible to other threads, but a check followed by a set on it is
     * not atomic.
     */
    public volatile int loadState = STATE_IDLE;
    public double ecpm;
    public double price;
    public int ecpmRank;
    /**
     * Wall-clock time at construction, returned by getTimestamp; it differs from createdAtMillis,
     * which stays 0 until setCreatedAtMillis.
     */
    public long createTime = System.currentTimeMillis();
    /**
     * Set when loading starts, not when it ends, so isExpired and isLoadTimeout both count from
     * the request start; 0 means never started or reset.
     */
    public long loadTime;
    public boolean isShown;
    public boolean isUsed;
    public String errorMessage;
    public MediaItem statRecord;

    /**
     * A fresh UUID per constructed loader; duplicate then copies the original's value over the
     * copy's own, so a duplicate reports the same request id.
     */
    public String requestId = java.util.UUID.randomUUID().toString();
    private AdController controller;
    private String sessionId;
    /**
     * setNext and setPrev are independent, so linking one side does not link the other.
     */
    private AdLoader next;
    private AdLoader prev;
    private long createdAtMillis;
    /** 所在的加载链 */
    private AdLoaderChain loaderChain;
    /** 广告素材信息（reportAdInfo 填写） */
    public AdConfigApplier adConfigApplier = new AdConfigApplier();
    /** 视频声音：0 按 SDK 默认，1 静音，2 有声 */
    public int soundMode;
    /** 加载超时（毫秒） */
    public long timeout = 5000L;
    private boolean enabled;
    /**
     * Set by invalidate and never cleared in this class, not even by reset.
     */
    private boolean invalid;
    private int bidState;
    private int loadFlags;
    private boolean released;
    /**
     * Null until the first setAdjustedEcpm call; from then it keeps the eCPM from before any
     * adjustment.
     */
    private Double rawEcpm;

    public AdLoader(Context context, AdSource2 adSource, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener3 adListener, PageState pageState, String adPositionId) {
        this.context = context;
        this.adSource = adSource;
        this.positionConfigItem = positionConfigItem;
        this.adListener = adListener;
        this.listener = adListener;
        this.pageState = pageState;
        this.adLoaderContainer = pageState;
        this.positionId = adPositionId;
        this.adPositionId = adPositionId;
        // With a null config item every id alias is null, ecpm stays 0 and soundMode stays 0.
        String adId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.adUnitId = adId;
        this.codeId = adId;
        this.placementId = adId;
        this.posId = adId;
        this.slotId = adId;
        this.logTag = getClass().getSimpleName();
        this.TAG = logTag;
        this.statRecord = new MediaItem();
        // Only a non-null thirdEcpm seeds ecpm, for example 12.0 gives ecpm 12.0; a missing price
        // leaves 0.
        if (positionConfigItem != null && positionConfigItem.getThirdEcpm() != null) {
            this.ecpm = positionConfigItem.getThirdEcpm();
        }
        if (positionConfigItem != null && positionConfigItem.isMuted()) {
            this.soundMode = 1;
        }
    }

    // ---- 加载 ----

    /** 开始加载：记录时间后交给子类的 {@link #load()}。 */
    public void startLoad() {
        // State and time are set before load(), so a subclass that reports its result
        // synchronously inside loadAd overwrites LOADING instead of being overwritten by it.
        loadState = STATE_LOADING;
        loadTime = System.currentTimeMillis();
        load();
    }

    /**
     * Subclasses may override load to run steps around loadAd; startLoad has already set state and
     * time by then.
     */
    public void load() {
        loadAd();
    }

    /** 子类向广告 SDK 发请求 */
    protected void loadAd() {
    }

    /** 本加载器放弃，交给下一个 */
    public void loadNext() {
        // On the last loader of a chain next is null and nothing is started.
        if (next != null) {
            next.startLoad();
        }
    }

    public void onAdLoaded() {
        loadState = STATE_LOADED;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void onAdFailed(int code, String message) {
        loadState = STATE_FAILED;
        // Code and text are joined by a colon, for example code 3 and "no fill" give "3:no fill";
        // this method does not call the listener, onLoadFailed does.
        errorMessage = code + ":" + message;
        LogUtils.logInfoNoFile(logTag, errorMessage);
    }

    // ---- 展示 ----

    public void show(Activity activity) {
        // Flags go first, then the subclass showAd, then the native view is drawn, so showAd
        // already sees SHOWN.
        isShown = true;
        loadState = STATE_SHOWN;
        showAd(activity);
        renderNativeAd(activity);
    }

    /** A native ad is drawn, in the style its position names, into the page's container (the page's own views first). */
    private void renderNativeAd(Activity activity) {
        ViewGroup container = pageState != null ? pageState.getContainer() : null;
        // Either missing means nothing is drawn; a null pageState counts as a missing container.
        if (nativeAdView == null || container == null) {
            return;
        }
        int style = positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
        // A page callback that implements NativeLayoutProvider builds the view for the style;
        // otherwise AdViewFactory does, with style 0 when the config item is null.
        AdCallback view = pageState.getCallback() instanceof NativeLayoutProvider
                ? ((NativeLayoutProvider) pageState.getCallback()).createView(style, activity, container, nativeAdView)
                : AdViewFactory.createAdViewForTypeWithCheck(style, activity, container, nativeAdView);
        // Wrapping happens before the data is bound, so the wrapper's setNativeDate is the one
        // called.
        view = wrapCallback(view);
        view.setNativeDate(nativeAdView);
        // Whatever the container held is removed first, so repeated shows replace views rather
        // than stack them.
        container.removeAllViews();
        container.addView(view.getRootContainer());
    }

    /** 子类展示广告 */
    public void showAd(Activity activity) {
    }

    public boolean isAdReady() {
        return loadState == STATE_LOADED;
    }

    public void release() {
        // release and destroy both only set this flag; isReleased and isRetryEnabled read it.
        released = true;
    }

    public void destroy() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    // ---- 竞价 ----

    public boolean isEnabled() {
        // Always true here and separate from the enabled field, which enable sets and isActivated
        // reads.
        return true;
    }

    /**
     * isBiddingType calls isBidding, which calls isBiddingSupported, which calls canBid, so
     * overriding canBid changes all four, while overriding a later one changes only it and the
     * methods that call it, such as isClientBidding or isBidValid.
     */
    public boolean canBid() {
        return false;
    }

    public boolean isBiddingSupported() {
        return canBid();
    }

    public boolean isBidding() {
        return isBiddingSupported();
    }

    public boolean isBiddingType() {
        return isBidding();
    }

    /** 本加载器赢了竞价（loser 为次高价） */
    public void onWin(AdLoader loser) {
    }

    /** 本加载器输了竞价（winner 为胜者） */
    public void onLose(AdLoader winner) {
    }

    /**
     * Both forward to onWin and onLose, so subclasses override those two hooks.
     */
    public void onBiddingSuccess(AdLoader other) {
        onWin(other);
    }

    public void onBiddingFail(AdLoader winner) {
        onLose(winner);
    }

    public void reportAdInfo() {
    }

    /** 广告对象里带素材信息的数据对象（reportAdInfo 读它的字段）；默认没有 */
    public Object fetchAdObject() throws Throwable {
        // Declared to throw Throwable, so callers must catch it even though the default returns
        // null.
        return null;
    }

    /** 广告 SDK 返回的广告对象 */
    public Object getAdObject() {
        return null;
    }

    /**
     * Defaults to OTHER; getAdInfo takes its source type from this method.
     */
    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    // ---- 属性 ----

    public double getEcpm() {
        return ecpm;
    }

    /**
     * A null price is stored as 0.
     */
    public void setEcpm(Double ecpm) {
        this.ecpm = ecpm == null ? 0 : ecpm;
    }

    public double getPrice() {
        return price;
    }

    /**
     * Sets price and ecpm to the same value, for example 12.5 sets both to 12.5 and null sets both
     * to 0; rawEcpm is left as it was.
     */
    public void setBidPrice(Double bidPrice) {
        this.price = bidPrice == null ? 0 : bidPrice;
        setEcpm(bidPrice);
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * getAdId and getSourceId return the adUnitId field, set from the item's adId at construction,
     * not read live from the item.
     */
    public String getAdId() {
        return adUnitId;
    }

    public String getSourceId() {
        return adUnitId;
    }

    public AdSource2 getSource() {
        return adSource;
    }

    public AdSource2 getAdSource() {
        return adSource;
    }

    public String getSourceType() {
        return adSource != null ? adSource.getSourceType() : null;
    }

    public String getSourceName() {
        return getSourceType();
    }

    /** 本加载器的广告源配置 */
    public AdSource2 getLoaderConfig() {
        return adSource;
    }

    public PositionConfigBean.PositionConfigItem getConfig() {
        return positionConfigItem;
    }

    /**
     * Falls back to 0 without a config item; weight, ad type and position type use the same
     * fallback.
     */
    public int getPriority() {
        return positionConfigItem != null ? positionConfigItem.getPriorityS() : 0;
    }

    public int getWeight() {
        return positionConfigItem != null ? positionConfigItem.getWeightL() : 0;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : 0;
    }

    public int getPositionType() {
        return positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public String getAdName() {
        return positionConfigItem != null ? positionConfigItem.getAdName() : null;
    }

    public String getAdPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    /**
     * Joined with a hyphen, for example "home" and "123" give "home-123", whereas getCacheKey
     * joins the same two without one.
     */
    public String getLoaderId() {
        return adPositionId + "-" + adUnitId;
    }

    public String getLoaderName() {
        return logTag;
    }

    public int getStatus() {
        return loadState;
    }

    /**
     * SHOWN still counts as loaded; isFinished also counts FAILED.
     */
    public boolean isLoaded() {
        return loadState == STATE_LOADED || loadState == STATE_SHOWN;
    }

    public boolean isFinished() {
        return loadState == STATE_LOADED || loadState == STATE_FAILED || loadState == STATE_SHOWN;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getTimestamp() {
        return createTime;
    }

    public void setCreatedAtMillis(long createdAtMillis) {
        this.createdAtMillis = createdAtMillis;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public AdController getController() {
        return controller;
    }

    public AdController getAdController() {
        return controller;
    }

    /**
     * The second argument becomes the session id; rebuild passes its requestId here.
     */
    public void bindController(AdController controller, String sessionId) {
        this.controller = controller;
        this.sessionId = sessionId;
    }

    public MediaItem getMediaItem() {
        return statRecord;
    }

    public MediaItem getTracker() {
        return statRecord;
    }

    public AdLoader getNext() {
        return next;
    }

    public AdLoader getNextLoader() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public void setNextLoader(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrev() {
        return prev;
    }

    public void setPrev(AdLoader prev) {
        this.prev = prev;
    }

    // ---- 子类的通用步骤 ----

    /** 发请求前的准备（子类按需覆盖） */
    public void prepareLoad() {
    }

    /** 定制渲染视图（子类按需包一层） */
    public AdCallback wrapCallback(AdCallback view) {
        return view;
    }

    /** 广告已展示 */
    public void onShow() {
        isShown = true;
        // Records the show only; neither showAd nor renderNativeAd runs from here.
        loadState = STATE_SHOWN;
        // eCPM / price reports of the shown ad (AdLoaderPool2 hands it to each reporter)
        AdLoaderPool2.getInstance().notifyLoaded(this);
        // a shown ad priced at or above the risk eCPM refreshes the abnormal ads in the pools
        AbnormalAdManager.refreshAds(context, getEcpm());
        // The listener hears onAdImpression last, after the pool report and the abnormal-ad
        // refresh.
        if (adListener != null) {
            adListener.onAdImpression();
        }
    }

    public void onLoadFailed(String message) {
        // The code is fixed at -1, so errorMessage reads for example "-1:timeout".
        onAdFailed(-1, message);
        if (adListener != null) {
            adListener.onAdFailed(message);
        }
    }

    public void onShowFailed(String message) {
        // Stores the bare message without a code prefix and leaves loadState unchanged.
        errorMessage = message;
        if (adListener != null) {
            adListener.onAdFailedInternal();
        }
    }

    public void reportError(String message) {
        onLoadFailed(message);
    }

    /** 请求广告用的用户 id */
    public String getUserId() {
        return AppBootstrap.getUniqueId();
    }

    public String getRequestId() {
        return requestId;
    }

    public int getState() {
        return loadState;
    }

    public boolean isValid() {
        // All three must hold: loaded or shown, within validMinutes of loadTime, and not
        // invalidated.
        return isLoaded() && !isExpired() && !invalid;
    }

    /** 缓存超时（加载后 30 分钟） */
    public boolean isExpired() {
        // A loadTime of 0 never expires. With the default 30 minutes the ad expires 1,800,000 ms
        // after startLoad; setExpireTime(10) shortens that to 600,000 ms.
        return loadTime > 0 && System.currentTimeMillis() - loadTime > getValidMinutes() * 60 * 1000L;
    }

    /** 广告信息（上报 / 竞价用） */
    public AdInfo5 getAdInfo() {
        // A fresh snapshot on each call; later changes to ecpm do not reach an earlier AdInfo5.
        AdInfo5 info = new AdInfo5();
        info.setRequestId(requestId);
        info.setPlacementId(positionId);
        info.setAdUnitId(adUnitId);
        info.setSourceType(getAdSourceType());
        info.setPrice(ecpm);
        info.setWeight(getWeight());
        info.setEnabled(isEnabled());
        return info;
    }

    public String getAdSourceName() {
        return getSourceName();
    }

    // ---- 缓存池 ----

    /** 池状态位：2 已取走，4 已曝光，8 已过期；其余见 mark* */
    public static final int POOL_TAKEN = 2;
    /**
     * Single-bit values, so several memberships combine in poolState; for example 16 | 64 = 80
     * marks a shared, high-price ad.
     */
    public static final int POOL_EXPOSED = 4;
    public static final int POOL_EXPIRED = 8;
    public static final int POOL_SHARED = 16;
    public static final int POOL_BIDDING = 32;
    public static final int POOL_HIGH_ECPM = 64;

    private int poolState;
    private int index;
    private int holdCount;
    private int loadType;
    private boolean abnormal;
    private boolean fromCache;

    public boolean hasState(int flag) {
        // EXPOSED and EXPIRED also answer from isShown and isExpired, so they hold even when their
        // bits were never set.
        if (flag == POOL_EXPOSED && isShown) {
            return true;
        }
        if (flag == POOL_EXPIRED && isExpired()) {
            return true;
        }
        // For a mask of several bits the result is true when any one of them is set.
        return (poolState & flag) != 0;
    }

    /**
     * markTaken sets the TAKEN bit and marks the loader used; markUsed does only the latter.
     */
    public void markTaken() {
        poolState |= POOL_TAKEN;
        isUsed = true;
    }

    public void markUsed() {
        isUsed = true;
    }

    public void markSharedPool() {
        poolState |= POOL_SHARED;
    }

    public void markBiddingPool() {
        poolState |= POOL_BIDDING;
    }

    public void markHighEcpmPool() {
        poolState |= POOL_HIGH_ECPM;
    }

    /** 放进高价池（DefaultConfig） */
    public void onAddedToPool() {
        // Sets the HIGH_ECPM bit, read by isHighEcpmPoolAd and isLongLived, and flags the ad as
        // cached.
        markHighEcpmPool();
        fromCache = true;
    }

    /** 放进了一个池或加载队列（AdLoaderManager、BaseLoaderPool）；子类按需覆盖 */
    public void onCached() {
    }

    /** 放进底池（LoaderCache） */
    public void markCached() {
        // Sets the BIDDING bit, which is what isBottomPoolAd tests, and flags the ad as cached.
        markBiddingPool();
        fromCache = true;
    }

    public boolean isHighEcpmPoolAd() {
        return (poolState & POOL_HIGH_ECPM) != 0;
    }

    public boolean isBottomPoolAd() {
        return (poolState & POOL_BIDDING) != 0;
    }

    public boolean isSharedPoolAd() {
        return (poolState & POOL_SHARED) != 0;
    }

    /** 高价池、竞价池里的广告不随页面清理 */
    public boolean isLongLived() {
        // Example: poolState 16 (shared only) gives false; 48 (shared and bidding) gives true.
        return (poolState & (POOL_BIDDING | POOL_HIGH_ECPM)) != 0;
    }

    public boolean isTrimmable() {
        return !isLongLived();
    }

    /** 还能展示的次数 */
    public int getUsableCount() {
        // Either 0 or 1: a loaded ad counts once until it is used, shown or expired.
        return isLoaded() && !isUsed && !isShown && !isExpired() ? 1 : 0;
    }

    public boolean isExposed() {
        return isShown;
    }

    public boolean isReused() {
        return false;
    }

    public int getHoldCount() {
        return holdCount;
    }

    /** 又一个请求共用了这个加载器的广告 */
    public void incrementShareCount() {
        // Only counts up; nothing in this class lowers it.
        holdCount++;
    }

    public boolean isLoading() {
        return loadState == STATE_LOADING;
    }

    public AdController getOwnerController() {
        return controller;
    }

    /** 放进池里时按它归类的加载器 */
    public AdLoader getTargetLoader() {
        // Falls back to this loader when no target was set.
        return targetLoader != null ? targetLoader : this;
    }

    private AdLoader targetLoader;

    /** 把本加载器归到另一个加载器名下（AdLoadHelper.load） */
    public void setTargetLoader(AdLoader targetLoader) {
        this.targetLoader = targetLoader;
    }

    /**
     * Returns prev, not next.
     */
    public AdLoader getLinkedLoader() {
        return prev;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public boolean isCacheAd() {
        return fromCache;
    }

    public void setFromCache(boolean fromCache) {
        this.fromCache = fromCache;
    }

    public String getCacheKey() {
        // No separator, for example "home" and "123" give "home123".
        return adPositionId + adUnitId;
    }

    public void setAbnormal(boolean abnormal) {
        this.abnormal = abnormal;
    }

    public boolean isAbnormal() {
        return abnormal;
    }

    public void setLoadType(int loadType) {
        this.loadType = loadType;
    }

    public int getLoadType() {
        return loadType;
    }

    /** 服务端竞价（S2S）的加载器覆盖 */
    public boolean isServerBidding() {
        return false;
    }

    public boolean isClientBidding() {
        return isBidding();
    }

    public boolean isBiddingMode() {
        return isBidding();
    }

    public double getCurrentEcpm() {
        return getEcpm();
    }

    public double getBiddingPrice() {
        return price;
    }

    public double getSortValue() {
        return getEcpm();
    }

    public void setAdjustedEcpm(double ecpm) {
        // Only the first adjustment saves the old value: ecpm 10 adjusted to 8 and then to 6
        // leaves rawEcpm 10 and ecpm 6.
        if (rawEcpm == null) {
            rawEcpm = this.ecpm;
        }
        this.ecpm = ecpm;
    }

    /** 调价前的 eCPM */
    public double getRawEcpm() {
        return rawEcpm != null ? rawEcpm : ecpm;
    }

    public String getStrategyId() {
        return positionConfigItem != null ? positionConfigItem.getStgId() : null;
    }

    // ---- 竞价流程 / 生命周期 ----

    /** 开始竞价：默认直接加载，服务端竞价的加载器先取价再加载 */
    public void startBidding() {
        startLoad();
    }

    /** 取到价后参加本轮竞价 */
    public void enable() {
        enabled = true;
    }

    public boolean isActivated() {
        return enabled;
    }

    public void start() {
        startLoad();
    }

    /** 竞价失败：标记失败并告诉监听 */
    public void notifyFailure() {
        // Unlike onLoadFailed, this leaves errorMessage as it was and calls onAdFailedInternal
        // rather than onAdFailed.
        loadState = STATE_FAILED;
        if (adListener != null) {
            adListener.onAdFailedInternal();
        }
    }

    /** 已开始且未作废 */
    public boolean isRunning() {
        // True in LOADED, FAILED and SHOWN as well as LOADING, since only IDLE and invalidation
        // rule it out.
        return loadState != STATE_IDLE && !invalid;
    }

    /** 竞价结果：4 胜，8 负 */
    public void updateBidState(int bidState) {
        this.bidState = bidState;
    }

    public void updateLoadState(int flag) {
        // Flags accumulate by OR, and reset does not clear them.
        loadFlags |= flag;
    }

    public int getLoadFlags() {
        return loadFlags;
    }

    /** 作废本加载器的广告（竞价输了等），不再展示 */
    public void invalidate(String reason) {
        // From here isValid and isRetryEnabled are both false; reset does not undo either.
        invalid = true;
        errorMessage = reason;
    }

    public boolean isInvalid() {
        return invalid;
    }

    /** 广告可以留在缓存里下次用 */
    public boolean isCacheSupported() {
        return false;
    }

    public boolean isNativeAd() {
        return false;
    }

    public void pause() {
    }

    public void resume() {
    }

    /** 页面带来的附加参数（JSON 文本），激励视频服务端校验用 */
    public String getExtras() {
        // Null when there is no page state or it has no extras; otherwise the extras' toString().
        if (pageState == null || pageState.getExtras() == null) {
            return null;
        }
        return pageState.getExtras().toString();
    }

    public boolean isLoadFailed() {
        return loadState == STATE_FAILED;
    }

    /** 加载中且超过了超时时间 */
    public boolean isLoadTimeout() {
        // Only reports; nothing here stops the load. With the default 5000 ms, a loader started at
        // time T reads true from T + 5001 ms while still LOADING.
        return loadState == STATE_LOADING && loadTime > 0 && System.currentTimeMillis() - loadTime > timeout;
    }

    /** 失败或超时后能否重新加载 */
    public boolean isRetryEnabled() {
        // Both conditions are sticky, since invalidate, release and destroy have no undo in this
        // class.
        return !invalid && !released;
    }

    /** 池里打日志用的简述 */
    public String getDescription() {
        // Example output for a loaded ad: "FooLoader[src 123 ecpm=12.5 state=2]"; a null source
        // type prints as "null".
        return getLoaderName() + "[" + getSourceType() + " " + adUnitId + " ecpm=" + ecpm + " state=" + loadState + "]";
    }

    public void setTimeoutMillis(long timeout) {
        this.timeout = timeout;
    }

    public AdLoaderChain getLoaderChain() {
        return loaderChain;
    }

    public AdLoaderChain getChain() {
        return loaderChain;
    }

    public void setChain(AdLoaderChain loaderChain) {
        this.loaderChain = loaderChain;
    }

    // ---- 链路（AdLoaderChain / AdController）用 ----

    /** 链已经处理过本加载器的结果（AdLoaderChain 只处理一次） */
    public boolean handled;
    /** 本加载器所在的价格区间（AdLoaderChain.applyResults 下发） */
    public RangeResolver.ResolvedResult rangeResult;
    public Catalog.Metrics rangeMetrics;
    /** 展示时 AdController 带上的分类 id */
    public int campaignId;

    public void setRangeRule(RangeResolver.ResolvedResult rangeResult, Catalog.Metrics metrics) {
        this.rangeResult = rangeResult;
        this.rangeMetrics = metrics;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    /** 进池时刻（elapsedRealtime，PrioritizedAdLoader 记下） */
    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    /** 加载好的广告可用多久（分钟），与 isExpired 一致 */
    public int getValidMinutes() {
        return validMinutes;
    }

    // ---- 装配（AdLoadCoordinator） ----

    private int validMinutes = 30;
    private PositionConfigBean positionConfig;
    private NameHolder slotInfo;
    private String adSourceTag;
    private Boolean bidValid;
    private boolean countChecked;

    /** 广告类型配置的缓存有效期（分钟），不大于 0 时保持默认 */
    public void setExpireTime(int minutes) {
        // Values of 0 or less are ignored, so setExpireTime(0) keeps the current value, 30 by
        // default.
        if (minutes > 0) {
            validMinutes = minutes;
        }
    }

    public void applyConfig(PositionConfigBean config) {
        positionConfig = config;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public void setSlotInfo(NameHolder slotInfo) {
        this.slotInfo = slotInfo;
    }

    public NameHolder getSlotInfo() {
        return slotInfo;
    }

    /** 发起这次加载的来源标识（上报用） */
    public void setAdSource(String adSourceTag) {
        this.adSourceTag = adSourceTag;
    }

    public String getAdSourceTag() {
        return adSourceTag;
    }

    /** 竞价是否有效：没有另行标记时看加载器是否支持竞价 */
    public boolean isBidValid() {
        // Three-way: null until setBidValid is called, after which the stored value wins over
        // isBiddingSupported.
        return bidValid != null ? bidValid : isBiddingSupported();
    }

    public void setBidValid(boolean bidValid) {
        this.bidValid = bidValid;
    }

    /** 是否按展示次数上限检查过 */
    public void setCountChecked(boolean countChecked) {
        this.countChecked = countChecked;
    }

    /** 回到未加载状态，可再加载一次 */
    public void reset() {
        // Clears only state, time, message and handled; invalid, released, pool bits, load flags,
        // isShown and isUsed survive, and clearing handled lets the chain process this loader's
        // result again.
        loadState = STATE_IDLE;
        loadTime = 0;
        errorMessage = null;
        handled = false;
    }

    // ---- 原生加载器的 showAd 在 activity 上展示广告：报已展示（广告视图随后由 show(Activity) 画进这个 activity 的页面） ----

    public void showInActivity(Activity activity) {
        // All four entry points only call onShow; none runs showAd or draws a view.
        onShow();
    }

    public void showNAdInner(Activity activity) {
        onShow();
    }

    public void openAdView(Activity activity) {
        onShow();
    }

    public void attachActivity(Activity activity) {
        onShow();
    }

    /** 页面暂停时本加载器也暂停 */
    public void onActivityPause(Activity activity) {
        // Delegates to pause, which does nothing unless a subclass overrides it.
        pause();
    }

    // ---- AdController ----

    /** A loader already started for the request that made it: the controller that takes it from a pool builds its own. */
    public boolean needsRebuild() {
        // Any state other than IDLE, FAILED included, asks for a rebuild.
        return loadState != STATE_IDLE;
    }

    /** A new loader for this one's ad source and config, bound to the request of the controller that takes it over. */
    public AdLoader rebuild(Context context, AdController controller, PageState pageState, String requestId, AdListener3 listener) {
        // The new loader gets the same source, config item and position id from AdLoadCoordinator,
        // then this loader's slot info, timeout and source tag; the passed requestId is bound as
        // its session id, not as its requestId field.
        AdLoader loader = unnamed.AdLoadCoordinator.createAdLoader(context, adSource, positionConfigItem, listener, pageState, positionId);
        loader.setSlotInfo(slotInfo);
        loader.setTimeoutMillis(timeout);
        loader.setAdSource(adSourceTag);
        loader.bindController(controller, requestId);
        // rebuild itself sets nothing else on the new loader, so load state, price, adjusted eCPM
        // and pool bits are not carried over here.
        return loader;
    }

    /** Loads the ad for a show in the activity (the loader's context from now on). */
    public void load(Activity activity, int showType, boolean fromPool) {
        // showType and fromPool are not read here; the activity replaces context before loading
        // starts.
        this.context = activity;
        startLoad();
    }

    // ---- 链上展示（CascadeAdLoader、WaterfallAdLoader2） ----

    /**
     * 为另一个请求复制一份加载器：同一个已加载的广告（加载器的全部字段），换成这个请求的上下文、位控、页面、
     * 会话和监听；原加载器不变。
     */
    public AdLoader duplicate(Context context, AdController slot, PageState pageState, String sessionId, unnamed.AdListener4 reporter) {
        AdLoader copy;
        try {
            // Needs a public constructor with exactly these six parameter types on the runtime
            // class; if the lookup, the construction or a field copy fails, the error is rethrown
            // as IllegalStateException.
            copy = getClass().getConstructor(Context.class, AdSource2.class, PositionConfigBean.PositionConfigItem.class,
                    AdListener3.class, PageState.class, String.class).newInstance(context, adSource, positionConfigItem, reporter, pageState, adPositionId);
            // Walks every class from the runtime type up to Object and copies each instance field,
            // private ones included, over whatever the constructor set.
            for (Class<?> type = getClass(); type != Object.class; type = type.getSuperclass()) {
                for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                    if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        // The copy is shallow: objects such as statRecord, nativeAdView and
                        // adConfigApplier are shared, so markShowFailed on a duplicate also
                        // changes the original's statRecord.
                        field.set(copy, field.get(this));
                    }
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // These per-request fields are then replaced, so the copy keeps the original's load state,
        // price, ids and chain links but reports to the new page, listener and controller.
        copy.context = context;
        copy.pageState = pageState;
        copy.adLoaderContainer = pageState;
        copy.adListener = reporter;
        copy.listener = reporter;
        copy.bindController(slot, sessionId);
        return copy;
    }

    /** 链上的展示：showType 是位控 / 链传下来的展示参数 */
    public void show(Activity activity, int showType) {
        // showType is not used by this base implementation.
        show(activity);
    }

    /** 在 slot 这个位上展示失败：失败记在该位名下，再按展示失败处理 */
    public void markShowFailed(AdController slot, String message) {
        // slot must be non-null. The placement is written into statRecord, possibly shared with
        // duplicates, before onShowFailed stores the message and notifies the listener.
        statRecord.setPlacement(slot.getPlacementId());
        onShowFailed(message);
    }
}
