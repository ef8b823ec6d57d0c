/*
 * Handles the end of an ad load for one position key and exposes a few read-only views of the
 * controller's state. markLoadFailed runs under the controller's lock and reads the key's
 * AdPositionState and its MediaItem holder. If that state is not yet active, it picks a loader,
 * builds and reports a result item, marks the state active and commits the loader chain to the
 * dispatcher if the state was visible. It then clears the pending key and, only after a handled
 * result, calls showLoadedAd(null). The remaining methods return the request id, a position alias,
 * the chain length and the current loader's info.
 */
package unnamed;
import android.os.SystemClock;
import android.text.TextUtils;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdController {

    private static final int BATCH_SIZE2 = 8;

    private final String positionId;

    private final AdSlotManager dispatcher;

    public String adKey;
    /**
     * Head of a singly linked loader list walked through getNext(); it may be wrapped in an
     * AdChainWrapper, which countChain unwraps.
     */
    private AdLoaderChain adChain; // 广告加载器链表头节点


    /**
     * Stored loader that markLoadFailed compares against getCurrentLoader() by ad key and ecpm.
     */
    private AdLoader adLoader = null; // adLoader 信息
    private String adRequestId;

    private AdBidParams adConfig;
    private boolean autoRefresh;
    private boolean enabled;


    private String sessionId;

    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem highEcpmItem;


    /**
     * Synchronized so the active-flag check and its update happen atomically per controller; a
     * second call for the same key finds the state active and only logs.
     */
    synchronized public void markLoadFailed(String adKey) {
        long start = System.currentTimeMillis();
        boolean shouldRetry = false;

        AdPositionState pageCache = getPageCache(adKey);

        boolean active = pageCache.isActive();

        // Position fields are read before any result item is built so they can be copied onto a
        // different MediaItem later.
        int index = pageCache.getIndex();
        int index2 = pageCache.getLevel();
        int level = pageCache.getPriority();
        String name = pageCache.getName();

        MediaItem itemHolder = pageCache.getHolder();
        int rank = itemHolder.getRank();
        boolean active1 = itemHolder.isActive();
        String note2 = itemHolder.getAuthor2();

        // The holder's summary is set to the dispatcher's loaded id even when the state is already
        // active.
        itemHolder.setSummary(dispatcher.getLoadedId());
        if (!active) {

            MediaItem resultCopy;

            AdLoader adLoader = getCurrentLoader();

            long startTime = itemHolder.getBaseTime();
            // The end time is taken here, before the result is built, so report time does not
            // count toward the measured request time.
            long endTime = SystemClock.uptimeMillis();

            // Prefer the stored loader for this key when it has the higher ecpm
            AdLoader loader = this.adLoader;
            if (loader != null && loader.getAdKey().equals(adKey)) {
                // Ties keep the current loader: with both at ecpm 50 the current one stays, while
                // current 30 against stored 50 switches to the stored one.
                if (adLoader == null || adLoader.getEcpm() < loader.getEcpm()) {
                    adLoader = loader;
                    LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceId());
                }
            }
            if (adLoader != null) {
                AdLoader loader1 = adLoader;
                // A cached loader serving a different key is not used for item data; the holder
                // itself becomes the result and fills its fields from its own getters.
                if (loader1.isFromCache() && !loader1.getAdKey().equals(adKey)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.logInfoNoFile(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));

                    resultCopy = itemHolder;

                    if (isRequested()) {
                        resultCopy.setTag(resultCopy.getCategory3());
                        resultCopy.setTag2(resultCopy.getDescription3());
                        resultCopy.setRatio(resultCopy.getDistance());
                        resultCopy.setSummary2(resultCopy.getLabel());
                        resultCopy.setTimestamp(SystemClock.elapsedRealtime() - adConfig.getTimestamp());
                    }
                } else {
                    loader1 = adLoader;
                    // Otherwise the loader's own MediaItem is the result, so the writes below
                    // change that loader's item rather than the holder.
                    resultCopy = loader1.getMediaItem();

                    resultCopy.setSourceId(loader1.getSourceId());
                    if (isRequested()) {
                        resultCopy.setTag(loader1.getSourceId());
                        resultCopy.setTag2(loader1.getSource().getSourceType());
                        resultCopy.setRatio(loader1.getEcpm());
                        resultCopy.setSummary2(loader1.getMediaItem().getLabel());
                        // Elapsed time runs from the config's timestamp to the loader's load time,
                        // not to the moment of this call.
                        resultCopy.setTimestamp(loader1.getLoadTime() - adConfig.getTimestamp());
                    }
                }

                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getCategory3() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getSlotIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getDistance());

                // Cache state is applied before the status message so the flag checks below can
                // take it into account.
                applyCacheState(resultCopy, getConfig());

                // The branches are checked in order and only the first match sets a message; if
                // none match the message is left as it was.
                if (isRequested()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    resultCopy.setHostName2(adConfig.getCode());
                    resultCopy.setUrl(adConfig.getLabel());
                    resultCopy.setProgress(adConfig.getScore());
                    resultCopy.setMessage2(adConfig.getCategory());
                } else if (isCached()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (loader1.getAdData() != null) {
                    resultCopy.setPriority2(loader1.getAdData().hashCode());
                }
                // Preset and position fields come from the holder and the values read at the top,
                // so the result keeps this key's placement even when it is the loader's item.
                resultCopy.setPreset(itemHolder.getPreset());


                resultCopy.setIndex(index);
                resultCopy.setIndex2(index2);
                resultCopy.setLevel(level);
                resultCopy.setAvatarUrl(name);
                resultCopy.setRank(rank);
                resultCopy.setActive(active1);
                resultCopy.setNote2(note2);


                long startTime2 = pageCache.getStartTime();
                long diff = endTime - startTime2;
                // A zero or negative difference is measured again against a fresh clock; for
                // example start 5000 and end 5000 gives 0, so the current uptime is used instead.
                if (diff <= 0) {
                    diff = SystemClock.uptimeMillis() - startTime2;
                }
                dispatcher.setRequestTime(diff);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getCategory3() +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + diff);
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                EventReporter2.sendFullReport(resultCopy, startTime2, endTime, diff);

                // Marking the state active is what makes later calls for this key skip all of this
                // work.
                pageCache.setActive(true);
                // The visible flag is cleared before committing so the chain is committed once for
                // this state.
                if (pageCache.isVisible()) {
                    pageCache.setVisible(false);

                    dispatcher.commitNodeResult(adChain);
                }


                // The record is built from the chosen loader's MediaItem, which in the
                // cached-loader branch is not the reported item.
                MediaItem result = adLoader.getMediaItem();

                RecordCache.getInstance().putRecord(true, result.getUrl(), adLoader.getAdType(),
                        result.getSlotIndex(), adLoader.getSourceId(), adLoader.getSourceKey(),
                        result.getRate(), result.getDescription3(), false, System.currentTimeMillis());

                shouldRetry = true;
            } else {

                // No loader is available, so the holder is reported as is, with this controller's
                // hash code as priority and its own base time as start.
                resultCopy = itemHolder;

                applyCacheState(resultCopy, getConfig());


                if (isRequested()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isCached()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag1024()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag256()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (isFailed()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (hasFlag2048()) {
                    resultCopy.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                resultCopy.setPriority2(hashCode());
                resultCopy.setIndex(index);
                resultCopy.setIndex2(index2);
                resultCopy.setLevel(level);
                resultCopy.setAvatarUrl(name);
                resultCopy.setExpireTime(SystemClock.uptimeMillis());

                EventReporter2.sendFullReport(resultCopy, startTime, endTime, resultCopy.getLoadDuration());

                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + resultCopy.getLoadDuration());
                LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

                dispatcher.setRequestTime(resultCopy.getLoadDuration());
                pageCache.setActive(true);
                if (pageCache.isVisible()) {
                    pageCache.setVisible(false);

                    dispatcher.commitNodeResult(adChain);
                }

                shouldRetry = true;
            }

        } else {
            LogUtils.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Clears using the adKey field, not the method parameter.
        clearPendingKey(this.adKey);

        // True only when the state was inactive on entry, since both result branches set it.
        if (shouldRetry) {
            showLoadedAd(null);
        }

        long duration = System.currentTimeMillis() - start;
        // Prints only when the elapsed time exceeds this fixed constant.
        if (duration > 1717489000147L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the stored request id; the timing check around it does not change the result.
     */
    public String getScene() {
        long startTime = System.currentTimeMillis();
        String str = this.adRequestId;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000148L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getAlias() {

        long startTime = System.currentTimeMillis();

        // TextUtils.isEmpty treats null and empty alike, so a null or empty session id falls back
        // to the position id.
        String alias = TextUtils.isEmpty(sessionId) ? positionId : sessionId;

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000146L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return alias;
    }

    /**
     * Counts nodes by following getNext() from the unwrapped head; a wrapper holding three nodes
     * gives 3.
     */
    public int countChain() {
        long start = System.currentTimeMillis();
        AdLoaderChain chain = this.adChain;

        AdLoaderChain current;

        if (chain instanceof AdChainWrapper) {
            current = ((AdChainWrapper) chain).getChain();
        } else {
            current = chain;
        }

        int count = 0;

        // An empty chain still counts as one
        if (current == null) {
            // A null head and a single-node chain both return 1, so callers cannot tell them apart
            // from the count.
            count = 1;
        }

        while (current != null) {
            count++;
            current = current.getNext();

        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717489000146L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Returns the current loader's AdInfo5, or null when getCurrentLoader() has none; the stored
     * loader field is not consulted here.
     */
    public AdInfo5 getLoaderInfo() {

        long startTime = System.currentTimeMillis();
        AdLoader currentLoader = getCurrentLoader();
        if (currentLoader != null) {
            AdInfo5 info = currentLoader.getAdInfo();
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1717489000148L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return info;
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717489000148L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }


}
