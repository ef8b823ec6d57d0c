/*
 * Checks that two observers bound to the same activity with LifecycleBinding.bind are each removed
 * by unbind with their own binder. After both unbinds the activity is paused, and neither observer
 * may have recorded ON_PAUSE.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleBindingTest {

    @Test
    public void twoObserversBoundTogetherAreBothRemovedByUnbind() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        List<Lifecycle.Event> first = new ArrayList<>();
        List<Lifecycle.Event> second = new ArrayList<>();
        LifecycleEventObserver firstObserver = (owner, event) -> first.add(event);
        LifecycleEventObserver secondObserver = (owner, event) -> second.add(event);

        LifecycleBinding.LifecycleBinder firstBinder = LifecycleBinding.bind(controller.get(), firstObserver);
        LifecycleBinding.LifecycleBinder secondBinder = LifecycleBinding.bind(controller.get(), secondObserver);
        // Runs pending main-looper work, so anything bind posted has run before the unbinds.
        shadowOf(Looper.getMainLooper()).idle();
        LifecycleBinding.unbind(firstBinder, firstObserver);
        LifecycleBinding.unbind(secondBinder, secondObserver);
        // The only lifecycle change after unbinding; events recorded before the unbinds are not
        // checked, only the absence of ON_PAUSE.
        controller.pause();

        assertFalse(first.contains(Lifecycle.Event.ON_PAUSE));
        assertFalse(second.contains(Lifecycle.Event.ON_PAUSE));
    }
}
