package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdController {

    @Deprecated
    public static final String LOG_TAG = Degaussing.separate(new byte[]{},
            new byte[]{});
    public static long timeoutMillis = 5000L;
    private static final ExtraParamCache LOCK = new ExtraParamCache();
    private static final int FLAG_INIT = 1;
    private static final int FLAG_4 = 1 << 2;
    private static final int BUFFER_SIZE = 1024;
    private final String positionId;
    private Context context;
    private final AtomicBoolean active;
    private final AtomicBoolean loading = new AtomicBoolean();
    private AdCallback adCallback;
    private int flags = 0;
    private boolean autoRefresh;
    private boolean adLoaded = false;
    private String logTag;
    private String adPositionTypeName;
    public String adKey;
    private String sessionId;
    private AdLoaderChain adChain;

    public static String getRequestId(AdController controller) {
        long __st = System.currentTimeMillis();
        String __r = controller.positionId;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }

    public static void loadWithBean(AdController controller, PositionConfigBean bean, AdLoader loader, String key) {
        long __st = System.currentTimeMillis();
        controller.requestAdLoad(bean, loader, key);
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static void storeAt(String key, int value) {
        long __st = System.currentTimeMillis();
        LOCK.putInt(key, value);
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdLoader tryLoadAd(PositionConfigBean bean, boolean isNeedPaused) {
        long __st = System.currentTimeMillis();
        String mixKey = getAlias();
        String reentrantKey = getCountString();
        String bulkInsertBuffer = getStatusCodeString();

        boolean isPlayAdLock = getAdListener() != null && getAdListener().isPlayLocked();

        // High eCPM fast reuse
        AdLoader highEcpmLoader;
        if (!isPlayAdLock && HighEcpmPositionManager.getInstance().isHighEcpmPosition(positionId, bean)) {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            highEcpmLoader = AdLoaderPool.getHighEcpmPool().pollLoader(reentrantKey, false);
            if (highEcpmLoader != null) {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + highEcpmLoader.getSourceId());
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + highEcpmLoader.getEcpm());
            } else {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
                HighEcpmPositionManager.getInstance().onLoaderMissing(reentrantKey);
            }
        } else {
            if (isPlayAdLock) {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            }
            highEcpmLoader = null;
        }

        // try render cache
        AdLoader cacheRetLoader = AdLoaderPool.getRenderCachePool().pollRenderLoader(bulkInsertBuffer, getPlacementId(), getSessionId(),
                false);
        boolean hasCandidate = AdLoaderPool.getRenderCachePool().hasCandidate(mixKey, bulkInsertBuffer);
        if (cacheRetLoader != null) {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + cacheRetLoader.getSourceId());
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + cacheRetLoader.getEcpm());
        } else {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
        }

        // try pre-cache load when caching is enabled
        AdLoader preCacheLoader;
        if (bean.isEnableCache()) {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            preCacheLoader = AdLoaderPool.getPreCachePool().pollPreCacheLoader(mixKey);
            if (preCacheLoader != null) {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + preCacheLoader.getSourceId());
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + preCacheLoader.getEcpm());
            } else {
                LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        } else {
            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            preCacheLoader = null;
        }

        AdLoader retLoader = pickBestLoader(preCacheLoader, pickBestLoader(highEcpmLoader, cacheRetLoader));
        if (highEcpmLoader == null && preCacheLoader == null && !hasCandidate) {
            LogUtils.logw(logTag, Degaussing.separate(new byte[]{}, new byte[]{}));
            retLoader = null;
        }

        if (retLoader != null) {
            if (highEcpmLoader != null && retLoader != highEcpmLoader) {
                highEcpmLoader.getStatistics().setOwnEcpm(highEcpmLoader.getEcpm());
                double eCPM = retLoader.getEcpm();
                highEcpmLoader.getStatistics().setWinnerEcpm(eCPM);
            }

            LogUtils.logi(logTag, Degaussing.separate(new byte[]{}, new byte[]{}) + retLoader.getSourceId());
            if (!isNeedPaused) {
                retLoader.activate();
            }
            if (retLoader.isFromHighEcpmPool()) {
                this.adKey = reentrantKey;
            }
            if (retLoader.isFromRenderCache()) {
                this.adKey = bulkInsertBuffer;
            }
            this.adKey = mixKey;
            {
                long __d = System.currentTimeMillis() - __st;
                if (__d > 1717489000147L) {
                    System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
                }
            }
            return retLoader;
        }
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return null;
    }

    public static void notifyResult(AdController controller, String chainName) {
        long __st = System.currentTimeMillis();
        controller.markChainState(chainName);
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void unregister() {
        long __st = System.currentTimeMillis();
        active.compareAndSet(true, false);
        if (!autoRefresh) {
            AdRequestCache.getInstance().cancelRequest(this);
        }
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static Context getAppContext(AdController controller) {
        long __st = System.currentTimeMillis();
        Context __r = controller.context;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }

    public static AdLoaderChain getAdManager(AdController controller) {
        long __st = System.currentTimeMillis();
        AdLoaderChain __r = controller.adChain;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }

    private void postDispatch(ErrorInfo errorInfo) {
        long __st = System.currentTimeMillis();
        ThreadUtils2.post(() -> {
            dispatchEvent(errorInfo);
        });
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000146L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void postInit() {
        long __st = System.currentTimeMillis();
        ThreadUtils2.post(() -> {
            handleConfigResult();
        });
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getAdUnitId(AdController controller) {
        long __st = System.currentTimeMillis();
        String __r = controller.sessionId;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }

    public static String setPlacementId(AdController controller, String placementId) {
        long __st = System.currentTimeMillis();
        controller.adPositionTypeName = placementId;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return placementId;
    }

    public static ExtraParamCache getSharedStore() {
        long __st = System.currentTimeMillis();
        ExtraParamCache __r = LOCK;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000148L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }

    private void clearFlag(int flag) {
        long __st = System.currentTimeMillis();
        flags = flags & ~flag;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000146L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

    private AdLoader getFirstLoader() {
        long __st = System.currentTimeMillis();
        AdLoader __r = selectTopLoaders()[0];
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000147L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
        return __r;
    }

    private void clearFlags() {
        long __st = System.currentTimeMillis();
        flags = 0;
        {
            long __d = System.currentTimeMillis() - __st;
            if (__d > 1717489000146L) {
                System.out.println(__d + Degaussing.separate(new byte[]{}, new byte[]{}));
            }
        }
    }

}
