package unnamed;

import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConfigPayloadTest {

    /** A result map without the result entry builds a payload with no tokens instead of throwing. */
    @Test
    public void aMapWithoutTheResultEntryGivesNoTokens() {
        Map<String, String> map = new HashMap<>();
        map.put("other", "value");

        ConfigPayload payload = new ConfigPayload(map, true);

        assertNull(payload.getSessionToken());
        assertNull(payload.getRefreshToken());
    }
}
