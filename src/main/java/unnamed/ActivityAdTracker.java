/*
 * Keeps a process-wide registry of string rules, grouped by id, and checks each newly created
 * activity's local class name against them by substring. On creation, the ids of rules that
 * matched are recorded in matchedActivities, and removeRule only drops a rule whose id was
 * recorded there. wrapDecorView uses the same rules to move a matched activity's decor children
 * into a ProxyAdFrameLayout, once per class name until that activity is destroyed. Separately, it
 * tracks whether two touch positions in a row were identical and non-zero, and which ids have
 * already been seen within a named group.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Must be registered as the application's lifecycle callbacks for onActivityCreated and
 * onActivityDestroyed to drive rule matching and cleanup.
 */
public class ActivityAdTracker implements Application.ActivityLifecycleCallbacks {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully built instance to
   * other threads.
   */
  private static volatile ActivityAdTracker instance = null;

  private final String logTag = StringDecoder.decode(new byte[0], new byte[0]);

  /**
   * Class names whose decor view is currently wrapped. This set is what stops a second wrap for an
   * activity class that is already wrapped.
   */
  public HashSet<String> wrappedActivities = new HashSet<>();

  /**
   * Rule ids that matched at least one created activity. putRule clears an id from here, and
   * removeRule requires the id to be here.
   */
  private HashSet<String> matchedActivities = new HashSet<>();

  /**
   * Rule id to the substrings tested against Activity.getLocalClassName().
   */
  private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();

  /**
   * Group name to the ids already reported for that group, used by checkDuplicate.
   */
  private ConcurrentHashMap<String, HashSet<String>> seenValues = new ConcurrentHashMap<>();

  private float lastX;

  private float lastY;

  /**
   * Set by updatePosition and cleared only by releaseActivity. Nothing else resets it.
   */
  private boolean touchStill;

  public static ActivityAdTracker getInstance() {
    long startTime = System.currentTimeMillis();

    ActivityAdTracker result = instance;

    if (result == null)
    {
      try {
        synchronized (ActivityAdTracker.class) {

          // Re-read under the lock so that two threads that both saw null create only one
          // instance.
          result = instance;

          if (result == null) {

            result = new ActivityAdTracker();
            instance = result;
          }
        }
      }
      catch (Throwable e) {

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717489000115L) {

          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        throw e;
      }
    }

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    return result;
  }

  // Moves the decor view's children into a ProxyAdFrameLayout for activities matched by a rule.
  private void wrapDecorView(Activity activity) {
    long startTime = System.currentTimeMillis();

    String localClassName = activity.getLocalClassName();

    boolean shouldBeWrapped = false;

    // Stops at the first substring match across all rule lists. For example, the rule "Splash"
    // matches the local class name "ui.SplashActivity".
    for (ArrayList<String> rules : this.activityRules.values()) {

      if (rules != null)
      {
        for (String rule : rules) {

          if (activity.getLocalClassName().contains(rule)) {

            shouldBeWrapped = true;

            break;
          }
        }
      }

      if (shouldBeWrapped) {
        break;
      }
    }

    if (!shouldBeWrapped) {

      long endTime = System.currentTimeMillis();

      if (endTime - startTime > 1717489000115L) {

        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return;
    }
    // Skipped if this class name is already wrapped, so views are never nested in a second proxy
    // while the first is still in place.
    if (!this.wrappedActivities.contains(localClassName)) {

      Window window = activity.getWindow();

      if (window != null) {

        ViewGroup decorView = (ViewGroup)window.getDecorView();

        if (decorView != null) {

          FrameLayout frameLayout = new ProxyAdFrameLayout(activity);

          // Walks from the last child down, so removing a child does not shift the indices still
          // to be visited. Each child is appended, so the original last child becomes the frame's
          // first child.
          for (int i = decorView.getChildCount() - 1; i >= 0; i--) {

            View child = decorView.getChildAt(i);

            if (child != null) {

              decorView.removeView(child);

              frameLayout.addView(child);
            }
          }

          decorView.addView(frameLayout);
        }
      }

      // The name is recorded even when the window or decor view is null, which stops later
      // attempts for that class until releaseActivity runs.
      this.wrappedActivities.add(localClassName);
    }

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  private void recordMatchedRules(Activity activity) {
    long startTime = System.currentTimeMillis();

    // Unlike wrapDecorView, this does not stop at the first match. Every rule id with any matching
    // substring is recorded.
    for (Map.Entry<String, ArrayList<String>> entry : this.activityRules.entrySet()) {

      ArrayList<String> rules = entry.getValue();

      if (rules == null)
      {
        continue;
      }

      for (String rule : rules) {

        if (activity.getLocalClassName().contains(rule)) {

          this.matchedActivities.add(entry.getKey());
        }
      }
    }

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  private void releaseActivity(Activity activity) {
    long startTime = System.currentTimeMillis();

    String localClassName = activity.getLocalClassName();

    // Any activity's destruction clears the still-touch flag, whichever activity set it.
    this.touchStill = false;

    this.wrappedActivities.remove(localClassName);

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public boolean removeRule(String id) {
    long startTime = System.currentTimeMillis();

    try {
      // An id never recorded by recordMatchedRules is left in activityRules, and the method
      // returns false.
      if (this.matchedActivities.contains(id)) {

        this.matchedActivities.remove(id);

        this.activityRules.remove(id);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717489000115L) {

          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return true;
      }
    }
    catch (Exception e) {

      long endTime = System.currentTimeMillis();

      if (endTime - startTime > 1717489000115L) {

        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      // A failure during removal is still reported as success.
      return true;
    }

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    return false;
  }

  public void putRule(String id, ArrayList<String> list) {
    long startTime = System.currentTimeMillis();

    try {
      // Clearing the matched flag means a replaced rule must match a newly created activity again
      // before removeRule will accept its id.
      this.matchedActivities.remove(id);
      // ConcurrentHashMap rejects a null id or list with a NullPointerException, which the empty
      // catch swallows, leaving the rule unstored.
      this.activityRules.put(id, list);
    }
    catch (Exception e) {}

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  private ActivityAdTracker() {}

  @Override
  public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    long startTime = System.currentTimeMillis();

    try {
      // Exceptions are swallowed so that rule matching can never break the activity's creation.
      recordMatchedRules(activity);
    }
    catch (Exception e) {}

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void onActivityDestroyed(@NonNull Activity activity) {
    long startTime = System.currentTimeMillis();

    try {
      // Removes the class name from wrappedActivities, so a later instance of the same activity
      // class can be wrapped again.
      releaseActivity(activity);
    }
    catch (Exception e) {}

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void onActivityPaused(@NonNull Activity activity) {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void onActivityResumed(@NonNull Activity activity) {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void onActivityStarted(@NonNull Activity activity) {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  @Override
  public void onActivityStopped(@NonNull Activity activity) {
    long startTime = System.currentTimeMillis();

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public void updatePosition(float x, float y) {
    long startTime = System.currentTimeMillis();

    // Only a repeat of the exact previous non-zero point counts. Calling with (120.5, 300) twice
    // sets the flag, but (0, 0) twice does not, and neither does (0, 300) twice.
    if (this.lastX == x && this.lastY == y && x != 0.0F && y != 0.0F) {

      this.touchStill = true;
    }

    // The point is stored in every case, so each call is compared only with the one just before
    // it.
    this.lastX = x;
    this.lastY = y;

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }
  }

  public boolean checkDuplicate(String group, String id) {
    long startTime = System.currentTimeMillis();

    // A null or empty id is never reported as a duplicate and is not stored.
    if (TextUtils.isEmpty(id)) {

      long endTime = System.currentTimeMillis();

      if (endTime - startTime > 1717489000115L) {

        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return false;
    }

    try {
      HashSet<String> values = this.seenValues.get(group);

      // The first id in a new group creates that group's set and returns false from the end of the
      // method.
      if (values == null) {

        values = new HashSet<>();

        values.add(id);

        this.seenValues.put(group, values);
      }
      else {

        // HashSet.add returns false when the id is already present, so the result is true only on
        // a repeat. For example, ("a", "x") returns false, and a second ("a", "x") returns true.
        boolean added = values.add(id);

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1717489000115L) {

          System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return !added;
      }
    }
    catch (Throwable e) {

      long endTime = System.currentTimeMillis();

      if (endTime - startTime > 1717489000115L) {

        System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
      }

      return false;
    }

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    return false;
  }

  /**
   * Reads the flag without clearing it, so it stays true until the next activity is destroyed.
   */
  public boolean isTouchStill() {
    long startTime = System.currentTimeMillis();

    boolean result = this.touchStill;

    long endTime = System.currentTimeMillis();

    if (endTime - startTime > 1717489000115L) {

      System.out.println(endTime - startTime + StringDecoder.decode(new byte[0], new byte[0]));
    }

    return result;
  }
}
