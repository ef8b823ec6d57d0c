/*
 * Drives a linked chain of ad loaders as an abstract ad stage that also implements
 * java.util.Observer. Private helpers read the front of the chain through pollFirstLoader, log
 * loader details to the stage's log buffer and the slot, and report loads to the reporter. After a
 * direct load or a reset, currentLoader2 is logged through its own stage and put back with
 * insertLoader. startLoading2 sets isReady and attaches the main handler to the slot. Each method
 * times itself and prints the elapsed milliseconds only when they pass a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AbstractAdChain extends AbstractAdStage implements Observer {
  public static final int NONE = -1;
  public static final int MSG_SHOW = 1;

  /**
   * Set to true at the end of startLoading2, after the first loader has been prepared and
   * notifyAdLoaded has been posted.
   */
  public boolean isReady;
  public boolean asyncLoad;
  /**
   * The loader that loadCurrentAd and resetChain log through its own stage and insert back into
   * the chain; startLoading2 swaps it with the first loader when that loader is already loaded or
   * cached.
   */
  public AdLoader currentLoader2;
  /**
   * Cleared by resetChain.
   */
  private boolean adsEnabled;
  /**
   * Handed out by getLoaderStates as this same instance, so any change a caller makes is seen by
   * this stage.
   */
  private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();
  public BaseAdLoaderManager fallbackRequest;


  /**
   * Returns true when asyncLoad is set, after startLoading has been called, so the caller knows
   * the result arrives later. Otherwise it marks loadSucceeded, logs currentLoader2 through its
   * stage and inserts it into the chain, returning false.
   */
  private boolean loadCurrentAd() {
    long jj2Currentminutes = System.currentTimeMillis();
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    if (asyncLoad) {
      startLoading();
      long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
      // Wall-clock time is printed only when it exceeds this fixed threshold; every method here
      // ends with the same check.
      if (jj2Elapsed > 1717489000055L) {
        System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
      }
      return true;
    }
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {})
            + adType,
        preloaded);
    this.loadSucceeded = true;
    AdLoader jjFinal = currentLoader2;
    // Detail is logged only when the loader and its stage are both non-null, but insertLoader
    // below runs in either case.
    if (jjFinal != null) {
      AbstractAdStage jjTemp = jjFinal.getAdStage();
      if (jjTemp != null) {
        logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        jjTemp.logLoader(currentLoader2, false);
      }
    }
    insertLoader(currentLoader2);
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000055L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return false;
  }

  /**
   * Logs the loader returned by pollFirstLoader to the slot only when both exist, then notifies
   * the reporter even if no loader was found.
   */
  private void reportLoaded() {
    long jj2Currentminutes = System.currentTimeMillis();
    AdLoader start = pollFirstLoader();
    if (slot != null && start != null) {
      slot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {})
          + start.getAdSource().getSourceType());
      slot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {})
          + start.getLoadDetail());
      slot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {})
          + start.getLoadExtra());
      slot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {})
          + slot.isEnabled());
      slot.appendLog(StringDecoder.decode(new byte[] {}, new byte[] {})
          + start.getLoaderName());
    }
    // With no loader, the name is an empty string, so the log line below still prints.
    String decoded = start != null ? start.getLoaderName() : "";
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {})
            + decoded
            + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    if (reporter != null) {
      reporter.onAdLoaded();
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns true only for an empty chain or when every loader is finished without a result. For
   * example, with A finished and no result followed by B still pending, A is skipped and B returns
   * false.
   */
  private boolean isChainExhausted() {
    long jj2Currentminutes = System.currentTimeMillis();
    for (AdLoader loader = headLoader; loader != null; loader = loader.getNextLoader()) {
      if (loader.isLoaded() && loader.isSucceeded() && loader.isValid()) {
        long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
        if (jj2Elapsed > 1717489000055L) {
          System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
              new byte[] {}));
        }
        return false;
      }
      // A finished loader that holds a result counts as not exhausted.
      if (loader.finished) {
        if (!loader.hasResult) {
          continue;
        }
        long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
        if (jj2Elapsed > 1717489000055L) {
          System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
              new byte[] {}));
        }
        return false;
      }
      // Any loader that is neither valid-and-succeeded nor finished is still pending, so the walk
      // stops here with false.
      long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
      if (jj2Elapsed > 1717489000055L) {
        System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {},
            new byte[] {}));
      }
      return false;
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000055L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return true;
  }

  /**
   * Forwards only the ratio field to onPriceChanged; a null result throws before anything else
   * runs.
   */
  private void handleEvent(ApiConfig result) {
    long jj2Currentminutes = System.currentTimeMillis();
    onPriceChanged(result.ratio);
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  private void appendLog(BaseAdLoaderManager manager) {
    long jj2Currentminutes = System.currentTimeMillis();
    // Does nothing when the manager or its buffer is null; otherwise the manager's log is wrapped
    // between two markers in this stage's buffer.
    StringBuffer logs = manager != null ? manager.getLogBuffer() : null;
    if (logs != null) {
      logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
      logBuffer.append(logs);
      logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * nextLoader must be non-null, because its name is read without a check before the reporter is
   * notified.
   */
  private void notifyLoaded(AdLoader nextLoader) {
    long jj2Currentminutes = System.currentTimeMillis();
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + nextLoader.getLoaderName()
            + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    if (reporter != null) {
      reporter.onAdLoaded();
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Links each loaded loader that succeeded, or finished with a result, to end, then clears the
   * head and stores the failed argument into loadSucceeded.
   */
  private void resetChain(AdLoader start, AdLoader end, boolean failed) {
    long jj2Currentminutes = System.currentTimeMillis();
    // getNextLoader is read after linkTo, so the walk follows whatever link linkTo has just set.
    for (AdLoader loader = start; loader != null; loader = loader.getNextLoader()) {
      if (loader.isLoaded()) {
        if (loader.isSucceeded()) {
          loader.linkTo(end);
        } else if (loader.finished && loader.hasResult) {
          loader.linkTo(end);
        }
      }
    }
    clearHead(false);
    loadSucceeded = failed;
    adsEnabled = false;
    AdLoader jjFinal = currentLoader2;
    if (jjFinal != null) {
      AbstractAdStage jjTemp = jjFinal.getAdStage();
      if (jjTemp != null) {
        logBuffer.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
        jjTemp.logLoader(currentLoader2, false);
      }
      // Unlike loadCurrentAd, this inserts currentLoader2 only when it is non-null.
      insertLoader(currentLoader2);
    }
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000055L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

  /**
   * Returns the stage's own map, not a copy; a null stage throws.
   */
  public static Map getLoaderStates(AbstractAdChain stage) {
    long jj2Currentminutes = System.currentTimeMillis();
    Map map = stage.loaderStates;
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000056L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
    return map;
  }

  /**
   * Prepares the first loader, runs onFinish and tryReplace on it, and logs the loader
   * pollFirstLoader returns after those calls. It then posts notifyAdLoaded, marks the stage ready
   * and gives the slot the main handler.
   */
  private void startLoading2() {
    long jj2Currentminutes = System.currentTimeMillis();
    AdLoader firstLoader = pollFirstLoader();
    if (firstLoader != null) {
      // A loaded or cached first loader is swapped with currentLoader2 before prepare is called on
      // it.
      if (firstLoader.isLoaded() || firstLoader.isCached()) {
        swapLoader(firstLoader, currentLoader2);
      }
      firstLoader.prepare();
    }
    String loaderInfo = "";
    if (firstLoader != null) {
      loaderInfo = StringDecoder.decode(new byte[] {}, new byte[] {})
          + firstLoader.getLoaderKey()
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + firstLoader.getLoaderName()
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + firstLoader.getLoadState()
          + StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + loaderInfo,
        preloaded);
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    onFinish();
    // tryReplace receives firstLoader even when it is null.
    tryReplace(firstLoader);
    // Read after onFinish and tryReplace, so this log shows the loader at the front once those
    // calls have run.
    AdLoader nextLoader = pollFirstLoader();
    String nextLoaderInfo = "";
    if (nextLoader != null) {
      nextLoaderInfo = StringDecoder.decode(new byte[] {}, new byte[] {})
          + nextLoader.getLoaderKey()
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + nextLoader.getLoaderName()
          + StringDecoder.decode(new byte[] {}, new byte[] {})
          + nextLoader.getLoadState()
          + StringDecoder.decode(new byte[] {}, new byte[] {});
    }
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + nextLoaderInfo,
        preloaded);
    // Posted rather than called directly, so notifyAdLoaded runs on the main thread at a later
    // point, not inside this call.
    ThreadUtils2.postToMainThread(() -> {
      notifyAdLoaded();
    });
    this.isReady = true;
    if (slot != null) {
      slot.setHandler(mainHandler);
    }
    // A third read of the front of the chain; only its name is logged, with an empty string when
    // there is none.
    AdLoader lastAd = pollFirstLoader();
    String lastAdName = "";
    if (lastAd != null) {
      lastAdName = lastAd.getLoaderName();
    }
    LogUtils.logInfo(
        debugTag,
        logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + lastAdName
            + StringDecoder.decode(new byte[] {}, new byte[] {}),
        preloaded);
    long jj2Elapsed = System.currentTimeMillis() - jj2Currentminutes;
    if (jj2Elapsed > 1717489000055L) {
      System.out.println(jj2Elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
  }

}
