/*
 * Refreshes ads for risk-flagged platforms once a reported eCPM reaches a threshold. refreshAds
 * checks the threshold and then asks a server for per-platform parameters. It indexes them by
 * lowercased platform and scans the config, recorder, scheduler and tracker loader pools through
 * collectValidLoaders for loaders that match. Matching loaders are marked abnormal and keyed into
 * one map. loadAll then runs each through shouldLoad and hands survivors to loadAd, which builds
 * and reloads a fresh controller. A static running flag rejects new refreshes from the moment the
 * request is about to be sent until its callback finishes or an early exit clears it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.android.volley.DefaultRetryPolicy;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AbnormalAdManager {
    /**
     * Shared by refreshAds and its asynchronous callback: it is set just before the parameter
     * request and cleared on each exit path, including both callback exits. While it is true, a
     * further refreshAds call only logs and returns.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Uses only the loader's position id: it wraps that id in a NameHolder, creates a new
     * AdController around it and calls reload. The loader object itself is not handed to the
     * controller. A null context or loader makes this a no-op.
     */
    private static void loadAd(Context context, AdLoader adLoader) {
long startTime = System.currentTimeMillis();
        if (context == null || adLoader == null) {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        NameHolder nameHolder = new NameHolder(adLoader.getPositionId());
        AdController adController = new AdController(context, nameHolder);
        adController.reload();
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * The threshold defaults to 500 and is replaced by riskEcpm when a risk config exists. The
     * comparison is strict: with a threshold of 500, an ecpm of 480 returns early while 500
     * proceeds. Once past the threshold, the method returns before any loader is collected; the
     * real work happens in the callback passed to fetchAbnormalParams.
     */
    public static void refreshAds(Context context, double ecpm) {
long startTime = System.currentTimeMillis();
        if (running.get()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000097L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // Set before the request is sent, so a call arriving while the request is outstanding is
        // rejected instead of starting a second scan.
        running.set(true);
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        double delt = 500;
        AdConfig7.RiskConfig config = AdConfigManager.getInstance().getPlacementConfig();
        if (config != null) {
            delt = config.riskEcpm;
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delt);
        }
        // This early exit must clear the flag itself, because no callback will run to do it.
        if (ecpm < delt) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + delt);
            running.set(false);
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000097L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }
        // Runs after the network response or error arrives. Both listeners in fetchAbnormalParams
        // invoke it, so running is cleared even when the request fails.
        fetchAbnormalParams(abnormalParams -> {
long callbackStart = System.currentTimeMillis();
            // A failed request or a response without risk platforms arrives here as null. An empty
            // list is treated the same way and ends the refresh with the flag cleared.
            if (abnormalParams == null || abnormalParams.size() < 1) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                running.set(false);
long callbackElapsed = System.currentTimeMillis() - callbackStart;
if(callbackElapsed > 1717489000098L){System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                return;
            }

            // 将数据转换成 Map，便于后续查询
            ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = indexByPlatform(abnormalParams);
            // The full parameter map is serialised to JSON only when the app config is ready, so
            // the log line is skipped otherwise.
            if (AppBootstrap.isConfigReady()) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(paramMap));
            }
            // One result map is filled by all four pool scans in this order. A later pool
            // overwrites an earlier entry with the same key, so a tracker loader replaces a config
            // loader that has the same cache key.
            ArrayMap<String, AdLoader> resultMap = new ArrayMap<>();
            collectValidLoaders(AdLoaderPool.getConfig().getAllGroups(), paramMap, resultMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectValidLoaders(AdLoaderPool.getRecorder().getAllGroups(), paramMap, resultMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectValidLoaders(AdLoaderPool.getScheduler().getAllGroups(), paramMap, resultMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectValidLoaders(AdLoaderPool.getTracker().getAllGroups(), paramMap, resultMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The flag is cleared only after loadAll has returned, so the whole synchronous load
            // pass counts as part of the running refresh.
            loadAll(context, resultMap);
            running.set(false);
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
long callbackElapsed = System.currentTimeMillis() - callbackStart;
if(callbackElapsed > 1717489000098L){System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        });
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000097L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Keys are lowercased so that collectValidLoaders can match them against lowercased source
     * types. When two entries share a platform regardless of case, the later entry wins.
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> prams) {
long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam param : prams) {
            paramMap.put(param.getPlatform().toLowerCase(), param);
        }
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000097L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return paramMap;
    }

    /**
     * Applies a chain of filters to every loader in every group of one pool. A loader is skipped
     * if any check fails. Its platform must appear in paramMap, and its ad id and position type
     * must be listed unless the wildcard entries are present. The parameter eCPM must be strictly
     * below the loader's, and bidding loaders need includeBid. Surviving loaders are changed in
     * place and put into resultMap. srcDesc is used only in log text.
     */
    private static void collectValidLoaders(Collection<? extends SortedSet<PrioritizedAdLoader>> cache, ArrayMap<String, AbnormalParamResp.AbnormalParam> paramMap, ArrayMap<String, AdLoader> resultMap, String srcDesc) {
long startTime = System.currentTimeMillis();
        if (cache == null || cache.isEmpty()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }

        // Null groups, null entries and entries without a loader are skipped instead of aborting
        // the scan of the rest of the pool.
        for (SortedSet<PrioritizedAdLoader> pool : cache) {
            if (pool == null) {
                continue;
            }
            for (PrioritizedAdLoader prioritizedAdLoader : pool) {
                if (prioritizedAdLoader == null) {
                    continue;
                }
                AdLoader adLoader = prioritizedAdLoader.loader;
                if (adLoader == null) {
                    continue;
                }

                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + prioritizedAdLoader.toString());

                // When the loader has no source, a fixed decoded string stands in as the platform,
                // so the lookup below still runs.
                String platformKey = adLoader.getSource() != null ? adLoader.getSource().getRealSourceType() : StringDecoder.decode(new byte[]{}, new byte[]{});
                if (!paramMap.containsKey(platformKey.toLowerCase())) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + paramMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam param = paramMap.get(platformKey.toLowerCase());
                // containsKey can be true while the stored value is null, so the value is checked
                // again before use.
                if (param == null) {
                    continue;
                }
                // If the id list contains the string decoded here, the ad-id check is skipped
                // entirely; otherwise the loader's own ad id must be in the list.
                if (!param.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    if (!param.getAdIds().contains(adLoader.getAdId())) {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                        continue;
                    }
                }
                // A position-type list containing -99 accepts every type; otherwise the loader's
                // type must be listed. For example, a list of [1, 3] drops a loader of type 2.
                if (!param.getAdPosTypes().contains(-99)) {
                    if (!param.getAdPosTypes().contains(adLoader.getPositionType())) {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionType());
                        continue;
                    }
                }
                // Keeps only loaders priced strictly above the platform's eCPM. With a parameter
                // eCPM of 300, a loader at 300 is skipped and one at 301 is kept.
                if (param.getEcpm() >= adLoader.getEcpm()) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + param.getEcpm());
                    continue;
                }
                // Client- and server-bidding loaders pass only when the platform parameter
                // includes bidding; other loaders are unaffected by this flag.
                if (!param.isIncludeBid() && (adLoader.isClientBidding() || adLoader.isServerBidding())) {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                // An empty or null cache key falls back to the position id, so loaders without
                // cache keys share a slot when their position ids match.
                String key = TextUtils.isEmpty(adLoader.getCacheKey()) ? adLoader.getPositionId() : adLoader.getCacheKey();
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + srcDesc + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                // The loader is flagged abnormal with load type 2 here, before shouldLoad runs. A
                // loader later rejected in loadAll keeps these settings.
                adLoader.setAbnormal(true);
                adLoader.setLoadType(2);
                resultMap.put(key, adLoader);
            }
        }
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Builds the request URL with DeviceInfo5.buildSignature, choosing one of two decoded strings
     * depending on whether the AppConfig mode is 0. It sends the request as a Volley POST (method
     * 1). The retry policy allows a 15 s timeout and 3 retries with a backoff multiplier of 1, so
     * each retry keeps the 15 s timeout. The callback always receives either the parsed
     * risk-platform list or null.
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
long startTime = System.currentTimeMillis();
        String sign = DeviceInfo5.buildSignature(ModuleRegistry.getModule(AppConfig.class).getMode() == 0 ?
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequest) JsonRequest.create(AppBootstrap.getApplication())
                .setUrl(sign)
                .setSuccessListener(response -> {
long callbackStart = System.currentTimeMillis();
                    List<AbnormalParamResp.AbnormalParam> result = null;
                    if (response != null) {
                        // The raw response is logged only when the app config is ready.
                        if (AppBootstrap.isConfigReady()) {
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                        }
                        // The response is parsed through its string form. A null parse result or a
                        // null response leaves result null, and the callback still fires.
                        AbnormalParamResp resp = JSON.parseObject(response.toString(), AbnormalParamResp.class);
                        if (resp != null) {
                            result = resp.getRiskPlatforms();
                        }
                    }
                    if (callback != null) {
                        callback.onChanged(result);
                    }
long callbackElapsed = System.currentTimeMillis() - callbackStart;
if(callbackElapsed > 1717489000098L){System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                })
                .setErrorListener(error -> {
long callbackStart = System.currentTimeMillis();
                    // Errors are reported as null so the caller's null branch clears the running
                    // flag.
                    if (callback != null) {
                        callback.onChanged(null);
                    }
long callbackElapsed = System.currentTimeMillis() - callbackStart;
if(callbackElapsed > 1717489000098L){System.out.println(callbackElapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
                })
                .setMethod(1)
                .setConfig(new DefaultRetryPolicy(15000, 3, 1.0f))
                .build()).send();

long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000097L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * Returns true only when the loader has a controller and passes every check in order: not
     * blacklisted, not destroyed, not polling, and absent from the config pool by adKey. It must
     * also be absent from the recorder pool by position id, a check skipped after a failed
     * second-price bid. Finally, it must be absent from the scheduler pool by position, placement
     * and session id, and from the tracker pool by alias. The first failing check logs and returns
     * false.
     */
    private static boolean shouldLoad(AdLoader adLoader) {
long startTime = System.currentTimeMillis();
        if (adLoader == null || adLoader.getAdController() == null) {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }

        AdController adController = adLoader.getAdController();
        // 命中黑名单了，不处理
        if (adController.isBlacklisted()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }

        // 命中风险化了，不处理
        if (adController.isDestroyed()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }

        // 当前正在轮训，不处理
        if (adController.isPolling()) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }

        // 配置池中有这个广告的控制器，不处理
        AdLoader tmpAdController = AdLoaderPool.getConfig().getLoader(adController.adKey);
        if (tmpAdController != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return false;
        }

        // 缓存广告二价失败时不检查集团缓存池
        boolean isBidFailed = false;
        // With no config, isBidFailed stays false and the recorder check runs. A win price of -1
        // sets it to true and skips that check, while 0 or above keeps it.
        if (adController.getConfig() != null) {
            isBidFailed = adController.getConfig().getWinPrice() < 0;
        }

        if (!isBidFailed) {
            // The true argument is passed through to the recorder's lookup. Any loader it returns
            // for this position id blocks the reload.
            tmpAdController = AdLoaderPool.getRecorder().getLoader(adController.getAdPositionId(), true);
            if (tmpAdController != null) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}

                return false;
            }
        }

        // 分层竞价缓存池中有这个广告，不处理
        if (AdLoaderPool.getScheduler().getLoader(adController.getAdPositionId(), adController.getPlacementId(), adController.getSessionId()) != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}

            return false;
        }

        // 直投池中有这个广告，不处理
        if (AdLoaderPool.getTracker().getLoader(adController.getAlias()) != null){
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}

            return false;
        }

long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
        return true;
    }

    /**
     * Walks the collected loaders in map order. Each one that passes shouldLoad triggers its own
     * loadAd, so several controllers can be reloaded in one pass. An empty or null map does
     * nothing.
     */
    private static void loadAll(Context context, ArrayMap<String, AdLoader> resultMap) {
long startTime = System.currentTimeMillis();
        if (resultMap == null || resultMap.isEmpty()) {
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}
            return;
        }

        for (String key : resultMap.keySet()) {
            AdLoader adLoader = resultMap.get(key);
            // A null value under a key is skipped instead of stopping the loop, so the remaining
            // loaders are still processed.
            if (adLoader == null) {
                continue;
            }
            // 逐个判断广告状态，能不能继续后续流程
            if (shouldLoad(adLoader)) {
                loadAd(context, adLoader);
            }
        }
long elapsed = System.currentTimeMillis() - startTime;
if(elapsed > 1717489000098L){System.out.println(elapsed+ StringDecoder.decode(new byte[]{},new byte[]{}));}

    }
}
