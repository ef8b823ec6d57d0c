/*
 * Drives an AbstractAdChain controller by reading and writing its fields directly. tryStart either
 * starts the parent chain or flags the controller for a forced asynchronous reload; an empty
 * controller falls straight through to onTimeout. The Runnable from getTimeoutRunnable runs
 * loadAd, which sets canShow and records in loadCompleted whether a loader exists. loadAd and
 * onTimeout both use controller.debugEnabled to choose the next step: scheduleLoad when it is set,
 * postLoadTask otherwise.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdLoadHandler implements AdTask {
    /**
     * Set once by the constructor; the handler keeps no state of its own apart from this
     * reference.
     */
    private final AbstractAdChain controller;

    @Override
    public boolean tryStart() {
        long startTime = System.currentTimeMillis();
        AdLoaderChain parent = this.controller.parent2;
        // With no parent chain, the controller is flagged for asynchronous, forced reloading
        // instead of handing the start to a parent.
        if (parent != null) {
            parent.onStart();
        } else {
            this.controller.asyncLoad = true;
            this.controller.forceReload = true;
        }

        // An empty controller cannot start: onTimeout marks the load as not completed and moves
        // the chain on, and false tells the caller the task did not start.
        if (this.controller.isEmpty()) {
            this.onTimeout();
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1717489000086L) {
                System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long costTime = System.currentTimeMillis() - startTime;
            if(costTime > 1717489000086L) {
                System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    @Override
    public Runnable getTimeoutRunnable() {
        long startTime = System.currentTimeMillis();
        // Building the lambda loads nothing; loadAd runs only when the receiver of this Runnable
        // runs it.
        Runnable runnable = () -> {
            loadAd();
        };
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000086L) {
            System.out.println(costTime+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    private void loadAd() {
        long startTime = System.currentTimeMillis();
        // canShow is set before the loader lookup, so it stays true even when no loader is found.
        this.controller.canShow = true;
        LogUtils.logInfo(this.controller.debugTag, this.controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.controller.logTag + this.controller.adUnitId);
        // With debugEnabled, completion means findBestLoader returned a non-null loader and the
        // chain continues through scheduleLoad; otherwise hasLoader decides and postLoadTask
        // continues it.
        if (this.controller.debugEnabled) {
            AdLoader loader = this.controller.findBestLoader();
            this.controller.loadCompleted = loader != null;
            this.controller.scheduleLoad();
        } else {
            this.controller.loadCompleted = this.controller.hasLoader();
            this.controller.postLoadTask();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000086L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onTimeout() {
        long startTime = System.currentTimeMillis();
        // A timeout always counts as not completed, whatever loaders exist.
        this.controller.loadCompleted = false;
        if (this.controller.debugEnabled) {
            this.controller.scheduleLoad();
        } else {
            this.controller.postLoadTask();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000086L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void execute() {
        long startTime = System.currentTimeMillis();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000086L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        // scheduleLoad runs at most once per chain: chainEnded is set only when checkChainReady
        // reports false, and it stops later finish calls from repeating the log and the
        // scheduling.
        if (!this.controller.chainEnded && !this.controller.checkChainReady()) {
            this.controller.chainEnded = true;
            LogUtils.logDebug(this.controller.debugTag, this.controller.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.controller.scheduleLoad();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000086L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void proceed() {
        long startTime = System.currentTimeMillis();
        // The head is cleared with true before onTimeout, so the timeout path schedules its next
        // step with the head already cleared.
        this.controller.clearHead(true);
        this.onTimeout();
        long costTime = System.currentTimeMillis() - startTime;
        if(costTime > 1717489000086L) {
            System.out.println(costTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadHandler(AbstractAdChain controller) {
        this.controller = controller;
    }
}
