package unnamed;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class SensorTrackerTest {

    /** A home page held back in one run is not reported at once when the next run starts. */
    @Test
    public void aHomePageHeldBackInOneRunIsNoLongerPendingAfterReset() {
        SensorTracker.trackHomePage();

        SensorTracker.reset();

        assertFalse(SensorTracker.deferred.get());
    }
}
