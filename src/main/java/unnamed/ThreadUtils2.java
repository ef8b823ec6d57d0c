/*
 * Schedules runnables on the main thread or on one lazily started background HandlerThread, each
 * reached through a static Handler that is built on first use. The main-thread methods share
 * mainHandler and the background methods share backgroundHandler, so a remove method cancels only
 * a Runnable instance that was posted through the matching handler. Every public entry point
 * ignores a null runnable.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

public class ThreadUtils2 {
  /**
   * Built on the main Looper by runOnMainThread or initMainHandler. Both lock ThreadUtils2.class,
   * since a static synchronized method locks the class, so the two paths cannot build it at the
   * same moment.
   */
  private static Handler mainHandler;
  private static Handler backgroundHandler;
  /**
   * Started once by initBackgroundThread, and nothing in this class quits it.
   */
  private static HandlerThread backgroundThread;

  public static void runOnMainThread(Runnable r, boolean forcePost) {
    long t = System.currentTimeMillis();

    if (r == null) {
      long duration = System.currentTimeMillis() - t;
      if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // The outer check skips the lock once the handler exists. The inner check stops a thread that
    // waited on the lock from replacing a handler that another thread just built.
    if (mainHandler == null) {
      try {
        synchronized(ThreadUtils2.class) {
          if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
          }
        }
      } catch (Throwable e) {
        long duration = System.currentTimeMillis() - t;
        if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The error is rethrown unchanged after the timing print, so callers still see any failure
        // from creating the Handler.
        throw e;
      }
    }
    // The runnable runs inline only when the caller is already on the main looper and forcePost is
    // false. A background caller, or any call with forcePost true, goes through post and runs on a
    // later turn of the main loop.
    if (Looper.myLooper() == Looper.getMainLooper() && !forcePost) {
      r.run();
    } else {
      mainHandler.post(r);
    }

    long duration2 = System.currentTimeMillis() - t;
    if (duration2 > 1717489000848L) System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void postToMainThread(Runnable r) {
    long t = System.currentTimeMillis();
    // Because forcePost is true, even a call from the main thread is queued instead of running
    // before this method returns.
    runOnMainThread(r, true);
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void postDelayedOnMainThread(Runnable r, long delayMillis) {
    long t = System.currentTimeMillis();

    if (r == null) {
      long duration = System.currentTimeMillis() - t;
      if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // Uses the same class lock as the block in runOnMainThread, so the handler is built only once,
    // whichever path runs first.
    initMainHandler();
    mainHandler.postDelayed(r, delayMillis);

    long duration2 = System.currentTimeMillis() - t;
    if (duration2 > 1717489000848L) System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private static void initBackgroundThread() {
    long t = System.currentTimeMillis();

    if (backgroundHandler == null) {
      try {
        synchronized(ThreadUtils2.class) {
          if (backgroundHandler == null) {
            backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
            backgroundThread.start();
            // getLooper waits until the started thread has prepared its looper, so start must come
            // first.
            backgroundHandler = new Handler(backgroundThread.getLooper());
          }
        }
      } catch (Throwable e) {
        long duration = System.currentTimeMillis() - t;
        if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        throw e;
      }
    }
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void removeFromMainThread(Runnable r) {
    long t = System.currentTimeMillis();
    // If the handler was never built, nothing was posted to it, so there is nothing to cancel.
    if (r == null || mainHandler == null) {
      long duration = System.currentTimeMillis() - t;
      if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    mainHandler.removeCallbacks(r);

    long duration2 = System.currentTimeMillis() - t;
    if (duration2 > 1717489000848L) System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  private static synchronized void initMainHandler() {
    long t = System.currentTimeMillis();

    if (mainHandler == null) {
      mainHandler = new Handler(Looper.getMainLooper());
    }
    long duration = System.currentTimeMillis() - t;
    if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void postDelayedOnBackgroundThread(Runnable r, long delayMillis) {
    long t = System.currentTimeMillis();

    if (r == null) {
      long duration = System.currentTimeMillis() - t;
      if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    initBackgroundThread();
    backgroundHandler.postDelayed(r, delayMillis);

    long duration2 = System.currentTimeMillis() - t;
    if (duration2 > 1717489000848L) System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void removeFromBackgroundThread(Runnable r) {
    long t = System.currentTimeMillis();
    // Follows the same no-op rule as removeFromMainThread, here for the background handler.
    if (r == null || backgroundHandler == null) {
      long duration = System.currentTimeMillis() - t;
      if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    backgroundHandler.removeCallbacks(r);

    long duration2 = System.currentTimeMillis() - t;
    if (duration2 > 1717489000848L) System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  public static void removeFromScheduler(final Runnable runnable) {
    long t = System.currentTimeMillis();

    if (runnable == null) {
      long duration = System.currentTimeMillis() - t;
      if (duration > 1717489000848L) System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
      return;
    }
    // The runnable goes to TaskRunner.executeTask, and neither mainHandler nor backgroundHandler
    // is touched here.
    TaskRunner.executeTask(runnable);

    long duration2 = System.currentTimeMillis() - t;
    if (duration2 > 1717489000848L) System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
  }

  /** Runs r later, in order with the other tasks: on the main thread, or else on the background thread. */
  public static void execute(Runnable r, boolean onMainThread) {
    if (onMainThread) {
      runOnMainThread(r, true);
    } else {
      // A zero delay queues r behind the tasks already posted to the background handler.
      postDelayedOnBackgroundThread(r, 0L);
    }
  }
}
