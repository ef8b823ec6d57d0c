package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StatusBarUtilsTest {

    /** A view already on screen moves down by the status bar height when given the status bar top margin. */
    @Test
    public void aLaidOutViewMovesBelowTheStatusBar() throws Exception {
        // Robolectric has no status bar, so the height the app caches is given here.
        Field statusBarHeight = StatusBarUtils.class.getDeclaredField("statusBarHeight");
        statusBarHeight.setAccessible(true);
        statusBarHeight.setInt(null, 24);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        View view = new View(activity);
        root.addView(view, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();

        StatusBarUtils.setViewTopMargin(activity, view);
        ShadowLooper.idleMainLooper();

        int top = view.getTop();
        statusBarHeight.setInt(null, 0);
        assertEquals(24, top);
    }
}
