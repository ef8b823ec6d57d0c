/*
 * Registers a listener through RequestManager and fires high-eCPM pool events with the same ad
 * info. It checks that each event reaches the listener as a snapshot, and that none does after
 * removal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RequestManagerTest {

    /** A listener added through the manager hears the high-eCPM pool's events; once removed it hears no more. */
    @Test
    public void addedListenerHearsEventsUntilRemoved() {
        final List<AdSnapshot> heard = new ArrayList<>();
        // Each heard snapshot is appended, so the list size counts deliveries.
        Listener2<AdSnapshot> listener = heard::add;
        AdInfo5 info = new AdInfo5();
        info.setPlacementId("p1");
        info.setPrice(12.5);

        RequestManager.getInstance().addListener(listener);
        HighEcpmPositionManager.dispatchEventTo(HighEcpmPositionManager.getInstance(), info, 1);
        assertEquals(1, heard.size());
        // The snapshot's sourceId carries the placement id set on the info.
        assertEquals("p1", heard.get(0).sourceId);

        RequestManager.getInstance().removeListener(listener);
        HighEcpmPositionManager.dispatchEventTo(HighEcpmPositionManager.getInstance(), info, 1);
        // The size stays 1, so the second dispatch reached no one.
        assertEquals(1, heard.size());
    }
}
