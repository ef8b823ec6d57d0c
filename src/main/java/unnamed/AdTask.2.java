/*
 * Holds the request state for one ad position and drives one load of it. requestAdLoad builds an
 * AdRequestBuilder from that state and a position config, creates a stage chain for the chosen
 * loader, applies the cache manager's strategy, then starts the chain. selectTopLoaders picks a
 * best and second loader for positionId and merges in up to two more loaders made for
 * getAdPositionId(), ordering all of them by rank eCPM. reportAdRequest sends event 701 built from
 * the callback and the position config. The static helpers read or set fields on a given task.
 */
package unnamed;
import android.content.Context;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdTask {

    private static final int SMALL_SIZE = 128;

    private static final int LARGE_SIZE = 1024;

    /**
     * Public, static and mutable, so a new value applies to every AdTask at once; the default is
     * 1000 * 5 = 5000 ms.
     */
    public static long timeoutMillis = 1000 * 5;

    /**
     * Static, so all AdTask instances share this one object.
     */
    private static final EventTracker2 LOCK = new EventTracker2();


    private AdConfig2 adConfig2;

    /**
     * Used as the request code, as the key for loader selection, and as the key for the config
     * lookup in reportAdRequest.
     */
    private final String positionId;


    private final String adPositionKey;

    /**
     * Appended to every selection log line and copied into the report data as its request id.
     */
    private String adRequestId;
    @Deprecated
    public static final String LEGACY_CONSTANT = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private AdLoader adLoader2;

    /**
     * Given the position config in requestAdLoad before the chain starts.
     */
    private final AdCacheManager dispatcher;

    private Context context;

    private String logTag;

    private boolean autoRefresh;

    private long lastRequestTime;

    /**
     * Set as the request owner, returned by getPositionInfo, and read for title and extras when
     * reporting; it may be null, which reportAdRequest checks for.
     */
    private AdCallback3 adCallback2;

    private AdCallback4 listener;

    private String sessionId;

    private long loadStartMillis;

    /**
     * Replaced on each requestAdLoad call, so only the chain from the latest call is held.
     */
    private AbstractAdStage adChain;

    /**
     * Starts as false.
     */
    private final AtomicBoolean loading = new AtomicBoolean();

    private int adPositionType;

    private BottomAdPoolConfigHolder adFilter;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;


    /**
     * Set to true by requestAdLoad, both on this task and on the task attached to the chosen
     * loader.
     */
    private boolean enabled;

    /**
     * Every call replaces adChain. The strategy must be applied to the dispatcher before onStart,
     * so the chain starts with the settings for this bean already in place.
     */
    private void requestAdLoad(PositionConfigBean bean, AdLoader adLoader, String request) {

        long startTime = System.currentTimeMillis();
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.setHeader(this);
        requestBuilder.setCode(positionId);
        requestBuilder.setHint(listener);

        requestBuilder.setContext(context);


        requestBuilder.setOwner(adCallback2);

        requestBuilder.setName(bean.getStgId());
        requestBuilder.setDepth(bean.getAdPositionType());

        requestBuilder.setTag(request);
        // Reduces any weight to a 0/1 flag. For example, 0 gives 0, while 5 or -3 give 1.
        requestBuilder.setWeight(adLoader.getWeight() == 0 ? 0 : 1);

        // The loader's own task, if it has one, is marked enabled and its tracker is filled in. If
        // that task was neither requested nor cached, only the tracker name is set, chosen by
        // isLocalCacheConfig. If it was requested but not cached, the tracker is left unchanged.
        AdTask task = adLoader.getAdTask();
        if (task != null) {
            task.enabled = true;
            if (!task.isRequested() && !task.isCached()) {
                if (bean.isLocalCacheConfig()) {
                    adLoader.getTracker().setName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                } else {
                    adLoader.getTracker().setName(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            } else if (task.isCached()) {
                // For a cached task, the tracker gets this bean's module, position name and
                // position type.
                adLoader.getTracker().setRuleId(bean.getModuleId());
                adLoader.getTracker().setServiceName(bean.getModuleName());
                adLoader.getTracker().setNote(bean.getAdPosName());
                adLoader.getTracker().setDepth(bean.getAdPositionType());
                adLoader.getTracker().setSkipLabel(bean.getAdPositionTypeName());
            }
        }

        adChain = AdLoaderFactory2.create(requestBuilder, adLoader);
        enabled = true;

        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getSource().getSourceType());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getWeight());
        appendLog(StringDecoder.decode(new byte[]{}, new byte[]{})
                + adLoader.getEcpm());
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        appendLog(StringDecoder.decode(new byte[]{},
                new byte[]{}) + adLoader.getAdPlatform());


        // Must stay before adChain.onStart().
        dispatcher.applyAutoStrategy(bean);

        adChain.onStart();

        // Prints the elapsed time only when it is above the fixed threshold; the result of the
        // method does not depend on this check.
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns a two-slot array of the best and second loader. Either slot may be null.
     */
    private AdLoader[] selectTopLoaders() {
        long startTime = System.currentTimeMillis();
        AdLoader[] result = AdLoaderSelector.selectTopLoaders(positionId, this, null, true, false);

        // Each of the two selector slots is logged only if it is non-null.
        if (result != null && result[0] != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getLabel()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getAdPlatform()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getPositionName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getRankEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getMaxEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[0].getLoaderId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adRequestId);
        }

        if (result != null && result[1] != null) {
            LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getLabel()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getAdPlatform()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getAdType()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getPositionName()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getRankEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getMaxEcpm()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + result[1].getLoaderId()
                    + StringDecoder.decode(new byte[]{},
                    new byte[]{}) + adRequestId);
        }

        // The extra loaders are made only when this id is non-null. Index 0 and index 1 are
        // requested separately.
        String adSpaceId = getAdPositionId();

        // Both stay null when there is no extra position id, and the merge below then keeps the
        // selector's order.
        AdLoader enforcedHighest = null, enforcedSecond = null;
        if (adSpaceId != null) {
            enforcedHighest = createLoader(adSpaceId, adRequestId, 0);
            if (enforcedHighest != null) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + enforcedHighest.getLabel()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getAdPlatform()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getPositionName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getRankEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getMaxEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedHighest.getLoaderId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId);

            }
            enforcedSecond = createLoader(adSpaceId, adRequestId, 1);
            if (enforcedSecond != null) {
                LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getLabel()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getAdPlatform()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getAdType()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getPositionName()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getRankEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getMaxEcpm()
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + enforcedSecond.getLoaderId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adRequestId);

            }
        }

        // 把另外取得的两个加载器按排序值并入前两名
        AdLoader[] newResult = new AdLoader[]{result[0], result[1]};

        // The selector's array must have at least two entries here. For example, with ranks [8,5]
        // and enforcedHighest 6: 6 is less than 8 but at least 5, so the result is [8,6] and 5 is
        // dropped. With enforcedHighest 9 the result is [9,8].
        if (newResult[0] != null) {
            if (enforcedHighest != null) {
                if (enforcedHighest.getRankEcpm() >= newResult[0].getRankEcpm()) {
                    // The old first place becomes second, and the old second is dropped.
                    newResult[1] = newResult[0];
                    newResult[0] = enforcedHighest;
                } else {
                    // An empty second slot is always filled. Ties go to the created loader because
                    // the comparison uses >=.
                    if (newResult[1] == null || enforcedHighest.getRankEcpm() >= newResult[1].getRankEcpm()) {
                        newResult[1] = enforcedHighest;
                    }
                }
            }
        } else {
            // With no first-place loader, the created one takes the first slot and the second slot
            // keeps its value.
            newResult[0] = (enforcedHighest != null && newResult[0] == null) ? enforcedHighest : newResult[0];
        }

        // Runs after the first merge, so it compares against the updated pair. For example, [8,6]
        // with enforcedSecond 7 becomes [8,7].
        if (newResult[0] != null) {
            if (enforcedSecond != null) {
                if (enforcedSecond.getRankEcpm() >= newResult[0].getRankEcpm()) {
                    newResult[1] = newResult[0];
                    newResult[0] = enforcedSecond;
                } else {
                    if (newResult[1] == null || enforcedSecond.getRankEcpm() >= newResult[1].getRankEcpm()) {
                        newResult[1] = enforcedSecond;
                    }
                }
            }
        } else {
            newResult[0] = (enforcedSecond != null && newResult[0] == null) ? enforcedSecond : newResult[0];
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return newResult;
    }

    /**
     * Returns the task's autoRefresh flag and nothing more.
     */
    public static boolean isLoaded(AdTask task) {
        long startTime = System.currentTimeMillis();
        boolean result = task.autoRefresh;
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the error to the task's postDispatch and adds only the timing check.
     */
    public static void applyLoaderEvent(AdTask task, AdErrorInfo error2) {
        long startTime = System.currentTimeMillis();

        task.postDispatch(error2);
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the task's callback, which may be null.
     */
    public static AdCallback3 getPositionInfo(AdTask task) {
        long startTime = System.currentTimeMillis();

        AdCallback3 adCallback2 = task.adCallback2;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return adCallback2;
    }

    /**
     * Stores pos on the task and returns the same value; for example, 3 returns 3.
     */
    public static int setPositionType(AdTask task, int pos) {
        long startTime = System.currentTimeMillis();

        task.adPositionType = pos;

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000148L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        return pos;
    }

    /**
     * Fields from the callback and fields from the config are filled independently, so whichever
     * source is present still gets reported.
     */
    private  void reportAdRequest(PositionConfigBean posInfo,int adCount) {
        long startTime = System.currentTimeMillis();
        ReportData data = new ReportData();
        // Without a callback, the code, detail, logo URL and extras are all left unset. The
        // callback title fills both the detail and the logo URL.
        if (adCallback2 != null) {
            data.setDetail(adCallback2.getTitle());
            data.setCode(positionId);
            data.setLogoUrl(adCallback2.getTitle());
            data.setExtras(adCallback2.getExtras());
        }
        // A null posInfo falls back to the stored config for positionId.
        if (posInfo == null) {
            posInfo = ConfigHolder3.getPositionConfig(positionId);
        }
        // If no config is found here either, the report carries only the callback fields and no
        // request id.
        if (posInfo != null) {
            data.setCpAdPosId(posInfo.getCpAdPosId());
            data.setVAdPosId(posInfo.getVAdPosId());
            data.setVadPosName(posInfo.getVadPosName());
            data.setAdPosName(posInfo.getAdPosName());
            data.setAdPositionType(posInfo.getAdPositionType());
            data.setAdPositionTypeName(posInfo.getAdPositionTypeName());
            data.setRegion(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // The count is sent as text; for example, 2 becomes "2".
            data.setEmail(String.valueOf(adCount));
            data.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.setStgId(posInfo.getStgId());
            data.setHost(posInfo.getStgName());
            data.setNote(posInfo.getCrowdId());
            data.setRuleId(posInfo.getModuleId());
            data.setServiceName(posInfo.getModuleName());
            data.setMaxDelay(posInfo.getEcpmLimit());
            data.setRequestId(adRequestId);
        }


        // Sent under event code 701 together with getConfig().
        EventReporter2.reportWithResult(data, getConfig(), 701, StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * Returns right after posting, so the timing check measures only the posting and not the load
     * itself.
     */
    private void scheduleNextLoad() {

        long startTime = System.currentTimeMillis();

        // runDelayedLoad runs later on the main thread, not inside this call.
        ThreadUtils2.postToMainThread(() -> {
            runDelayedLoad();
        });

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1717489000147L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


    }

}
