/*
 * Reacts to a finished ad loader and decides what the chain does next, and picks the
 * highest-priced ready loader from the chain. handleLoaderEvent tests cases in a fixed order: the
 * current loader, then the pending loader, then the canShow state, then whether the loader is
 * available in the chain, then whether the chain is valid or exhausted. Each decisive outcome
 * clears every callback queued on mainHandler before acting. The fields adShown, canShow, isReady,
 * currentLoader and pendingLoader carry state between calls. findBestLoader walks the linked chain
 * from headLoader through getNext().
 */
package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

/**
 * Chain controller whose flags are read on each loader callback, so they must be set before the
 * loader reports.
 */
public abstract class AbstractAdChain extends AdLoaderChain implements Observer {
  public static final int NONE = -1;
  /**
   * Bound to the main looper; removeCallbacksAndMessages(null) empties its whole queue at once,
   * not one tagged task.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public AdLoaderChain parent2;
  public boolean forceReload;
  public AdLoader currentLoader2;
  public boolean canShow;
  public boolean adShown;
  private boolean isBlocked;
  public boolean isReady;
  private boolean adsEnabled;
  private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
  private double minPrice = -1;
  private AdLoader pendingLoader;
  private AdLoader currentLoader;

  /**
   * Dispatches one loader's result; the first matching case usually returns, so the order of the
   * checks below sets priority.
   */
  public void handleLoaderEvent(AdLoader eventSource) {
    long startTime = System.currentTimeMillis();

    // With no loaders in the chain there is nothing to route, so the event is dropped.
    if (this.isEmpty()) {
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 1: Handling current loader's callback
    if (this.currentLoader != null && eventSource == this.currentLoader) {
      // Once an ad has been shown, a late success is not used now; a cached success is only kept
      // in loaderList for later.
      if (this.adShown) {

        LogUtils.logInfo(
            this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}),
            this.preloaded);
        if (eventSource.isSucceeded() && eventSource.isActive() && eventSource.cacheHit) {

          this.loaderList.add(eventSource);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717489000055L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return;
      }

      // A failed or inactive current loader skips this block and falls through to the pending,
      // canShow and chain checks below.
      if (eventSource.isSucceeded() && eventSource.isActive()) {

        // Success cancels whatever was queued on the main thread, such as pending timeouts, before
        // the result is used.
        this.mainHandler.removeCallbacksAndMessages(null);

        if (eventSource.cacheHit) {

          this.notifyLoaderReady(eventSource);

          // The finished loader replaces currentLoader2 before the list is polled, so the next
          // poll sees the updated chain.
          swapLoader(eventSource, this.currentLoader2);

          // The head is polled once to feed tryReplace and polled again afterwards, so two entries
          // can leave the list in this path.
          AdLoader nextLoader = this.pollFirstLoader();

          LogUtils.logInfo(
              this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + ((nextLoader != null) ? ((StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getPlatformName() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getAdId() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getEcpm() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{}))) : ""), this.preloaded);

          LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);

          tryReplace(nextLoader);

          nextLoader = pollFirstLoader();

          LogUtils.logInfo(
              this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{})
                  + ((nextLoader != null) ? ((StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getPlatformName() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getAdId() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{})) + nextLoader.getEcpm() + (
                  StringDecoder.decode(new byte[]{}, new byte[]{}))) : ""), this.preloaded);

          // Listeners are notified on the main thread, while isReady and the slot report are set
          // right away on the calling thread.
          ThreadUtils2.postToMainThread(() -> notifyAdLoaded2());

          this.isReady = true;
          if (this.slot != null) {
            this.slot.reportTag(this.logTag);
          }

          long elapsed = System.currentTimeMillis() - startTime;
          if (elapsed > 1717489000055L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          return;
        }

        LogUtils.recordLoader(
            this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader
                .getAdId());

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader
            .getAdId(), this.preloaded);

        // A success without a cache hit restarts the same loader, and because there is no return
        // here, control goes on to the checks below.
        startLoad(this.currentLoader);
      }
    }

    // Case 2: Handling pending loader's callback
    if (this.pendingLoader != null && eventSource == this.pendingLoader) {
      // Only a cached result from the pending loader is recorded, and pendingLoader is then
      // cleared so a later callback from it falls through. Any other result is only logged.
      if (eventSource.cacheHit) {
        this.mainHandler.removeCallbacksAndMessages(null);
        recordLoader(this.logTag, eventSource);
        this.pendingLoader = null;

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      } else {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 3: Handle display-ready scenario
    if (this.canShow) {
      // Start and end are stamped with the same uptime value, so the reported duration for this
      // event is zero.
      if (eventSource.isActive() && eventSource.isReadyToShow() && !eventSource.isReady) {

        long uptime = SystemClock.uptimeMillis();

        eventSource.getStatistics().setStartMillis(uptime);
        if (eventSource.isActive()) {
          eventSource.getStatistics().setEndMillis(uptime);
        }

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);

        // Sent with code 500, on the display-ready path only when the loader is active and ready
        // to show but not yet marked ready.
        EventReporter2.reportEvent(eventSource.getStatistics(), 500,

            StringDecoder.decode(new byte[]{}, new byte[]{}));
      } else {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      }
      // The fallback load runs in both branches above whenever forceReload is set.
      if (this.forceReload) {
        loadFallback();
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 4: Loader is available in the chain
    if (isLoaderAvailable(eventSource)) {
      // A cached loader is marked ready before the best candidate is searched, so it can be picked
      // in the same pass.
      if (eventSource.cacheHit) {
        notifyLoaderReady(eventSource);
      }

      AdLoader bestCandidate = findBestLoader2();
      if (bestCandidate != null) {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
        logBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        logLoader(bestCandidate, false);
        // The chosen candidate is inserted before isChainValid is checked, so the check sees the
        // updated chain.
        insertLoader(bestCandidate);
      }

      // loadSucceeded is set only when a candidate was found; postLoadTask runs either way once
      // the chain is valid.
      if (isChainValid()) {
        this.mainHandler.removeCallbacksAndMessages(null);
        if (bestCandidate != null) {
          loadSucceeded = true;

          LogUtils.logInfo(this.debugTag, this.logPrefix + bestCandidate.getAdId() + (
              StringDecoder.decode(new byte[]{}, new byte[]{})) + bestCandidate.getConfig().getSourceType(), this.preloaded);
        }
        postLoadTask();
      } else {

        LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // Case 5: Chain is valid and still has a loader
    if (isChainValid() && hasLoader()) {
      // Reached when this loader is not available itself but the chain still holds a usable
      // loader.
      this.mainHandler.removeCallbacksAndMessages(null);
      loadSucceeded = true;
      postLoadTask();

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000055L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // When no loader can still report, queued callbacks are dropped, the head is cleared and the
    // chain is released.
    if (isChainExhausted()) {
      this.mainHandler.removeCallbacksAndMessages(null);

      LogUtils.logInfo(this.debugTag, String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), this.preloaded);
      clearHead(true);
      this.onRelease();
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000055L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns null for an empty chain, otherwise the best loader among the first 25 nodes.
   */
  public AdLoader findBestLoader() {

    long startTime = System.currentTimeMillis();

    if (this.headLoader == null) {

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1717489000056L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return null;
    }

    // Walk at most 25 nodes of the chain
    int remaining = 25;

    AdLoader cursor = this.headLoader;

    AdLoader best = null;

    // Example: prices 3.0, null and 5.0 select the 5.0 loader, because the null-priced loader is
    // skipped. Equal prices keep the earlier loader, since the comparison is strict.
    while (cursor != null && remaining > 0) {

      // Only loaders with a known price are candidates; the highest price wins
      if (isLoaderAvailable(cursor) && cursor.isReady &&
          cursor.cacheHit && cursor.price != null && (
          best == null || cursor.price > best.price))

        best = cursor;
      remaining--;
      cursor = cursor.getNext();
    }

    // remaining reaches zero whenever 25 nodes were visited, even if the chain holds exactly 25. A
    // throwable is then logged to capture the calling stack.
    if (remaining == 0 && LogUtils.getEnabled()) {
      LogUtils.logDebugWithThrowable(this.debugTag,

          String.valueOf(this.logPrefix) + StringDecoder.decode(new byte[]{}, new byte[]{}), new Throwable());
    }

    long elapsed = System.currentTimeMillis() - startTime;
    if (elapsed > 1717489000056L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    // best may be null when no node had a cache hit and a price.
    return best;
  }
}
