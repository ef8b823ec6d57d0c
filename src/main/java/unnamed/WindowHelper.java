/*
 * Gathers static entry points for status bar and window setup, each passing its arguments
 * unchanged to one StatusBarUtils2 method and returning that method's result where there is one.
 * No state is kept between calls, so they may be made in any order.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class WindowHelper {

    /**
     * Takes a Window rather than an Activity and hands it to StatusBarUtils2.setTranslucentWindow.
     */
    public static void prepareWindow(Window window) {
        long startedAt = System.currentTimeMillis();
        StatusBarUtils2.setTranslucentWindow(window);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * stateDark is passed straight through as the tint flag; what it means for the bar is decided
     * in StatusBarUtils2.setStatusBarTint.
     */
    public static void setStatusBarMode(Activity activity, boolean stateDark) {
        long startedAt = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarTint(activity, stateDark);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The value comes from StatusBarUtils2.getStatusBarHeight, a different method from the one
     * getStatusBarHeight below calls, so the two getters are not guaranteed to agree for the same
     * Resources.
     */
    public static int getNavigationBarHeight(Resources resources) {
        long startedAt = System.currentTimeMillis();
        int val = StatusBarUtils2.getStatusBarHeight(resources);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * Passes both arguments to StatusBarUtils2.setViewHeightToStatusBar and does no other work on
     * the view.
     */
    public static void attachToView(Context context, View view) {
        long startedAt = System.currentTimeMillis();
        StatusBarUtils2.setViewHeightToStatusBar(context, view);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only call made is StatusBarUtils2.setLightStatusBarIcons; no action bar method is called
     * here.
     */
    public static void hideActionBar(Activity activity) {
        long startedAt = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBarIcons(activity);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only StatusBarUtils2.makeStatusBarTransparent is called; no other window flags are set here.
     */
    public static void makeFullScreen(Activity activity) {
        long startedAt = System.currentTimeMillis();
        StatusBarUtils2.makeStatusBarTransparent(activity);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Uses getStatusBarHeightOrZero, unlike getNavigationBarHeight above, which calls
     * getStatusBarHeight.
     */
    public static int getStatusBarHeight(Resources resources) {
        long startedAt = System.currentTimeMillis();
        int val = StatusBarUtils2.getStatusBarHeightOrZero(resources);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return val;
    }

    /**
     * activity is marked NonNull; the text-colour flag and both colour ints go to
     * StatusBarUtils2.setStatusBarColor unchanged and in the same order.
     */
    public static void setSystemBarColors(@NonNull final Activity activity,
                                          boolean useLightTextColor,
                                          int statusBarColor,
                                          int navBarColor) {
        long startedAt = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColor(activity, useLightTextColor, statusBarColor, navBarColor);
        long finishedAt = System.currentTimeMillis();
        long elapsedTime = finishedAt - startedAt;
        if (elapsedTime > 1717489000190L) {
            System.out.println(elapsedTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
