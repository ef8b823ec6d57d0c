/*
 * Loads ad configuration through an AdConfigRequester, maps the JSON replies to beans with
 * fastjson and hands the results to the caller's callbacks. The high-eCPM, preload and
 * product-to-position fetches are simple request-then-parse paths. loadAd is the main flow: it
 * takes a preset cached config or sends a network request. On success, loadBeanWithFallback may
 * swap in a locally cached config, and deliverBean copies position-level fields onto each item
 * before a wrapping listener stores the result in AdLocalCache. On failure, handleLoadError tries
 * local fallbacks and otherwise reports a code and message built by describeError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.alibaba.fastjson.JSON;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.base.net.YGServerError;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import com.android.volley.Response;

public class AdConfigManager2 {
    /**
     * Volatile so that the unsynchronized first check in getInstance sees the object only once it
     * is fully built, as double-checked locking requires.
     */
    private static volatile AdConfigManager2 instance;
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Context appContext;
    private final AdConfigRequester configLoader;
    private final BottomAdPoolConfigLoader stateHolder;

    private AdConfigManager2(Context context) {
        // Keeps the application context rather than the caller's, so the process-wide singleton
        // does not hold on to a short-lived context such as an activity.
        this.appContext = context.getApplicationContext();
        // Every network fetch in this class goes through this one requester, built from the
        // application context.
        this.configLoader = new AdConfigRequester(this.appContext);
        this.stateHolder = new BottomAdPoolConfigLoader();
    }

    /**
     * Requests the high-eCPM position config through requestInit. A reply goes to
     * parseHighEcpmConfig. A Volley error forwards only its message, which may be null, to onFail.
     */
    public void fetchHighEcpmConfig(AdCallback6<HighEcpmPositionConfigBean> adCallback6) {
        long start = System.currentTimeMillis();
        this.configLoader.requestInit((jSONObject)->this.parseHighEcpmConfig(adCallback6, jSONObject), (volleyError)->{
            long errorStart = System.currentTimeMillis();
            adCallback6.onFail(volleyError.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1717488999889L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Re-serializes the org.json object to a string so fastjson can bind it to the bean. All four
     * pool lists are normalized before the callback runs. A null parse result still goes to
     * onSuccess, so callers must accept null.
     */
    private void parseHighEcpmConfig(AdCallback6<HighEcpmPositionConfigBean> adCallback6, JSONObject jSONObject) {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean highEcpmPositionConfigBean = JSON.parseObject(jSONObject.toString(), HighEcpmPositionConfigBean.class);
        if (highEcpmPositionConfigBean != null) {
            this.fillPoolConfigs(highEcpmPositionConfigBean.poolConfigs);
            this.fillPoolConfigs(highEcpmPositionConfigBean.errorPoolConfigs);
            this.fillPoolConfigs(highEcpmPositionConfigBean.bottomAdPoolConfigs);
            this.fillPoolConfigs(highEcpmPositionConfigBean.errorBottomAdPoolConfigs);
        }
        adCallback6.onSuccess(highEcpmPositionConfigBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Double-checked locking: the lock is taken only while no instance exists. The context matters
     * only on the call that creates the instance, and later calls ignore their argument.
     */
    public static AdConfigManager2 getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (AdConfigManager2.class) {
                    if (instance == null) {
                        instance = new AdConfigManager2(context);
                    }
                }
            } catch (Throwable e) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717488999888L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Rethrows whatever the constructor threw, so a failed first call leaves instance
                // null and the next call tries again.
                throw e;
            }
        }
        AdConfigManager2 result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns each pool entry into a usable position config: the pool id becomes both the cp and V
     * position ids, and the pool name becomes the position name. A null list is skipped, but each
     * element must be non-null.
     */
    private void fillPoolConfigs(List<? extends PositionConfigBean> list) {
        long start = System.currentTimeMillis();
        if (list != null) {
            Iterator<? extends PositionConfigBean> iterator = list.iterator();
            while (iterator.hasNext()) {
                PositionConfigBean positionConfigBean = iterator.next();
                positionConfigBean.setCpAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setVAdPosId(positionConfigBean.getAdPoolId());
                positionConfigBean.setAdPosName(positionConfigBean.getAdPoolName());
                // Must run after the three setters above, because propagateItemFields reads
                // getVAdPosId, getCpAdPosId and getAdPosName from the entry. For an entry with
                // pool id "p1", every ad and bid item gets position id "p1", V and cp ids "p1",
                // and a null product id.
                this.propagateItemFields(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getAdConfig());
                this.propagateItemFields(null, positionConfigBean.getAdPoolId(), positionConfigBean, positionConfigBean.getBidConfigs());
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches the preload config through fetchConfig. A reply that fastjson maps to null becomes
     * onFail with a fixed message, so onSuccess here never gets null.
     */
    public void fetchPreLoadConfig(AdCallback6<PreLoadBean> adCallback6) {
        long start = System.currentTimeMillis();
        this.configLoader.fetchConfig(jSONObject->{
            long successStart = System.currentTimeMillis();
            PreLoadBean preLoadBean = JSON.parseObject(jSONObject.toString(), PreLoadBean.class);
            if (preLoadBean != null) {
                adCallback6.onSuccess(preLoadBean);
            } else {
                adCallback6.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long successElapsed = System.currentTimeMillis() - successStart;
            if (successElapsed > 1717488999889L) {
                System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError->{
            long errorStart = System.currentTimeMillis();
            adCallback6.onFail(volleyError.getMessage());
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1717488999889L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fetches settings through fetchSettings and reads one named array from the reply. A missing
     * array and a network error both call onFail(null), so the caller cannot tell them apart. An
     * empty array yields an empty list passed to onSuccess.
     */
    public void fetchProdPosMapping(AdCallback6<List<AdProdID2PosAdIDBean>> adCallback6) {
        long start = System.currentTimeMillis();
        this.configLoader.fetchSettings(jSONObject->{
            long successStart = System.currentTimeMillis();
            JSONArray jSONArray = jSONObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (jSONArray == null) {
                adCallback6.onFail(null);
            } else {
                List<AdProdID2PosAdIDBean> list = JSON.parseArray(jSONArray.toString(), AdProdID2PosAdIDBean.class);
                adCallback6.onSuccess(list);
            }
            long successElapsed = System.currentTimeMillis() - successStart;
            if (successElapsed > 1717488999889L) {
                System.out.println(successElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, volleyError -> {
            long errorStart = System.currentTimeMillis();
            adCallback6.onFail(null);
            long errorElapsed = System.currentTimeMillis() - errorStart;
            if (errorElapsed > 1717488999889L) {
                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resolves the config for one ad request, either straight from a preset cache or from the
     * server. Both paths end in the same success and error handlers.
     */
    public void loadAd(Report adRequest) {
        long start = System.currentTimeMillis();
        // Both listeners are built first, so the preset-cache path below and the network path
        // share the same success handling in loadBeanWithFallback.
        Response.Listener<PositionConfigBean> successListener = positionConfigBean -> this.loadBeanWithFallback(adRequest, positionConfigBean);
        Response.ErrorListener errorListener = volleyError -> this.handleLoadError(adRequest, volleyError);
        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Asks AdSwitchManager for a holder keyed by the request summary and enabled flag. The
        // network is skipped only when that holder has caching on and actually holds a config.
        PositionConfigHolder positionConfigHolder = AdSwitchManager.getInstance().createAdLoader(adRequest.getSummary(), adRequest.isEnabled());
        if (positionConfigHolder.cacheEnabled) {
            PositionConfigBean positionConfigBean2 = positionConfigHolder.getPositionConfig();
            if (positionConfigBean2 != null) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                positionConfigBean2.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Marking the config as preset cache makes checkStrategyEligibility return false
                // later, so this config is kept only in memory and never saved as a fresh server
                // result.
                positionConfigBean2.setUsePresetCache(true);
                successListener.onResponse(positionConfigBean2);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717488999888L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        // No preset config was usable, so the server is asked. Its reply or error reaches the
        // listeners built above.
        this.configLoader.requestPositionAd(adRequest, successListener, errorListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses a fallback config after a failed request. A NoConnectionError skips every fallback.
     * An enabled request skips fallbacks too and only logs a warning. Otherwise AdLocalCache is
     * tried first, then the AdSwitchManager loader fetched with 0.
     */
    private void handleLoadError(Report adRequest, VolleyError volleyError) {
        long start = System.currentTimeMillis();
        PositionConfigBean positionConfigBean = null;
        if (!(volleyError instanceof NoConnectionError)) {
            if (!adRequest.isEnabled()) {
                positionConfigBean = AdLocalCache.getPositionConfigFromCache(adRequest.getSummary());
                if (positionConfigBean != null) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getClass().getSimpleName());
                    positionConfigBean = AdSwitchManager.getInstance().getAdLoader(adRequest.getSummary(), 0).getPositionConfig();
                    if (positionConfigBean == null) {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError);
            }
        }
        // Computed on both branches: it supplies the reason text when a fallback is used and the
        // code and message when the failure is reported.
        Pair<Integer, String> pair = this.describeError(volleyError);
        if (positionConfigBean != null) {
            // The fallback is flagged as a local-cache config, and its reason is the error code, a
            // separator and the message.
            positionConfigBean.setLocalCacheConfig(true);
            positionConfigBean.setUseLocalStgReason(pair.first + StringDecoder.decode(new byte[]{}, new byte[]{}) + pair.second);
            // Delivers through the request's own listener, not the saving wrapper that
            // loadBeanWithFallback uses, so the fallback is never persisted. It is only put in the
            // memory cache afterwards.
            this.deliverBean(adRequest, adRequest.getMeta(), positionConfigBean);
            AdLocalCache.putMemoryPositionConfig(adRequest.getSummary(), positionConfigBean);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999889L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no fallback the error goes to the request's listener. If that listener is null, the
        // failure is dropped without notice.
        if (adRequest.getMeta() != null) {
            adRequest.getMeta().onFailed((Integer)pair.first, (String)pair.second);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps a Volley error to a code and message. YGServerError uses the server's own code.
     * ParseError gives -500 and appends every stack frame. TimeoutError gives 500 with a fixed
     * text, NoConnectionError gives -500 with a fixed text, and any other error gives -1.
     */
    private Pair<Integer, String> describeError(VolleyError volleyError) {
        long start = System.currentTimeMillis();
        int n;
        String string;
        // Base text is the error's simple class name, a separator and its message. A plain
        // VolleyError with message "x" yields code -1 and "VolleyError", the separator and "x".
        String string2 = volleyError.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage();
        if (volleyError instanceof YGServerError) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{}) + string2;
            n = ((YGServerError)volleyError).getErrorCode();
        } else if (volleyError instanceof ParseError) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (StackTraceElement stackTraceElement : volleyError.getStackTrace()) {
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuilder.append(stackTraceElement.toString());
            }
            string = string2 + stringBuilder.toString();
            // ParseError and NoConnectionError share -500, so only the message tells them apart.
            n = -500;
        } else if (volleyError instanceof TimeoutError) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
            n = 500;
        } else if (volleyError instanceof NoConnectionError) {
            string = StringDecoder.decode(new byte[]{}, new byte[]{});
            n = -500;
        } else {
            string = string2;
            n = -1;
        }
        Pair<Integer, String> pair = new Pair<Integer, String>(n, string);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pair;
    }

    /**
     * Handles a config that has arrived, either from the server or from the preset cache. It
     * records the position as shown and registers a positive position type in SafeSetStore. It
     * also clears the local-cache flag that handleLoadError may set on other configs.
     */
    private void loadBeanWithFallback(Report adRequest, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        PositionConfigBean positionConfigBean2;
        AdLocalCache.addShownAdId(adRequest.getSummary());
        if (positionConfigBean.getAdPositionType() > 0) {
            SafeSetStore.addInt(positionConfigBean.getAdPositionType());
        }
        positionConfigBean2 = null;
        positionConfigBean.setLocalCacheConfig(false);
        // When the config asks for the local strategy, the cached config for this summary is
        // looked up and, if found, delivered instead of the config that arrived.
        if (positionConfigBean.isUsePreStg()) {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getSummary());
            positionConfigBean2 = AdLocalCache.getPositionConfigFromCache(adRequest.getSummary());
            if (positionConfigBean2 != null) {
                // The full JSON dump is logged only once AppBootstrap reports the config ready.
                if (AppBootstrap.isConfigReady()) {
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(positionConfigBean2));
                }
                positionConfigBean2.setUseLocalStgReason(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Wraps the caller's listener. On success, a config that passes canDeliverBean is saved
        // persistently, and any other is only placed in memory. The caller is then notified either
        // way. Failures pass straight through.
        this.deliverBean(adRequest, new ReportMeta(){

            @Override
            public void onSuccess(PositionConfigBean positionConfigBean) {
                long callbackStart = System.currentTimeMillis();
                if (positionConfigBean != null) {
                    if (AdConfigManager2.canDeliverBean(AdConfigManager2.this, adRequest, positionConfigBean)) {
                        LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLocalCache.savePositionConfig(adRequest.getSummary(), positionConfigBean);
                    } else {
                        AdLocalCache.putMemoryPositionConfig(adRequest.getSummary(), positionConfigBean);
                    }
                }
                if (adRequest.getMeta() != null) {
                    adRequest.getMeta().onSuccess(positionConfigBean);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717488999888L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailed(int n, String string) {
                long callbackStart = System.currentTimeMillis();
                if (adRequest.getMeta() != null) {
                    adRequest.getMeta().onFailed(n, string);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1717488999888L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, positionConfigBean2 != null ? positionConfigBean2 : positionConfigBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point that runs the private eligibility check for a given manager. The
     * anonymous listener above calls it with AdConfigManager2.this.
     */
    public static boolean canDeliverBean(AdConfigManager2 adConfigManager2, Report adRequest, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        boolean eligible = adConfigManager2.checkStrategyEligibility(adRequest, positionConfigBean);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999889L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return eligible;
    }

    /**
     * A config may be saved persistently only if it uses no local strategy, is not a bid strategy
     * with no pages, and is not from the preset cache. For example, a bid strategy whose request
     * has an empty or null page list returns false and is kept in memory only.
     */
    private boolean checkStrategyEligibility(Report adRequest, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        boolean bl = positionConfigBean.isBidStrategy();
        boolean bl2 = true;
        // bidding strategy without any pages
        boolean bl3 = bl && (adRequest.getPages() == null || adRequest.getPages().size() == 0);
        boolean bl4 = positionConfigBean.isUsePreStg();
        boolean bl5 = positionConfigBean.isUsePresetCache();
        if (bl4 || bl3 || bl5) {
            bl2 = false;
        }
        // Debug logging runs only when logging is enabled and the config was rejected. A rejection
        // caused only by the preset cache logs nothing.
        if (LogUtils.getEnabled() && !bl2) {
            if (bl4) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (bl3) {
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequest.getSummary() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bl2;
    }

    /**
     * Final step before a listener sees a config. An algorithm-strategy config triggers an online
     * task-counter sync even when there is no listener. A null listener ends the call right after
     * that sync.
     */
    private void deliverBean(Report adRequest, ReportMeta adListener, PositionConfigBean positionConfigBean) {
        long start = System.currentTimeMillis();
        if (positionConfigBean != null && positionConfigBean.isAlgStrategy()) {
            TaskCounterSync.getInstance().syncOnline();
        }
        if (adListener == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null or empty config becomes onFailed(-1) with a fixed message, so onSuccess here only
        // ever gets a non-empty config.
        if (positionConfigBean != null && !positionConfigBean.isEmpty()) {
            if (TextUtils.isEmpty(positionConfigBean.getIp())) {
                // An empty IP is filled with the label from AdConfigManager before propagation,
                // because propagateItemFields copies getIp into every item.
                positionConfigBean.setIp(AdConfigManager.getInstance().getConfigLabel());
            }
            // Here the request label becomes each item's product id and the request summary its
            // position id. This overwrites whatever fillPoolConfigs or an earlier delivery wrote.
            this.propagateItemFields(adRequest.getLabel(), adRequest.getSummary(), positionConfigBean, positionConfigBean.getAdConfig());
            this.propagateItemFields(adRequest.getLabel(), adRequest.getSummary(), positionConfigBean, positionConfigBean.getBidConfigs());
            adListener.onSuccess(positionConfigBean);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        adListener.onFailed(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies position-level values onto each ad or bid item so items can be used without their
     * parent. Every field is overwritten, including with null, so a null product id clears the
     * item's one. The parent's show limit becomes the item's max show count. A null list does
     * nothing.
     */
    private void propagateItemFields(String string, String string2, PositionConfigBean positionConfigBean, ArrayList<PositionConfigBean.PositionConfigItem> arrayList) {
        long start = System.currentTimeMillis();
        if (arrayList == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717488999888L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        for (PositionConfigBean.PositionConfigItem positionConfigItem : arrayList) {
            positionConfigItem.setVAdPosId(positionConfigBean.getVAdPosId());
            positionConfigItem.setVadPosName(positionConfigBean.getVadPosName());
            positionConfigItem.setAdProductID(string);
            positionConfigItem.setAdPositionID(string2);
            positionConfigItem.setStgId(positionConfigBean.getStgId());
            positionConfigItem.setStgName(positionConfigBean.getStgName());
            positionConfigItem.setCrowdId(positionConfigBean.getCrowdId());
            positionConfigItem.setModuleId(positionConfigBean.getModuleId());
            positionConfigItem.setModuleName(positionConfigBean.getModuleName());
            positionConfigItem.setCpAdPosId(positionConfigBean.getCpAdPosId());
            positionConfigItem.setAdPosName(positionConfigBean.getAdPosName());
            positionConfigItem.setAdPositionType(positionConfigBean.getAdPositionType());
            positionConfigItem.setAdPositionTypeName(positionConfigBean.getAdPositionTypeName());
            positionConfigItem.setMaxShowCount(positionConfigBean.getShowLimit());
            positionConfigItem.setEcpmLimit(positionConfigBean.getEcpmLimit());
            positionConfigItem.setMuted(positionConfigBean.getMuted());
            positionConfigItem.setIp(positionConfigBean.getIp());
            positionConfigItem.setAutoStrategyId(positionConfigBean.getAutoStrategyId());
            positionConfigItem.setAutoStrategyType(positionConfigBean.getAutoStrategyType());
            positionConfigItem.setBidStrategyType(positionConfigBean.getBidStrategyType());
            positionConfigItem.setUsePresetCache(positionConfigBean.isUsePresetCache());
            positionConfigItem.setUseLocalStgReason(positionConfigBean.getUseLocalStgReason());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717488999888L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
