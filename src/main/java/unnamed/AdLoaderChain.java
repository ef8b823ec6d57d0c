/*
 * Keeps an ordered doubly linked list of ad loaders for one slot controller, built from a
 * ConfigState, and drives loading, ranking and price-rule distribution over it. Loaders enter the
 * list through appendLoader, insertLoader and enqueueLoader and leave through logLoader and
 * removeLoader, which keep headLoader, tailLoader and each loader's chain and index in step.
 * logBuffer collects a running trace of these edits, and isChainValid sends that trace when it
 * finds a cycle. Subclasses supply the success and failure callbacks, ad showing and loader
 * selection. postLoad and loadInBackground run those callbacks on the main thread, where each
 * loader's handled flag lets only the first request for that loader proceed. Chains link upward
 * through parent, and applyResults, destroy and onConfigLoaded walk that link.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * 广告加载链基类
 * 核心职责：维护加载器双向链表，管理加载流程
 */
public abstract class AdLoaderChain {

    /** 关联的同类链 */
    public AdLoaderChain parent;

    /** 链表头指针 */
    public AdLoader headLoader;

    /** 链表尾指针 */
    public AdLoader tailLoader;

    /** 关联的位控 */
    public final AdController slot;

    /** 位标识 */
    public String slotId;

    /** 加载模式 */
    public final int loadMode;

    /** 广告类型标识 */
    public final String adType;

    /** 来源标识 */
    public final String sourceKey;

    /** 广告位置 ID */
    public final String logTag;

    /** 请求配置 */
    public final PageState requestConfig;

    /** 上下文 */
    public final Context context;

    /** 事件上报 */
    @Nullable
    public AdListener4 reporter;

    /**
     * Taken from the state's depth; passed to RangeResolver.resolveWithRules in applyResults and
     * returned by getPriority.
     */
    private final int priority;

    public ConfigState.Slot bidInfo;

    /** 链是否已销毁 */
    public boolean destroyed;

    public boolean preloaded;

    /** 所属广告位 */
    @Nullable
    public final String adUnitId;

    public int tier;

    /**
     * Starts false in the constructor; getBlocked returns it.
     */
    public boolean blocked;

    /**
     * Taken from the state's size; passed as the first argument to RangeResolver.resolveWithRules.
     */
    public final int bidTimeout;

    /** 日志标签 */
    public String debugTag;

    /** 日志前缀 */
    public String logPrefix;

    /** 加载器列表 */
    public List<AdLoader> loaderList;

    /**
     * Read once from AdConfigManager at construction, so it keeps the value that config had when
     * the chain was built.
     */
    public boolean debugEnabled;

    /**
     * Returned by isFinished.
     */
    public boolean finished;

    /**
     * When true, loadWithBidding writes a failure record to RecordCache after calling
     * onLoadFailed.
     */
    public boolean loadStarted;

    /** 记录日志 */
    public StringBuffer logBuffer;

    public boolean cacheHit;

    public long delayMillis;

    public boolean bidding;

    /**
     * Set to true by tryReplace when it swaps in a loader and no reference loader was given; read
     * by getLoadSucceeded.
     */
    public boolean loadSucceeded;

    /**
     * Starts false in the constructor; isAborted returns it.
     */
    public boolean aborted;

    /** 结果缓存 */
    public Map<String, RangeResolver.ResolvedResult> sourceResults;

    /**
     * Copies every setting out of the ConfigState once. slot is assigned first because logTag and
     * debugTag read from it; moving those reads earlier would dereference a null controller.
     */
    public AdLoaderChain(ConfigState state) {
        this.slot = state.getHeader();
        this.slotId = state.getTag();
        this.loadMode = state.getWeight();
        this.adType = state.getCode();
        this.sourceKey = state.getTitle();
        this.logTag = slot.getAdPositionId();
        this.reporter = state.getHint();
        this.requestConfig = state.getOwner();
        this.context = state.getContext();
        this.priority = state.getDepth();
        this.bidInfo = state.getEntry();
        this.tier = state.getLevel();
        this.blocked = false;
        this.debugTag = slot.getSceneTag() + i11Ili.iIll(new byte[]{}, new byte[]{});
        this.loaderList = new ArrayList<>();
        // Snapshot of the force-load setting at construction time.
        this.debugEnabled = AdConfigManager.getInstance().shouldForceLoad();
        this.logBuffer = new StringBuffer();
        this.cacheHit = state.isActive();
        this.bidding = state.isFlagged();
        this.adUnitId = state.getLabel();
        this.bidTimeout = state.getSize();
        this.aborted = false;
    }


    /**
     * Called from loadWithBidding on the main thread, after prepareLoad and after the loader is
     * marked handled.
     */
    public abstract void onLoadFailed(AdLoader lIIIlli);

    /**
     * Called from loadLoader after prepareLoad and after the loader is marked handled, so a second
     * posted load for the same loader does not reach it.
     */
    public abstract void onLoadSuccess(AdLoader lIIIlli);

    /**
     * 是否已中止
     * @return 中止标志
     */
    public boolean isAborted() {
        long startTime = System.currentTimeMillis();
        boolean bool = aborted;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * 获取加载器（非用户触发）
     * @param force 透传给 fetchLoader 的第一个参数
     * @return 加载器，可能为 null
     */
    public AdLoader takeLoader(boolean force) {
        long startTime = System.currentTimeMillis();
        // Forwards force as the isPrimary argument and fixes userInitiated at false.
        AdLoader loader = fetchLoader(force, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 检查链表中的加载器是否都有效；发现环时断开并上报
     * @return 是否有效
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        // Identity of visited nodes is tracked so that a cycle in the next links ends the walk
        // instead of looping forever.
        Set<AdLoader> visited = new HashSet<>();

        while (current != null) {
            // The first loader whose isValid is false ends the walk with false; later nodes are
            // not examined.
            if (!isLoaderValid(current)) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // Reaching a node a second time means the next links form a cycle. The head-to-node
            // path is written to logBuffer before any link is changed, so the report shows the
            // list as it was found.
            if (visited.contains(current)) {
                logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                logChain(headLoader, current);
                logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                // Clears the next link of the repeated node's predecessor to break the loop; when
                // that predecessor is null, no link is changed.
                AdLoader prev = current.getPrev();
                if (prev != null) {
                    prev.setNext(null);
                }
                
                // Sends the whole trace buffer as a simple event of type 1. Setting current to
                // null then ends the walk, and the method returns true.
                EventReporter2.sendSimpleEvent(1, logBuffer.toString());
                current = null;
            } else {
                visited.add(current);
                current = current.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 依次按 ECPM、排序权重、时间戳比较两个加载器
     *
     * @param loderA 加载器 A
     * @param loderB 加载器 B
     * @return 比较结果
     */
    public int compareLoaders(AdLoader loderA, AdLoader loderB) {
        long startTime = System.currentTimeMillis();
        int result = 0;
        // Null ranks below non-null: (loader, null) gives 1 and (null, loader) gives -1. Two nulls
        // leave result at 0.
        if (loderA == null || loderB == null) {
            if (loderA != null && loderB == null) {
                result = 1;
            } else if (loderA == null && loderB != null) {
                result = -1;
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Ranks by ECPM first, then priority, then timestamp, and the higher value wins. Example:
        // ECPM 3.0 against 3.0 and priority 2 against 1 gives 1. Equal timestamps fall to -1, so
        // two non-null loaders never compare as 0.
        if (loderA.getEcpm() != loderB.getEcpm()) {
            result = loderA.getEcpm() > loderB.getEcpm() ? 1 : -1;
        } else if (loderA.getPriority() != loderB.getPriority()) {
            result = loderA.getPriority() > loderB.getPriority() ? 1 : -1;
        } else {
            result = loderA.getTimestamp() > loderB.getTimestamp() ? 1 : -1;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 投递到 ThreadUtils2 执行加载
     * @param loader 广告加载器
     */
    public void postLoad(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Defers loadLoader through ThreadUtils2.runOnMainThread, so onLoadSuccess runs on the
        // main thread and not on the caller's thread.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadLoader(loader);
            }
        }, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 清空头部
     * @param force 是否取消头部加载器
     */
    public void clearHead(boolean force) {
        long startTime = System.currentTimeMillis();
        // On an empty chain nothing happens, and release is not called.
        if (headLoader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // release is called on the head only when force is set. In both cases only the head
        // reference is dropped; tailLoader and the node links are left unchanged.
        if (force) {
            headLoader.release();
        }
        headLoader = null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据各来源价格计算最高价与均价，解析结果并同步到关联链
     */
    public void applyResults(Map<String, Double> priceMap, AdLoaderChain childChain) {
        long startTime = System.currentTimeMillis();
        Map<String, RangeResolver.ResolvedResult> resultMap = null;
        // upperBound tracks the highest non-negative price and lowerBound receives their average.
        // Both stay 0.0 when no usable price exists.
        double upperBound = 0.0;
        String bestSource = i11Ili.iIll(new byte[]{}, new byte[]{});
        double lowerBound = 0.0;
        RangeResolver.ResolvedResult firstResolved = null;
        AdController.AdStatsFacade stats = new AdController.AdStatsFacade(slot);
        
        // An empty price map skips the whole computation, so resultMap and then sourceResults
        // become null. The controller still gets a rule built from the zero defaults.
        if (priceMap.size() > 0) {
            resultMap = new HashMap<>();
            int validCount = 0;
            double totalPrice = 0.0;

            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                double currentPrice = entry.getValue();
                String currentSource = entry.getKey();
                // Negative prices are left out of the count, the maximum and the total. In the
                // second loop they take the maximum price instead.
                if (currentPrice < 0.0) {
                    continue;
                }
                validCount++;
                // The strict comparison keeps the first source that reaches a given maximum. A
                // price of 0.0 counts toward validCount but never becomes bestSource.
                if (upperBound < currentPrice) {
                    upperBound = currentPrice;
                    bestSource = currentSource;
                }
                totalPrice += currentPrice;
            }

            // Example: prices {A: 2.0, B: 4.0, C: -1.0} give validCount 2, upperBound 4.0 from B,
            // total 6.0 and lowerBound 3.0. With {A: 0.0} the total is 0, so the average stays
            // 0.0.
            if (totalPrice > 0.0) {
                lowerBound = totalPrice / validCount;
            }

            String normalizedBestSource = bestSource;
            // Writes the average into the caller's map under an extra key. The map grows by one
            // entry, and the second loop also resolves that entry.
            priceMap.put(i11Ili.iIll(new byte[]{}, new byte[]{}), lowerBound);

            for (Map.Entry<String, Double> entry : priceMap.entrySet()) {
                String sourceName = entry.getKey();
                // The extra average key is shown under a display name in the logs. Every other
                // source is logged by its own key.
                String displaySource = i11Ili.iIll(new byte[]{}, new byte[]{}).equals(sourceName)
                        ? i11Ili.iIll(new byte[]{}, new byte[]{}) : sourceName;

                RangeResolver.ResolvedResult resolved = null;
                // Rules are resolved only when a child chain is given. Otherwise every source maps
                // to null, and the loaders get rules created from the bounds further down.
                if (childChain != null) {
                    double price = entry.getValue();
                    boolean mapEntry = false;
                    // A negative price, such as C at -1.0 in the example above, is resolved at the
                    // maximum 4.0 and is later tagged with the best source, B.
                    if (price < 0.0) {
                        mapEntry = true;
                        price = upperBound;
                    }

                    LogUtils.logInfo(debugTag, logPrefix + 
                        i11Ili.iIll(new byte[]{}, new byte[]{}) + adUnitId + i11Ili.iIll(new byte[]{}, new byte[]{}) + 
                        displaySource + i11Ili.iIll(new byte[]{}, new byte[]{}) + price + i11Ili.iIll(new byte[]{}, new byte[]{}));

                    // Resolution takes the timeout, the ad unit, the chain priority, the price and
                    // the raw source key, not the display name.
                    resolved = RangeResolver.resolveWithRules(bidTimeout, adUnitId, priority, price, sourceName);
                    // firstResolved takes the first resolution attempt. The best source's result
                    // then replaces it, so it ends as the best source's result, even when that
                    // result is null.
                    if (firstResolved == null || sourceName.equals(normalizedBestSource)) {
                        firstResolved = resolved;
                    }

                    // When no rule matches, a warning is logged and the product config for the
                    // child chain's ad type is requested. The null result is still stored in the
                    // map.
                    if (resolved == null) {
                        LogUtils.logWarn(debugTag, logPrefix + 
                            i11Ili.iIll(new byte[]{}, new byte[]{}) + adUnitId + i11Ili.iIll(new byte[]{}, new byte[]{}) + 
                            displaySource + i11Ili.iIll(new byte[]{}, new byte[]{}) + price + i11Ili.iIll(new byte[]{}, new byte[]{}));

                        AdConfigManager.getInstance().requestProductConfig(childChain.getAdType());
                    } else {
                        // Stamps the computed bounds and the best source onto every matched rule
                        // before it is logged and handed to the stats facade.
                        resolved.lower = upperBound;
                        resolved.upper = lowerBound;
                        resolved.label = bestSource;
                        if (mapEntry) {
                            resolved.tag = bestSource;
                        }

                        LogUtils.logInfo(debugTag, logPrefix + 
                            i11Ili.iIll(new byte[]{}, new byte[]{}) + adUnitId + i11Ili.iIll(new byte[]{}, new byte[]{}) + 
                            displaySource + i11Ili.iIll(new byte[]{}, new byte[]{}) + price + i11Ili.iIll(new byte[]{}, new byte[]{}) + 
                                       resolved.describe());

                        stats.addListener(resolved);
                    }
                }

                // Entries are stored even when resolved is null, so a later get cannot tell a
                // missing source from an unmatched one.
                resultMap.put(sourceName, resolved);
            }

            if (loadMode == 0) {
                AdLoader loader = headLoader;
                while (loader != null) {
                    // Each loader looks up the rule for its own source type. When there is none,
                    // it gets a rule built from the ad unit, the bounds and the best source.
                    RangeResolver.ResolvedResult adResult = resultMap.get(loader.getSourceType());
                    if (adResult == null) {
                        adResult = RangeResolver.ResolvedResult.create(adUnitId, upperBound, lowerBound, bestSource);
                    }
                    loader.setRangeRule(adResult, null);
                    loader = loader.getNext();
                }
            }
        }

        sourceResults = resultMap;
        // If nothing was resolved, a default rule from the bounds is created, so the controller
        // always receives a non-null rule.
        if (firstResolved == null) {
            firstResolved = RangeResolver.ResolvedResult.create(adUnitId, upperBound, lowerBound, bestSource);
        }

        if (getSlot() != null) {
            getSlot().applyLoadResult(slotId, firstResolved);
        }

        // Walks from the child chain upward. The child and every ancestor share resultMap, and
        // each ancestor that is an AbstractAdLoader also receives firstResolved. With no child
        // chain, the loop exits at once.
        AdLoaderChain current = childChain;
        while (true) {
            if (current == null) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return;
            }
            current.sourceResults = resultMap;
            current = current.parent;
            if (current instanceof AbstractAdLoader) {
                ((AbstractAdLoader) current).adResult = firstResolved;
            }
        }
    }

    /**
     * 通过位控获取加载器
     * @param isPrimary 透传参数
     * @param userInitiated 透传参数
     * @return 加载器对象
     */
    public AdLoader fetchLoader(boolean isPrimary, boolean userInitiated) {
        long startTime = System.currentTimeMillis();
        // Selection uses the slot's placement id and no reference loader, with isPrimary forwarded
        // as given.
        AdLoader loader = AdLoaderSelector.selectLoader(slot.getPlacementId(), slot, null, isPrimary);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 获取优先级
     * @return 优先级
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int priority = this.priority;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public abstract void onStart();

    public abstract void showAd(Activity activity, int style);

    /**
     * 尝试用其他位控的加载器替换
     * @param referenceLoader 参考加载器（用于比较 ECPM），可为 null
     * @return 是否成功替换
     */
    public boolean tryReplace(AdLoader referenceLoader) {
        long startTime = System.currentTimeMillis();
        boolean replaced = false;
        // Without a controller there is nothing to ask for a replacement, so the result is false.
        if (slot == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // When the controller's flag is off, the method logs and returns false without asking the
        // scheduler.
        if (!slot.hasFlag1()) {
            LogUtils.logInfo(debugTag, logPrefix + 
                i11Ili.iIll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // Asks the scheduler for a loader keyed by the slot's ad type, placement and session. What
        // happens next depends on whether that loader exists and which controller owns it.
        AdLoader holder = AdLoaderPool.getScheduler().createLoader(slot.getAdTypeString(), slot.getPlacementId(), slot.getSessionId(), false);
        if (holder != null) {
            // Replacement is considered only for a loader owned by a different controller. A
            // loader of this same slot is only logged.
            if (holder.getController() != slot) {
                LogUtils.logInfo(debugTag, logPrefix + 
                    i11Ili.iIll(new byte[]{}, new byte[]{}));

                // With no reference loader, the scheduler's current loader becomes the only node
                // of this chain, and loadSucceeded is set.
                if (referenceLoader == null) {
                    AdLoader backup = AdLoaderPool.getScheduler().getLoader(slot.getAdTypeString(), slot.getPlacementId(), slot.getSessionId());
                    if (backup != null) {
                        LogUtils.logInfo(debugTag, logPrefix + 
                            i11Ili.iIll(new byte[]{}, new byte[]{}));

                        // The trace is written before enqueueLoader changes the list.
                        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                        enqueueLoader(backup);
                        replaced = true;
                        loadSucceeded = replaced;

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1717489000060L) {
                            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                        return replaced;
                    }
                } else if (referenceLoader.getEcpm() < holder.getEcpm()) {
                    LogUtils.logInfo(debugTag, logPrefix + 
                        i11Ili.iIll(new byte[]{}, new byte[]{}));

                    AdLoader fallback = AdLoaderPool.getScheduler().getLoader(slot.getAdTypeString(), slot.getPlacementId(), slot.getSessionId());
                    if (fallback != null) {
                        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                        // The reference loader is taken out of its chain and destroyed, then
                        // recorded with this chain's logTag and cached with its own controller
                        // under its session id, before the fallback takes its place.
                        logLoaderSuccess(referenceLoader);
                        recordLoader(logTag, referenceLoader);

                        if (referenceLoader.getController() != null) {
                            referenceLoader.getController().cacheLoader(referenceLoader.getSessionId(), referenceLoader);
                        }

                        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                        // On this branch loadSucceeded is left as it was, unlike the branches
                        // without a reference loader.
                        enqueueLoader(fallback);
                        replaced = true;

                        long endTime = System.currentTimeMillis();
                        long duration = endTime - startTime;
                        if (duration > 1717489000060L) {
                            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                        }
                        return replaced;
                    }
                }
            } else {
                // The scheduler's loader belongs to this same controller, so nothing is swapped
                // and the method ends with false.
                LogUtils.logInfo(debugTag, logPrefix + 
                    i11Ili.iIll(new byte[]{}, new byte[]{}));
            } 
        } 
        else {
            LogUtils.logInfo(debugTag, logPrefix + 
                i11Ili.iIll(new byte[]{}, new byte[]{}));
            // With no scheduler loader, the bottom-pool cache decides, from the placement's
            // locally stored config, whether a tracker loader may be used.
            boolean configRequirement_allowed = BottomAdPoolCache.getInstance().isAllowedByConfig(slot.getPlacementId(), AdLocalCache.getPositionConfig(slot.getPlacementId()));     
            if (referenceLoader == null  && configRequirement_allowed) {
                LogUtils.logInfo(debugTag, logPrefix + 
                                   i11Ili.iIll(new byte[]{}, new byte[]{}));

                // The tracker loader is looked up by the controller's count value. If it exists,
                // it becomes the only node of this chain and loadSucceeded is set.
                holder = AdLoaderPool.getTracker().getLoader(slot.getCountValue());
                if (holder != null) {
                    LogUtils.logInfo(debugTag, logPrefix + 
                        i11Ili.iIll(new byte[]{}, new byte[]{}) + holder.getSourceType() + i11Ili.iIll(new byte[]{}, new byte[]{}) + holder.getAdUnitId());

                    logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
                    enqueueLoader(holder);
                    replaced = true;
                    loadSucceeded = replaced;

                    long endTime = System.currentTimeMillis();
                    long duration = endTime - startTime;
                    if (duration > 1717489000060L) {
                        System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                    }
                    return replaced;
                }
            }
            else if (!configRequirement_allowed) {
                // A placement the config disallows is only logged. A non-null reference with an
                // allowed config also falls through, and the result stays false.
                LogUtils.logDebug(debugTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + slot.getPlacementId() + i11Ili.iIll(new byte[]{}, new byte[]{}));
            
            }

        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return replaced;
    }

    /**
     * 加载单个加载器，成功路径
     * @param loader 要加载的加载器
     */
    public void loadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // handled guards against a second post for the same loader, so prepareLoad and
        // onLoadSuccess are not run for it again.
        if (loader.handled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // prepareLoad runs before handled is set and before the subclass callback, so the callback
        // sees a prepared loader.
        loader.prepareLoad();
        loader.handled = true;
        onLoadSuccess(loader);

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 判断链是否已成功
     * @return 是否成功
     */
    public boolean getLoadSucceeded() {
        long startTime = System.currentTimeMillis();
        boolean succeeded = loadSucceeded;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return succeeded;
    }

    public abstract void onRelease();

    /**
     * 记录日志后从链表移除加载器
     *
     * @param loader 要移除的加载器
     * @param reached 是否同时销毁
     */
    public void logLoader(AdLoader loader, boolean reached) {
        long startTime = System.currentTimeMillis();
        // Logs the loader's source type and timestamp before unlinking, because removeLoader
        // clears its links.
        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{})).append(loader.getSourceType())
                .append(i11Ili.iIll(new byte[]{}, new byte[]{}))
                .append(loader.getTimestamp())
                .append(i11Ili.iIll(new byte[]{}, new byte[]{}));
        removeLoader(loader, reached);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 交由位控记录加载器
     * @param adzoneId 广告位置 ID
     * @param loader 加载器
     */
    public void recordLoader(String adzoneId, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Caches the loader in the controller under adzoneId rather than under the chain's slotId.
        slot.cacheLoader(adzoneId, loader);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从链表中移除一个加载器
     *
     * @param loader 要移除的加载器
     * @param reached 是否销毁
     */
    private void removeLoader(AdLoader loader, boolean reached) {
        long startTime = System.currentTimeMillis();
        // A null loader is ignored.
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }


        // Only the chain that owns the loader edits its links. A loader owned by another chain is
        // handed to that chain, and a loader with no chain is only logged.
        AdLoaderChain loaderChain = loader.getChain();

        if (loaderChain == this) {
            // The loader is searched from the head, so target ends as the matching node, or null
            // when the loader cannot be reached from the head.
            AdLoader target = headLoader;
            if (loader != headLoader) {
                AdLoader current = headLoader;
                while (current != null && current != loader) {
                    current = current.getNext();
                }
                if (current == headLoader) {
                    current = null;
                }
                target  = current;
            }

            if (target != null) {
                // Removing the head advances headLoader to the next node.
                if (target == headLoader) {
                    headLoader = target.getNext();
                } else if (target == tailLoader) {
                    tailLoader = target.getPrev();
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(null);
                    }
                } else {
                    // A middle node is spliced out by linking its neighbours to each other.
                    if (target.getPrev() != null) {
                        target.getPrev().setNext(target.getNext());
                    }
                    if (target.getNext() != null) {
                        target.getNext().setPrev(target.getPrev());
                    }
                }
                // Clears the removed node's own links, so it can be linked into another position
                // or chain.
                target.setPrev(null);
                target.setNext(null);
            }
            // A loader is destroyed only on this owner branch, and only when reached is true. It
            // is destroyed even when it was not found in the list.
            if (reached) {
                loader.destroy();
            }
        } 

        else if (loaderChain != null) {
            loaderChain.removeLoader(loader, reached);
        } 
        else if (loader.getPrev() != null || loader.getNext() != null) {
            logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
            logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void onFinish();

      /**
     * 设置延迟时间
     * @param millis 延迟时间
     */
    public void setDelayMillis(long millis) {
        long startTime = System.currentTimeMillis();
        delayMillis = millis;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报错误码 515，加载器不为空时同时上报加载器信息
     * @param loader 问题加载器
     */
    public void reportLoadEvent(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ErrorInfo errorInfo = new ErrorInfo();
        // Code 515 always goes to the reporter first, and is dropped when the reporter is null.
        // The loader-level report follows only for a non-null loader.
        errorInfo.setCode(515);
        errorInfo.setMessage(i11Ili.iIll(new byte[]{}, new byte[]{}));
        reportEvent(errorInfo);
        if (loader == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The slot's config is passed when a controller exists and null otherwise.
        EventReporter2.reportWithResult(loader.getMediaItem(), slot == null ? null : slot.getConfig(), 515,
                i11Ili.iIll(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查加载器的缓存键是否命中，命中时标记状态
     * @param loader 当前的加载器
     * @return 是否命中
     */
    public boolean validateSource(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The key starts as the media item's own cache key, so the loader must have a media item.
        String cacheKey = loader.getMediaItem().getCacheKey();
        // Once the app config is ready, a non-empty global source tag overrides both the media
        // item's source URL and the key checked below.
        if (AppBootstrap.isConfigReady() && !TextUtils.isEmpty(AdLoaderManager2.sourceTag)) {
            loader.getMediaItem().setSourceUrl(AdLoaderManager2.sourceTag);
            cacheKey = AdLoaderManager2.sourceTag;
        }

        // An empty key skips the cache check, and the result is false.
        if (!TextUtils.isEmpty(cacheKey)) {
            LogUtils.logDebug(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{})
                    + loader.getSourceName() + i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getSourceType()
                    + i11Ili.iIll(new byte[]{}, new byte[]{}));
            // A cache hit moves the loader to state 8 and invalidates it, and the method returns
            // true, so the caller can skip loading it.
            if (AdLoaderManager2.hasCachedAd(loader.getSourceType(), cacheKey)) {
                LogUtils.logWarn(debugTag, i11Ili.iIll(new byte[]{}, new byte[]{}) + loader.getSourceType()
                        + i11Ili.iIll(new byte[]{}, new byte[]{}) + cacheKey + i11Ili.iIll(new byte[]{}, new byte[]{}));
                loader.updateLoadState(8);
                loader.invalidate(null);
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                LogUtils.logDebug(i11Ili.iIll(new byte[]{}, new byte[]{}), i11Ili.iIll(new byte[]{}, new byte[]{})
                        + cacheKey + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * 统计链表中加载器数量
     * @return 加载器数量
     */
    public int countLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        int count = 0;
        // Counts nodes from the head, so an empty chain gives 0.
        while (current != null) {
            current = current.getNext();
            count++;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * 投递到 ThreadUtils2 执行加载（失败路径）
     *
     * @param loader 加载器
     */
    public void loadInBackground(final AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same dispatch as postLoad, but for the failure path through loadWithBidding.
        ThreadUtils2.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                loadWithBidding(loader);
            }
        }, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取延迟时间
     * @return 延迟时间
     */
    public long getDelayMillis() {
        long startTime = System.currentTimeMillis();
        long delay = delayMillis;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000059L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return delay;
    }

    /**
     * 加载单个加载器，失败路径；已开始加载时写入记录
     * @param loader 加载器
     */
    private void loadWithBidding(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Same handled guard as loadLoader, so the failure callback is skipped for a loader that
        // was already handled.
        if (loader.handled) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            loader.prepareLoad();
            loader.handled = true;
            onLoadFailed(loader);
            // A failure record is written only after loading has started. It carries the media
            // item's source id, code, rate and description together with the loader's unit, source
            // type and index.
            if (loadStarted) {
                RecordCache.getInstance().putRecord(false, loader.getMediaItem().getAdSourceId(), loader.getAdUnitId(), loader.getMediaItem().getAdCode(), loader.getSourceType(), loader.getIndex(), loader.getMediaItem().getRate(), loader.getMediaItem().getDescription3(), false, System.currentTimeMillis());
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 基类不提供结果
     * @return null
     */
    public AdLoaderPair getLastResult() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        // The base chain always returns null.
        return null;
    }

    /**
     * 判断是否能到达指定加载器
     * @param loader 目标加载器
     * @return 是否能到达
     */
    public boolean canReachLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        // Walks from the head towards the target and returns false as soon as an earlier loader is
        // still unfinished, or has loaded and is still valid.
        while (current != loader) {
            if (!current.isFinished()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // A loaded but invalid loader does not block the target; only a usable ad ahead of it
            // does. Example: A finished and not loaded, then B finished, loaded and valid, then
            // target C gives false at B.
            if (current.isLoaded() && !current.isInvalid()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
            // The walk also stops at the end of the list, or at a node with a later timestamp than
            // the target. In both cases the loaders checked so far are enough, and the result is
            // true.
            if (current == null || current.getTimestamp() > loader.getTimestamp()) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 按条件筛选一组加载器
     * @return 加载器数组
     */
    public AdLoader[] findLoaders(AdLoader referenceLoader, boolean userRequested) {
        long startTime = System.currentTimeMillis();
        // Asks the selector for the top loaders of this chain's ad type, with the reference loader
        // and the user flag; the last argument is fixed at false.
        AdLoader[] result = AdLoaderSelector.selectTopLoaders(adType, slot, referenceLoader, userRequested, false);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取父链
     * @return 父链
     */
    public AdLoaderChain getParent() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain parentChain = parent;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return parentChain;
    }

    /**
     * 创建错误事件信息
     * @param loader 出错的加载器
     * @param hasError 决定消息与错误码
     * @param isTimeout 决定错误码
     * @return 错误事件信息
     */
    public ErrorInfo createErrorEvent(AdLoader loader, boolean hasError, boolean isTimeout) {
        long startTime = System.currentTimeMillis();
        String message;
        if (hasError) {
            // The message depends only on hasError and flag bit 8. The code is worked out
            // separately below.
            message = (loader.getLoadFlags() & 8) != 0
                    ? i11Ili.iIll(new byte[]{}, new byte[]{})
                    : i11Ili.iIll(new byte[]{}, new byte[]{});
        } else {
            message = i11Ili.iIll(new byte[]{}, new byte[]{});
        }

        // Bit 8 of the load flags gives 605 and overrides everything else. Otherwise the code is
        // 503, except that hasError false with isTimeout false gives -500. Examples: flags 0b1000
        // give 605; flags 0 with a timeout give 503.
        int code = 503;
        if ((loader.getLoadFlags() & 8) != 0) {
            code = 605;
        } else if (!hasError && !isTimeout) {
            code = -500;
        }

        ErrorInfo result = new ErrorInfo(code, message);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查链表是否为空
     * @return 是否为空
     */
    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = headLoader == null;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * 判断是否已开始加载
     * @return 是否已开始加载
     */
    public boolean isLoadStarted() {
        long startTime = System.currentTimeMillis();
        boolean started = loadStarted;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * 判断是否所有加载器都已完成且均未就绪
     * @return 是否已完成
     */
    public boolean allLoadersFinished() {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        // Returns true only when every loader has finished and none has loaded, so an empty chain
        // gives true. Unlike canReachLoader, a loaded node counts here even if it is invalid.
        while (current != null) {
            if (!current.isFinished()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.isLoaded()) {
                long endTime = System.currentTimeMillis();
                long duration = endTime - startTime;
                if (duration > 1717489000060L) {
                    System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            current = current.getNext();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 上报事件
     * @param errorInfo 错误信息
     */
    public void reportEvent(ErrorInfo errorInfo) {
        long startTime = System.currentTimeMillis();
        AdListener4 currentReporter = this.reporter;
        // After destroy the reporter is null, so errors are dropped instead of being delivered.
        if (currentReporter == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        currentReporter.onError(errorInfo);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 取出加载器
     * @return 加载器
     */
    public abstract AdLoader takeSlotLoader(boolean usePriorityLoader);

    public abstract boolean isAvailable();

    /**
     * 获取当前广告位 ID
     * @return 当前广告位 ID
     */
    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String currentslotId = slotId;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return currentslotId;
    }

    /**
     * 是否已注册广告位
     * @return true表示已注册
     */
    public boolean isSlotRegistered() {
        long startTime = System.currentTimeMillis();
        // False when there is no controller, or when the controller does not report this slotId as
        // loaded.
        boolean registered = getSlot() != null && getSlot().isSlotLoaded(slotId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return registered;
    }

    /**
     * 记录日志后移除并销毁加载器
     *
     * @param loader 要处理的加载器
     */
    public void logLoaderSuccess(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Unlinks and destroys the loader, since reached is true.
        logLoader(loader, true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前位控
     * @return 当前位控
     */
    public AdController getSlot() {
        long startTime = System.currentTimeMillis();
        AdController controller = slot;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return controller;
    }

    /**
     * 添加加载事件监听器（基类不处理）
     * @param observer 加载事件监听
     */
    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 将加载器追加到链尾
     * @param loader 要追加的加载器
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{})).append(loader.getSourceType())
                .append(i11Ili.iIll(new byte[]{}, new byte[]{}))
                .append(loader.getTimestamp())
                .append(i11Ili.iIll(new byte[]{}, new byte[]{}));
        // An empty chain makes the loader both head and tail. Otherwise it is linked after the
        // current tail.
        if (headLoader == null) {
            headLoader = loader;
        } else {
            // Only the new node's prev link is set here, so the loader should not already be in a
            // list.
            tailLoader.setNext(loader);
            loader.setPrev(tailLoader);
        }
        tailLoader = loader;
        loader.setChain(this);
        // The index is computed after linking, so it is the new position counted from the head.
        // Example: appending to a two-node chain gives index 2.
        loader.setIndex(getLoaderIndex(loader));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通知位控处理当前广告位
     * @param loader 加载器（未使用）
     */
    public void notifySlot(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Marks the slot as failed on the controller, so getSlot must return a controller.
        getSlot().markLoadFailed(slotId);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否为链路头部加载器
     * @param loader 要检查的加载器
     * @return 是否为链路头
     */
    public boolean isHeadLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The head is whatever the subclass's takeSlotLoader(false) picks, not headLoader. A null
        // pick never matches.
        AdLoader headCandidate = takeSlotLoader(false);
        boolean result = headCandidate != null && headCandidate == loader;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 找到第一个未完成加载的加载器
     * @return 未完成的加载器
     */
    public AdLoader findFirstUnfinished() {
        long startTime = System.currentTimeMillis();
        AdLoader current;
        // Returns null when the chain is empty or when every loader has finished.
        for (current = headLoader; current != null; current = current.getNext()) {
            if (!current.isFinished()) {
                break;
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    /**
     * 是否被阻止
     * @return 是否被阻止
     */
    public boolean getBlocked() {
        long startTime = System.currentTimeMillis();
        boolean blocked = this.blocked;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return blocked;
    }

    /**
     * 按条件查找下一个加载器
     * @param referenceLoader 参考加载器
     * @param userRequested 透传参数
     * @return 查找到的加载器
     */
    public AdLoader findNextLoader(AdLoader referenceLoader, boolean userRequested) {
        long startTime = System.currentTimeMillis();
        // Picks a single loader for this chain's ad type, using the reference loader and the user
        // flag.
        AdLoader result = AdLoaderSelector.selectLoader(adType, slot, referenceLoader, userRequested);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将加载器移到链表头部
     * @param loader 要插入的 loader
     */
    public void insertLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{})).append(loader.getSourceType())
                .append(i11Ili.iIll(new byte[]{}, new byte[]{}))
                .append(loader.getTimestamp())
                .append(i11Ili.iIll(new byte[]{}, new byte[]{}));
        // The trace is written even when the loader is already the head; in that case the list is
        // left unchanged.
        if (loader == headLoader) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return;
        }
        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
        // Unlinks the loader from wherever it sits without destroying it, so prepending cannot
        // leave it in two positions.
        logLoader(loader, false);
        if (headLoader != null) {
            headLoader.setPrev(loader);
            loader.setNext(headLoader);
            // If the old head had no successor, it was the only node, so it becomes the tail once
            // the loader is placed in front of it.
            if (headLoader.getNext() == null) {
                tailLoader = headLoader;
            }
        } else {
            // On an empty chain the loader becomes the only node, both head and tail.
            loader.setPrev(null);
            loader.setNext(null);
            tailLoader = loader;
        }

        headLoader = loader;
        loader.setChain(this);
        // The loader is now the head, so its index comes out as 0.
        loader.setIndex(getLoaderIndex(loader));
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通过位控创建加载器
     * @param adKey 广告类型 Key
     * @param index 链表索引位置
     * @return 加载器
     */
    public AdLoader getLoaderForSource(String adKey, int index) {
        long startTime = System.currentTimeMillis();
        // Delegates creation to the controller with this chain's slotId and the given list
        // position.
        AdLoader loader = slot.findLoader(adKey, slotId, index);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 加载器是否有效
     * @param loader 要检查的 loader
     * @return 是否有效
     */
    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * 加载器属于当前广告位且状态为 0 时重置
     * @param loader 加载器，可为 null
     */
    public void loadIfSlotMatches(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null) {
            // Only a loader whose session id matches this chain's slotId, and whose state is 0, is
            // reset; any other loader is left alone. slotId must be non-null for the comparison.
            if (getSlotId().equals(loader.getSessionId())) {
                if (loader.getState() == 0) {
                    loader.reset();
                }
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 没有父链且链表有效时结束
     */
    public void tryFinish() {
        long startTime = System.currentTimeMillis();
        // Only the root chain, one with no parent, can finish, and only after isChainValid has
        // passed. isChainValid may also break a cycle and report it along the way.
        if (parent == null && isChainValid()) {
            LogUtils.logDebug(debugTag, logPrefix + i11Ili.iIll(new byte[]{}, new byte[]{}));
            onFinish();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 销毁当前链及父链，并清除上报对象
     */
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Marks this chain destroyed and drops its reporter, then repeats the same steps on each
        // ancestor in turn through parent.
        destroyed = true;
        reporter = null;
        AdLoaderChain parentChain = this.parent;
        if (parentChain != null) {
            parentChain.destroy();
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 是否已完成
     * @return 完成标志
     */
    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean result = this.finished;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将加载器设为链表唯一节点
     * @param loader 加载器
     */
    public void enqueueLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // The loader becomes the only node. Earlier nodes are no longer reachable from this chain,
        // but their links to one another are left unchanged.
        logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
        headLoader = loader;
        tailLoader = loader;
        // A loader with no chain goes through logLoaderSuccess. With no owner, removeLoader only
        // logs it and does not destroy it. Head, tail and chain are then set again.
        if (loader.getChain() == null) {
            logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
            logLoaderSuccess(loader);
            headLoader = loader;
            tailLoader = loader;
            loader.setChain(this);
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录从 head 到 tail 的链路
     * @param head 链头
     * @param tail 链尾
     */
    public void logChain(AdLoader head, AdLoader tail) {
        long startTime = System.currentTimeMillis();
        AdLoader current = head;
        // Appends source types from head onward and stops after tail, or at the end of the list if
        // tail is never reached.
        while (current != null) {
            logBuffer.append(current.getSourceType());
            logBuffer.append(i11Ili.iIll(new byte[]{}, new byte[]{}));
            if (current == tail) {
                current = null;
            } else {
                current = current.getNext();
            }
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 在列表中找出已就绪且 ECPM、排序权重、时间戳最高的加载器
     * @param list 加载器列表
     * @return 最佳加载器，没有则为 null
     */
    public AdLoader findBestReadyLoader(List<AdLoader> list) {
        long startTime = System.currentTimeMillis();
        AdLoader best = null;
        // A null or empty list gives null; so does a list in which no candidate has loaded.
        if (list != null && list.size() != 0) {
            for (AdLoader candidate : list) {
                // Only loaded candidates count. They are ranked by ECPM, then priority, then
                // timestamp, and a later candidate must be strictly better to replace the current
                // best, so a full tie keeps the earlier one. Example: ECPM 2.0 with priority 1
                // loses to ECPM 2.0 with priority 3.
                if (candidate.isLoaded() && (best == null || best.getEcpm() < candidate.getEcpm()
                        || best.getEcpm() == candidate.getEcpm() && (best.getPriority() < candidate.getPriority()
                        || best.getPriority() == candidate.getPriority() && best.getTimestamp() < candidate.getTimestamp()))) {
                    best = candidate;
                }
            }
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return best;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 设置父节点引用，类型必须与当前链相同
     * @param parentNode 父节点
     */
    public void setParent(AdLoaderChain parentNode) {
        long startTime = System.currentTimeMillis();
        // Requires exactly the same runtime class, so a subclass or a superclass of this chain's
        // class is rejected with IllegalArgumentException.
        if (parentNode.getClass() != getClass()) {
            IllegalArgumentException e = new IllegalArgumentException(i11Ili.iIll(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            throw e;
        }

        parent = parentNode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以 usePriorityLoader 为 true 取出加载器
     * @return 加载器
     */
    public AdLoader pollFirstLoader() {
        long startTime = System.currentTimeMillis();
        // Same selection as isHeadLoader, but with usePriorityLoader set to true.
        AdLoader result = takeSlotLoader(true);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 获取加载模式
     * @return 加载模式
     */
    public int getLoadMode() {
        long startTime = System.currentTimeMillis();
        int currentLoadMode = loadMode;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return currentLoadMode;
    }

    /**
     * 获取加载器在链表中的位置，链表为空时返回 -1
     * @param loader 要查找的加载器
     */
    public int getLoaderIndex(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = headLoader;
        // An empty chain gives -1.
        if (current == null) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1717489000060L) {
                System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int index = 0;
        // Counts steps from the head. Example: in A→B→C, C gives 2, and a loader absent from a
        // non-empty list gives the node count, 3.
        while (current != null && current != loader) {
            current = current.getNext();
            index++;
        }
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return index;
    }

    /**
     * 获取位的广告类型
     * @return 广告类型
     */
    public String getAdType() {
        long startTime = System.currentTimeMillis();
        String currentAdType = adType;
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1717489000060L) {
            System.out.println(duration + i11Ili.iIll(new byte[]{}, new byte[]{}));
        }
        return currentAdType;
    }

    /**
     * 广告位配置到达：交给关联的链（有配置要用的子类覆盖）
     * @param bean 广告位配置
     */
    public void onConfigLoaded(com.talratra.guang.adcore.ad.data.PositionConfigBean bean) {
        // Passes the config up the parent chain; a root chain ignores it unless a subclass
        // overrides this method.
        if (parent != null) {
            parent.onConfigLoaded(bean);
        }
    }
}
