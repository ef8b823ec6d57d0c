/*
 * Builds the loading chain for one ad placement from its position configuration. Bid
 * configurations become loaders on a single root node, and waterfall configurations become a
 * linked series of nodes grouped by consecutive priority. loadAds reads the parameters once and
 * creates each loader through createLoader, which wraps createAdLoader; it also screens each
 * waterfall entry through checkItem. Node and strategy classes are picked from two flags, auto
 * fill and direct bidding, and the bidding parameter chooses the variant. Each waterfall node
 * observes the root when one exists; the root is returned with the waterfall head attached, and
 * without a root the waterfall head is returned, possibly null.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;

/**
 * Has no fields: every call works only on its arguments and locals, so calls for different
 * placements share nothing through this class.
 */
public class AdLoadCoordinator {

    /**
     * 根据广告位配置构建广告加载链：先处理竞价配置，再按优先级构建瀑布流结点
     */
    public static AdLoaderChain loadAds(AdLoadParams params) {

        // Start time for the elapsed-time checks made before each return; the elapsed milliseconds
        // are printed only when they exceed the fixed threshold.
        long LOOP_MS = System.currentTimeMillis();


        String adSource = params.adSource;
        boolean bidding = params.bidding;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdController session = params.session;
        // The session is dereferenced here, so params.session must be set; the placement id
        // becomes the code used by the loader queue, every node config and the log lines.
        String code = session.getPlacementId();
        String title = params.positionKey;

        // These session values, together with the slot info and timeout from params, are handed
        // unchanged to every loader and every node config built below.
        AdListener4 loaderConfig = session.getLoaderConfig();
        PageState adListener = session.getAdListener();
        NameHolder slotInfo = params.listener;
        long timeoutMillis = params.timeout;

        int autoStrategyType = positionConfig.getAutoStrategyType();
        // The auto fill flag and type are copied into every node config and also choose the
        // strategy and node class; with auto fill on, waterfall items get no real loader.
        boolean fillAds = positionConfig.isAutoStrategy();

        // 有竞价配置且配置不是来自缓存时，直接走竞价
        boolean bidFlag = positionConfig.isBidStrategy();
        boolean bidsDirect = false;
        // Direct bidding needs all of these: bid strategy on, a non-null and non-empty bid list,
        // and a configuration not loaded from cache. For example, a bid strategy with two bid
        // items fetched fresh gives true; the same configuration read from cache gives false, and
        // the warning below is logged instead.
        if (bidFlag && positionConfig.getBidConfigs() != null && positionConfig.getBidConfigs().size() > 0 && !positionConfig.isConfigFromCache()) {
            bidsDirect = true;
        }
        // Runs only when logging is enabled and bid strategy was requested but direct bidding was
        // not chosen; the inner branch tells a cached configuration apart from a missing or empty
        // bid list.
        if (LogUtils.getEnabled() && bidFlag && !bidsDirect) {
            if (positionConfig.isConfigFromCache()) {
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));

            } else {
                LogUtils.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        String stgId = positionConfig.getAutoStrategyId();
        // Collects every waterfall loader that checkItem admits; after both loops it is bound to
        // the root chain unless auto fill is on.
        final AdLoaderQueue tmpLoaderQueue = new AdLoaderQueue(code);

        // 根据广告类型获取过期时间与超时时间
        int positionAdType = positionConfig.getAdPositionType();
        // The type entry is dereferenced at once, so the manager must hold one for this position
        // type. expireTime goes to every loader, and overTime becomes the delay of every node and
        // the order of each admitted waterfall loader.
        AdConfig7.PositionAdType adTypeConfig = AdConfigManager.getInstance().getAdSource(positionAdType);
        int expireTime = adTypeConfig.expireTime;
        int delayMillis = adTypeConfig.overTime;

        // bidConfig is iterated below without a null test, so the configuration must return a list
        // here, empty when there are no bid items; the null test above only feeds the
        // direct-bidding flag.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfig = positionConfig.getBidConfigs();
        ArrayList<PositionConfigBean.PositionConfigItem> autoFillConfig = positionConfig.getAdConfig();
        // 直接竞价时只放入一个占位配置，仅构建一个结点
        if (bidsDirect) {
            autoFillConfig = new ArrayList<>();
            autoFillConfig.add(new PositionConfigBean.PositionConfigItem());
        }

        // 是否有广告源被屏蔽
        boolean blockFlag = false;

        // 广告列表预加载过滤器
        AdPlatformFilterApi preloadFilter = null;
        // The preload filter exists only once configuration is ready; while it is null, preload
        // checks are skipped here and in checkItem. Any item it blocks, in either loop, sets
        // blockFlag, which ends in a single toast.
        if (AppBootstrap.isConfigReady()) {
            preloadFilter = new unnamed.AdPlatformFilter();
        }

        // One slot object is shared by every node config; it wraps the listener from params and is
        // stamped with the timeout.
        ConfigState.Slot childSlotInfo = new ConfigState.Slot();
        childSlotInfo.setRef(slotInfo);
        childSlotInfo.setStamp(timeoutMillis);

        // 1. 构建竞价根结点
        WaterfallAdController rootFatherChain = null;
        // At most one root is built: a WaterfallAdLoader in bidding mode, a WaterfallAdController
        // otherwise. Each is created lazily on the first admitted bid loader, so if every bid item
        // is dropped both stay null.
        WaterfallAdLoader rootParentLoader = null;

        // Each bid item must pass, in order, the preload filter, loader creation, the exemption
        // checks, the enabled check and, in bidding mode, bid validity; a failure at any step
        // drops only this item.
        for (PositionConfigBean.PositionConfigItem fillConfig : bidConfig) {
            // 预加载过滤
            if (preloadFilter != null && preloadFilter.isBlocked(fillConfig)) {
                blockFlag = true;
                continue;
            }
            // A null loader means the platform had no registered source or only the fallback
            // adapter could be built; both cases are reported inside createLoader, and unlike a
            // preload block they do not set blockFlag.
            AdLoader loader = createLoader(adSource, context, fillConfig, loaderConfig, adListener, slotInfo, timeoutMillis, code, session, expireTime);
            if (loader == null) {
                String adPlatformName = fillConfig.getAdPlatform();
                LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformName);
                LogUtils.logErrorNoFile(null, adPlatformName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                continue;
            }
            loader.applyConfig(positionConfig);

            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), fillConfig.getAdId());

            // 准入控制过滤器
            final AdPlatformFilter exemptionFilter = new AdPlatformFilter();

            if (exemptionFilter.isBlocked(fillConfig)) {
                EventReporter2.reportStatus(loader.getMediaItem(), 1);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (exemptionFilter.isExcluded(fillConfig)) {
                EventReporter2.reportStatus(loader.getMediaItem(), 2);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (exemptionFilter.isRestricted(fillConfig)) {
                EventReporter2.reportStatus(loader.getMediaItem(), 3);
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // 未被屏蔽则加入竞价根结点
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A disabled loader is dropped without any report.
                if (loader.isEnabled()) {
                    // The root config carries the same settings as a waterfall node config except
                    // its weight, which is 0 here while waterfall nodes carry their priority.
                    ConfigState chain = new ConfigState();
                    chain.setHeader(session);
                    chain.setWeight(0);
                    chain.setCode(code);
                    chain.setTitle(title);
                    chain.setHint(loaderConfig);
                    chain.setContext(context);
                    chain.setOwner(adListener);
                    chain.setName(positionConfig.getStgId());
                    chain.setDepth(positionAdType);
                    chain.setTag(adSource);
                    chain.setLevel(positionConfig.getFillAdTargetNum());
                    chain.setEntry(childSlotInfo);

                    // 自动填充信息继承
                    chain.setActive(fillAds);
                    chain.setSize(autoStrategyType);
                    chain.setLabel(stgId);

                    chain.setFlagged(bidFlag);
                    // In bidding mode the loader must pass the bid-validity check and joins a
                    // WaterfallAdLoader root; otherwise it joins a WaterfallAdController root with
                    // no bid check.
                    if (bidding) {
                        // 校验竞价是否有效, 无效则上报
                        if (!loader.isBidValid()) {
                            loader.setBidValid(false);
                            EventReporter2.reportEvent(loader.getMediaItem(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + fillConfig.getAdPlatform());
                            // The invalid loader is reported as event 508 and skipped; if it was
                            // the first candidate, the root is still not created.
                            continue;
                        }

                        // The first admitted loader creates the root and sets its delay and its
                        // strategy; later loaders are only appended to it.
                        if (rootParentLoader == null) {
                            rootParentLoader = new WaterfallAdLoader(chain);
                            rootParentLoader.setDelayMillis(delayMillis);
                            rootParentLoader.setStrategy(createStrategy(rootParentLoader, fillAds, bidsDirect));
                        }
                        rootParentLoader.appendLoader(loader);
                        // Each bid loader takes the root's delay as its order value.
                        loader.getMediaItem().setOrder(rootParentLoader.getDelayMillis());
                    } else {
                        if (rootFatherChain == null) {
                            rootFatherChain = new WaterfallAdController(chain);
                            rootFatherChain.setDelayMillis(delayMillis);
                            rootFatherChain.setStrategy(createStrategy(rootFatherChain,
                                    fillAds, bidsDirect));
                        }

                        rootFatherChain.appendLoader(loader);
                        loader.getMediaItem().setOrder(rootFatherChain.getDelayMillis());
                    }
                }
            }

        }

        // 2. 按优先级构建瀑布流结点
        AdLoaderChain nextLoaderImpl = null;
        // topFatherChain is the first waterfall node and the one attached to the root at the end;
        // nextLoaderImpl holds the node built or reused by the previous item.
        AdLoaderChain topFatherChain = null;
        // Starting at -1 makes the first item open a node, as long as its own priority is not -1.
        int priorityNB = -1;
        // Items are grouped by comparing each priority only with the previous item's priority, and
        // the list is not sorted here. Priorities 1,1,2 give two nodes, the first holding two
        // loaders; 1,2,1 give three nodes, because a priority repeated after a change opens a new
        // node.
        for (PositionConfigBean.PositionConfigItem config : autoFillConfig) {
            // This value is the same on every pass; in auto fill or direct bidding mode no loader
            // is created, and the item only sets up the node.
            boolean myFill = fillAds || bidsDirect;
            // 自动填充或直接竞价时结点不需要创建实际的广告
            AdLoader loader = null;

            if (!myFill) {
                // checkItem does the per-item admission. Its skipped flag, set only by a preload
                // block, is ORed into blockFlag. A null loader means the item was rejected, so it
                // adds neither a loader nor a node.
                AdLoadResult adLoadResult = checkItem(params, config, adTypeConfig, preloadFilter);

                blockFlag |= adLoadResult.skipped;

                loader = adLoadResult.loader;
                if (loader == null) {
                    continue;
                }
                // The queue receives exactly the loaders appended to waterfall nodes, in list
                // order.
                tmpLoaderQueue.add(loader);
            }

            int priority = config.getPriorityS();
            if (myFill) {
                // Fill modes force priority 1, so however many items there are, they all fall into
                // one node that holds no loaders.
                priority = 1;
            }

            // 优先级变化时新建结点
            AdLoaderChain nextFatherChain;
            if (priorityNB != priority) {
                // The node config mirrors the root config, with the weight set to this item's
                // priority.
                ConfigState childLoader = new ConfigState();
                childLoader.setHeader(session);
                childLoader.setWeight(priority);
                childLoader.setCode(code);
                childLoader.setTitle(title);
                childLoader.setHint(loaderConfig);
                childLoader.setContext(context);
                childLoader.setOwner(adListener);
                childLoader.setName(positionConfig.getStgId());
                childLoader.setTag(adSource);
                childLoader.setEntry(childSlotInfo);
                childLoader.setDepth(positionAdType);
                childLoader.setLevel(positionConfig.getFillAdTargetNum());
                childLoader.setEntry(childSlotInfo);

                // 自动填充信息继承
                childLoader.setActive(fillAds);
                childLoader.setSize(autoStrategyType);
                childLoader.setLabel(stgId);

                childLoader.setFlagged(bidFlag);
                // The node class depends first on the mode, with auto fill taking precedence over
                // direct bidding, then on the bidding flag. Auto fill gives AutoBiddingNode or
                // FullScreenAdSource, direct bidding gives TimedAdLoader or AdLoadTask3, and the
                // plain waterfall gives AdLoadCoordinator2 or CascadeAdLoader. createStrategy uses
                // the same precedence.
                if (fillAds) {
                    if (bidding) {
                        nextFatherChain = new AutoBiddingNode(childLoader, positionConfig);
                    } else {
                        nextFatherChain = new FullScreenAdSource(childLoader, positionConfig);
                    }
                } else if (bidsDirect) {
                    if (bidding) {
                        nextFatherChain = new TimedAdLoader(childLoader, positionConfig);
                    } else {
                        nextFatherChain = new AdLoadTask3(childLoader, positionConfig);
                    }
                } else {
                    if (bidding) {
                        nextFatherChain = new AdLoadCoordinator2(childLoader);
                    } else {
                        nextFatherChain = new CascadeAdLoader(childLoader);
                    }
                }
                // Each new node registers the root of the current mode as an observer; when no bid
                // loader was admitted there is no root, and no observer is added.
                if (bidding) {
                    if (rootParentLoader != null) {
                        nextFatherChain.addObserver(rootParentLoader);
                    }
                } else {
                    if (rootFatherChain != null) {
                        nextFatherChain.addObserver(rootFatherChain);
                    }
                }
                nextFatherChain.setDelayMillis(delayMillis);
                // The first node becomes the head; each later node is set as the parent of the
                // previous one, so nodes link in list order starting from the head.
                if (topFatherChain == null) {
                    topFatherChain = nextFatherChain;
                } else {
                    nextLoaderImpl.setParent(nextFatherChain);
                }
                priorityNB = priority;
            } else {
                // 同优先级沿用上一个结点
                nextFatherChain = nextLoaderImpl;
            }

            // When myFill is false, loader is never null here, because null loaders continue
            // above; in the fill modes nodes stay empty.
            if (!myFill && loader != null) {
                nextFatherChain.appendLoader(loader);
            }

            // The current node is the one a next item with the same priority reuses, and the one
            // whose parent is set when the next node opens.
            nextLoaderImpl = nextFatherChain;
        }

        // One short toast for the whole build, however many items the preload filter blocked.
        if (blockFlag) {
            ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The other root variable is always null at this point, because each pass of the bid loop
        // creates only the root that matches bidding.
        AbstractAdChain chain = bidding ? rootParentLoader : rootFatherChain;
        if (!fillAds) {
            // Outside auto fill, the collected waterfall loaders are bound to the root under the
            // placement code; the root may be null here when no bid loader was admitted.
            tmpLoaderQueue.bindChain(chain, code);
        }

        if (chain != null) {
            if (topFatherChain != null) {
                // With a root, the waterfall head is attached through setParent2 and the root is
                // returned; when there are no waterfall nodes, the root is returned alone.
                chain.setParent2(topFatherChain);
            }

            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000077L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return chain;
        }

        // Without a root, the waterfall head is returned instead. It is null when no bid loader
        // was admitted and every waterfall item was rejected, for example when both lists are
        // empty outside direct bidding.
        long LOOP_MS3 = System.currentTimeMillis() - LOOP_MS;
        if (LOOP_MS3 > 1717489000077L) {
            System.out.println(LOOP_MS3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 没有竞价根结点时返回瀑布流首结点
        return topFatherChain;
    }

    /**
     * 创建广告加载器实例并设置加载参数，创建失败或为兜底实例时上报并返回 null
     */
    private static AdLoader createLoader(String adSource, Context context, PositionConfigBean.PositionConfigItem fillConfig,
            AdListener4 loaderConfig,
            PageState adListener, NameHolder slotInfo, long timeoutMillis, String code, AdController session,
            int expireTime) {

        long LOOP_MS = System.currentTimeMillis();


        String adPlatformName = fillConfig.getAdPlatform();
        // Finds the registered source by platform name; a missing source is reported and ends in
        // null instead of a loader.
        AdSource2 instance = AdSourceManager.requireInstance().findSource(adPlatformName);
        if (instance == null) {
            // The adapter is built only from the platform name, so that a throwaway AdLoadTask can
            // produce a media item; event 501 is then reported with the same fields a real loader
            // would carry.
            LogUtils.logErrorNoFile(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatformName);
            // 创建空适配器用于上报
            instance = new AdSourceAdapter(adPlatformName);

            EventReporter2.reportEvent(new AdLoadTask(context, instance, fillConfig, loaderConfig, adListener, code).getMediaItem(), 501, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // createAdLoader always returns a loader, so the setters below are always reached.
        AdLoader loader = createAdLoader(context, instance,
                fillConfig, loaderConfig, adListener, code);
        loader.setSlotInfo(slotInfo);
        loader.setTimeoutMillis(timeoutMillis);
        loader.bindController(session, adSource);
        loader.setAdSource(adSource);
        loader.setExpireTime(expireTime);
        // 设置上报标识
        loader.getMediaItem().setAdSourceId(adSource);

        // Any loader that is an AdLoadTask, including the fallback that createAdLoader builds when
        // neither factory succeeds, is reported as event 502 and discarded; callers therefore
        // never receive that type.
        if (loader instanceof AdLoadTask) {
            EventReporter2.reportEvent(loader.getMediaItem(), 502, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long LOOP_MS3 = System.currentTimeMillis() - LOOP_MS;
        if (LOOP_MS3 > 1717489000078L) {
            System.out.println(LOOP_MS3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * 创建广告适配器<p>
     * <p>
     * 依次尝试标准工厂与备用工厂，均无结果时返回兜底的 AdLoadTask 实例<p>
     * <p>
     * 注意：不做任何参数校验
     */
    public static AdLoader createAdLoader(Context activity, AdSource2 AdSource2,
            PositionConfigBean.PositionConfigItem adPlatformConfig,
            AdListener3 loaderConfig,
            PageState adListener, String code) {

        long LOOP_MS = System.currentTimeMillis();


        // 创建标准广告适配器
        AdLoader adLoaderImpl = AdLoaderFactory3.createAdLoader(activity, AdSource2,
                adPlatformConfig, loaderConfig,
                adListener, code);
        // The standard factory is tried first; the backup factory is consulted only when it
        // returns null.
        if (adLoaderImpl != null) {
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000077L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderImpl;
        }

        // 创建备用广告适配器
        AdLoader backupLoader = BackupAdLoaderFactory.createAdLoader(activity, AdSource2,
                adPlatformConfig, loaderConfig,
                adListener, code);

        // When both factories return null, a new AdLoadTask is built from the same arguments, so
        // this method never returns null; createLoader treats that type as a failed creation.
        if (backupLoader != null) {
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000077L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return backupLoader;
        }

        // 兜底实例
        adLoaderImpl = new AdLoadTask(
                activity,
                AdSource2,
                adPlatformConfig, loaderConfig,
                adListener, code);


        long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
        if (LOOP_MS2 > 1717489000077L) {
            System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderImpl;
    }

    /**
     * 对单个广告配置做准入检查，通过时创建加载器
     *
     * @param types         广告类型对应的过期与超时配置
     * @param preloadFilter 预加载过滤器，可为 null
     */
    public static AdLoadResult checkItem(AdLoadParams params, PositionConfigBean.PositionConfigItem item,
            AdConfig7.PositionAdType types,
            @Nullable
            AdPlatformFilterApi preloadFilter) {

        long LOOP_MS = System.currentTimeMillis();


        // The result starts with skipped false and loader null. Every rejection returns it with
        // loader still null and, in most cases, a message; only a preload block sets skipped,
        // which loadAds turns into the toast.
        AdLoadResult result = new AdLoadResult();

        String adSource = params.adSource;
        // bidding decides whether the bid-validity check below runs.
        boolean bidding = params.bidding;
        Context context = params.context;
        PositionConfigBean positionConfig = params.positionConfig;
        AdController session = params.session;
        String code = session.getPlacementId();
        AdListener4 loaderConfig = session.getLoaderConfig();
        PageState adListener = session.getAdListener();
        NameHolder slotInfo = params.listener;

        int expireTime = types.expireTime;
        // Here overTime is used only as the order of an admitted loader.
        int delayMillis = types.overTime;

        // 预加载过滤
        if (preloadFilter != null && preloadFilter.isBlocked(item)) {
            result.skipped = true;
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        Double thirdEcpm = item.getThirdEcpm();
        // 已请求过且当前 ecpm 不低于该配置的 ecpm 时跳过
        if (session.isRequested() && session.getEcpm() != null && thirdEcpm != null && session.getEcpm() >= thirdEcpm) {
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + session.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{});

            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        AdLoader loader = createLoader(adSource, context, item, loaderConfig, adListener, slotInfo, params.timeout, code, session, expireTime);
        if (loader == null) {
            // createLoader has already reported the failure; the message is assigned inside the
            // log call, so the same text is both logged and returned.
            LogUtils.logErrorNoFile(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        loader.applyConfig(positionConfig);


        // Only in bidding mode: an invalid bid reports event 508 and rejects the item, the same
        // rule loadAds applies to bid items.
        if (bidding) {
            // 校验竞价是否有效, 无效则上报
            if (!loader.isBidValid()) {
                loader.setBidValid(false);
                EventReporter2.reportEvent(loader.getMediaItem(), 508, StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logErrorNoFile(null, result.message = StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPlatform());
                long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
                if (LOOP_MS2 > 1717489000078L) {
                    System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }

        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), item.getAdId());

        // 准入控制过滤器
        final AdPlatformFilter exemptionFilter = new AdPlatformFilter();

        // Same order as in loadAds: blocked, excluded, restricted, each reporting status 1, 2 or 3
        // and rejecting the item; the nested filter returns false from all three.
        if (exemptionFilter.isBlocked(item)) {
            EventReporter2.reportStatus(loader.getMediaItem(), 1);
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        if (exemptionFilter.isExcluded(item)) {
            EventReporter2.reportStatus(loader.getMediaItem(), 2);
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else if (exemptionFilter.isRestricted(item)) {
            EventReporter2.reportStatus(loader.getMediaItem(), 3);
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000078L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // 展示次数限制检查
        loader.setCountChecked(false);
        // The count-checked flag was cleared just above and is set again only when the show count
        // is actually compared, so afterwards it tells whether a cap was applied to this loader.
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String showCountKey = item.getRecordShowCountKey();


        // Cap ladder: with no key, or a limit of Integer.MAX_VALUE, or a null item ecpm, or an
        // ecpm below the limit, the item passes unchecked. Otherwise the count recorded under the
        // key is compared with the item's maximum.
        if (showCountKey == null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {

            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + showCountKey);
            int pecpmLimit = positionConfig.getEcpmLimit();
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + pecpmLimit);

            // Integer.MAX_VALUE here stands for no ecpm limit, so the show count is never
            // compared.
            if (pecpmLimit == Integer.MAX_VALUE) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + thirdEcpm);
                if (thirdEcpm != null) {
                    // The cap applies only to items priced at or above the limit: with a limit of
                    // 50, an item ecpm of 60 is checked, while 40 passes unchecked.
                    if (thirdEcpm >= pecpmLimit) {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int maxGh = item.getMaxShowCount();
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + maxGh);

                        int sourceCount = AdStatsTracker.getInstance().getSourceCount(showCountKey);
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceCount);


                        loader.setCountChecked(true);

                        // 已达到最大展示次数
                        if (sourceCount >= maxGh) {
                            EventReporter2.reportStatus(loader.getMediaItem(), 4);
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                            result.message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
                            if (LOOP_MS2 > 1717489000078L) {
                                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return result;
                        }
                    } else {
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                else {
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // An admitted loader takes the ad type's overTime as its order, and the result is returned
        // carrying it.
        loader.getMediaItem().setOrder(delayMillis);
        result.loader = loader;

        long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
        if (LOOP_MS2 > 1717489000078L) {
            System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The strategy is chosen with auto fill first, then direct bidding, then the plain waterfall;
     * loadAds can pass both flags true, and then the auto fill strategy wins, matching the node
     * choice in loadAds.
     */
    private static AdTask createStrategy(AbstractAdChain chain, boolean fillAds, boolean bidsDirect) {

        long LOOP_MS = System.currentTimeMillis();


        AdTask strategy;
        if (fillAds) {
            // 自动填充策略
            strategy = new AdLoadScheduler(chain);
        } else if (bidsDirect) {
            // 直接竞价策略
            strategy = new BiddingAdLoader2(chain);
        } else {
            // 瀑布流策略
            strategy = new AdLoadHandler(chain);
        }


        long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
        if (LOOP_MS2 > 1717489000077L) {
            System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Plain mutable holder read once at the start of loadAds and checkItem. session and
     * positionConfig are dereferenced immediately, so both must be set; the other fields are
     * passed on as they are. listener becomes the slot reference, timeout goes to every loader and
     * the slot stamp, and positionKey is the title of every node config.
     */
    public static final class AdLoadParams {

        public String adSource;
        public boolean bidding;
        public Context context;
        public PositionConfigBean positionConfig;
        public AdController session;
        public long timeout;
        public NameHolder listener;

        public String positionKey;
    }

    /**
     * loader is non-null only when checkItem admitted the item; message holds the reason for a
     * rejection; skipped is true only for a preload block.
     */
    public static final class AdLoadResult {

        public boolean skipped;
        public AdLoader loader;
        public String message;
    }

    /**
     * 广告源准入过滤，当前各项检查均放行
     */
    public static final class AdPlatformFilter {

        /**
         * The private constructor means only AdLoadCoordinator creates instances, one per checked
         * item.
         */
        private AdPlatformFilter() {}

        /**
         * Logs and returns false for every item.
         */
        public boolean isRestricted(PositionConfigBean.PositionConfigItem positionConfig) {

            long LOOP_MS = System.currentTimeMillis();

            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));


            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000077L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Returns false on both paths, whether or not the platform name matches; the name must be
         * non-null, since equals is called on it.
         */
        public boolean isExcluded(PositionConfigBean.PositionConfigItem positionConfig) {

            long LOOP_MS = System.currentTimeMillis();

            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            String sourceName = positionConfig.getAdPlatform();


            positionConfig.getAdPositionType();


            if (sourceName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
                if (LOOP_MS2 > 1717489000077L) {
                    System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000077L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        /**
         * Same shape as isExcluded: it returns false on both paths, and the platform name must be
         * non-null for the equals call.
         */
        public boolean isBlocked(PositionConfigBean.PositionConfigItem command) {

            long LOOP_MS = System.currentTimeMillis();


            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (command.getAdPlatform().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
                if (LOOP_MS2 > 1717489000077L) {
                    System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }


            long LOOP_MS2 = System.currentTimeMillis() - LOOP_MS;
            if (LOOP_MS2 > 1717489000077L) {
                System.out.println(LOOP_MS2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

}
