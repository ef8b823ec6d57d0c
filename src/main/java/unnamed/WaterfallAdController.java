package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;

public class WaterfallAdController extends AbstractAdChain {

    public WaterfallAdController(ConfigState configState) {
        super(configState);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + configState.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.loadMode + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    // Drops unusable loaders from the list and returns the first usable one.
    private AdLoader pollAvailableLoader() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.loaderList == null || this.loaderList.size() == 0) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Iterator<AdLoader> it = this.loaderList.iterator();
        while (true) {
            try {
                if (!it.hasNext()) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                AdLoader next = it.next();
                if (next.IlII() || PrioritizedAdLoader.canLoad(next)) {
                    it.remove();
                } else {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return next;
                }
            } catch (Exception e) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
    }

    @Override
    public void showAd(Activity activity, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        AdLoader pollFirstLoader = pollFirstLoader();
        if (pollFirstLoader == null) {
            AdLoader[] selectTopLoaders = AdLoaderSelector.selectTopLoaders(this.adType, this.adController, null, true, false);
            if (selectTopLoaders.length > 0) {
                pollFirstLoader = selectTopLoaders[0];
            }
            if (pollFirstLoader != null) {
                this.loadSucceeded = true;
                insertLoader(pollFirstLoader);
            } else {
                LogUtils.logInfoNoFile(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        AdLoader pollAvailableLoader = pollAvailableLoader();
        if (pollFirstLoader != null) {
            pollFirstLoader.I111iil1l(this);
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            boolean unusable = pollFirstLoader.IlII();
            boolean canLoad = PrioritizedAdLoader.canLoad(pollFirstLoader);
            if (!(unusable || canLoad || !AdLoaderManager2.isSourceEnabled(pollFirstLoader.iilliI().getSourceType(), pollFirstLoader.l1ll11(), pollFirstLoader.i111l1l11I() == 0)) && validateSource(pollFirstLoader)) {
                unusable = true;
            }
            if (unusable || canLoad) {
                ErrorInfo createErrorEvent = createErrorEvent(pollFirstLoader, unusable, canLoad);
                LogUtils.logInfo(this.debugTag, this.logPrefix + createErrorEvent.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirstLoader.IlI1IiiI(), this.preloaded);
                if (pollAvailableLoader != null) {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollAvailableLoader.IlI1IiiI(), this.preloaded);
                } else {
                    logLoaderSuccess(pollFirstLoader);
                    pollAvailableLoader = fetchLoader(pollFirstLoader.I11l(), true);
                    if (pollAvailableLoader == pollFirstLoader) {
                        pollAvailableLoader = null;
                    }
                    if (pollAvailableLoader != null) {
                        LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollAvailableLoader.IlI1IiiI(), this.preloaded);
                    }
                }
                if (pollAvailableLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoader(pollFirstLoader, false);
                    insertLoader(pollAvailableLoader);
                    showAd(activity, i);
                } else {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
                    String failReason = createErrorEvent.getCode()
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + createErrorEvent.getMessage();
                    pollFirstLoader.I111(getSlot(), failReason);
                    reportEvent(new ErrorInfo(503, createErrorEvent.getMessage()));
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                return;
            }
            LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pollFirstLoader.IlI1IiiI());
            boolean hasCachedValue = AdCacheManager2.hasCachedValue(pollFirstLoader);
            AdLoader selectedLoader;
            if (!this.parallelLoad) {
                if (compareLoaders(pollFirstLoader, pollAvailableLoader) < 0) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollAvailableLoader);
                    insertLoader(pollAvailableLoader);
                    pollFirstLoader = pollAvailableLoader;
                }
                selectedLoader = findNextLoader(pollFirstLoader, hasCachedValue);
                if (selectedLoader != null) {
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollFirstLoader);
                    insertLoader(selectedLoader);
                    if (!pollFirstLoader.liiIilI1lI()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().submitRecord(this.logTag);
                    }
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedLoader.il1iiiIIiI() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pollFirstLoader.il1iiiIIiI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager2.isCacheValid(pollFirstLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.logWarn(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.loadSucceeded = false;
                    EventReporter2.reportIndexed(pollFirstLoader.getMediaItem(), 1);
                    if (!pollFirstLoader.liiIilI1lI()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().submitRecord(this.logTag);
                    } else {
                        LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pollFirstLoader.II1i();
                    }
                    AdListener4 listener = this.listener;
                    if (listener != null) {
                        listener.onAdFailed(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000074L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedLoader = pollFirstLoader;
                }
            } else {
                AdLoader[] findLoaders = findLoaders(pollFirstLoader, hasCachedValue);
                selectedLoader = findLoaders[0];
                AdLoader backupLoader = findLoaders[1];
                if (selectedLoader != null) {
                    if (pollFirstLoader.liiIilI1lI()) {
                        pollFirstLoader.II1i();
                    }
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollFirstLoader);
                    insertLoader(selectedLoader);
                    if (!pollFirstLoader.liiIilI1lI()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().submitRecord(this.logTag);
                    }
                    if (AdCacheManager2.isCacheValid(pollFirstLoader)) {
                        EventReporter2.reportIndexed(pollFirstLoader.getMediaItem(), 1);
                    }
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + selectedLoader.il1iiiIIiI() + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + pollFirstLoader.il1iiiIIiI() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else if (AdCacheManager2.isCacheValid(pollFirstLoader)) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    LogUtils.logWarn(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.loadSucceeded = false;
                    EventReporter2.reportIndexed(pollFirstLoader.getMediaItem(), 1);
                    if (!pollFirstLoader.liiIilI1lI()) {
                        recordLoader(this.logTag, pollFirstLoader);
                        getSlot().submitRecord(this.logTag);
                    } else {
                        LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        pollFirstLoader.II1i();
                    }
                    AdListener4 listener = this.listener;
                    if (listener != null) {
                        listener.onAdFailed(new ErrorInfo(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000074L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                } else {
                    LogUtils.logDebug(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    selectedLoader = pollFirstLoader;
                }
                AdController adController = this.adController;
                if (adController != null && !adController.shouldIntercept(null, selectedLoader)) {
                    AdLoaderHelper.pseudoPreLoad(selectedLoader, pollFirstLoader, backupLoader);
                }
            }
            AdController adController2 = this.adController;
            if (adController2 != null && !adController2.shouldIntercept(null, selectedLoader)) {
                AdLoader boundLoader = selectedLoader.lli1l(this.adSlotStore, getSlot(), this.requestConfig, this.slotId, this.listener);
                boundLoader.I111iil1l(this);
                boundLoader.iiI1iI1(activity, i);
            } else {
                reportLoadEvent(selectedLoader);
            }
        } else {
            LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
            this.loadSucceeded = false;
            int errorCode = 500;
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (getSlot().checkSlot(this.slotId)) {
                errorCode = 509;
                errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            reportEvent(new ErrorInfo(errorCode, errorMessage));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void swapLoader(AdLoader adLoader, AdLoader adLoader2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (adLoader2 != null) {
            if (adLoader2.lil1iii() != null) {
                this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adLoader2.lil1iii().logLoaderSuccess(adLoader2);
            }
            if (!adLoader2.liiIilI1lI()) {
                recordLoader(this.logTag, adLoader2);
            }
        }
        if (!adLoader.liiIilI1lI()) {
            this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            logLoaderSuccess(adLoader);
            recordLoader(this.logTag, adLoader);
            insertLoader(adLoader);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1717489000074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long currentTimeMillis = System.currentTimeMillis();
        AdLoader pollFirstLoader = pollFirstLoader();
        if (pollFirstLoader != null) {
            if (!pollFirstLoader.liiIilI1lI() && !pollFirstLoader.lil11Iil() && !pollFirstLoader.I11l() || (!pollFirstLoader.IlII() && !PrioritizedAdLoader.canLoad(pollFirstLoader))) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else {
                // Replace the unusable head loader and check again.
                AdLoader takeLoader = takeLoader(pollFirstLoader.I11l());
                if (takeLoader != null) {
                    LogUtils.logInfo(this.debugTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + takeLoader.IlI1IiiI(), this.preloaded);
                    this.logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logLoaderSuccess(pollFirstLoader);
                    insertLoader(takeLoader);
                    boolean isAvailable = isAvailable();
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1717489000075L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return isAvailable;
                }
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1717489000075L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } else {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1717489000075L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
