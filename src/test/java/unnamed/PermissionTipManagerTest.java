/*
 * Checks PermissionTipManager against Robolectric's main looper, where posted delays only pass
 * when the test idles. A tip cancelled before its delay starts no activity. A tip left for 600 ms
 * starts PermissionTipActivity, built here from that same intent, whose first nested view shows
 * the given text. A later cancel finishes that screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTipManagerTest {

    /**
     * While the system asks for a permission, the tip screen tells why (after half a second, so a quick answer
     * shows no tip); cancelling the tip closes it.
     */
    @Test
    public void theTipShowsItsTextAfterADelayAndCancellingClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        PermissionTipManager tips = new PermissionTipManager();

        tips.showTip("Storage is needed to save your progress");
        // Cancelling at once and then idling a full second proves the pending start was dropped,
        // not just delayed.
        tips.cancelTip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(app).getNextStartedActivity());

        tips.showTip("Storage is needed to save your progress");
        // 600 ms is past the half-second delay, so the queued start has run by now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the started intent lets it read the text the manager put into
        // that intent.
        PermissionTipActivity screen = Robolectric.buildActivity(PermissionTipActivity.class, started).setup().get();
        // The text view is taken as the first child of the first child of the content view, so a
        // change to the screen's layout breaks this lookup.
        TextView text = (TextView) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("Storage is needed to save your progress", text.getText().toString());
        assertFalse(screen.isFinishing());

        tips.cancelTip();
        // Idling runs anything cancelTip queued on the main looper before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }
}
